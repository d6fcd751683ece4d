/*
 * Inflates the tutorial layout and builds its FstFragmentTutorialBinding, serving as the
 * three-argument inflater given to BaseBindingFragment. The arguments arrive as inflater, parent
 * and attach flag. The required child views are looked up one by one, and the first missing one
 * aborts with a NullPointerException that names its resource.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatix.iot.mobile.fst.R;

import app.binding.FstFragmentTutorialBinding;
import app.function.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class TutorialBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final TutorialBindingInflater INSTANCE = new TutorialBindingInflater();

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        LayoutInflater tmp = (LayoutInflater) object;
        ViewGroup tmp2 = (ViewGroup) object2;
        boolean tmp3 = ((Boolean) object3).booleanValue();
        Intrinsics.checkNotNullParameter(tmp, "p0");
        // Inflated with attachToRoot false and added by hand only when the flag is true, so the
        // parent must be non-null in that case.
        View tmpView = tmp.inflate(R.layout.fst_fragment_tutorial, tmp2, false);
        if (tmp3) {
            tmp2.addView(tmpView);
        }
        int viewId;
        // viewId always holds the ID being looked up, so after a failed lookup it names exactly
        // the missing view.
        viewId = R.id.imgTutorial;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(tmpView, R.id.imgTutorial);
        if (icon != null) {
            viewId = R.id.txtDetail;
            TextView detail = (TextView) ViewBindings.findChildViewById(tmpView, R.id.txtDetail);
            if (detail != null) {
                viewId = R.id.txtHeading;
                TextView heading = (TextView) ViewBindings.findChildViewById(tmpView, R.id.txtHeading);
                if (heading != null) {
                    // The root of the layout must be a LinearLayout, or this cast throws.
                    return new FstFragmentTutorialBinding((LinearLayout) tmpView, icon, detail, heading);
                }
            }
        }
        String missingId = tmpView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public TutorialBindingInflater() {
        // Describes the function reference to Kotlin: arity 3, the owner class, and the name and
        // signature of the inflate method.
        super(3, FstFragmentTutorialBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorbcomm/mobile/fstlib/databinding/FstFragmentTutorialBinding;", 0);
    }
}
