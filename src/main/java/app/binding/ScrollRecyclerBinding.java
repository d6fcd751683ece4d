/*
 * Holds a NestedScrollView root with one RecyclerView inside, exposing both and returning the
 * scroll view from getRoot.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRecyclerBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final RecyclerView fstNestedRecyclerview;

    public ScrollRecyclerBinding(NestedScrollView rootView,
                                RecyclerView fstNestedRecyclerview) {
        this.rootView = rootView;
        this.fstNestedRecyclerview = fstNestedRecyclerview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
