/*
 * Shows CT3500Model rows as a single-line list. Submitted StatusRowItem lists are diffed with
 * GenericDiffCallback. onCreateViewHolder inflates each row and checks its three children.
 * onBindViewHolder then writes the value and icon, and sends clicks on the row to the listener
 * with that row's model.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SuperScanItemBinding
import app.models.CT3500Model
import com.valdatix.iot.mobile.fst.R
import androidx.viewbinding.ViewBindings as Views

internal class StatusListAdapter(
    private val listener: (CT3500Model) -> Unit
) : ListAdapter<StatusRowItem, RecyclerView.ViewHolder>(
    GenericDiffCallback.INSTANCE as DiffUtil.ItemCallback<StatusRowItem>
) {

    /**
     * Looks up the arrow, icon and title in that order. missingId is set before each lookup, so
     * the NullPointerException names the first child not found. The layout root must be a
     * LinearLayout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.fst_item_status_ct3500, viewGroup, false)

        // Id of the first child view that could not be found
        var missingId = R.id.btnArrowCtList
        val btnArrowCtList = Views.findChildViewById(v, R.id.btnArrowCtList) as ImageView?
        if (btnArrowCtList != null) {
            missingId = R.id.imgCTList
            val imgCTList = Views.findChildViewById(v, R.id.imgCTList) as ImageView?
            if (imgCTList != null) {
                missingId = R.id.txtTitleCTList
                val txtTitleCTList = Views.findChildViewById(v, R.id.txtTitleCTList) as TextView?
                if (txtTitleCTList != null) {
                    return StatusViewHolder(
                        SuperScanItemBinding(
                            v as LinearLayout,
                            btnArrowCtList,
                            imgCTList,
                            txtTitleCTList,
                        )
                    )
                }
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        with(holder as StatusViewHolder) {
            // Every row must be a StatusItem, else the cast throws ClassCastException.
            item as StatusRowItem.StatusItem
            val model = item.model
            // The title view shows model.value, not model.title; a null value leaves the text
            // empty.
            binding.txtTitleCTList.text = model.value
            binding.imgCTList.setImageResource(model.icon ?: R.drawable.fst_icon_reefer)
            // Each bind sets a new listener capturing the current model, so a recycled row reports
            // the item it now shows.
            binding.layout.setOnClickListener { listener(model) }
        }
    }

    internal class StatusViewHolder(
        val binding: SuperScanItemBinding,
    ) : RecyclerView.ViewHolder(binding.layout) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
