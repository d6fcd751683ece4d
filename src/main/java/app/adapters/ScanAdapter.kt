package app.adapters

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.view.View
import android.widget.TextView
import app.binding.SuperScanItemBinding
import app.sensor.extractDeviceName
import app.sensor.signalStrengthIcon

/**
 * The scanned devices, grouped under a header per family label. [applyFilter] keeps the devices
 * whose label chip is selected and whose name contains the search text; a tap hands the row's
 * scan result to [onClick].
 */
@SuppressLint("MissingPermission")
class ScanAdapter(private val onClick: (ScanResult) -> Unit) :
    GroupedDeviceAdapter<ScanResult, ScanListItem>(ScanItemDiffCallback.INSTANCE) {

    fun applyFilter(devices: List<Pair<ScanResult, String>>, chips: Map<String, Boolean>, query: String) =
        submitGrouped(devices, chips) { (it.device.name ?: "").contains(query, ignoreCase = true) }

    override fun headerItem(label: String): ScanListItem = ScanListItem.ScanHeaderItem(label)

    override fun deviceItem(device: ScanResult): ScanListItem = ScanListItem.ScanResultItem(device)

    override fun labelOf(item: ScanListItem): String? = (item as? ScanListItem.ScanHeaderItem)?.deviceType

    override fun deviceOf(item: ScanListItem): ScanResult = (item as ScanListItem.ScanResultItem).scanResult

    override fun bindDevice(binding: SuperScanItemBinding, device: ScanResult) {
        binding.deviceName.text = device.device.name
        // The label the device advertises in its manufacturer data, when it has one.
        val label = extractDeviceName(device)
        (binding.label as TextView).text = label
        (binding.label as TextView).visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
        binding.rssi.setImageResource(signalStrengthIcon(device.rssi))
        binding.root.setOnClickListener { onClick(device) }
    }
}
