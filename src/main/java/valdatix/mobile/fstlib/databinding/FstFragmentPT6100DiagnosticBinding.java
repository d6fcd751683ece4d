/*
 * Inflates fst_fragment_pt6100_diagnostic, whose root view is itself the RecyclerView. There is no
 * child lookup: bind only checks for null and casts.
 */
package valdatix.mobile.fstlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_pt6100_diagnostic, whose root is the list of diagnostic sections.
 * itemList is the name the diagnostic click continuation uses for the same list.
 */
public final class FstFragmentPT6100DiagnosticBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final RecyclerView itemList;

    public FstFragmentPT6100DiagnosticBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Both fields refer to the same RecyclerView instance, so setting an adapter through
        // either one affects the single list.
        this.itemList = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }

    public static FstFragmentPT6100DiagnosticBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fst_fragment_pt6100_diagnostic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FstFragmentPT6100DiagnosticBinding bind(View root) {
        // A null root gets a NullPointerException naming rootView, rather than the missing-view
        // message the other bindings use.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // A layout whose root is not a RecyclerView fails here with ClassCastException.
        return new FstFragmentPT6100DiagnosticBinding((RecyclerView) root);
    }
}
