/*
 * Shows CT3500Model rows as cards in a RecyclerView. submitItems wraps models in StatusItem rows,
 * and setByTypeExtended rewrites the rows of one type and resubmits the list, so
 * GenericDiffCallback works out what changed. onCreateViewHolder inflates a card and checks that
 * its five children exist. onBindViewHolder then fills the text lines, icon and right-hand button
 * from the row's model and sends row clicks to the listener with that model. The context is needed
 * only for the not-defined text.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SurveyCardBinding
import app.models.CT3500Model
import com.valdatix.iot.mobile.fst.R
import androidx.viewbinding.ViewBindings as Views

/**
 * The shared diff callback is cast unchecked to StatusRowItem's callback type, so row equality is
 * whatever GenericDiffCallback decides.
 */
internal class Ct3500ListAdapter(
    private val context: Context,
    private val listener: (CT3500Model) -> Unit
) : ListAdapter<StatusRowItem, RecyclerView.ViewHolder>(
    GenericDiffCallback.INSTANCE as DiffUtil.ItemCallback<StatusRowItem>
) {

    /**
     * Inflates the card without attaching it, then looks up the five children in a fixed order.
     * missingId is moved ahead before each lookup, so if one returns null the exception names that
     * view. Succeeds only when the layout root is a FrameLayout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.fst_item_ct3500_list_inside, viewGroup, false)
        // Id of the first child view that could not be found
        var missingId = R.id.btnArrowCtList
        val btnArrowCtList = Views.findChildViewById(v, R.id.btnArrowCtList) as ImageView?
        if (btnArrowCtList != null) {
            missingId = R.id.btnEditCtList
            val btnEditCtList = Views.findChildViewById(v, R.id.btnEditCtList) as ImageView?
            if (btnEditCtList != null) {
                missingId = R.id.imgCTList
                val imgCTList = Views.findChildViewById(v, R.id.imgCTList) as ImageView?
                if (imgCTList != null) {
                    missingId = R.id.txtBottom
                    val txtBottom = Views.findChildViewById(v, R.id.txtBottom) as AppCompatTextView?
                    if (txtBottom != null) {
                        missingId = R.id.txtTop
                        val txtTop = Views.findChildViewById(v, R.id.txtTop) as AppCompatTextView?
                        if (txtTop != null) {
                            return Ct3500ViewHolder(
                                SurveyCardBinding(
                                    v as FrameLayout,
                                    btnArrowCtList,
                                    btnEditCtList,
                                    imgCTList,
                                    txtBottom,
                                    txtTop,
                                )
                            )
                        }
                    }
                }
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row must be a StatusItem; the cast below throws ClassCastException for any other
        // subtype.
        val item = currentList[position]
        with(holder as Ct3500ViewHolder) {
            item as StatusRowItem.StatusItem
            val model = item.model
            // Example: value "ABC" with a blank title shows only the bottom line, reading ABC. A
            // null or blank value hides the bottom line and puts the not-defined string in the top
            // line, whatever the title holds.
            if (!model.value.isNullOrBlank()) {
                binding.txtBottom.visibility = View.VISIBLE
                binding.txtBottom.text = model.value
                if (!model.title.isNullOrBlank()) {
                    binding.txtTop.visibility = View.VISIBLE
                    binding.txtTop.text = model.title
                } else {
                    binding.txtTop.visibility = View.GONE
                }
            } else {
                binding.txtBottom.visibility = View.GONE
                binding.txtTop.visibility = View.VISIBLE
                binding.txtTop.text = context.getString(R.string.fst_not_defined)
            }
            // A null icon falls back to the reefer drawable.
            binding.imgCTList.setImageResource(model.icon ?: R.drawable.fst_icon_reefer)
            // 0 shows no buttons and clears the click listener. 1 shows the arrow and 2 shows the
            // edit button, and both make the whole row clickable. Any other value leaves the
            // visibility from the previous bind.
            when (model.rightButtonType) {
                0 -> {
                    binding.btnArrowCtList.visibility = View.GONE
                    binding.btnEditCtList.visibility = View.GONE
                    binding.container.setOnClickListener(null)
                    binding.container.isClickable = false
                }
                1 -> {
                    binding.btnArrowCtList.visibility = View.VISIBLE
                    binding.btnEditCtList.visibility = View.GONE
                    binding.btnArrowCtList.setImageResource(R.drawable.fst_ic_icon_right_ios)
                    // The lambda captures this bind's model, so a recycled holder reports the row
                    // it now shows.
                    binding.container.setOnClickListener { listener(model) }
                }
                2 -> {
                    binding.btnArrowCtList.visibility = View.GONE
                    binding.btnEditCtList.visibility = View.VISIBLE
                    binding.btnArrowCtList.setImageResource(R.drawable.fst_icon_edit_blue)
                    binding.container.setOnClickListener { listener(model) }
                }
            }
        }
    }

    internal class Ct3500ViewHolder(
        val binding: SurveyCardBinding,
    ) : RecyclerView.ViewHolder(binding.container) {
        companion object {
            /**
             * Equals the default view type 0, which the adapter reports because getItemViewType is
             * not overridden.
             */
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Puts [value] into the rows of [type] and resubmits the list; with [stripCommas] the value's
     * commas are dropped. The types are named in [ROW_TYPES].
     */
    fun setByTypeExtended(type: String, value: String?, stripCommas: Boolean) {
        val text = if (stripCommas) value?.replace(",", "") else value
        // Builds a new list. Rows whose viewType equals ROW_TYPES[type] get a fresh CT3500Model
        // with the new value and the other four fields kept. Other rows stay the same instance.
        // Example: ("AssetId", "12,345", true) puts "12345" on rows with viewType 1122. A null
        // value stays null either way.
        submitList(currentList.map { item ->
            val model = (item as StatusRowItem.StatusItem).model
            if (ROW_TYPES[type] == model.viewType) {
                StatusRowItem.StatusItem(CT3500Model(model.title, text, model.icon, model.rightButtonType, model.viewType))
            } else {
                item
            }
        })
    }

    companion object {
        /** Row type names and the viewType of their rows: "AssetId" is the reefer ID row. */
        val ROW_TYPES = mapOf("AssetId" to 1122)
    }

    fun submitItems(list: List<CT3500Model>) {
        // Replaces the whole list with one StatusItem per model, in the same order, and DiffUtil
        // works out the changes.
        submitList(list.map {
            StatusRowItem.StatusItem(it)
        })
    }
}
