/*
 * Deletes a configuration profile when its row is swiped away and offers an undo. onSwiped copies
 * the profile first and starts the database delete in the fragment's lifecycle scope. It then
 * removes the row from the adapter right away, shows the empty layout when no rows remain, and
 * attaches the copy to the Snackbar's undo action, which ConfigAddClickListener handles.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ProfileAdapter as ConfigurationProfileAdapter
import valdatix.mobile.fstlib.databinding.FstFragmentConfigurationSettingListBinding as ScanListBinding
import app.models.copy
import app.sensor.SwipeDeleteCallback as SwipeToDeleteCallback
import com.google.android.material.snackbar.Snackbar
import com.valdatix.iot.mobile.fst.R
import kotlinx.coroutines.launch
import valdatix.mobile.fstlib.ui.fragment.ConfigurationSettingFragment

open class SwipeDeleteCallback(private val fragment: ConfigurationSettingFragment, ctx: Context) :
    SwipeToDeleteCallback(ctx) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        // The copy is taken before any removal, so the undo action still has the profile's data
        // and name.
        val itemToDelete = fragment.configProfiles[viewHolder.adapterPosition]
        val deletedItemCopy = itemToDelete?.copy()

        // Saved once so that the delete job, the adapter removal and the undo all use the same
        // index.
        val pos = viewHolder.adapterPosition

        // The database delete runs asynchronously, so the row leaves the list before it finishes,
        // and the job is cancelled if the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            val configViewModel = fragment.configViewModel
            fragment.requireContext()
            configViewModel.repository.deleteProfile(fragment.configProfiles[pos])
        }

        val adapter = (fragment.binding as ScanListBinding).deviceList.adapter as ConfigurationProfileAdapter

        adapter.items?.removeAt(pos)

        adapter.notifyItemRemoved(pos)

        // With the last row gone, the list is hidden and the content layout is shown in its place.
        if (adapter.itemCount == 0) {
            (fragment.binding as ScanListBinding).contentLayout.visibility = View.VISIBLE
            (fragment.binding as ScanListBinding).deviceList.visibility = View.GONE
        }

        // The long duration gives the user time to tap undo, and the message names the deleted
        // profile.
        Snackbar.make(
            (fragment.binding as ScanListBinding).root,
            fragment.getString(R.string.fst_profile_deleted, deletedItemCopy?.configurationName),
            Snackbar.LENGTH_LONG
        ).apply {
            setAction(
                fragment.getString(R.string.fst_undo),
                ConfigAddClickListener(deletedItemCopy, pos, fragment)
            )
            setActionTextColor(Color.WHITE)
            setTextColor(Color.BLACK)
            setBackgroundTint(ContextCompat.getColor(fragment.requireContext(), R.color.fst_button))
        }.show()
    }
}
