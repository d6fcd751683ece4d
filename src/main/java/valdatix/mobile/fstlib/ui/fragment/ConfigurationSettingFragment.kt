/*
 * Shows the saved configuration profiles and sends the user to the save screen, either to edit a
 * tapped profile or to create a new one. While the view is started, it collects the profile flow
 * from the activity-scoped config view model. Each emission either swaps in a new list adapter or
 * shows an empty-state layout. Both view models live in the activity's store, so selectedConfig,
 * set here just before navigating, is what the save destination reads.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapters.ProfileAdapter
import app.models.ConfigurationModel
import app.ui2.SwipeDeleteCallback
import base.BaseBindingFragment
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import valdatix.mobile.fstlib.databinding.FstFragmentConfigurationSettingListBinding
import valdatix.mobile.fstlib.viewmodel.ConfigSettingViewModel
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel

class ConfigurationSettingFragment : BaseBindingFragment<FstFragmentConfigurationSettingListBinding>(FstFragmentConfigurationSettingListBinding::inflate) {

    private lateinit var navController: NavController

    /**
     * Scoped to the activity rather than the fragment, so the selection written here survives
     * navigation and is shared with the save screen.
     */
    val configViewModel by createViewModelLazy(ConfigSettingViewModel::class, { requireActivity().viewModelStore }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    /**
     * Replaced with a fresh copy on every flow emission, and the adapter built in that same step
     * holds that copy.
     */
    @JvmField var configProfiles: ArrayList<ConfigurationModel> = arrayListOf()

    val ptViewModelDelegate = createViewModelLazy(PT6100ViewModel::class, {
        requireActivity().viewModelStore
    },
        factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        })

    private val ptViewModel by ptViewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navHost = requireActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        // launchWhenStarted pauses collection while the view is below STARTED, so binding is only
        // touched while the view is alive.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            configViewModel.configs.collect {
                configProfiles = ArrayList(it)
                // An empty list shows the empty-state layout and leaves the previous adapter
                // attached but hidden.
                if (configProfiles.size > 0) {
                    binding.layoutNoConfigFound.visibility = View.GONE
                    binding.recyclerConfigProfile.visibility = View.VISIBLE
                    binding.recyclerConfigProfile.adapter = ProfileAdapter(configProfiles) {
                        lifecycleScope.launch { valdatix.mobile.fstlib.ui.fragment.ConfigurationLoadingCoroutine(this@ConfigurationSettingFragment).invokeSuspend() }
                        // Set before navigating so the save destination finds the tapped profile
                        // rather than a stale one.
                        configViewModel.selectedConfig = it
                        navController.navigate(R.id.fst_action_config_to_save, null)
                    }

                } else {
                    binding.layoutNoConfigFound.visibility = View.VISIBLE
                    binding.recyclerConfigProfile.visibility = View.GONE
                }

            }

        }


      /* swipe delete section */
        val swipeHandler = object : SwipeDeleteCallback(this, requireContext()) {
        }
        // The helper is bound to the RecyclerView, not to an adapter, so later adapter swaps from
        // the flow need no reattachment.
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.recyclerConfigProfile)
        /* end of swipe delete configuration profile implemntation*/
        binding.btnCreateProfile.setOnClickListener {
            // The label is emitted in a separate coroutine, so it may arrive after navigate has
            // already run.
            lifecycleScope.launch {
                ptViewModel.saveLabel.emit(requireContext().resources.getString(R.string.fst_save))
            }
            // Null tells the shared view model that a new profile is being created rather than an
            // existing one edited.
            configViewModel.selectedConfig = null
            navController.navigate(R.id.fst_action_config_to_save, null)
        }
    }


    /**
     * Runs the same steps as the create button and is reached from the options menu.
     */
    fun openAddConfigurationProfile() {
        lifecycleScope.launch {
            ptViewModel.saveLabel.emit(requireContext().resources.getString(R.string.fst_save))
        }
        configViewModel.selectedConfig = null
        navController.navigate(R.id.fst_action_config_to_save, null)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fst_pt_config_profile_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuaddprofile -> openAddConfigurationProfile()
        }
        // Returning false even for a handled item lets normal menu processing continue.
        return false
    }

    companion object {
        const val initialIndex = 0
    }
}
