/*
 * Sets up the dashboard screen. It inflates MainBinding, finds the NavHostFragment in navContainer
 * and loads fst_nav_graph_dashboard into its controller. The toolbar back button is routed to the
 * back-press dispatcher.
 */
package valdatix.mobile.fstlib.ui.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainBinding
import app.ui.DashboardBaseActivity
import app.ui.TitleUpdateListener
import com.valdatix.iot.mobile.fst.R

/**
 * Hosts the home destinations under the dashboard graph (fst_nav_graph_dashboard); the toolbar
 * title follows the destination (TitleUpdateListener case 0).
 */
class DashboardActivity : DashboardBaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController = (supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment).navController
        // The listener is added before setGraph, so it also sees the graph's start destination
        // when the graph is set.
        navController.addOnDestinationChangedListener(TitleUpdateListener(this, 0))
        navController.setGraph(R.navigation.fst_nav_graph_dashboard)
        binding.toolbar.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
