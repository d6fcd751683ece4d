/*
 * A spinner adapter that pads each drop-down row. It colours the row at the settings spinner's
 * current selection with the highlight colour and makes every other row transparent.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.SettingsBinding
import com.valdatix.iot.mobile.fst.R
import valdatix.mobile.fstlib.ui.fragment.UnitPreferencesFragment

class UnitPreferencesSpinnerAdapter(
    private val fragment: UnitPreferencesFragment,
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    objects: Array<String>,
) : ArrayAdapter<Any>(context, resource, textViewResourceId, objects) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // The base class may hand back a recycled `convertView`, so both branches below set the
        // background. Otherwise a reused row could keep an old highlight.
        val v: View = super.getDropDownView(position, convertView, parent)
        (v.findViewById<View>(R.id.txtSpinnerConfig) as TextView).apply {
            // `setPadding` takes raw pixels, not dp.
            setPadding(25, 20, 10, 20)
        }
        // The fragment's binding must be a `SettingsBinding`, or this cast throws on every
        // drop-down row.
        val binding = fragment.binding as SettingsBinding
        if (position == binding.spinner.selectedItemPosition) {
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.fst_highlight))
        } else {
            v.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
        return v
    }
}
