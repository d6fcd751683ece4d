/*
 * Robolectric test that connects the shared BleCommandSender to an IS400 StandInPeripheral, hosts
 * ShippingModeIs400Fragment in a bare AppCompatActivity, and checks what pressing its
 * shipping-mode button writes to the device and shows. The IS400ViewModel is created through a
 * custom factory over an in-memory Room database and scoped to the activity, so the fragment is
 * expected to obtain this same instance. The order of steps matters: the connect has to finish
 * before the services are read, and the device, bridge configuration and factory characteristic
 * have to be set before the fragment is added and clicked. The @After method disconnects and
 * closes the database.
 */
package valdatix.mobile.fstlib.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.sensor.ConnectionState;
import ble.BleCommandSender;
import ble.ConnectCommand;
import ble.StandInLink;
import com.valdatix.iot.mobile.fst.R;
import standin.StandInPeripheral;
import valdatix.mobile.fstlib.database.AppDatabase;
import valdatix.mobile.fstlib.viewmodel.IS400ViewModel;

/** The IS400's shipping-mode screen against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class ShippingModeIs400FragmentTest {
    /**
     * Characteristic UUID looked up among the device's discovered services; the test expects the
     * first write to target it.
     */
    private static final UUID FACTORY = UUID.fromString("1B5B0001-7F09-480B-AFAA-A66D46890A4C");

    private AppDatabase db;
    private BluetoothDevice device;

    @After
    public void close() {
        // BleCommandSender is a singleton shared by all tests, so the link is closed here and the
        // looper is idled to let disconnect callbacks finish before the database goes away.
        BleCommandSender.INSTANCE.disconnect(device);
        shadowOf(Looper.getMainLooper()).idle();
        db.close();
    }

    @Test
    public void activatingShippingModeWritesTheTimeOffCommand() {
        // Robolectric runs the code under test on the main thread, and Room rejects queries there
        // unless allowMainThreadQueries is set.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        StandInPeripheral peripheral = new StandInPeripheral(StandInPeripheral.Family.IS400, 1);
        device = StandInLink.install(peripheral);
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        shadowOf(Looper.getMainLooper()).idle();

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be set before setup creates the activity, because Material Components
        // widgets in the fragment's layout need a MaterialComponents theme to inflate.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // The live session as IS400MainActivity leaves it: the device and its factory characteristic.
        IS400ViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The factory ignores modelClass and always returns an IS400ViewModel over the
                // database's DAO.
                return (T) new IS400ViewModel(db.getDeviceDao());
            }
        }).get(IS400ViewModel.class);
        viewModel.device = device;
        // Applies the view model's current bridge configuration to the sender before any write
        // goes out.
        BleCommandSender.INSTANCE.configure(viewModel.getBridgeConfig().getValue());
        // Scans every discovered service for the factory UUID; if several services held it, the
        // last one found would be kept.
        for (BluetoothGattService service : BleCommandSender.INSTANCE.getServices(device)) {
            if (service.getCharacteristic(FACTORY) != null) viewModel.config.factoryCharacteristic = service.getCharacteristic(FACTORY);
        }
        ShippingModeIs400Fragment fragment = new ShippingModeIs400Fragment();
        // commitNow runs the transaction synchronously, so the fragment's binding exists before
        // the button is clicked.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.binding.shippingModeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The peripheral records each write as a pair of characteristic UUID and payload; the
        // first pair must target the factory characteristic and carry exactly these bytes.
        assertEquals(FACTORY, peripheral.getWritten().get(0).getFirst());
        assertArrayEquals(new byte[]{3, 4, 21, 0}, peripheral.getWritten().get(0).getSecond());
        // After the write, the view model's connection state is back at Initializing.
        assertSame(ConnectionState.Initializing.INSTANCE, viewModel.getConnectionStateFlow().getValue());
        // The button hides and the activated layout appears in its place.
        assertEquals(View.GONE, fragment.binding.shippingModeButton.getVisibility());
        assertEquals(View.VISIBLE, ((LinearLayout) fragment.binding.activatedBinding.rootLayout).getVisibility());
    }
}
