/*
 * Test helpers shared by the screen tests. open finds a demo device by serial and launches a
 * screen with it as an extra; openLive connects a device through the command sender before
 * launching; texts, tapRow and idle read and drive the resulting view tree. Each helper that
 * triggers main-thread work drains the looper before returning, so callers can assert at once.
 * Lists are laid out at a fixed size before they are read or tapped, because a RecyclerView
 * creates no view holders until it has been measured and laid out.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ble.DemoViewModel;
import ble.BleCommandSender;
import ble.ConnectCommand;
import app.models.DemoDevice;
import kotlin.Pair;

/** Opens a device screen for one of the demo list's devices, as the demo screen does, and reads what it shows. */
final class DemoScreens {
    private DemoScreens() {
    }

    /**
     * Walks a freshly built demo list in order and returns on the first serial that matches; if
     * none matches it throws an AssertionError naming the serial, which fails the calling test.
     */
    static <T extends Activity> T open(Class<T> screen, String serial) {
        for (Pair<DemoDevice, String> entry : new DemoViewModel(RuntimeEnvironment.getApplication()).entries) {
            DemoDevice device = entry.getFirst();
            // A demo device carries a device, PT or CT record; the serial comes from the first
            // non-null one, checked in that order.
            String s = device.entityDevice != null ? device.entityDevice.serial
                    : device.entityPt != null ? device.entityPt.serialNumber : device.entityCT.serialNumber;
            if (serial.equals(s)) {
                // The device travels on the intent under EXTRA_DEMO_DEVICE, the same key
                // GT1210MainActivityTest passes directly.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_DEMO_DEVICE", device);
                T activity = Robolectric.buildActivity(screen, intent).setup().get();
                idle();
                return activity;
            }
        }
        throw new AssertionError(serial);
    }

    /** Connects the stand-in device as the connect screen does, then opens the screen live on it. */
    static <T extends Activity> T openLive(Class<T> screen, BluetoothDevice device) {
        // The connect command is sent and the looper drained before the activity is built, so the
        // connection work posted to the main thread has run by the time the screen starts.
        BleCommandSender.INSTANCE.send(new ConnectCommand(device, RuntimeEnvironment.getApplication()));
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in the view tree, lists laid out first. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // RecyclerViews are laid out 20000 pixels tall before anything else, so long lists bind
        // all their rows and those rows' texts are collected too.
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1000, 20000);
        }
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the result holds non-empty strings in depth-first order;
        // buttons and edit fields are collected as well, because they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        // The tall layout binds rows far down the list; a position past the adapter's end still
        // has no holder.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
