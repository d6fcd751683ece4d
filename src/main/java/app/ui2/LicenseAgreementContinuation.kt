/*
 * Emits the license agreement title string into the view model's licenseAgreement, or null when
 * the fragment has no context.
 */
package app.ui2

import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.ui.fragment.NewSettingFragment

internal suspend fun NewSettingFragment.licenseAgreementContinuation() {
    viewModelDelegate.value.licenseAgreement.emit(
        context?.resources?.getString(
            R.string.fst_title_license_agreement
        )
    )
}
