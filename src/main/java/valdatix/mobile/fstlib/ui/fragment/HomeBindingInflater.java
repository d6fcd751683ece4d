/*
 * Builds the home screen binding. invoke inflates the layout unattached, adds it to the parent
 * when the flag is true, and requires the rvHomeItems list inside it. A missing list raises a
 * NullPointerException naming that resource, and the root must be a NestedScrollView.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FstFragmentHomeBinding;
import app.function.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HomeBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final HomeBindingInflater INSTANCE = new HomeBindingInflater();

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup group = (ViewGroup) p1;
        boolean booleanValue = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToRoot is false so the inflated root is the return value. With the flag true, a
        // null parent fails in addView.
        View view = inflater.inflate(com.valdatix.iot.mobile.fst.R.layout.fst_fragment_home, group, false);
        if (booleanValue) {
            group.addView(view);
        }
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, com.valdatix.iot.mobile.fst.R.id.rvHomeItems);
        if (itemList == null) {
            String resourceName = view.getResources().getResourceName(com.valdatix.iot.mobile.fst.R.id.rvHomeItems);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FstFragmentHomeBinding((NestedScrollView) view, itemList);
    }

    /**
     * Records arity 3, owner class, function name and JVM signature for the function reference,
     * with no flags.
     */
    public HomeBindingInflater() {
        super(3, FstFragmentHomeBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentHomeBinding;",
                0);
    }
}
