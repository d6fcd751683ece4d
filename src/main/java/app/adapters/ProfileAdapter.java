/*
 * Shows configuration profiles as cards in a RecyclerView. Each new row is inflated, its name
 * TextView is found, and both are wrapped in a RowBinding. Each bind sets the profile name, writes
 * the row's position back into the model, and installs an ActionClickListener in mode 2, which
 * sends the model to this adapter's listener function.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowBinding;

import com.google.android.material.card.MaterialCardView;
import com.valdatix.iot.mobile.fst.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import app.models.ConfigurationModel;

public final class ProfileAdapter extends RecyclerView.Adapter {
    public final ArrayList<ConfigurationModel> items;
    public final Function1<ConfigurationModel, Unit> listener;

    public ProfileAdapter(ArrayList<ConfigurationModel> itemList, Function1<? super ConfigurationModel, Unit> listener) {
        super();
        // The constructor rejects a null list, so the null checks on items below never see null.
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.items = itemList;
        this.listener=  (Function1<ConfigurationModel, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fst_item_config_profile, parent, false);
        // Assumes the layout's root is a MaterialCardView; any other root type throws
        // ClassCastException.
        MaterialCardView card = (MaterialCardView) view;
        TextView profileName = (TextView) ViewBindings.findChildViewById(view, R.id.txtProfileName);
        // A layout without txtProfileName fails at once, with an exception naming the missing
        // resource.
        if (profileName == null) {
            String resourceName = view.getResources().getResourceName(R.id.txtProfileName);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The card is passed as both the root and the first view of the binding.
        RowBinding binding = new RowBinding(card, card, profileName, 1);
        return new ProfileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
        ProfileViewHolder viewHolder = (ProfileViewHolder) holder;
            ConfigurationModel item = items == null ? null : items.get(position);
            // Throws if the list holds a null entry at this position.
            Intrinsics.checkNotNullExpressionValue(item, "itemList?.get(position)");
            ((TextView) viewHolder.binding.text).setText(item.configurationName);
            // Updated on every bind, so after a list change the model carries the position it was
            // last bound at.
            item.position = position;
        if (holder.itemView != null) {
            // The click handler reads this adapter's listener when the row is tapped.
            holder.itemView.setOnClickListener(new ActionClickListener(this, item, 2));
        }
    }

    public static final class ProfileViewHolder extends RecyclerView.ViewHolder{
        public RowBinding binding;

        public ProfileViewHolder(RowBinding binding) {
            super((MaterialCardView) binding.root);
            this.binding = binding;
        }
    }
}
