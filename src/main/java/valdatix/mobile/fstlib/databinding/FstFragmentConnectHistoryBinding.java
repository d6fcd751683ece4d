/*
 * Inflates fst_fragment_connect_history and finds its three required children by ID, keeping them
 * in final fields beside the root so a fragment can reach the search field, the list and the
 * empty-data panel without repeated lookups. The static inflate method is the only way a binding
 * is built here, and it checks the children in a fixed order.
 */
package valdatix.mobile.fstlib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_fragment_connect_history: the search field, the history list and the panel
 * shown when there is no history.
 */
public final class FstFragmentConnectHistoryBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout containerNoData;

    public final RecyclerView rv;

    public final TextInputLayout tilSearch;

    public FstFragmentConnectHistoryBinding(LinearLayout rootView, LinearLayout containerNoData,
            RecyclerView rv, TextInputLayout tilSearch) {
        this.rootView = rootView;
        this.containerNoData = containerNoData;
        this.rv = rv;
        this.tilSearch = tilSearch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds the layout. The first missing view is named in the
     * NullPointerException. parent must be non-null when attachToParent is true.
     */
    public static FstFragmentConnectHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params, and it
        // returns the layout's own root, which the LinearLayout cast below expects. Attaching,
        // when asked, is done separately by addView.
        View root = inflater.inflate(R.layout.fst_fragment_connect_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the ID that
        // failed, so the code after the block can name it. Reaching the return means all three
        // views were found.
        missingId: {
            id = R.id.containerNoData;
            LinearLayout containerNoData = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (containerNoData == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tilSearch;
            TextInputLayout tilSearch = (TextInputLayout) ViewBindings.findChildViewById(root, id);
            if (tilSearch == null) {
                break missingId;
            }

            // root is cast to LinearLayout, so a layout with any other root type throws
            // ClassCastException here.
            return new FstFragmentConnectHistoryBinding((LinearLayout) root, containerNoData, rv, tilSearch);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
