/*
 * Handles characteristic-change notifications once CT3500ConnectionSetup installs it. A change of
 * the location characteristic is decoded into the device status; changes of the status
 * characteristic, or of any other characteristic, are ignored. It first writes the decoded
 * position, time and readings. Then it reverse-geocodes the stored coordinates with the
 * application context and writes the two returned strings in a second update.
 */
package valdatix.mobile.fstlib.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import app.dao.DeviceStatus;
import app.sensor.DeviceUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CT3500LocationHandler extends Lambda implements Function2 {
    public final CT3500ViewModel viewModel;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((BluetoothDevice) obj, (BluetoothGattCharacteristic) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(BluetoothDevice noName_0, BluetoothGattCharacteristic characteristic) {
        Intrinsics.checkNotNullParameter(noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        if (Intrinsics.areEqual(characteristic, this.viewModel.deviceStatus.getValue().statusCharacteristic)) {
            return;
        }
        if (Intrinsics.areEqual(characteristic, this.viewModel.deviceStatus.getValue().locationCharacteristic)) {
            MutableStateFlow<DeviceStatus> statusFlow = this.viewModel.deviceStatusMutable;
            DeviceStatus value = statusFlow.getValue();
            // getIntValue reads little-endian values. Format 36 is FORMAT_SINT32, so offsets 4 and
            // 8 hold signed degrees times 10^7: raw 523456789 gives 52.3456789. Bytes 0 to 15 must
            // be present, or getIntValue returns null and the unboxing throws. A missing byte 16
            // only stores null.
            double latitude = characteristic.getIntValue(36, 4).intValue() / 1.0E7d;
            double longitude = characteristic.getIntValue(36, 8).intValue() / 1.0E7d;
            Integer byte16Value = characteristic.getIntValue(17, 16);
            // Seconds field converted to milliseconds
            long timestampMillis = characteristic.getIntValue(20, 0).intValue() * 1000L;
            // Format 17 is FORMAT_UINT8 and 18 is FORMAT_UINT16. The value at offset 14 is stored
            // as text with one decimal, so raw 235 becomes "23.5"; the byte at offset 12 is stored
            // as a double, so raw 57 becomes 5.7.
            float byte13Value = characteristic.getIntValue(17, 13).intValue();
            String valueAt14 = String.valueOf(characteristic.getIntValue(18, 14).intValue() / 10.0d);
            Integer byte12Value = characteristic.getIntValue(17, 12);
            statusFlow.setValue(DeviceStatus.copy$default(value, null, null, null, null, null, 0L,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    Long.valueOf(timestampMillis), byte16Value, Double.valueOf(latitude), Double.valueOf(longitude),
                    Float.valueOf(byte13Value), valueAt14, Double.valueOf(byte12Value.intValue() / 10.0d), null, null,
                    67108863, 6));
            Application app = this.viewModel.getApplication();
            Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
            // Reads back the coordinates just stored; 0.0 is used only if the status field is
            // null.
            Double storedLatitude = this.viewModel.deviceStatusMutable.getValue().latitude;
            double lat = storedLatitude != null ? storedLatitude.doubleValue() : 0.0d;
            Double storedLongitude = this.viewModel.deviceStatusMutable.getValue().longitude;
            Pair reverseGeocode = DeviceUtilsKt.reverseGeocode(app, lat, storedLongitude != null ? storedLongitude.doubleValue() : 0.0d);
            String decodedName = (String) reverseGeocode.getFirst();
            String decodedKey = (String) reverseGeocode.getSecond();
            // Takes the status again rather than reusing value, so the fields from the first
            // update are kept while the place name and key are added.
            statusFlow.setValue(DeviceStatus.copy$default(statusFlow.getValue(), null, null, null, null, null, 0L,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    decodedName, decodedKey, -1, 1));
            Intrinsics.stringPlus("CT3500 Location ", this.viewModel.deviceStatusMutable.getValue());
        }
    }

    public CT3500LocationHandler(CT3500ViewModel cT3500ViewModel) {
        super(2);
        this.viewModel = cT3500ViewModel;
    }
}
