/*
 * Wraps a fragment in a no-argument function that returns it, so the view model lazy resolves its
 * store owner only when the store is first needed.
 */
package valdatix.mobile.fstlib.ui.fragment;

import androidx.fragment.app.Fragment;

import app.function.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
