/*
 * Shows a list of selectable labels given as pairs of a state int and the text. State 1 shows the
 * selection image, state 0 hides it, and state -1 hides it, greys and disables the text, and
 * replaces the click handler with a no-op. Clicks on other rows pass the position to the listener
 * through PositionClickListener. The text colours of the first created row are saved, and every
 * bind restores them so recycled rows do not keep a disabled look.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowBinding;

import com.valdatix.iot.mobile.fst.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class SelectionAdapter extends RecyclerView.Adapter {

    public final Function1<Integer, Unit> listener;
    public final Context context;

    public SelectionAdapter(ArrayList<Pair<Integer, String>> itemList, Context context, Function1<? super Integer, Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        // The constructor rejects a null list, so items is never null.
        this.items = itemList;
        this.context = context;
        this.listener = (Function1<Integer, Unit>) listener;
    }

    public final ArrayList<Pair<Integer, String>> items;

    /**
     * Set from the first inflated text view and never replaced; every bind restores it to undo the
     * greying used for state -1.
     */
    private ColorStateList defaultTextColors;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fst_row_item_selection, parent, false);
        // missingId tracks which lookup is running, so the exception names the first view that is
        // missing: the image, then the text.
        int missingId = R.id.imgSelection;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSelection);
        if (image != null) {
            missingId = R.id.txtItemSelection;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.txtItemSelection);
            if (text != null) {
                if (defaultTextColors == null) defaultTextColors = text.getTextColors();
                // The FrameLayout cast assumes that is the row layout's root type.
                RowBinding binding = new RowBinding((FrameLayout) view, image, text, 2);
                return new SelectionViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
        SelectionViewHolder viewHolder = (SelectionViewHolder) holder;
        ((TextView) viewHolder.binding.text).setText(items.get(position).getSecond());
        // Set before the state checks so that state -1 can replace it with the no-op listener.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
        ((TextView) viewHolder.binding.text).setTextColor(defaultTextColors);
        ((TextView) viewHolder.binding.text).setEnabled(true);
            // getFirst unboxes the Integer, and a null first value would throw here. Any value
            // other than 1, 0 or -1, for example 2, leaves the image visibility as the previous
            // bind left it.
            if (items.get(position).getFirst() == 1 )
                ((ImageView) viewHolder.binding.image).setVisibility(View.VISIBLE);
            else if (items.get(position).getFirst() == 0)
                ((ImageView) viewHolder.binding.image).setVisibility(View.GONE);
            else if (items.get(position).getFirst() == -1 ){
                ((ImageView) viewHolder.binding.image).setVisibility(View.GONE);
                ((TextView) viewHolder.binding.text).setTextColor(ContextCompat.getColor(context, R.color.fst_gray));
                ((TextView) viewHolder.binding.text).setEnabled(false);
                // Replaces the PositionClickListener set above, so taps on a disabled row never
                // reach the listener.
                holder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
            }
    }

    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public RowBinding binding;
        public SelectionViewHolder(RowBinding binding) {
            super((FrameLayout) binding.root);
            this.binding = binding;
        }
    }
}
