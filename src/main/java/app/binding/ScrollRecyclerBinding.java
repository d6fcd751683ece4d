package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a NestedScrollView root, returned by a(), with one RecyclerView.
 */
public final class ScrollRecyclerBinding implements m2.a_2 {
    public final NestedScrollView rootView;

    public final RecyclerView fstNestedRecyclerview;

    public ScrollRecyclerBinding(NestedScrollView rootView,
                                RecyclerView fstNestedRecyclerview) {
        this.rootView = rootView;
        this.fstNestedRecyclerview = fstNestedRecyclerview;
    }

    @Override
    public View a() {
        return rootView;
    }

}
