/*
 * Exercises the DeviceUtilsKt helpers that need Robolectric. They name a device from its serial
 * through string resources, read a temperature from a GATT characteristic, take the device name
 * out of raw advertising records, and write an XML install report for a BleDevice and its sensors
 * into a temporary folder. Two private helpers build manufacturer records and parse concatenated
 * records into a ScanResult.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.models.BleDevice;
import app.models.Sensor;

import com.valdatix.iot.mobile.fst.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of DeviceUtilsKt that read Android types or resources. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsAndroidTest {
    /**
     * TemporaryFolder gives each test a new directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void sensorNameFollowsTheModelFamily() {
        assertEquals(ctx.getString(R.string.fst_door_sensor), DeviceUtilsKt.getSensorName(ctx, "EWAA416010001"));
        assertEquals(ctx.getString(R.string.fst_temperature_sensor), DeviceUtilsKt.getSensorName(ctx, "EWBB416010001"));
        assertEquals(ctx.getString(R.string.fst_gt_1100), DeviceUtilsKt.getSensorName(ctx, "BAAB123456789"));
        assertEquals(ctx.getString(R.string.fst_gt_1220), DeviceUtilsKt.getSensorName(ctx, "FSFA123456789"));
        assertEquals(ctx.getString(R.string.fst_pt6100_title), DeviceUtilsKt.getSensorName(ctx, "GARA123456789"));
        assertEquals(ctx.getString(R.string.fst_ct3500), DeviceUtilsKt.getSensorName(ctx, "JQGA123456789"));
        // A blank serial and a serial of no known family both give the unknown-device name.
        assertEquals(ctx.getString(R.string.fst_unknown), DeviceUtilsKt.getSensorName(ctx, " "));
        assertEquals(ctx.getString(R.string.fst_unknown), DeviceUtilsKt.getSensorName(ctx, "ZZZZ123456789"));
    }

    @Test
    public void temperatureIsASigned32BitValueInHundredThousandths() {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0);
        c.setValue(new byte[] {(byte) 0x70, (byte) 0xCE, 0x20, 0x00}); // 2150000, little-endian
        // The raw value is divided by 100000, so 2150000 gives 21.5 and -500000 gives -5.0.
        assertEquals(21.5, DeviceUtilsKt.readTemperatureValue(c), 1e-9);
        c.setValue(new byte[] {(byte) 0xE0, (byte) 0x5E, (byte) 0xF8, (byte) 0xFF}); // -500000
        assertEquals(-5.0, DeviceUtilsKt.readTemperatureValue(c), 1e-9);
    }

    @Test
    public void deviceNameComesFromTheManufacturerRecord() throws Exception {
        // Flags and a local-name record come before the manufacturer record, yet the name is taken
        // from the manufacturer data.
        byte[] flags = {2, 0x01, 0x06};
        byte[] localName = {5, 0x09, 'N', 'A', 'M', 'E'};
        assertEquals("FAAA123456789", DeviceUtilsKt.extractDeviceName(scan(flags, localName,
                manufacturer(new byte[] {0x71, 0x03, 0x02}, "FAAA123456789"))));
        // Sub-type 0x04 drops one more character after the header.
        assertEquals("JAAA123456789", DeviceUtilsKt.extractDeviceName(scan(flags,
                manufacturer(new byte[] {0x71, 0x03, 0x04, 'Z'}, "JAAA123456789"))));
        // A later 0x01 0x04 record clears the name; other manufacturers are ignored.
        assertEquals("", DeviceUtilsKt.extractDeviceName(scan(
                manufacturer(new byte[] {0x71, 0x03, 0x02}, "FAAA123456789"),
                manufacturer(new byte[] {0x71, 0x03, 0x01, 0x04}, ""),
                manufacturer(new byte[] {0x4C, 0x00, 0x02}, "OTHER1"))));
        // Service data and a short manufacturer record before the name are stepped over whole.
        assertEquals("FAAA123456789", DeviceUtilsKt.extractDeviceName(scan(new byte[] {5, 0x16, 0x0A, 0x18, 0x01, 0x02},
                new byte[] {3, (byte) 0xFF, 0x4C, 0x00}, manufacturer(new byte[] {0x71, 0x03, 0x02}, "FAAA123456789"))));
    }

    @Test
    public void installReportWritesTheKnownStatesOfDeviceAndSensors() throws Exception {
        BleDevice device = new BleDevice();
        // createdAt 0 is expected in the report as the epoch written at offset -0500.
        device.createdAt = 0L;
        device.label = "FAAA123456789";
        device.firmwareVersionState.setValue(new FirmwareVersionState.Known("1.2.3"));
        device.deviceConnectionState.setValue(new DeviceConnection.Connected(77));
        // One sensor is left with no state set; the door sensor gets an Off configuration, a
        // serial and Hot diagnostics.
        Sensor idle = new Sensor();
        Sensor door = new Sensor();
        door.configEvents.setValue(OperationState.Off.INSTANCE);
        door.statusEvents.setValue(new SerialNumberState.Known("EWAA416010001"));
        door.diagnosticEvents.setValue(TemperatureState.Hot.INSTANCE);
        device.cargoCameras.add(idle);
        device.cargoCameras.add(door);
        SharedPreferences prefs = ctx.getSharedPreferences("test", Context.MODE_PRIVATE);
        // commit() writes at once, so the phone number is stored before the report reads the
        // preferences.
        prefs.edit().putString("phoneNumber", "555").commit();
        File dir = tmp.newFolder();

        DeviceUtilsKt.writeInstallReport(device, dir, "report.xml", prefs);

        String xml = new String(Files.readAllBytes(new File(dir, "report.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(xml.contains("<Phone>555</Phone>"));
        assertTrue(xml.contains("<Timestamp>1969-12-31T19:00:00-0500</Timestamp>"));
        assertTrue(xml.contains("<SerialNumber>FAAA123456789</SerialNumber>"));
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one counts
        // occurrences: the firmware version must appear twice.
        assertEquals(2, xml.split("<FirmwareVersion>1.2.3</FirmwareVersion>", -1).length - 1);
        assertTrue(xml.contains("<BatteryPercent>77</BatteryPercent>"));
        // The pattern matches a Label with any text in it, so every Label must be empty or absent.
        assertFalse(xml.matches("(?s).*<Label>[^<].*"));
        // GT1200 serials carry no cargo sensor block; the idle sensor is left out.
        assertFalse(xml.contains("<CargoSensor>"));
        // Exactly one Sensor block appears, for the door sensor.
        assertEquals(1, xml.split("<Sensor>", -1).length - 1);
        assertTrue(xml.contains("<SerialNumber>EWAA416010001</SerialNumber>"));
        assertTrue(xml.contains("<Connected>true</Connected>"));
        assertTrue(xml.contains("<DoorSensorStatus>1</DoorSensorStatus>"));
        assertTrue(xml.trim().endsWith("</InstallReports>"));
    }

    /**
     * Builds one advertising record of type 0xFF whose length byte counts the type byte plus the
     * data; header {0x71, 0x03, 0x02} with a 13-character name gives 16 data bytes, a length byte
     * of 17 and 18 bytes in all.
     */
    private static byte[] manufacturer(byte[] header, String name) {
        byte[] data = new byte[header.length + name.length()];
        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(name.getBytes(StandardCharsets.US_ASCII), 0, data, header.length, name.length());
        byte[] record = new byte[data.length + 2];
        record[0] = (byte) (data.length + 1);
        record[1] = (byte) 0xFF;
        System.arraycopy(data, 0, record, 2, data.length);
        return record;
    }

    /**
     * Concatenates the records into one payload and parses it with ScanRecord.parseFromBytes,
     * which is hidden from the public SDK and so is called through reflection. The result has no
     * device, so a name can come only from the record.
     */
    private static ScanResult scan(byte[]... records) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] r : records) {
            out.write(r);
        }
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) out.toByteArray());
        return new ScanResult(null, record, -50, 0L);
    }
}
