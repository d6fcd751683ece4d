/*
 * Turns Telemetry emissions into the text, icon and loading flag of one device-list row, then has
 * the adapter redraw it. The row sits in a Ref.ObjectRef, which the secondary constructor builds
 * around a plain item.
 */
package valdatix.mobile.fstlib.ui.fragment

import app.adapters.ItemAdapter
import app.models.GtDeviceItem
import app.sensor.ScanState
import app.sensor.Telemetry
import kotlin.jvm.internal.Ref
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.FlowCollector

internal class CargoStatusCollector(
    private val selected: Ref.ObjectRef<GtDeviceItem>,
    private val fragment: GT1210Fragment,
    private val adapter: ItemAdapter<GtDeviceItem>,
    private val items: List<GtDeviceItem>
) : FlowCollector<Telemetry> {
    /** The row as the gateway screen holds it. */
    constructor(item: GtDeviceItem, fragment: GT1210Fragment, adapter: ItemAdapter<GtDeviceItem>, items: List<GtDeviceItem>) :
        this(Ref.ObjectRef<GtDeviceItem>().apply { element = item }, fragment, adapter, items)

    /**
     * Values other than Status and Empty leave the row as it is, but they still reach the redraw
     * at the end.
     */
    override suspend fun emit(value: Telemetry) {
        when (value) {
            is Telemetry.Status -> {
                selected.element.apply {
                    when {
                        // A cargo sensor error wins over any phase and shows the error text with
                        // the Unknown icon.
                        value.cargoSensorError -> {
                            this.value = fragment.getString(R.string.fst_error)
                            this.statusIcon = ChargerIcon.Unknown
                        }

                        else -> when (value.status) {
                            // Each listed phase sets one string and one icon; for example, Linking
                            // gives the reserved string with the Offline icon. Any other phase
                            // keeps the old text and icon.
                            ConnectionPhase.Searching -> {
                                this.value =
                                    fragment.getString(R.string.fst_cargo_status_no_scan)
                                this.statusIcon = ChargerIcon.Unknown
                            }

                            ConnectionPhase.Lost -> {
                                this.value =
                                    fragment.getString(R.string.fst_cargo_status_empty)
                                this.statusIcon = ChargerIcon.Disconnected
                            }

                            ConnectionPhase.Linked -> {
                                this.value =
                                    fragment.getString(R.string.fst_cargo_status_loaded)
                                this.statusIcon = ChargerIcon.Disconnected
                            }

                            ConnectionPhase.Linking -> {
                                this.value =
                                    fragment.getString(R.string.fst_cargo_status_reserved)
                                this.statusIcon = ChargerIcon.Offline
                            }

                            else -> Unit
                        }
                    }

                    // Runs for every Status, whether or not its phase matched, so a Status always
                    // stops the spinner.
                    isLoading = false
                }
            }

            Telemetry.Empty.INSTANCE -> {
                // Empty stops the spinner only while the view model reports Paired.
                if (fragment.viewModel.scanState == ScanState.Paired) {
                    selected.element.isLoading = false
                }
            }

            else -> Unit
        }

        // The row's position is looked up by equality in items on each emission.
        adapter.notifyItemChanged(items.indexOf(selected.element))
    }
}


/**
 * File-private alias that reads the view model's connectionMode as scanState.
 */
private val valdatix.mobile.fstlib.viewmodel.GT1210ViewModel.scanState get() = connectionMode
