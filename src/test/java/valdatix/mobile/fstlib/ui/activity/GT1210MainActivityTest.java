/*
 * Opens GT1210MainActivity from an intent extra: either the demo gateway from DemoViewModel's
 * first entry, or a DeviceSummary of a device stored in Room. The tests check the info, sensor and
 * camera rows, the manual entry sheets, sensor deletion, navigation to the gateway's tools, and
 * deleting a stored record. The static helpers list, row, tap and manualEntry are package-visible,
 * so GT1210LiveSessionTest reuses them. list() lays the list out and idles before rows are read,
 * and row() joins title and value with '=' so whole lists compare as one string. The background
 * database delete is awaited by polling.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import org.robolectric.shadows.ShadowDialog;

import app.ble.DemoViewModel;
import app.dao.AppDao;
import app.dao.DbDevice;
import app.dao.DeviceSummary;
import app.dao.Sensor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import valdatix.mobile.fstlib.database.AppDatabase;
import app.models.DemoDevice;

/** The gateway screen as a demo gateway or a stored record opens it. */
@RunWith(RobolectricTestRunner.class)
public class GT1210MainActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() brings the activity to resumed, and the looper is then drained so the navigation
     * host's first screen is in place.
     */
    private static GT1210MainActivity open(String extra, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GT1210MainActivity.class).putExtra(extra, value);
        GT1210MainActivity activity = Robolectric.buildActivity(GT1210MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static DemoDevice demoGateway() {
        // Entry 0 of a freshly built DemoViewModel is the demo gateway used throughout.
        return new DemoViewModel(RuntimeEnvironment.getApplication()).entries.get(0).getFirst();
    }

    private static NavController nav(GT1210MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    static RecyclerView list(GT1210MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        // A 3000-pixel layout binds every row these tests read, and the idle afterwards lets
        // posted adapter updates land.
        list.layout(0, 0, 1000, 3000);
        idle();
        return list;
    }

    static String row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Joins title and value with '=', so the battery row reads Battery=93 %.
        return ((TextView) item.findViewById(R.id.tvTitle)).getText() + "=" + ((TextView) item.findViewById(R.id.tvValue)).getText();
    }

    private static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        // Produces one line per adapter item, each ending in a newline, so every expected list
        // string ends with a newline too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.append(row(list, i)).append('\n');
        return rows.toString();
    }

    static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void demoGatewayShowsItsRowsChannelsAndSlots() {
        GT1210MainActivity activity = open("EXTRA_DEMO_DEVICE", demoGateway());
        assertEquals(R.id.GT1210Fragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Serial number=FCBC012345678\nAsset ID=MyGT1210\nBattery=93 %\nModel=GT1200-7612\nLocation=3D fix\n"
                + "Cargo sensor=Loaded\nInstall photo=No photo\nSoftware=GTAPP.002.018.0000\n", rows(list(activity, R.id.infoRecycler)));
        assertEquals("Door sensor=Open\nTemperature sensor=23.1 °C\nTemperature sensor=24.1 °C\nSensor=Not defined\n",
                rows(list(activity, R.id.sensorRecycler)));
        // The empty view stays gone while the channel list has rows.
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        // A demo lists its first camera slot only.
        assertEquals("Camera 1=Not defined\n", rows(list(activity, R.id.cameraRecycler)));
    }

    static View manualEntry(GT1210MainActivity activity, String typed) {
        // Position 3 of the sensor list is the fourth channel, which the demo leaves free.
        return manualEntry(activity, R.id.sensorRecycler, 3, typed);
    }

    /** Opens the manual entry sheet of a row (a channel or a camera slot) and types into it: its OK. */
    static View manualEntry(GT1210MainActivity activity, int listId, int position, String typed) {
        tap(list(activity, listId), position);
        // Tapping the row opens a chooser sheet; picking manual entry shows the entry sheet, which
        // getLatestDialog then returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.choiceManualEntry).performClick();
        idle();
        Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.etSerialNumberTextField)).setText(typed);
        // The OK button is returned unclicked, so tests can check whether it is enabled before
        // pressing it.
        return entry.findViewById(R.id.btnOk);
    }

    @Test
    public void manualEntryAddsASensorAndRefusesBadOrRepeatedSerials() {
        GT1210MainActivity activity = open("EXTRA_DEMO_DEVICE", demoGateway());
        // This typed serial leaves OK disabled.
        assertFalse(manualEntry(activity, "C41601007").isEnabled());
        View cleared = manualEntry(activity, "AA416010002");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etSerialNumberTextField)).setText("");
        assertFalse(cleared.isEnabled());
        View ok = manualEntry(activity, "AA416010001");
        // AA416010001 becomes EWAA416010001 (EW prepended); OK is enabled, but the screen answers
        // with the once-only message because that sensor is already present.
        ok.performClick();
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Sensor EWAA416010001 can't be added more than once", message.getText().toString());
        ok = manualEntry(activity, "BB416010077");
        assertTrue(ok.isEnabled());
        // A new serial is accepted, and it fills channel 3.
        ok.performClick();
        idle();
        // The channel now holds a sensor: its row opens the sensor's detail.
        tap(list(activity, R.id.sensorRecycler), 3);
        assertEquals(R.id.sensorDetailFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void cancelClosesTheManualEntrySheetsOfAChannelAndASlot() {
        GT1210MainActivity activity = open("EXTRA_DEMO_DEVICE", demoGateway());
        // The free fourth channel, then the empty first camera slot.
        int[][] rows = {{R.id.sensorRecycler, 3}, {R.id.cameraRecycler, 0}};
        for (int[] row : rows) {
            tap(list(activity, row[0]), row[1]);
            ShadowDialog.getLatestDialog().findViewById(R.id.choiceManualEntry).performClick();
            idle();
            Dialog entry = ShadowDialog.getLatestDialog();
            entry.findViewById(R.id.btnCancel).performClick();
            idle();
            // Cancel must dismiss the entry sheet itself, not only the chooser behind it.
            assertFalse(entry.isShowing());
        }
    }

    @Test
    public void tappingAnAddedSensorOpensItsDetailWhereDeleteEmptiesItsChannel() {
        GT1210MainActivity activity = open("EXTRA_DEMO_DEVICE", demoGateway());
        // Row 1 holds the demo's first temperature sensor.
        tap(list(activity, R.id.sensorRecycler), 1);
        assertEquals(R.id.sensorDetailFragment, nav(activity).getCurrentDestination().getId());
        activity.findViewById(R.id.buttonDeleteSensor).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.GT1210Fragment, nav(activity).getCurrentDestination().getId());
        // Only the deleted channel turns into Sensor=Not defined; the other channels keep their
        // positions.
        assertEquals("Door sensor=Open\nSensor=Not defined\nTemperature sensor=24.1 °C\nSensor=Not defined\n",
                rows(list(activity, R.id.sensorRecycler)));
    }

    @Test
    public void gatewayToolsOpenFromTheScreen() {
        GT1210MainActivity activity = open("EXTRA_DEMO_DEVICE", demoGateway());
        NavController nav = nav(activity);
        // In the demo's order, info rows 4, 6 and 7 are Location, Install photo and Software.
        tap(list(activity, R.id.infoRecycler), 4);
        assertEquals(R.id.locationDetailFragment, nav.getCurrentDestination().getId());
        // navigateUp returns to the gateway screen so that the next row can be tapped.
        nav.navigateUp();
        idle();
        tap(list(activity, R.id.infoRecycler), 6);
        assertEquals(R.id.installPhotoFragment, nav.getCurrentDestination().getId());
        nav.navigateUp();
        idle();
        tap(list(activity, R.id.infoRecycler), 7);
        assertEquals(R.id.softwareDetailFragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.cardShippingMode).performClick();
        idle();
        assertEquals(R.id.fst_shippingmodefragment, nav.getCurrentDestination().getId());
        // Goes back from shipping mode to the software detail, which holds the restart card.
        nav.navigateUp();
        idle();
        activity.findViewById(R.id.cardRestartDevice).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // A demo has no restart characteristic: confirming the restart leaves the screen as it is.
        assertEquals(R.id.softwareDetailFragment, nav.getCurrentDestination().getId());
    }

    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // Java sees each suspend DAO method as taking a Continuation as its last argument;
        // runBlocking supplies one and blocks the test thread until the call yields its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test
    public void storedGatewayReopensReadOnlyAndCanBeDeleted() throws Exception {
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "Valdatix.db").build();
        AppDao dao = db.getDeviceDao();
        // 5_000L is the record's id, shared by the sensor row and the DeviceSummary so that all
        // three refer to one device.
        DbDevice record = new DbDevice(5_000L);
        record.name = "Dock 7";
        record.serial = "FCBC012345678";
        record.batteryLevel = 93;
        record.firmwareVersion = "1.1.0";
        await(c -> dao.insertDevices(new DbDevice[]{record}, c));
        // The records are inserted before the activity opens, so its first load already finds
        // them.
        await(c -> dao.insertSensors(new Sensor[]{new Sensor(0, 5_000L, "DS1200-2001A", "DS101085", "1.1.0", "EWAA416010001", 80, true, null)}, c));
        // The extra carries only id, name and serial; battery, software and the door sensor shown
        // below come from the stored rows.
        GT1210MainActivity activity = open("EXTRA_DB_DEVICE", new DeviceSummary(5_000L, "Dock 7", "FCBC012345678"));
        RecyclerView info = list(activity, R.id.infoRecycler);
        // Fields the record lacks read Not available or Unknown, and the stored sensor's row is
        // appended after the info rows.
        assertEquals("Serial number=FCBC012345678\nAsset ID=Dock 7\nBattery=93 %\nModel=Not available\nLocation=Unknown\n"
                + "Cargo sensor=Not available\nInstall photo=No photo\nSoftware=1.1.0\nDoor sensor=Open\n", rows(info) + rows(list(activity, R.id.sensorRecycler)));
        // Read-only: the asset ID row opens no input sheet.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(info, 1);
        // Equal counts of shown dialogs before and after the tap prove that it opened none.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The action button asks for confirmation before deleting.
        activity.findViewById(R.id.actionButton).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The screen closes once the background delete has returned to the main thread.
        for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(activity.isFinishing());
        // The record must be gone from the database as well, not only the screen closed.
        assertNull(await(c -> dao.getDbDevice(5_000L, c)));
        db.close();
    }
}
