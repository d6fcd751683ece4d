package app.adapters

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanHeaderBinding
import app.binding.SuperScanItemBinding
import app.sensor.extractDeviceName
import app.sensor.getSensorIconRes
import app.sensor.signalStrengthIcon

/**
 * The scanned devices, grouped under a header per family label. [applyFilter] keeps the devices
 * whose label chip is selected and whose name contains the search text; a tap hands the row's
 * scan result to [onClick].
 */
@SuppressLint("MissingPermission")
class ScanAdapter(private val onClick: (ScanResult) -> Unit) :
    ListAdapter<ScanListItem, RecyclerView.ViewHolder>(ScanItemDiffCallback.INSTANCE) {

    /** Headers in the order their labels first appear in [devices], each followed by its devices. */
    fun applyFilter(devices: List<Pair<ScanResult, String>>, chips: Map<String, Boolean>, query: String) {
        val items = ArrayList<ScanListItem>()
        devices.filter { (result, label) ->
            chips[label] == true && (result.device.name ?: "").contains(query, ignoreCase = true)
        }.groupBy { it.second }.forEach { (label, entries) ->
            items.add(ScanListItem.ScanHeaderItem(label))
            entries.forEach { items.add(ScanListItem.ScanResultItem(it.first)) }
        }
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is ScanListItem.ScanHeaderItem) TYPE_HEADER else TYPE_DEVICE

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
            is ScanListItem.ScanHeaderItem -> (holder as HeaderHolder).bind(item.deviceType)
            is ScanListItem.ScanResultItem -> (holder as DeviceHolder).bind(item.scanResult)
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
        fun bind(result: ScanResult) {
            binding.deviceName.text = result.device.name
            // The label the device advertises in its manufacturer data, when it has one.
            val label = extractDeviceName(result)
            (binding.label as TextView).text = label
            (binding.label as TextView).visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
            binding.rssi.setImageResource(signalStrengthIcon(result.rssi))
            binding.root.setOnClickListener { onClick(result) }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DEVICE = 1
    }
}
