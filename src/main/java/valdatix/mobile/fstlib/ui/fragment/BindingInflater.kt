/*
 * Adapts the generated view bindings' static inflate methods into three-argument functions taking
 * an inflater, an optional parent and an attach flag, so a binding fragment can receive an
 * inflater object. BindingInflater serves the cargo camera detail screen.
 */
package valdatix.mobile.fstlib.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import valdatix.mobile.fstlib.databinding.FstFragmentCargoCameraDetailBinding
import binding.GT1210Binding as FstFragmentGt1210Binding

object BindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FstFragmentCargoCameraDetailBinding> {
    /**
     * Passes all three arguments on unchanged.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FstFragmentCargoCameraDetailBinding = FstFragmentCargoCameraDetailBinding.inflate(p1, p2, p3)
}

// Inflates the view binding of the GT1210 fragment.
internal object Gt1210BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FstFragmentGt1210Binding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FstFragmentGt1210Binding =
        FstFragmentGt1210Binding.inflate(p1, p2, p3)
}
