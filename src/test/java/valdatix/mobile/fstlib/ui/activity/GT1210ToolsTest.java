/*
 * Each test opens the demo gateway through DemoScreens.open, then writes directly into
 * GT1210ViewModel's state (location fix, label, version states, photo file) and checks what the
 * tool screens render from it. The view model comes from a ViewModelProvider on the activity, so
 * it is the same instance the screen's fragments observe. After values are set, the looper is
 * drained before rows are tapped. rows() here lays a list out and joins each row's title and
 * value, as GT1210MainActivityTest's helper does.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valdatix.mobile.fstlib.ui.activity.DemoScreens.idle;
import static valdatix.mobile.fstlib.ui.activity.DemoScreens.tapRow;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ble.NewSettingViewModel;
import app.sensor.FirmwareVersionState;
import app.sensor.GpsFix;
import app.sensor.ProtocolVersionState;
import app.sensor.SdkVersionState;
import converters.ConvertersKt;
import valdatix.mobile.fstlib.viewmodel.GT1210ViewModel;

import static org.robolectric.Shadows.shadowOf;

/** The demo gateway's tools: the location card, the software detail, the install photo and the install report mail. */
@RunWith(RobolectricTestRunner.class)
public class GT1210ToolsTest {
    /**
     * Serial of the demo gateway that DemoScreens.open searches for.
     */
    private static final String GATEWAY = "FCBC012345678";

    private static GT1210ViewModel viewModel(GT1210MainActivity activity) {
        // Scoped to the activity, so every call returns the instance the screen already uses.
        return new ViewModelProvider(activity).get(GT1210ViewModel.class);
    }

