/*
 * Wires each row of the settings screen to a click listener and looks up the activity's navigation
 * controller. Most listeners receive this fragment plus an integer, and one receives the
 * help-email text and the activity. The same view model class is reached twice, once scoped to
 * this fragment and once to the activity.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ActionClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseBindingFragment
import app.ble.NewSettingViewModel as PreferencesViewModel
import app.ble.NewSettingViewModel as SettingsViewModel
import com.valdatix.iot.mobile.fst.R
import app.ui2.NewSettingActionClickListener
import app.ui2.NewSettingClickListener
import app.ui2.NewSettingDocumentClickListener
import valdatix.mobile.fstlib.databinding.FstFragmentNewSettingBinding

class NewSettingFragment : BaseBindingFragment<FstFragmentNewSettingBinding>(FstFragmentNewSettingBinding::inflate) {
  lateinit var navController: NavController

  /**
   * Fragment-scoped instance, created anew for each fragment.
   */
  private val settingsViewModel: SettingsViewModel by viewModels()

  /**
   * Kept as the Lazy delegate itself, so the activity-scoped instance is resolved only when its
   * value is read.
   */
  @JvmField val viewModelDelegate = activityViewModels<PreferencesViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Rows that share a listener class differ only by the integer passed with this fragment.
    binding.frameSetEmail.setOnClickListener(NewSettingActionClickListener(this, 2))
    binding.frameUnitPreferences.setOnClickListener(NewSettingClickListener(this, 1))
    binding.frameReleaseNotes.setOnClickListener(NewSettingActionClickListener(this, 1))
    binding.frameLicenseAgreement.setOnClickListener(NewSettingDocumentClickListener(this, 1))
    binding.frameConnectionHistory.setOnClickListener(NewSettingClickListener(this, 2))
    binding.frameTutorial.setOnClickListener(NewSettingDocumentClickListener(this, 0))
    val hintTxt = this.getString(R.string.fst_setting_help_email_txt)
    val hostActivity = this.requireActivity()
    // The hint text and activity are read here, so the fragment must be attached at this point.
    binding.imgEmailArrow.setOnClickListener(ActionClickListener(hintTxt, hostActivity, 3))
    binding.frameTakeSurvey.setOnClickListener(NewSettingActionClickListener(this, 0))
    // Throws if the activity has no fragment with this id or if that fragment is not a
    // NavHostFragment.
    val fragment = this.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // navController is lateinit; reading it before this assignment throws
    // UninitializedPropertyAccessException.
    this.navController = fragment.navController
    binding.frameDeviceDemo.setOnClickListener(NewSettingClickListener(this, 0))
  }

  companion object {
    const val requestCode = 0
    const val DEFAULT_ITEM = 0
  }
}
