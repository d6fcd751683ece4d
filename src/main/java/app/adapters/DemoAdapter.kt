package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanHeaderBinding
import app.binding.SuperScanItemBinding
import app.models.DemoDevice
import app.sensor.getSensorIconRes
import app.sensor.signalStrengthIcon

/**
 * The demo devices, grouped under a header per family label like the scan list. [applyFilter]
 * keeps the devices whose label chip is selected and whose serial number contains the search
 * text; a tap hands the row's demo device to [onClick].
 */
class DemoAdapter(private val onClick: (DemoDevice) -> Unit) :
    ListAdapter<DemoListItem, RecyclerView.ViewHolder>(DemoItemDiffCallback.INSTANCE) {

    fun applyFilter(entries: List<Pair<DemoDevice, String>>, chips: HashMap<String, Boolean>, query: String) {
        val items = ArrayList<DemoListItem>()
        entries.filter { (device, label) ->
            chips[label] == true && (serialOf(device) ?: "").contains(query, ignoreCase = true)
        }.groupBy { it.second }.forEach { (label, group) ->
            items.add(DemoListItem.DemoHeaderItem(label))
            group.forEach { items.add(DemoListItem.DemoDeviceItem(it.first)) }
        }
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is DemoListItem.DemoHeaderItem) TYPE_HEADER else TYPE_DEVICE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(ScanHeaderBinding.inflate(inflater, parent, false))
        } else {
            DeviceHolder(SuperScanItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is DemoListItem.DemoHeaderItem -> (holder as HeaderHolder).bind(item.deviceType)
            is DemoListItem.DemoDeviceItem -> (holder as DeviceHolder).bind(item.demoDevice)
        }
    }

    private class HeaderHolder(private val binding: ScanHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(label: String) {
            (binding.tvDeviceType as TextView).text = label
            val icon = getSensorIconRes(label, binding.root.context)
            val image = binding.ivDeviceType as ImageView
            if (icon != null) image.setImageResource(icon)
            image.visibility = if (icon != null) View.VISIBLE else View.INVISIBLE
        }
    }

    private inner class DeviceHolder(private val binding: SuperScanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(device: DemoDevice) {
            binding.deviceName.text = serialOf(device)
            val label = device.entityDevice?.name ?: device.entityCT?.name ?: ""
            (binding.label as TextView).text = label
            (binding.label as TextView).visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
            binding.rssi.setImageResource(signalStrengthIcon(device.signalStrength))
            binding.root.setOnClickListener(NavClickListener(onClick, device, 0))
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DEVICE = 1

        /** The serial number of whichever entity the demo device carries. */
        fun serialOf(device: DemoDevice): String? =
            device.entityDevice?.serial ?: device.entityPt?.serialNumber ?: device.entityCT?.serialNumber
    }
}