    private static String text(GT1210MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View item = list.findViewHolderForAdapterPosition(i).itemView;
            rows.append(((TextView) item.findViewById(R.id.tvTitle)).getText()).append('=')
                    .append(((TextView) item.findViewById(R.id.tvValue)).getText()).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void locationCardShowsTheGivenFixAndTheNoFixState() {
        GT1210MainActivity activity = DemoScreens.open(GT1210MainActivity.class, GATEWAY);
        GT1210ViewModel vm = viewModel(activity);
        // Code 3 is the stored code of a 3D fix.
        vm.state.gpsFixState.setValue(new GpsFix.Fix(0L, ConvertersKt.toLocationSource(3), -33.86, 151.2, 0f, null, 1.5, null, null));
        idle();
        // Row 4 is Location, tapped only after a fix has been set.
        tapRow(activity.findViewById(R.id.infoRecycler), 4);
        // -33.86 and 151.2 render as 33.86 ° S, 151.2 ° E: the sign picks the hemisphere letter,
        // and the number is shown without its sign.
        assertEquals("33.86 ° S, 151.2 ° E", text(activity, R.id.txtLocationValue));
        assertEquals("3D fix", text(activity, R.id.txtLocationFixValue));
        // The dilution value 1.5 is shown with its rating.
        assertEquals("1.5 (excellent)", text(activity, R.id.txtDopValue));
        // Switching to NoFix while the card is open updates it in place, and all three fields read
        // Unknown.
        vm.state.gpsFixState.setValue(GpsFix.NoFix.INSTANCE);
        idle();
        assertEquals("Unknown, Unknown|Unknown|Unknown", text(activity, R.id.txtLocationValue) + "|"
                + text(activity, R.id.txtLocationFixValue) + "|" + text(activity, R.id.txtDopValue));
        // Back on the gateway, the location row reads unknown and opens nothing.
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        nav.navigateUp();
        idle();
        RecyclerView info = activity.findViewById(R.id.infoRecycler);
        assertTrue(rows(info).contains("Location=Unknown\n"));
        tapRow(info, 4);
        // Still on the gateway screen, because with no fix the row's tap does nothing.
        assertEquals(R.id.GT1210Fragment, nav.getCurrentDestination().getId());
    }

    /** Opens the software detail of the demo gateway named as label, and taps its Bluetooth software row. */
    private static String softwareDetail(String label, String bluetooth) {
        GT1210MainActivity activity = DemoScreens.open(GT1210MainActivity.class, GATEWAY);
        GT1210ViewModel vm = viewModel(activity);
        // The label is set before the version states are published and before the detail is
        // opened.
        vm.state.label = label;
        vm.state.protocolVersionState.setValue(new ProtocolVersionState.Known("2.1.2"));
        vm.state.sdkVersionState.setValue(new SdkVersionState.Known("1.0.4"));
        vm.state.firmwareVersionState.setValue(new FirmwareVersionState.Known(bluetooth));
        idle();
        tapRow(activity.findViewById(R.id.infoRecycler), 7);
        RecyclerView rows = activity.findViewById(R.id.rvSoftwareDetails);
        String shown = rows(rows);
        // Row 2 is Bluetooth software; its tap shows a dialog whose message is appended to the
        // rows, so one string covers both.
        tapRow(rows, 2);
        return shown + ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText();
    }

    @Test
    public void softwareDetailOffersTheUpdateOnlyToACModelBelow123() {
        // With a CABA label and 1.2.2, the update is offered because 1.2.2 is below 1.2.3.
        assertEquals("Hardware=2.1.2\nSoftware=1.0.4\nBluetooth software=1.2.2\n"
                + "The Bluetooth software 1.2.2 is older than 1.2.3. Update it now?", softwareDetail("CABA012345678", "1.2.2"));
        // 1.3.0 is not below 1.2.3, so the same label is told the software is up to date.
        assertEquals("Hardware=2.1.2\nSoftware=1.0.4\nBluetooth software=1.3.0\n"
                + "The software 1.3.0 is up to date.", softwareDetail("CABA012345678", "1.3.0"));
        // The FCBC gateway label gets no offer, even at 1.2.2.
        assertEquals("Hardware=2.1.2\nSoftware=1.0.4\nBluetooth software=1.2.2\n"
                + "The software 1.2.2 is up to date.", softwareDetail(GATEWAY, "1.2.2"));
    }

    @Test
    public void installReportMailCarriesThePhotoAndTheUsersAddress() throws Exception {
        GT1210MainActivity activity = DemoScreens.open(GT1210MainActivity.class, GATEWAY);
        // The address is saved through the settings view model before the mail is built, and
        // EXTRA_EMAIL is expected to carry it.
        new ViewModelProvider(activity).get(NewSettingViewModel.class).saveEmail("fitter@example.com");
        GT1210ViewModel vm = viewModel(activity);
        // The file is created at the path the view model names, so the mail can attach it without
        // a camera.
        File photo = new File(vm.getImagesDir(), vm.getImageFileName());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8});
        }
        // The toolbar button starts a chooser that wraps an ACTION_SEND_MULTIPLE intent.
        activity.findViewById(R.id.toolbarButton).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[]{"fitter@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The expected URI is built through the same FileProvider authority (package name plus
        // .fileprovider), so the same file yields an equal URI.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        assertTrue(attached + " lacks " + photoUri, attached.contains(photoUri));
    }

    @Test
    public void installPhotoIsShownAtAboutScreenSize() throws Exception {
        GT1210MainActivity activity = DemoScreens.open(GT1210MainActivity.class, GATEWAY);
        File taken = File.createTempFile("taken", ".jpg");
        taken.deleteOnExit();
        // A 2000x1500 grey JPEG is written with desktop ImageIO, because the test runs on the JVM.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2000, 1500, java.awt.image.BufferedImage.TYPE_BYTE_GRAY), "jpg", taken);
        viewModel(activity).setPhotoAvailable(activity, taken);
        // Row 6 opens the install photo screen, which loads the file passed in.
        tapRow(activity.findViewById(R.id.infoRecycler), 6);

        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.ivInstallPhoto)).getDrawable()).getBitmap();
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The bound is twice the screen's longer side: it allows scaling to about screen size but
        // rejects a bitmap far larger than the display.
        assertTrue(shown.getWidth() + " wide", shown.getWidth() < 2 * Math.max(screen.widthPixels, screen.heightPixels));
    }
}
