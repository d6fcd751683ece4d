package helpers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outlined helper of the view model lazies: the host activity's default factory, so view models
 * are shared activity-wide.
 */
public final class ViewModelFactories {
    public static ViewModelProvider.Factory defaultFactory(Fragment fragment, String handle) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, handle);
        return factory;
    }
}
