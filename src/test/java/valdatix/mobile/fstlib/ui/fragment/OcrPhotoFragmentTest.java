/*
 * Drives OcrPhotoFragment inside a two-destination navigation graph built in code, with ML Kit's
 * text recognition redirected through a Robolectric shadow. The test opens the fragment from
 * destination 1 and sets the label text StandInTextRecognizer will return. It writes a small JPEG
 * into a temporary folder and feeds it to OcrPhotoCaptureCallback as a saved capture. The fragment
 * must then offer the recognized lines in a dialog, and picking one must pop back to the opener
 * with that line stored in its saved state.
 */
package valdatix.mobile.fstlib.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCapture;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.ui2.OcrPhotoCaptureCallback;
import standin.StandInTextRecognizer;

/** A photo of an asset label: its recognized lines are offered, the picked one goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OcrPhotoFragmentTest.StandInRecognition.class)
public class OcrPhotoFragmentTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards, photo included.
     */
    @Rule
    public TemporaryFolder photos = new TemporaryFolder();

    /** ML Kit's text model can't run here: its client is the stand-in reading the label. */
    @Implements(TextRecognition.class)
    public static class StandInRecognition {
        /**
         * Replaces TextRecognition.getClient, so every client the fragment asks for is a
         * StandInTextRecognizer, whatever the options.
         */
        @Implementation
        protected static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
            return new StandInTextRecognizer();
        }
    }

    @Test
    public void pickedLineOfThePhotoIsReturnedAsSelectedText() throws Exception {
        // Sets up ML Kit's init provider by hand so its context exists before the fragment uses ML
        // Kit.
        Robolectric.setupContentProvider(MlKitInitProvider.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController nav = host.getNavController();
        FragmentNavigator fragments = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        // Destination 1 is a plain Fragment acting as the opener and destination 2 is the OCR
        // fragment. Starting at 1 and navigating to 2 leaves 1 on the back stack for the result.
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator.Destination opener = fragments.createDestination();
        opener.setId(1);
        opener.setClassName(Fragment.class.getName());
        FragmentNavigator.Destination ocr = fragments.createDestination();
        ocr.setId(2);
        ocr.setClassName(OcrPhotoFragment.class.getName());
        graph.addDestination(opener);
        graph.addDestination(ocr);
        graph.setStartDestination(1);
        nav.setGraph(graph);
        nav.navigate(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The host's primary navigation child is the fragment of the current destination, here the
        // OCR screen.
        OcrPhotoFragment fragment = (OcrPhotoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        // The camera saved a photo of the label (the stand-in camera can't take one here).
        StandInTextRecognizer.label = "VALDATIX GT1210\nTRK-0042";
        File photo = photos.newFile("label.jpg");
        // A 64 by 48 black JPEG, so the callback gets a real image file to read.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        fragment.getLoadingDialog().show();
        // Calls the capture callback directly with the photo's file URI, as the camera would once
        // the file is saved.
        new OcrPhotoCaptureCallback(fragment, photo).onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getCount());
        // Position 1 is the label's second line, "TRK-0042".
        choice.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, nav.getCurrentDestination().getId());
        // The picked line lands in the opener's SavedStateHandle under OCR_SELECTED_TEXT.
        assertEquals("TRK-0042", nav.getCurrentBackStackEntry().getSavedStateHandle().get("OCR_SELECTED_TEXT"));
    }
}
