/*
 * Holds a NestedScrollView root with one RecyclerView inside, exposing both as fields and
 * returning the scroll view from getRoot.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class NestedListBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView fstSuperNestedRecyclerview;

    public NestedListBinding(NestedScrollView rootView,
                                RecyclerView fstSuperNestedRecyclerview) {
        this.rootView = rootView;
        this.fstSuperNestedRecyclerview = fstSuperNestedRecyclerview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
