package valdatix.mobile.fstlib.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import valdatix.mobile.fstlib.databinding.FstFragmentGt1210Binding

// Inflates the view binding of the GT1210 fragment.
internal object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FstFragmentGt1210Binding> {
    /**
     * The parent and attach flag are passed through unchanged; with the flag true the inflated
     * root is added to the parent.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FstFragmentGt1210Binding =
        FstFragmentGt1210Binding.inflate(p1, p2, p3)
}
