/*
 * Holds a row's item, position and holder from bind time, and on a click reports them to an
 * ItemClickListener along with the holder's root view.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BoundClickListener implements View.OnClickListener {
    public final ItemClickListener listener;
    public final Object item;
    public final int position;
    public final BaseViewHolder holder;

    public BoundClickListener(ItemClickListener listener, Object item, int position, BaseViewHolder holder) {
        this.listener = listener;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener itemClickListener = listener;
        Object item = this.item;
        int position = this.position;
        BaseViewHolder baseViewHolder = holder;

        Intrinsics.checkNotNullParameter(itemClickListener, "$listener");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        // Passes the holder's root view rather than the clicked view; ItemAdapter sets this
        // listener on that root view, so the two are the same there.
        itemClickListener.onItemClick(item, position, baseViewHolder.rootView);
    }
}
