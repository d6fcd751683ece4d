/*
 * Shows a cargo sensor as three list rows (scan state, last scan time, temperature) and keeps them
 * updated from two flows on an activity-scoped view model. The rows are mutable GtDeviceItem
 * objects held in one list. The collectors change these objects in place and then notify the
 * adapter at each row's index. A second activity-scoped view model is read on every emission to
 * choose the time format and the temperature unit. Cards for starting a scan or calibration are
 * shown or hidden by model name and connection mode. The extension properties at the end map the
 * names this screen uses onto the device model.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters.BaseViewHolder
import app.adapters.ItemAdapter
import databinding.FstFragmentCargoSensorDetailBinding
import app.models.GtDeviceItem
import app.sensor.ChargerIcon as StatusIcon
import app.sensor.ConnectionPhase as Phase
import app.sensor.ScanState
import app.sensor.Telemetry
import app.sensor.celsiusToFahrenheit as celsiusToFahrenheitOf
import app.sensor.formatTime
import app.sensor.isCModelName
import app.sensor.showDoneIcon
import app.sensor.showWarningRedIcon
import app.sensor.showWarningYellowIcon
import app.sensor.splitDateTimeParts
import base.BaseBindingFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.flow.collect
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel
import ble.DetailViewModel as SettingsViewModel
import widget.setup
import app.ui.ActionClickListener
import app.ui.listeners.ViewClickListener

class CargoSensorDetailFragment :
    BaseBindingFragment<FstFragmentCargoSensorDetailBinding>(FstFragmentCargoSensorDetailBinding::inflate) {

    /**
     * Scoped to the activity and built by its default factory, so every fragment of that activity
     * gets the same instance, and its state outlives this fragment.
     */
    val gt1210ViewModel: GT1210ViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Shares the same activity scope and is only read, for timeFormat() and useCelsius, inside the
     * telemetry collector.
     */
    private val detailViewModel: SettingsViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val modelName = gtViewModel.state.modelName
        // The calibration card is made visible only when the model name passes isCModelName; a
        // null name leaves the layout's default visibility, and paired mode below can hide it
        // again.
        if (modelName != null && isCModelName(modelName)) {
            binding.cardInitiateCalibration.visibility = View.VISIBLE
        }

        // Both lambdas use !! on the item, so the adapter must never bind or click a null item; a
        // click runs the item's own listener, if it has one.
        val adapter = ItemAdapter<GtDeviceItem>(
            { SensorRowViewHolder(it) },
            { item, _, holderRootView ->
                item!!.onItemClickListener?.invoke(holderRootView)
            }
        )

        // The collectors find each row with indexOf on this list, so these same objects must stay
        // in it; the order of adding sets the row order.
        val items: MutableList<GtDeviceItem> = mutableListOf()
        val scanState = GtDeviceItem(getString(R.string.fst_scan_state))
        items.add(scanState)
        val lastScanTime = GtDeviceItem(getString(R.string.fst_scan_time))
        items.add(lastScanTime)

        val temperature = GtDeviceItem(getString(R.string.fst_temperature))
        items.add(temperature)

        adapter.items = items
        adapter.notifyDataSetChanged()

        binding.rvCargoSensorInformation.adapter = adapter

        binding.rvCargoSensorInformation.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // Tied to the view's lifecycle and suspended below STARTED, so the binding and adapter are
        // only touched while the view exists and is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            gtViewModel.state.cargoTelemetry.collect { telemetry ->
                when (telemetry) {
                    is Telemetry.Status -> {
                        // On a sensor error all three rows show the error text, but only the scan
                        // state row gets a new icon.
                        if (telemetry.cargoSensorError) {
                            scanState.value = getString(R.string.fst_error)
                            scanState.statusIcon = ChargerIcon.Unknown
                            lastScanTime.value = getString(R.string.fst_error)
                            temperature.value = getString(R.string.fst_error)
                        } else {
                            // Each connection phase sets both the scan state text and the icon
                            // that the row holder maps to done, red or yellow.
                            when (telemetry.status) {
                                ConnectionPhase.Searching -> {
                                    scanState.value = getString(R.string.fst_cargo_status_no_scan)
                                    scanState.statusIcon = ChargerIcon.Unknown
                                }
                                ConnectionPhase.Lost -> {
                                    scanState.value = getString(R.string.fst_cargo_status_empty)
                                    scanState.statusIcon = ChargerIcon.Disconnected
                                }
                                ConnectionPhase.Linking -> {
                                    scanState.value = getString(R.string.fst_cargo_status_reserved)
                                    scanState.statusIcon = ChargerIcon.Offline
                                }
                                ConnectionPhase.Linked -> {
                                    scanState.value = getString(R.string.fst_cargo_status_loaded)
                                    scanState.statusIcon = ChargerIcon.Disconnected
                                }
                            }
                            val cargoTime = telemetry.time
                            // Only times after 2016-01-01 and before 2040-01-01 (UTC) count as a real scan
                            val targetValue = if (cargoTime <= 1451606400000L || cargoTime >= 2208988800000L) {
                                getString(R.string.fst_cargo_status_no_scan)
                            } else {
                                // Format 1 gives a 12-hour time with AM/PM; the pattern puts ";"
                                // between date and time so that the split yields the two parts,
                                // which are joined with a space.
                                if (detailViewModel.timeFormat() != null && detailViewModel.timeFormat() == 1) {
                                    val (date, time) = formatTime(cargoTime, "yyyy/MM/dd;hh:mm:ss a").split(";")
                                    "$date $time"
                                } else {
                                    // Any other format, null included, uses splitDateTimeParts for
                                    // the date and time strings.
                                    val (date, time) = splitDateTimeParts(cargoTime)
                                    "$date $time"
                                }
                            }

                            lastScanTime.value = targetValue
                            val temperatureValue =
                                telemetry.temperature // always in celcius

                            // A reading of exactly 0.0 counts as no reading, the same as null, and
                            // shows the no-scan text.
                            if (temperatureValue != null && temperatureValue != 0.0) {
                                // The unit is read at each emission, so a change of useCelsius
                                // shows only on the next telemetry value; for example 21.34 °C
                                // becomes "21.3" in Celsius or, through the conversion, "70.4" in
                                // Fahrenheit.
                                val lta1 = if (detailViewModel.useCelsius.value) {
                                    "${"%.1f".format(temperatureValue)} ${getString(R.string.fst_degree_celsius)}"
                                } else {
                                    "${"%.1f".format(temperatureValue.celsiusToFahrenheit())} ${
                                        getString(
                                            R.string.fst_degree_fahrenheit
                                        )
                                    }"
                                }
                                temperature.value = lta1
                            } else {
                                temperature.value = getString(R.string.fst_cargo_status_no_scan)
                            }
                        }
                        scanState.isLoading = false
                        scanState.isLoading = false
                        lastScanTime.isLoading = false
                        temperature.isLoading = false
                    }
                    Telemetry.Empty.INSTANCE -> {

                    }
                }
                // Runs after every emission, Empty included, so all three rows are rebound with
                // whatever values they hold now.
                adapter.notifyItemChanged(items.indexOf(scanState))
                adapter.notifyItemChanged(items.indexOf(lastScanTime))
                adapter.notifyItemChanged(items.indexOf(temperature))
            }
        }


        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only a true value acts; the Offline icon makes the holder show the done icon, and
            // the helper text is made invisible but keeps its space.
            gtViewModel.state.cargoScanDone.collect { done ->
                if (done) {
                    scanState.statusIcon = ChargerIcon.Offline
                    adapter.notifyItemChanged(items.indexOf(scanState))
                    binding.tvInitiateScanHelperText.visibility = View.INVISIBLE
                    scanState.isLoading = false
                }
            }
        }

        // In paired mode both action cards and the helper text are removed from the layout,
        // whatever the model name check set above.
        if (gtViewModel.connectionMode is ScanState.Paired) {
            binding.tvInitiateScanHelperText.visibility = View.GONE
            binding.cardInitiateScan.visibility = View.GONE
            binding.cardInitiateCalibration.visibility = View.GONE
        }

        // Clicks go to listener objects that are given this fragment and a number; the fragment
        // does not handle them itself.
        binding.cardInitiateScan.setOnClickListener(ViewClickListener(this, 6))

        binding.cardInitiateCalibration.setOnClickListener(ActionClickListener(this, 5))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Binds one GtDeviceItem into the shared row layout and looks up its views once, when the
     * holder is created.
     */
    class SensorRowViewHolder(parent: ViewGroup) :
        BaseViewHolder<GtDeviceItem>(parent, R.layout.fst_item_gt_device_common_row) {

        val titleView: TextView = rootView.findViewById(R.id.tvTitle)
        val valueView: TextView = rootView.findViewById(R.id.tvValue)
        val statusView: ImageView = rootView.findViewById(R.id.ivStatus)
        val moreDetailsView: ImageView = rootView.findViewById(R.id.ivMoreDetails)
        val shimmerView: ShimmerFrameLayout = rootView.findViewById(R.id.shimmer_view_container)

        /**
         * Values are read from the item at bind time, so changes to an item appear only after its
         * position is notified.
         */
        override fun bind(item: GtDeviceItem?) {

            titleView.text = item!!.key
            // A null value shows the not-available text.
            valueView.text =
                item.value ?: valueView.context.getString(R.string.fst_not_available)

            // Hidden first so that a row with no icon stays hidden; the CustomIcon branch makes
            // the view visible itself before setting its resource.
            statusView.visibility = View.GONE
            when (item.statusIcon) {
                ChargerIcon.Offline -> showDoneIcon(statusView)
                ChargerIcon.Unknown -> showWarningRedIcon(statusView)
                ChargerIcon.Disconnected -> showWarningYellowIcon(statusView)
                is StatusIcon.CustomIcon -> {
                    statusView.visibility = View.VISIBLE
                    statusView.setup(null)
                    // Reads item.statusIcon again with an explicit cast to get the icon resource.
                    statusView.setImageResource((item.statusIcon as StatusIcon.CustomIcon).icon)
                }
                null -> {
                    statusView.visibility = View.GONE
                }
            }

            moreDetailsView.visibility =  View.GONE
            // The shimmer is stopped and removed only once the item is no longer loading; a
            // loading item leaves the shimmer view as the recycled holder last had it.
            if (!item.isLoading) {
                shimmerView.apply {
                    stopShimmer()
                    hideShimmer()
                    visibility = View.GONE
                }
            }
        }
    }

}

/* The names this screen gives its view model, the cargo sensor's state flows and the unit conversion. */
private val CargoSensorDetailFragment.gtViewModel get() = gt1210ViewModel
/**
 * The device label serves as the model name that the calibration check reads.
 */
private val app.models.BleDevice.modelName: String? get() = label
/**
 * Telemetry flow that the first collector switches on for Status and Empty values.
 */
private val app.models.BleDevice.cargoTelemetry get() = telemetryFlow
/**
 * Busy flow that the second collector reads as the signal that the scan is done.
 */
private val app.models.BleDevice.cargoScanDone get() = isBusyFlow
/**
 * Wraps the imported helper so that a Celsius reading can be converted with member-call syntax.
 */
private fun Double.celsiusToFahrenheit() = celsiusToFahrenheitOf(this)
