/*
 * Shows a PT device screen as tabbed pages inside a pager. The pager is attached only once the
 * activity-shared view model reports a connection. Connection states arrive through
 * StateCollector, which is started in onViewCreated. Connected is the only state that does
 * anything: it creates the adapter and registers listeners that keep the tab strip and the pager
 * on the same position. The options menu offers an info action that sets the busy flag, plus
 * disconnect, reboot and factory-reset confirmation dialogs whose buttons use predefined listener
 * constants.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.adapters.SectionPagerAdapter
import app.sensor.ConnectionState
import app.ui2.DialogDismissListener
import app.ui2.DialogDismissListener2
import app.ui2.GenericDialogListener
import base.BaseBindingFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import valdatix.mobile.fstlib.databinding.FstFragmentPtBinding
import valdatix.mobile.fstlib.viewmodel.PT6100ViewModel

class PtFragment : BaseBindingFragment<FstFragmentPtBinding>(
    FstFragmentPtBinding::inflate
) {

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }

    /**
     * Stored by onCreateOptionsMenu so PageChangeCallback can show or hide it. It stays null until
     * the menu is inflated, so the safe call in the callback skips pages selected before that.
     */
    private var infoMenuItem: MenuItem? = null

    /**
     * Scoped to the host activity, so the connection state and busy flag are shared with the
     * activity and any other fragment that asks for the same view model.
     */
    private val viewModel: PT6100ViewModel by activityViewModels()

    @Suppress("deprecation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, Android does not invoke onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fst_pt_main_menu, menu)
        infoMenuItem = menu.findItem(R.id.menuItemInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launchWhenCreated {
            // Collection suspends while the lifecycle is below CREATED. It runs until
            // lifecycleScope is cancelled, and each emitted state passes through
            // StateCollector.emit.
            viewModel.connectionStateFlow.collect(StateCollector())
        }
    }

    @Suppress("deprecation")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menuItemInfo -> {
                lifecycleScope.launch {
                    // A coroutine is launched here because emit is a suspending call.
                    viewModel.busy.emit(true)
                }
            }

            R.id.disconnect -> {
                // Only the buttons' listener constants decide what happens. The dialog itself only
                // presents the choice.
                MaterialAlertDialogBuilder(requireActivity()).apply {
                    setTitle(getString(R.string.fst_disconnect))
                    setMessage(getString(R.string.fst_connection_closed))

                    setPositiveButton(requireContext().getString(R.string.fst_disconnect),
                        GenericDialogListener.CLOSE_5
                    )

                    setNegativeButton(requireContext().getString(R.string.fst_cancel),
                        DialogDismissListener.PT_CANCEL_ACTION
                    )
                }.show()
            }

            R.id.reboot -> {
                MaterialAlertDialogBuilder(requireActivity()).apply {
                    setTitle(getString(R.string.fst_reboot))
                    setMessage(getString(R.string.fst_reboot_message))

                    // This overload takes the string resource id directly, while the other buttons
                    // pass already-resolved strings.
                    setPositiveButton(
                        R.string.fst_reboot,
                        DialogDismissListener2.CLOSE_PT
                    )

                    setNegativeButton(requireContext().getString(R.string.fst_cancel),
                        GenericDialogListener.CLOSE_6
                    )
                }.show()
            }

            R.id.factoryReset -> {
                MaterialAlertDialogBuilder(requireActivity()).apply {
                    setTitle(getString(R.string.fst_factory_reset))
                    setMessage(getString(R.string.fst_factory_reset_message))

                    setPositiveButton(
                        R.string.fst_reset,
                        DialogDismissListener.PT_RETRY_ACTION
                    )

                    setNegativeButton(requireContext().getString(R.string.fst_cancel),
                        DialogDismissListener2.CLOSE_PT_ALT
                    )
                }.show()
            }

            else -> {
                // Returning false for unknown ids lets Android keep offering the item to other
                // menu handlers.
                return false
            }
        }

        return false
    }


    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Keeps the tab strip in step with swipes. Selecting the tab then fires
            // TabSelectedListener, which sets the pager to the page it already shows.
            binding.ptTabLayout.selectTab(binding.ptTabLayout.getTabAt(position))
            // For example, swiping to page 1 shows the info item, and page 0 or page 2 hides it
            // again.
            infoMenuItem?.isVisible = position == 1
        }
    }

    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                // Tab index maps one-to-one to page index, so a tapped tab at position 2 moves the
                // pager to page 2.
                binding.ptViewPager.setCurrentItem(tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }


    /**
     * Only Connected has a body here; every other state is received and ignored.
     */
    private inner class StateCollector : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            when (value) {
                is ConnectionState.Disconnecting -> {

                }

                is ConnectionState.Idle -> {

                }

                is ConnectionState.Initializing -> {

                }

                is ConnectionState.Connecting -> {

                }

                // once connected, attach the pager adapter and keep tabs and pages in sync
                is ConnectionState.Connected -> {
                    // Built with the child fragment manager and this fragment's lifecycle, so the
                    // page fragments belong to this fragment rather than the activity.
                    SectionPagerAdapter(childFragmentManager, lifecycle).also {
                            binding.ptViewPager.adapter = it
                    }

                    binding.ptTabLayout.apply {
                        // Together with the page callback below, this gives two-way sync: tab taps
                        // move the pager and swipes move the selected tab.
                        addOnTabSelectedListener(TabSelectedListener())
                    }
                    binding.ptViewPager.apply {
                        registerOnPageChangeCallback(PageChangeCallback())
                    }
                }

                is ConnectionState.Disconnected -> {

                }

                is ConnectionState.FailedToConnect -> {

                }
            }
        }

    }

}
