package valdatix.mobile.fstlib.ui.fragment;

import androidx.fragment.app.Fragment;

import app.function.Function0;
import app.ui2.AppUtils;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModel store when the fragment's lazy view model is first resolved.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment activity;

    @Override
    public Object invoke() {
        Fragment fragment = this.activity;
        return AppUtils.getScopedViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.activity = fragment;
    }
}
