package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertTrue;

import com.valdatix.iot.mobile.fst.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SensorActivityTest {
    @Test
    public void demoDoorAndTemperatureSensorsShowTheirRows() {
        SensorActivity door = DemoScreens.open(SensorActivity.class, "EWAA416010001");
        List<String> texts = DemoScreens.texts(door.getWindow().getDecorView());
        for (int key : new int[]{R.string.fst_label, R.string.fst_serial_number, R.string.fst_battery, R.string.fst_software, R.string.fst_status}) {
            assertTrue(texts.toString(), texts.contains(door.getString(key)));
        }
        assertTrue(texts.toString(), texts.contains("EWAA416010001"));
        assertTrue(texts.toString(), texts.contains("1.1.0"));
        assertTrue(texts.toString(), texts.contains(door.getString(R.string.fst_door_state_open))
                || texts.contains(door.getString(R.string.fst_door_state_closed)));

        SensorActivity temperature = DemoScreens.open(SensorActivity.class, "EWBB416010002");
        texts = DemoScreens.texts(temperature.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("EWBB416010002"));
        assertTrue(texts.toString(), texts.contains(temperature.getString(R.string.fst_temperature)));
        assertTrue(texts.toString(), texts.contains("2.1.0"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d\\d\\.\\d \\S+")));
    }
}
