/*
 * Shows the installation photo held in the shared view model and asks for camera permission to
 * take or retake it. The fragment watches the photo state: an available photo is decoded at
 * reduced size into the image view, while an unavailable one triggers the permission request. When
 * every permission is granted, control passes to a listener. A successful camera result stores the
 * file named by photoPath back into the view model, which emits a new state and so reloads the
 * image.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.valdatix.iot.mobile.fst.R
import java.io.File
import valdatix.mobile.fstlib.databinding.FstFragmentInstallPhotoBinding
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import app.sensor.PhotoState
import app.sensor.ScanState
import app.callback.CompositeListener

class InstallPhotoFragment : BaseBindingFragment<FstFragmentInstallPhotoBinding>(FstFragmentInstallPhotoBinding::inflate) {
  /**
   * Must hold the target file path before the camera returns; the result is ignored while it is
   * null.
   */
  var photoPath: String? = null

  val viewModel: GT1210ViewModel by activityViewModels()

  /**
   * Launchers are registered in field initializers because registration must happen before the
   * fragment is created.
   */
  var takePictureLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
          val filePath = photoPath
          if (filePath != null) {
            viewModel.setPhotoAvailable(requireActivity(), File(filePath))
          }
        }
      }

  /**
   * The result maps each requested permission to whether it was granted.
   */
  val permissionLauncher: ActivityResultLauncher<Array<String>> =
      registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val granted = permissions.values.all { it }
        if (granted) {
          CompositeListener(this, 19).onActivityResult(permissions)
        }
      }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.menuItemRetake) {
      // Retaking starts from the permission request, the same path an unavailable photo takes.
      permissionLauncher.launch(arrayOf("android.permission.CAMERA"), null)
    }
    // Returning false leaves the menu event to other handlers.
    return false
  }

  override fun onResume() {
    super<BaseBindingFragment>.onResume()
    loadPhoto()
  }

  override fun onBindingCreated(binding: FstFragmentInstallPhotoBinding) {
    // The retake menu is offered only when the connection mode is not Paired.
    setHasOptionsMenu(viewModel.connectionMode != ScanState.Paired)
  }

  fun loadPhoto() {
    // Reads the current value once; both onResume and the state collector call this, so a resume
    // may decode twice.
    val state = viewModel.state.photoState.value
    if (state is PhotoState.Available) {
      // A state can name a file that is gone; then the image view keeps what it showed before.
      if (state.photoFile.exists()) {
        // The camera writes the photo at full resolution: it is decoded at the largest power-of-two
        // fraction that still covers the screen, so that it fits in memory.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true; inSampleSize = 1 }
        // Only fills outWidth and outHeight; no bitmap is allocated.
        BitmapFactory.decodeFile(state.photoFile.path, options)
        val screen = resources.displayMetrics.run { maxOf(widthPixels, heightPixels) }
        options.inJustDecodeBounds = false
        // For a 4000x3000 photo on a 1920-pixel screen: 4000/2 = 2000 ≥ 1920 so the sample becomes
        // 2, then 4000/4 = 1000 stops it, giving 2000x1500. If the bounds are unknown (-1), the
        // loop does not run.
        while (maxOf(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= screen) options.inSampleSize *= 2
        binding.ivInstallPhoto.setImageBitmap(BitmapFactory.decodeFile(state.photoFile.path, options))
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.fst_fragment_install_photo, menu)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Collection pauses while the fragment is stopped and resumes on start.
    lifecycleScope.launchWhenStarted {
      viewModel.state.photoState.collect { state ->
        if (state is PhotoState.Available) {
          loadPhoto()
        } else if (state == PhotoState.Unavailable.INSTANCE) {
          permissionLauncher.launch(arrayOf("android.permission.CAMERA"), null)
        }
      }
    }
  }

  companion object {
    const val photoRequestCode: Int = 0
  }
}
