/*
 * Handles a click in a list-choice dialog for one of two screens, picked by mode. Mode 0 treats
 * owner as the OCR photo fragment and data as its item texts, hands the chosen text back to the
 * previous screen and navigates up. Any other mode treats owner as the sensor detail fragment and
 * data as a Sensor. It either re-initialises idle sensors after a failed scan or subscribes and
 * writes to the sensor's Bluetooth characteristics, and then pops the back stack.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.models.Sensor;
import app.sensor.ScanState;
import app.sensor.OperationState;
import app.sensor.ButtonState;

import base.BaseBindingFragment;

import ble.BleCommandSender;

import java.util.Objects;

import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment;
import valdatix.mobile.fstlib.ui.fragment.SensorDetailFragment;
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. owner and data are cast to types that depend on it, so a
     * mismatched pair throws ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object data;

    public ChoiceDialogClickListener(BaseBindingFragment fragment, Object obj, int i) {
        this.mode = i;
        this.owner = fragment;
        this.data = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                {
                    OcrPhotoFragment fragment = (OcrPhotoFragment) this.owner;
                    String[] items = (String[]) this.data;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(items, "$items");
                    androidx.navigation.NavBackStackEntry entry = fragment.getNavController().getPreviousBackStackEntry();
                    if (entry != null) {
                        androidx.lifecycle.SavedStateHandle savedState = entry.getSavedStateHandle();
                        if (savedState != null) {
                            // which is the index of the tapped item, and an index beyond items
                            // throws. The value is stored on the previous entry before navigating
                            // up, so that screen finds it under this key on return. With no
                            // previous entry nothing is stored, but navigation still happens.
                            savedState.set("OCR_SELECTED_TEXT", items[which]);
                        }
                    }
                    fragment.getNavController().navigateUp();
                    return;
                }
            default:
                {
                    SensorDetailFragment fragment = (SensorDetailFragment) this.owner;
                    Sensor sensor = (Sensor) this.data;
                    int defaultFlag = SensorDetailFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(sensor, "$sensor");
                    GT1210ViewModel model = fragment.getViewModel();
                    Objects.requireNonNull(model);
                    // On the failed-scan path this sensor is reset to Idle first, so if it is in
                    // cargoCameras the loop below re-initialises it too.
                    if (Intrinsics.areEqual(model.connectionMode, ScanState.Failed.INSTANCE)) {
                        sensor.configEvents.setValue(OperationState.Idle.INSTANCE);
                        Iterable sensors = model.state.cargoCameras;
                        int index = 0;
                        // Calls initSensor with the list position of each sensor whose
                        // configEvents is Idle. For example, with three sensors where only the
                        // second is Idle, initSensor(1) is called once.
                        for (Object item : sensors) {
                            int nextIndex = index + 1;
                            // Guards against the counter wrapping past Integer.MAX_VALUE.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            if (Intrinsics.areEqual(((Sensor) item).configEvents.getValue(), OperationState.Idle.INSTANCE)) {
                                model.initSensor(index);
                            }
                            index = nextIndex;
                        }
                    } else {
                        // Pressed subscribes to the digital characteristic and Released to the
                        // analog one. Any other state subscribes to neither, but the write below
                        // still happens.
                        ButtonState type = sensor.state;
                        BleCommandSender sender;
                        BluetoothDevice device;
                        BluetoothGattCharacteristic characteristic;
                        if (Intrinsics.areEqual(type, ButtonState.Pressed.INSTANCE)) {
                            sender = BleCommandSender.INSTANCE;
                            device = model.requireDevice();
                            characteristic = sensor.digitalCharacteristic;
                            sender.subscribe(device, characteristic);
                        } else if (Intrinsics.areEqual(type, ButtonState.Released.INSTANCE)) {
                            sender = BleCommandSender.INSTANCE;
                            device = model.requireDevice();
                            characteristic = sensor.analogCharacteristic;
                            sender.subscribe(device, characteristic);
                        }
                        // Writes a fresh 13-byte array, all zeros, to the serial-number
                        // characteristic. requireDevice is called again for each command.
                        BleCommandSender.INSTANCE.write(model.requireDevice(), sensor.serialNumberCharacteristic, new byte[13]);
                    }
                    // Both branches end here, so the detail screen is always popped after the
                    // dialog click.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    controller.popBackStack();
                    return;
                }
        }
    }
}
