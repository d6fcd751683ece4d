package valdatix.mobile.fstlib.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import valdatix.mobile.fstlib.databinding.FstFragmentCargoCameraDetailBinding

/**
 * Adapts the generated inflate method to the function type the base fragment expects.
 */
object BindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FstFragmentCargoCameraDetailBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FstFragmentCargoCameraDetailBinding = FstFragmentCargoCameraDetailBinding.inflate(p1, p2, p3)
}
