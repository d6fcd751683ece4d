/*
 * Puts a configuration back into ConfigurationSettingFragment's configProfiles on click. It then
 * starts a coroutine in the fragment's lifecycle scope with UndoSnackbarContinuation and refreshes
 * the list UI. It reads and writes the fragment's configProfiles and binding directly, so it has
 * to run on the main thread while the fragment's view exists.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import valdatix.mobile.fstlib.databinding.FstFragmentConfigurationSettingListBinding;

import app.models.ConfigurationModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import valdatix.mobile.fstlib.ui.fragment.ConfigurationSettingFragment;

import androidx.lifecycle.LifecycleOwnerKt;

final public class ConfigAddClickListener implements View.OnClickListener {
    public final ConfigurationModel sensor;
    /**
     * Intended slot in configProfiles; it is checked against the list size only at click time.
     */
    public final int position;
    public final ConfigurationSettingFragment fragment;

    public ConfigAddClickListener(
            ConfigurationModel sensor,
            int index,
            ConfigurationSettingFragment fragment
    ) {
        this.sensor = sensor;
        this.position = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ConfigurationModel configuration = sensor;
        int index = position;
        ConfigurationSettingFragment fragment = this.fragment;

        int initialIndex = ConfigurationSettingFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null configuration makes the click a no-op.
        if (configuration != null) {
            // Inserts at the old slot if it still exists, otherwise appends. With 2 items, index 1
            // goes between them, while index 2 or 5 lands at the end; a negative index throws
            // IndexOutOfBoundsException from List.add.
            if (index < fragment.configProfiles.size()) {
                fragment.configProfiles.add(index, configuration);
            } else {
                fragment.configProfiles.add(configuration);
            }
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(fragment),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UndoSnackbarContinuation(
                            fragment,
                            configuration,
                            index,
                            null
                    )
            );
            FstFragmentConfigurationSettingListBinding binding = fragment.binding;
            // Throws NullPointerException once the fragment's view is destroyed and binding is
            // null.
            Intrinsics.checkNotNull(binding);
            // If the list is not on screen, the content layout is hidden and the list shown, so
            // the restored entry can be seen.
            if (!binding.deviceList.isShown()) {
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.contentLayout.setVisibility(View.GONE);

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.deviceList.setVisibility(View.VISIBLE);
            }
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView.Adapter adapter = binding.deviceList.getAdapter();
            if (adapter != null) {
                // Redraws every row, which covers both the insert and the append case.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
