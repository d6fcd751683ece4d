package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder whose item view is inflated from layoutRes. rootView mirrors itemView for subclasses
 * and for click binding.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutRes, View rootView, int defaultsMask) {
        super(createRootView(parent, layoutRes, defaultsMask));
        this.rootView = super.itemView;
    }

    // The form subclasses use: the row is inflated from layoutRes.
    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        this(parent, layoutRes, null, 4);
    }

    // Bit 4 of the mask asks for the layout to be inflated; without it no root view is available.
    private static View createRootView(ViewGroup parent, int layoutRes, int defaultsMask) {
        View rootView;
        if ((defaultsMask & 4) != 0) {
            // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
            // the layout params.
            rootView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(rootView, "<init>");
        } else {
            rootView = null;
        }
        // Throws when bit 4 is clear, since rootView is then null. Every subclass must pass a mask
        // with bit 4 set.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        return rootView;
    }

    public abstract void bind(T item);
    public final View rootView;
}
