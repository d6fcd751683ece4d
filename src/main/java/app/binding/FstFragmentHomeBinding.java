/*
 * Gives the home fragment direct fields for its scroll root and the row list; the constructor
 * receives views that are already found, and getRoot returns the NestedScrollView.
 */
package app.binding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import android.view.View;

/**
 * Binding for fst_fragment_home, made by HomeBindingInflater: the list of home rows.
 */
public final class FstFragmentHomeBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView itemList;

    public FstFragmentHomeBinding(NestedScrollView rootView, RecyclerView itemList) {
        this.rootView = rootView;
        this.itemList = itemList;
    }

    /**
     * The narrowed return type lets callers use the scroll view without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
