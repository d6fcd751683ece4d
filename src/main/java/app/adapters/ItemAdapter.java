/*
 * Generic RecyclerView adapter in which a factory function builds holders, each holder binds its
 * own item, and an optional ItemClickListener receives clicks through a BoundClickListener on the
 * holder's root view. items is a public mutable field; while it is null the list shows no rows,
 * and assigning it makes no notify call in this class.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemAdapter<T> extends RecyclerView.Adapter {
    public final Function1<ViewGroup, BaseViewHolder<T>> viewHolderFactory;
    public List<? extends T> items;
    public ItemClickListener<T> listener;

    public ItemAdapter(Function1<? super ViewGroup, ? extends BaseViewHolder<? super T>> viewHolderFactory, ItemClickListener<T> listener) {
        super();
        Intrinsics.checkNotNullParameter(viewHolderFactory, "viewHolderFactory");
        // The double cast drops the wildcard bounds so the factory can be stored with a concrete
        // type; nothing is checked at runtime.
        this.viewHolderFactory = (Function1<ViewGroup, BaseViewHolder<T>>) (Function1) viewHolderFactory;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return viewHolderFactory.invoke(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // items is non-null whenever a row is bound, because getItemCount returns 0 while it
            // is null.
            T item = items == null? null : items.get(position);
            //noinspection unchecked
            ((BaseViewHolder) holder).bind(item);
            // A new BoundClickListener is made on every bind, so the reported position is the one
            // from the latest bind of that holder.
            if (listener != null) {
                ((BaseViewHolder) holder).rootView.setOnClickListener(new BoundClickListener(listener, item, position, ((BaseViewHolder)holder)));
            }
        }
}
