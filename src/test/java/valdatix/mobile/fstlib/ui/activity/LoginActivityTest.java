/*
 * Tests LoginActivity's sign-in with FirebaseAuth. Each test begins signed out and with the
 * "key.fst.preferences" store cleared, so the first sign-in counts as a first time. signIn builds
 * the activity, fills both fields, taps sign in and drains the main looper. The result is then
 * read from the next started intent.
 */
package valdatix.mobile.fstlib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing in: the tutorial the first time, the home screen the next; empty fields keep the form. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        // commit() writes synchronously, so the store is empty before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("key.fst.preferences", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static LoginActivity signIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.etEmail.setText(email);
        activity.binding.etPassword.setText(password);
        activity.binding.btnSignIn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tutorialFirstTimeHomeNextTime() {
        LoginActivity first = signIn("tech@fieldtool.example", "secret");
        // getNextStartedActivity returns and removes the next intent the activity started, or null
        // if none was started.
        Intent tutorial = shadowOf(first).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // The default is true, so a false result proves the extra was set to false explicitly.
        assertFalse(tutorial.getBooleanExtra("SHOW_BACK_BUTTON_ON_TUTORIAL", true));
        assertEquals(View.GONE, first.binding.loginForm.getVisibility());
        assertTrue(first.isFinishing());

        // Only the auth state is reset, not the preferences. The second sign-in therefore sees
        // whatever the first one stored and goes to HomeActivity.
        FirebaseAuth.getInstance().signOut();
        LoginActivity next = signIn("tech@fieldtool.example", "secret");
        assertEquals(HomeActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyEmailOrPasswordKeepsTheForm() {
        LoginActivity noPassword = signIn("tech@fieldtool.example", "");
        // Null means no screen was started, so a blank password never leaves the form.
        assertNull(shadowOf(noPassword).getNextStartedActivity());
        assertEquals(View.VISIBLE, noPassword.binding.loginForm.getVisibility());
        assertFalse(noPassword.isFinishing());

        LoginActivity noEmail = signIn("", "secret");
        assertNull(shadowOf(noEmail).getNextStartedActivity());
        // With a blank email, no Firebase user is signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
