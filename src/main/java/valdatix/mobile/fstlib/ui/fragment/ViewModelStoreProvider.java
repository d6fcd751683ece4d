/*
 * Supplies a ViewModelStore in one of two ways, fixed at construction: from an owner-producing
 * function, or, when built with a fragment, through AppUtils.getScopedViewModelStore. Each
 * constructor sets exactly one of the two fields, and invoke tests provider to choose the path.
 */
package valdatix.mobile.fstlib.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.function.Function0;
import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;
    public final Fragment activity;

    @Override
    public Object invoke() {
        if (provider == null) {
            Fragment fragment = this.activity;
            return AppUtils.getScopedViewModelStore(fragment, "requireActivity().viewModelStore");
        }
        // The producer's result is cast to ViewModelStoreOwner, so anything else fails with
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
        this.activity = null;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.activity = fragment;
        this.provider = null;
    }
}
