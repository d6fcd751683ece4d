/*
 * Gets the localized loading text from the fragment's resources and emits it as the PT6100 save
 * label.
 */
package valdatix.mobile.fstlib.ui.fragment

import com.valdatix.iot.mobile.fst.R

class ConfigurationLoadingCoroutine(
    private val fragment: ConfigurationSettingFragment
     ) {

    suspend fun invokeSuspend() {
           val text = fragment.requireContext().resources.getString(R.string.fst_load)
           fragment.ptViewModelDelegate.value.saveLabel.emit(text)

    }
}
