/*
 * Builds a CargoCameraDetailFragment.ItemViewHolder for a parent, as the row factory that the
 * detail screen's ItemAdapter takes.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.view.ViewGroup

object ItemViewHolderFactory :
    (ViewGroup) -> CargoCameraDetailFragment.ItemViewHolder {
    override fun invoke(p1: ViewGroup): CargoCameraDetailFragment.ItemViewHolder =
        CargoCameraDetailFragment.ItemViewHolder(p1)
}
