/*
 * A single shared function that creates a new HomeItemViewHolder for each parent group it
 * receives; HomeFragment hands it to ItemAdapter as the row factory.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.ViewGroup;

import app.function.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ViewHolderFactory extends Lambda implements Function1 {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    @Override
    public Object invoke(Object p0) {
        ViewGroup group = (ViewGroup) p0;
        Intrinsics.checkNotNullParameter(group, "it");
        return new HomeFragment.HomeItemViewHolder(group);
    }

    public ViewHolderFactory() {
        super(1);
    }
}
