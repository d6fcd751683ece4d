/*
 * Wires the home toolbar to navigation. On each destination change, the listener decides which
 * toolbar buttons show and what the back button does. The decision uses whether the destination is
 * fst_home and the SHOW_BACK_BUTTON_ON_DASHBOARD extra, which is read once in onCreate.
 * setToolbarTitle writes the title text into the toolbar.
 */
package valdatix.mobile.fstlib.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.HomeBinding
import app.ble.NewSettingViewModel
import app.ui.ActionClickListener
import app.ui.HomeBaseActivity
import app.ui.SupportToolTitle
import app.ui.ToolbarClickDispatcher
import app.ui.ToolbarTitleFromViewModel
import app.ui.listeners.ViewClickListener
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.launch

/**
 * The home screen: hosts the home menu and the settings (fst_nav_graph_home). The toolbar shows
 * the view model's label; its settings button opens the settings, its back button goes up, or at
 * the home menu leaves the screen when SHOW_BACK_BUTTON_ON_DASHBOARD asks for it.
 */
class HomeActivity : HomeBaseActivity() {

    val viewModel: NewSettingViewModel by viewModels()

    lateinit var binding: HomeBinding

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to false when the extra is absent, which hides the back button at fst_home.
        val showBackButton = intent.getBooleanExtra("SHOW_BACK_BUTTON_ON_DASHBOARD", false)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        lifecycleScope.launch { ToolbarTitleFromViewModel(this@HomeActivity).run() }
        binding.btnSettings.setOnClickListener(ToolbarClickDispatcher(this, 0))
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val atHome = destination.id == R.id.fst_home
            binding.btnSettings.visibility = if (atHome) View.VISIBLE else View.GONE
            binding.btnBack.visibility = if (!atHome || showBackButton) View.VISIBLE else View.GONE
            // The click listener is replaced on every destination change, so the handler always
            // matches the current destination: one handler at home and another elsewhere.
            binding.btnBack.setOnClickListener(if (atHome) ViewClickListener(this, 1) else ActionClickListener(this, 0))
            if (atHome) {
                // The title coroutine is launched again on each arrival at fst_home, so returning
                // home refreshes the title.
                lifecycleScope.launch { SupportToolTitle(this@HomeActivity).run() }
            }
        }
    }

    fun setToolbarTitle(title: String?) {
        binding.txtToolbarTitle.text = title
    }
}
