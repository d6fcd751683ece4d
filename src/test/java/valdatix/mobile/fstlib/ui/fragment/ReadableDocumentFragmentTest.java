/*
 * Robolectric tests that drive HomeActivity from its settings button to the licence agreement or
 * release notes entry and read the text that the resulting ReadableDocumentFragment shows. A test
 * may write an HTML object into a JUnit temporary folder, and each test points
 * FirebaseStorage.FOLDER_PROPERTY at that folder before the activity is built. The tests then
 * expect the written content to appear on screen, or the kept copy's text when the folder holds no
 * object. licenceShown performs the licence click path, checks the toolbar title and returns the
 * displayed text for the caller to match. The @After method clears the property again.
 */
package valdatix.mobile.fstlib.ui.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.storage.FirebaseStorage;
import com.valdatix.iot.mobile.fst.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;

import valdatix.mobile.fstlib.ui.activity.HomeActivity;

/** The licence agreement opened from the settings: from the storage folder, else the kept copy. */
@RunWith(RobolectricTestRunner.class)
public class ReadableDocumentFragmentTest {
    /**
     * A fresh empty directory for each test, which JUnit deletes afterwards; objects are written
     * into a subdirectory of it.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @After
    public void noFolder() {
        // System properties are JVM-wide, so without this a folder path set by one test would
        // still be set when the next test in the same JVM builds its activity.
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
    }

    /**
     * Every click is followed by idling the main looper so that queued navigation and fragment
     * transactions run first; without that, the next view clicked or the primary navigation
     * fragment may not exist yet.
     */
    private static String licenceShown() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds capabilities carrying the Wi-Fi transport and attaches them to the shadow
        // ConnectivityManager's active network, so any connectivity check the app makes while the
        // screen loads sees Wi-Fi.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.btnSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.frameLicenseAgreement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The destination lives in the navigation host's child fragment manager, and its primary
        // navigation fragment is the screen just navigated to; it is cast to
        // ReadableDocumentFragment on return.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        org.junit.Assert.assertEquals("License Agreement", activity.binding.txtToolbarTitle.getText().toString());
        return ((ReadableDocumentFragment) shown).binding.txtReadable.getText().toString();
    }

    @Test
    public void licenceFromTheStorageFolder() throws Exception {
        // The object sits in a subdirectory of the folder root, while the property below holds
        // only the root path.
        File object = new File(storage.getRoot(), "docs-bucket.example/license_agreement.html");
        object.getParentFile().mkdirs();
        Files.write(object.toPath(), "<p>Current licence terms</p>".getBytes("UTF-8"));
        // Set before licenceShown builds the activity, so the folder is already configured when
        // the screen loads the document.
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, storage.getRoot().getPath());
        assertTrue(licenceShown().contains("Current licence terms"));
    }

    @Test
    public void releaseNotesFromTheStorageFolder() throws Exception {
        File object = new File(storage.getRoot(), "docs-bucket.example/release_notes.html");
        object.getParentFile().mkdirs();
        Files.write(object.toPath(), "<p>What is new</p>".getBytes("UTF-8"));
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, storage.getRoot().getPath());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.btnSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Same click path as licenceShown but through the release notes entry, so this test checks
        // its own title rather than the licence title.
        activity.findViewById(R.id.frameReleaseNotes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(((ReadableDocumentFragment) shown).binding.txtReadable.getText().toString().contains("What is new"));
        org.junit.Assert.assertEquals("Release Notes", activity.binding.txtToolbarTitle.getText().toString());
    }

    @Test
    public void fallbackWhenTheObjectIsMissing() {
        // The folder exists but stays empty, so no license_agreement.html can be found and the
        // shown text has to be the kept copy, matched here by one of its phrases.
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, storage.getRoot().getPath());
        assertTrue(licenceShown().contains("placeholder for the licence agreement"));
    }
}
