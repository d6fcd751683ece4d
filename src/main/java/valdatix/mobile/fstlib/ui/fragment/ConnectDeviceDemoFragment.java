/*
 * Shows the demo device list and opens a device screen when a row is tapped. onViewCreated wires a
 * RecyclerView adapter, filter chips and a search field, and all three redraw the list through
 * DemoAdapter.applyFilter. Each redraw uses the view model's entries, the fragment's selection map
 * and the current search text. The view model is created lazily on first getValue and scoped to
 * this fragment's own ViewModelStore, and the selection map is a fragment field, so both outlast a
 * recreated view. A scanned QR serial is observed from the current back stack entry's saved state.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import java.util.regex.Pattern;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DemoAdapter;
import base.BaseBindingFragment;
import app.binding.ConnectDeviceBinding;
import app.ble.DemoViewModel;
import app.callback.CompositeListener;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;
import app.dao.DbDevice;
import app.dao.DeviceStatus;
import app.dao.PtEntity;
import app.function.Function0;
import app.function.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.models.DemoDevice;
import app.sensor.DeviceUtilsKt;
import app.ui.ToolbarClickDispatcher;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import valdatix.mobile.fstlib.ui.activity.CT3500MainActivity;
import valdatix.mobile.fstlib.ui.activity.GT1210MainActivity;
import valdatix.mobile.fstlib.ui.activity.IS400MainActivity;
import valdatix.mobile.fstlib.ui.activity.PtMainActivity;
import valdatix.mobile.fstlib.ui.activity.SensorActivity;

public final class ConnectDeviceDemoFragment extends BaseBindingFragment<ConnectDeviceBinding> {
    public static final int INITIAL_INDEX;
    /**
     * Assigned in onViewCreated. Every reader checks it and throws an uninitialized-property
     * exception while it is still null, so no filtering can run before the view exists.
     */
    public DemoAdapter adapter;
    /**
     * Lazy holder for the DemoViewModel: the first getValue creates it, and later calls return the
     * same instance.
     */
    public final Lazy viewModel;
    /**
     * Filter selection keyed by each entry's second value, with true meaning selected. It lives on
     * the fragment, so choices survive view recreation, and it is cleared only when the entries
     * list is empty.
     */
    public final HashMap<String, Boolean> seenSerials;

    static {
        INITIAL_INDEX = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((CardView) ((ConnectDeviceBinding) binding).cvSurvey.root).setVisibility(8);
        ViewBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((ConnectDeviceBinding) binding1).refreshLayout.setEnabled(false);

        // Opens the screen that matches the family of the selected demo device
        final class OpenDemoDevice extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p0) {
                DemoDevice demoDevice = (DemoDevice) p0;
                Intrinsics.checkNotNullParameter(demoDevice, "demoDevice");
                Fragment fragment = ConnectDeviceDemoFragment.this;
                int initialIndex = ConnectDeviceDemoFragment.INITIAL_INDEX;
                Objects.requireNonNull(fragment);
                // Take the first serial number the demo device carries
                DbDevice entityDevice = demoDevice.entityDevice;
                // Fallback order is entityDevice.serial, then entityPt.serialNumber, then
                // entityCT.serialNumber. A missing holder and a null serial both move on to the
                // next source.
                String serialNumber = null;
                String candidate;
                if (entityDevice == null) {
                    candidate = null;
                } else {
                    candidate = entityDevice.serial;
                }
                if (candidate == null) {
                    PtEntity ptEntity = demoDevice.entityPt;
                    if (ptEntity == null) {
                        candidate = null;
                    } else {
                        candidate = ptEntity.serialNumber;
                    }
                    if (candidate == null) {
                        DeviceStatus deviceRecord = demoDevice.entityCT;
                        if (deviceRecord != null) {
                            serialNumber = deviceRecord.serialNumber;
                        }
                    } else {
                        serialNumber = candidate;
                    }
                } else {
                    serialNumber = candidate;
                }
                // With no serial from any source, the tap starts nothing, and the callback still
                // returns Unit.
                if (serialNumber != null) {
                    Intent intent;
                    // Checks run in order and the first match wins. EwA or EwB names go to
                    // SensorActivity, then EwD to IS400MainActivity, then the five model checks to
                    // GT1210MainActivity, then the two patterns. A serial that matches none of
                    // them starts no activity.
                    if (!DeviceUtilsKt.isEwAName(serialNumber) && !DeviceUtilsKt.isEwBName(serialNumber)) {
                        if (DeviceUtilsKt.isEwDModelName(serialNumber)) {
                            // Every target activity receives the tapped DemoDevice under the same
                            // EXTRA_DEMO_DEVICE key.
                            intent = new Intent(fragment.requireActivity(), IS400MainActivity.class);
                            intent.putExtra("EXTRA_DEMO_DEVICE", demoDevice);
                            fragment.startActivity(intent);
                        } else if (DeviceUtilsKt.isFbcModelName(serialNumber) | DeviceUtilsKt.isFadaModelName(serialNumber)
                                | DeviceUtilsKt.isCModelName(serialNumber) | DeviceUtilsKt.isFcfModelName(serialNumber)
                                | DeviceUtilsKt.isJModelName(serialNumber)) {
                            // The five model checks are joined with non-short-circuit |, so each
                            // of them is evaluated before the branch is taken.
                            intent = new Intent(fragment.requireActivity(), GT1210MainActivity.class);
                            intent.putExtra("EXTRA_DEMO_DEVICE", demoDevice);
                            fragment.startActivity(intent);
                        } else if (Pattern.matches("^[GNO][A-Z][RS][A-Z]([0-9]){9}$", serialNumber)) {
                            intent = new Intent(fragment.requireActivity(), PtMainActivity.class);
                            intent.putExtra("EXTRA_DEMO_DEVICE", demoDevice);
                            fragment.startActivity(intent);
                        } else if (Pattern.matches("^[J][QSTU][G][AB]([0-9]){9}$", serialNumber)) {
                            intent = new Intent(fragment.requireActivity(), CT3500MainActivity.class);
                            intent.putExtra("EXTRA_DEMO_DEVICE", demoDevice);
                            fragment.startActivity(intent);
                        }
                    } else {
                        intent = new Intent(fragment.requireActivity(), SensorActivity.class);
                        intent.putExtra("EXTRA_DEMO_DEVICE", demoDevice);
                        fragment.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }

            public OpenDemoDevice() {
                super(1);
            }
        }
        OpenDemoDevice openDemoDevice = new OpenDemoDevice();
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((ConnectDeviceBinding) binding2).deviceList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // The adapter is given the tap callback defined above.
        adapter = new DemoAdapter(openDemoDevice);
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        RecyclerView deviceList = ((ConnectDeviceBinding) binding3).deviceList;
        DemoAdapter currentAdapter = adapter;
        Editable editable = null;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        deviceList.setAdapter(currentAdapter);
        // Each entry pairs a demo device with a key string; the keys feed the selection map and
        // the chips built from it.
        List<Pair<DemoDevice, String>> entries = ((DemoViewModel) viewModel.getValue()).entries;
        // An empty list wipes old selections, so a later non-empty list starts again with every
        // key selected.
        if (entries.isEmpty()) {
            this.seenSerials.clear();
        }
        // Every newly seen key starts out selected
        for (Pair entry : entries) {
            // Keys already present keep their value, so a deselection survives. For example, a map
            // of {A=false} with entries keyed A and B becomes {A=false, B=true}.
            if (!this.seenSerials.containsKey(entry.getSecond())) {
                ((Map) this.seenSerials).put(entry.getSecond(), Boolean.TRUE);
            }
        }
        HashMap<String, Boolean> filters = this.seenSerials;
        Context context = requireContext();
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ChipGroup chipGroup = ((ConnectDeviceBinding) binding4).chipGroup;
        Intrinsics.checkNotNullExpressionValue(chipGroup, "binding.chipGroup");

        // Re-applies the filter after a chip changed
        final class RefreshFilter extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ConnectDeviceDemoFragment fragment = ConnectDeviceDemoFragment.this;
                DemoAdapter currentAdapter = fragment.adapter;
                Editable editable = null;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Entries, the map and the search text are read again at call time, so any change
                // made to the map before the callback runs is included.
                List<Pair<DemoDevice, String>> entries = ((DemoViewModel) fragment.viewModel.getValue()).entries;
                ConnectDeviceDemoFragment fragment1 = ConnectDeviceDemoFragment.this;
                HashMap<String, Boolean> filters = fragment1.seenSerials;
                ViewBinding binding = fragment1.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = ((ConnectDeviceBinding) binding).searchLayout.getEditText();
                currentAdapter.applyFilter(entries, filters, String.valueOf(editText != null ? editText.getText() : editable));
                return Unit.INSTANCE;
            }

            public RefreshFilter() {
                super(0);
            }
        }
        // Builds the chips from the live map and passes RefreshFilter as the callback that
        // re-filters the list.
        DeviceUtilsKt.populateFilterChips(filters, context, chipGroup, new RefreshFilter());
        DemoAdapter adapter2 = adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        HashMap<String, Boolean> filters1 = this.seenSerials;
        ViewBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        EditText editText = ((ConnectDeviceBinding) binding5).searchLayout.getEditText();
        // First filtering pass, so the list is filled before any chip or text change.
        adapter2.applyFilter(entries, filters1, String.valueOf(editText != null ? editText.getText() : editable));
        ViewBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ((ConnectDeviceBinding) binding6).searchLayout.setEndIconOnClickListener(new ToolbarClickDispatcher(this, 4));
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        NavBackStackEntry backStackEntry = controller.getCurrentBackStackEntry();
        // Without a current back stack entry or saved-state handle, no QR observation is set up.
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // Observing with the view lifecycle owner stops delivery when this view is
                // destroyed, so a recreated view does not add a second live observer.
                savedStateHandle.getLiveData("QR_CODE_SCANNED_SERIAL_NUMBER").observe(getViewLifecycleOwner(), new CompositeListener(this, 17));
            }
        }
        ViewBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        EditText searchText = ((ConnectDeviceBinding) binding7).searchLayout.getEditText();
        if (searchText != null) {
            // Every text change re-filters the list; the other two TextWatcher callbacks do
            // nothing.
            searchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    ConnectDeviceDemoFragment fragment = ConnectDeviceDemoFragment.this;
                    DemoAdapter currentAdapter = fragment.adapter;
                    if (currentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Uses the changed sequence directly rather than reading the EditText again.
                    currentAdapter.applyFilter(((DemoViewModel) fragment.viewModel.getValue()).entries, ConnectDeviceDemoFragment.this.seenSerials,
                            String.valueOf(sequence));
                }

                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
            });
        }
    }

    public ConnectDeviceDemoFragment() {
        // The base class receives the binding inflater singleton, which it uses to build this
        // screen's binding.
        super(ConnectDeviceDemoBindingInflater.INSTANCE);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from FragmentProvider, which returns this fragment, so the DemoViewModel
        // is scoped to this fragment. The null factory argument leaves the default factory in
        // place, and creation extras are read from the fragment only when the model is made.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DemoViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), () -> getDefaultViewModelCreationExtras(), null);
        seenSerials = new HashMap<>();
    }
}
