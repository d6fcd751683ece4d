package valdatix.mobile.fstlib.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.PtEntity;
import ble.BleCommandSender;
import ble.BleConfig;
import ble.ConnectCommand;
import ble.StandInLink;
import kotlin.Pair;
import standin.StandInPeripheral;
import standin.StandInPeripheral.Family;

/** The PT6100 screen's view model against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class PT6100ViewModelTest {
    private StandInPeripheral peripheral;
    private BluetoothDevice device;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PT6100ViewModel connected() {
        peripheral = new StandInPeripheral(Family.PT6100, 1);
        device = StandInLink.install(peripheral);
        BleCommandSender.INSTANCE.setConfig(new BleConfig());
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        idle();
        PT6100ViewModel viewModel = new PT6100ViewModel(RuntimeEnvironment.getApplication());
        viewModel.start(device);
        idle();
        return viewModel;
    }

    @After
    public void tearDown() {
        if (device != null) BleCommandSender.INSTANCE.disconnect(device);
        idle();
    }

    @Test
    public void showsWhatTheDeviceSends() {
        PT6100ViewModel viewModel = connected();
        PtEntity state = viewModel.getUiStateFlow().getValue();

        // The firmware and label characteristics are read, and the MTU answer asks for the status.
        assertEquals("1.1.0", state.firmwareID);
        assertEquals("Unit 1", state.assetID);
        assertArrayEquals(new byte[]{3, 0, 0, 1}, peripheral.getWritten().get(0).getSecond());
        // The status carries the device ID; the update time is when it came.
        assertTrue(state.serialNumber.startsWith("GARA000000001"));
        assertFalse(state.lastUpdateTime.isEmpty());
    }

    @Test
    public void typedAssetIdIsWrittenAndReadBack() {
        PT6100ViewModel viewModel = connected();
        viewModel.writeToDevice("TRAILER-7");
        idle();

        List<Pair<UUID, byte[]>> written = peripheral.getWritten();
        Pair<UUID, byte[]> last = written.get(written.size() - 1);
        assertEquals(StandInPeripheral.LABEL, last.getFirst());
        assertArrayEquals("TRAILER-7\u0000".getBytes(), last.getSecond());
        assertEquals("TRAILER-7", viewModel.getUiStateFlow().getValue().assetID);
    }

    @Test
    public void statusWithoutItsHeaderIsIgnored() {
        PT6100ViewModel viewModel = new PT6100ViewModel(RuntimeEnvironment.getApplication());
        PtEntity before = viewModel.getUiStateFlow().getValue();
        byte[] status = new byte[112];
        status[0] = 3;
        status[2] = 0x40;
        viewModel.handleResponse(status);
        viewModel.handleResponse(new byte[]{3, 0, (byte) 0x80});
        assertEquals(before, viewModel.getUiStateFlow().getValue());
    }
}
