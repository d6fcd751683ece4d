package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanHeaderBinding
import app.binding.SuperScanItemBinding
import app.sensor.getSensorIconRes

/**
 * A device list grouped under a header per family label, as the scan and demo lists show it. The
 * subclass makes and reads its own items of type [I] and binds a row for a device of type [D].
 */
abstract class GroupedDeviceAdapter<D, I : Any>(diff: DiffUtil.ItemCallback<I>) :
    ListAdapter<I, RecyclerView.ViewHolder>(diff) {

    protected abstract fun headerItem(label: String): I

    protected abstract fun deviceItem(device: D): I

    /** The label of a header item, or null for a device item. */
    protected abstract fun labelOf(item: I): String?

    protected abstract fun deviceOf(item: I): D

    protected abstract fun bindDevice(binding: SuperScanItemBinding, device: D)

    /**
     * Keeps the devices whose label chip is selected and that [matches] lets through: headers in
     * the order their labels first appear in [entries], each followed by its devices.
     */
    protected fun submitGrouped(entries: List<Pair<D, String>>, chips: Map<String, Boolean>, matches: (D) -> Boolean) {
        val items = ArrayList<I>()
        entries.filter { (device, label) -> chips[label] == true && matches(device) }
            .groupBy { it.second }.forEach { (label, group) ->
                items.add(headerItem(label))
                group.forEach { items.add(deviceItem(it.first)) }
            }
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int =
        if (labelOf(getItem(position)) != null) TYPE_HEADER else TYPE_DEVICE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(ScanHeaderBinding.inflate(inflater, parent, false))
        } else {
            DeviceHolder(SuperScanItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val label = labelOf(item)
        if (label != null) (holder as HeaderHolder).bind(label) else bindDevice((holder as DeviceHolder).binding, deviceOf(item))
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

    private class DeviceHolder(val binding: SuperScanItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DEVICE = 1
    }
}
