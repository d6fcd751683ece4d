package valdatix.mobile.fstlib.ui.activity

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.models.DemoDevice
import app.sensor.ConnectionState
import app.sensor.ScanState
import app.ui.ActivityTitleListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.databinding.FstActivityCt3500Binding
import valdatix.mobile.fstlib.viewmodel.CT3500ViewModel

/**
 * CT3500 session host: fst_nav_graph_ct3500, starting at the CT3500 screen.
 *
 * | Intent extra                   | Behaviour |
 * |--------------------------------|-----------|
 * | `EXTRA_DEMO_DEVICE` (Demo)     | No BLE connection; the demo's stored CT3500 status is shown |
 * | `BluetoothDevice.EXTRA_DEVICE` | The connected device is handed to the view model (attach) |
 *
 * ActivityTitleListener (case 0) sets the toolbar title per destination.
 */
class CT3500MainActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FstActivityCt3500Binding

    private val viewModel: CT3500ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FstActivityCt3500Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.rootView)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Only on the first creation: a recreated activity keeps its view model's session.
        if (savedInstanceState == null) {
            if (intent.hasExtra("EXTRA_DEMO_DEVICE")) {
                val demo = intent.getSerializableExtra("EXTRA_DEMO_DEVICE") as DemoDevice
                // Failed keeps onCleared from disconnecting; Connected(null) marks the demo session.
                viewModel.state = ScanState.Failed
                demo.entityCT?.let { viewModel.deviceStatusMutable.value = it }
                viewModel.connectionStateMutable.value = ConnectionState.Connected(null)
            } else {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    ?: error("Missing BluetoothDevice!")
                viewModel.attach(device)
            }
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(ActivityTitleListener(this, 0))
        navController.setGraph(R.navigation.fst_nav_graph_ct3500)
        NavigationUI.setupActionBarWithNavController(this, navController)

        // A dropped link (CT3500DisconnectHandler) ends the session: OK closes the screen.
        lifecycleScope.launchWhenStarted {
            viewModel.connectionState.collect { state ->
                if (state is ConnectionState.Disconnected) {
                    MaterialAlertDialogBuilder(this@CT3500MainActivity, 0)
                        .setTitle(R.string.fst_disconnected)
                        .setMessage(state.message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigateUp() || super.onSupportNavigateUp()
}
