package valdatix.mobile.fstlib.ui.activity

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.models.DemoDevice
import app.ui.ActionClickListener
import app.ui.PtMainBaseActivity
import app.ui.ToolbarClickDispatcher
import app.ui.profileTitleCoroutine
import kotlinx.coroutines.launch
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.databinding.FstActivityPtMainBinding
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel

/**
 * The PT6100 screen: hosts fst_nav_graph_pt (diagnostics and configuration tabs, configuration
 * profiles, firmware versions). It is opened for a connected device (BluetoothDevice.EXTRA_DEVICE)
 * or for a demo device ("EXTRA_DEMO_DEVICE"). The toolbar's edit button saves or shows the
 * configuration profile being edited.
 */
class PtMainActivity : PtMainBaseActivity() {

    val viewModel: PT6100ViewModel by viewModels()

    lateinit var binding: FstActivityPtMainBinding

    lateinit var navController: NavController

    /** The edit button's action; ActionClickListener case 1 acts only once it is set. */
    var tabletCallBackListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FstActivityPtMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The action bar shows the options menu of the tabs (PtFragment).
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        val demoDevice = intent.getSerializableExtra("EXTRA_DEMO_DEVICE") as DemoDevice?
        val title = if (demoDevice != null) {
            viewModel.showDemo(demoDevice)
            demoDevice.entityPt?.serialNumber
        } else {
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                ?: error("Missing BluetoothDevice!")
            viewModel.start(device)
            device.name
        }

        binding.layoutToolbar.btnBack.setOnClickListener(ToolbarClickDispatcher(this, 1))
        tabletCallBackListener = ActionClickListener(this, 1)
        binding.layoutToolbar.btnEdit.setOnClickListener(tabletCallBackListener)
        // Started at once, so the title the view model starts with is taken before the device's
        // name is shown.
        lifecycleScope.launch { profileTitleCoroutine() }
        // The edit button belongs to the profile editor and the firmware screen; the device's name
        // is the title of the tabs.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.layoutToolbar.btnEdit.visibility =
                if (destination.id == R.id.fst_fragment_save_configuration_profile ||
                    destination.id == R.id.fst_fragment_firmware_update
                ) View.VISIBLE else View.GONE
            if (destination.id == R.id.fst_fragment_pt) {
                binding.layoutToolbar.txtToolbar.text = title
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
