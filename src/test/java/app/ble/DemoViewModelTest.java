/*
 * Walks every entry of DemoViewModel.entries and checks the device's serial against the
 * DeviceUtilsKt model-name rules, or an inline pattern, for the family its label names. It also
 * fixes the list at thirteen entries, three of them door sensors.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valdatix.iot.mobile.fst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.models.DemoDevice;
import app.sensor.DeviceUtilsKt;
import kotlin.Pair;

/** The demo list: each entry carries a serial that the demo screen's checks send to its family's screen. */
@RunWith(RobolectricTestRunner.class)
public class DemoViewModelTest {
    @Test
    public void everyEntryHasASerialOfItsFamily() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> labels = new ArrayList<>();
        for (Pair<DemoDevice, String> entry : new DemoViewModel(app).entries) {
            DemoDevice device = entry.getFirst();
            String label = entry.getSecond();
            labels.add(label);
            // The serial comes from the first non-null of entityDevice, entityPt and entityCT, in
            // that order; an entry with all three null throws a NullPointerException here.
            String serial = device.entityDevice != null ? device.entityDevice.serial
                    : device.entityPt != null ? device.entityPt.serialNumber : device.entityCT.serialNumber;
            boolean sensor = DeviceUtilsKt.isEwAName(serial) || DeviceUtilsKt.isEwBName(serial);
            boolean gateway = DeviceUtilsKt.isFbcModelName(serial) || DeviceUtilsKt.isFadaModelName(serial)
                    || DeviceUtilsKt.isCModelName(serial) || DeviceUtilsKt.isFcfModelName(serial) || DeviceUtilsKt.isJModelName(serial);
            // The label branches are tried in order, and a label that matches none of them must be
            // the CT3500 string.
            if (label.startsWith("GT")) {
                assertTrue(serial, gateway && !sensor);
            } else if (label.equals(app.getString(R.string.fst_door_sensor))) {
                assertTrue(serial, DeviceUtilsKt.isEwAName(serial));
            } else if (label.equals(app.getString(R.string.fst_temperature_sensor))) {
                assertTrue(serial, DeviceUtilsKt.isEwBName(serial));
            } else if (label.equals(app.getString(R.string.fst_is_400))) {
                assertTrue(serial, DeviceUtilsKt.isEwDModelName(serial) && !sensor);
            } else if (label.equals(app.getString(R.string.fst_pt6100_title))) {
                // A PT6100 serial is G, N or O, a capital, R or S, a capital, then nine digits,
                // and it must match no gateway rule.
                assertTrue(serial, serial.matches("^[GNO][A-Z][RS][A-Z]([0-9]){9}$") && !gateway);
            } else {
                assertEquals(app.getString(R.string.fst_ct3500), label);
                // A CT3500 serial is J, one of Q, S, T or U, G, then A or B, then nine digits, and
                // it also must match no gateway rule.
                assertTrue(serial, serial.matches("^[J][QSTU][G][AB]([0-9]){9}$") && !gateway);
            }
        }
        assertEquals(13, labels.size());
        assertEquals(3, labels.stream().filter(app.getString(R.string.fst_door_sensor)::equals).count());
    }
}
