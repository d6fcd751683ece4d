package app.adapters

import android.view.View
import android.widget.TextView
import app.binding.SuperScanItemBinding
import app.models.DemoDevice
import app.sensor.signalStrengthIcon

/**
 * The demo devices, grouped under a header per family label like the scan list. [applyFilter]
 * keeps the devices whose label chip is selected and whose serial number contains the search
 * text; a tap hands the row's demo device to [onClick].
 */
class DemoAdapter(private val onClick: (DemoDevice) -> Unit) :
    GroupedDeviceAdapter<DemoDevice, DemoListItem>(DemoItemDiffCallback.INSTANCE) {

    fun applyFilter(entries: List<Pair<DemoDevice, String>>, chips: HashMap<String, Boolean>, query: String) =
        submitGrouped(entries, chips) { (serialOf(it) ?: "").contains(query, ignoreCase = true) }

    override fun headerItem(label: String): DemoListItem = DemoListItem.DemoHeaderItem(label)

    override fun deviceItem(device: DemoDevice): DemoListItem = DemoListItem.DemoDeviceItem(device)

    override fun labelOf(item: DemoListItem): String? = (item as? DemoListItem.DemoHeaderItem)?.deviceType

    override fun deviceOf(item: DemoListItem): DemoDevice = (item as DemoListItem.DemoDeviceItem).demoDevice

    override fun bindDevice(binding: SuperScanItemBinding, device: DemoDevice) {
        binding.deviceName.text = serialOf(device)
        val label = device.entityDevice?.name ?: device.entityCT?.name ?: ""
        (binding.label as TextView).text = label
        (binding.label as TextView).visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
        binding.rssi.setImageResource(signalStrengthIcon(device.signalStrength))
        binding.root.setOnClickListener(NavClickListener(onClick, device, 0))
    }

    private companion object {
        /** The serial number of whichever entity the demo device carries. */
        fun serialOf(device: DemoDevice): String? =
            device.entityDevice?.serial ?: device.entityPt?.serialNumber ?: device.entityCT?.serialNumber
    }
}
