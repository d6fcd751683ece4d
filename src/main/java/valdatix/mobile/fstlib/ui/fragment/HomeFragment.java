/*
 * Builds the home menu. onViewCreated gives an ItemAdapter the ViewHolderFactory and a click
 * listener, attaches the adapter to the list, then sets five icon-and-title pairs and requests a
 * full redraw. Each row is a HomeItemViewHolder showing its pair's drawable and string. Clicks map
 * the row position to a navigation action.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;

import app.adapters.BaseViewHolder;
import app.adapters.ItemAdapter;
import app.adapters.ItemClickListener;
import base.BaseBindingFragment;
import app.binding.FstFragmentHomeBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.FstTextFormatter;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;

public final class HomeFragment extends BaseBindingFragment<FstFragmentHomeBinding> {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemAdapter itemAdapter = new ItemAdapter<>(ViewHolderFactory.INSTANCE, new ItemClickListener() {
            @Override
            public void onItemClick(Object o, int position, View holderRootView) {
                Pair item = (Pair) o;
                Intrinsics.checkNotNullParameter(holderRootView, "holderRootView");
                // Only the first three entries open another screen
                int itemNumber = position + 1;
                NavController controller;
                int actionId;
                if (itemNumber != 1) {
                    if (itemNumber != 2) {
                        if (itemNumber != 3) {
                            return;
                        }
                        controller = FstTextFormatter.findNavController(HomeFragment.this);
                        actionId = com.valdatix.iot.mobile.fst.R.id.action_nav_home_to_connectHistoryFragment;
                    } else {
                        controller = FstTextFormatter.findNavController(HomeFragment.this);
                        actionId = com.valdatix.iot.mobile.fst.R.id.action_nav_home_to_connectDeviceDemoFragment;
                    }
                } else {
                    controller = FstTextFormatter.findNavController(HomeFragment.this);
                    actionId = com.valdatix.iot.mobile.fst.R.id.action_nav_home_to_connectDeviceFragment;
                }
                // No arguments are passed. An action the current destination does not know makes
                // NavController throw IllegalArgumentException.
                controller.navigate(actionId, null);
            }
        });
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((FstFragmentHomeBinding) binding).itemList.setAdapter(itemAdapter);
        // Each pair holds a drawable resource id first and a resolved title string second, which
        // is the shape bind expects. List order fixes the click positions handled above.
        itemAdapter.items = CollectionsKt.listOf(new Pair[]{new Pair<>(com.valdatix.iot.mobile.fst.R.drawable.fst_home_connect_device,
                getString(com.valdatix.iot.mobile.fst.R.string.fst_title_connect_device)),
                new Pair<>(com.valdatix.iot.mobile.fst.R.drawable.fst_home_connect_demo,
                getString(com.valdatix.iot.mobile.fst.R.string.fst_title_connect_device_demo)),
                new Pair<>(com.valdatix.iot.mobile.fst.R.drawable.fst_home_connect_history,
                getString(com.valdatix.iot.mobile.fst.R.string.fst_title_connect_history)),
                new Pair<>(com.valdatix.iot.mobile.fst.R.drawable.fst_home_license_agreement,
                getString(com.valdatix.iot.mobile.fst.R.string.fst_title_license_agreement)),
                new Pair<>(com.valdatix.iot.mobile.fst.R.drawable.fst_home_release_notes,
                getString(com.valdatix.iot.mobile.fst.R.string.fst_title_release_notes))});
        // items is set directly on the field, so the adapter is told afterwards to rebind every
        // row.
        itemAdapter.notifyDataSetChanged();
    }

    public HomeFragment() {
        super(HomeBindingInflater.INSTANCE);
    }

    public static final class HomeItemViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after the super constructor returns, so these lookups use the
         * rootView that BaseViewHolder holds by then.
         */
        public final ImageView icon = (ImageView) rootView.findViewById(com.valdatix.iot.mobile.fst.R.id.ivIcon);
        public final TextView title = (TextView) rootView.findViewById(com.valdatix.iot.mobile.fst.R.id.tvTitle);

        public HomeItemViewHolder(ViewGroup group) {
            super(group, com.valdatix.iot.mobile.fst.R.layout.fst_item_home, null, 4);
        }

        @Override
        public void bind(Object o) {
            Pair item = (Pair) o;
            TextView title = this.title;
            Integer iconRes = null;
            // A null item leaves the title empty, but the icon check below then throws. Every
            // bound item must therefore be a non-null Pair of an Integer and a String.
            title.setText(item == null ? null : (String) item.getSecond());
            ImageView icon = this.icon;
            if (item != null) {
                iconRes = (Integer) item.getFirst();
            }
            Intrinsics.checkNotNull(iconRes);
            icon.setImageResource(iconRes);
        }
    }
}
