/*
 * Routes the login screen on each Firebase authentication state change. With a signed-in user it
 * hides the login form, sends the user to the tutorial the first time and to home afterwards, then
 * finishes the login activity. With no user it shows the form again. A private preference flag
 * records that the tutorial was shown, so later sign-ins skip it.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import valdatix.mobile.fstlib.ui.activity.HomeActivity;
import valdatix.mobile.fstlib.ui.activity.LoginActivity;
import valdatix.mobile.fstlib.ui.activity.TutorialActivity;

/**
 * Firebase Authentication listener
 */
public final class LoginAuthListener implements FirebaseAuth.AuthStateListener {
    public final LoginActivity activity;

    /**
     * Constructor
     *
     * @param activity the Login Activity
     */
    public LoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Check and perform specific action based on whether the login was successful or not
     *
     * @param firebaseAuth Instance of FirebaseAuth
     */
    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        LoginActivity loginActivity = this.activity;
        int defaultIndex = LoginActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        // getCurrentUser is non-null only while a user is signed in; the listener is also called
        // when first registered, so an existing session skips the form.
        if (firebaseAuth.getCurrentUser() != null) {
            this.activity.getBinding().loginForm.setVisibility(8);
            // Mode 0 is MODE_PRIVATE; a missing flag reads as false and leads to the tutorial,
            // while null preferences give null and lead to home.
            SharedPreferences mPrefs = this.activity.getSharedPreferences("key.fst.preferences", 0);
            Unit unit = null;
            Boolean tutorialShown = mPrefs == null ? null : mPrefs.getBoolean("is.show.tutorial", false);
            if (Intrinsics.areEqual(tutorialShown, false)) {
                Intent intent = new Intent(LoginAuthListener.this.activity, TutorialActivity.class);
                intent.putExtra("SHOW_BACK_BUTTON_ON_TUTORIAL", false);
                LoginAuthListener.this.activity.startActivity(intent);
                SharedPreferences sp = LoginAuthListener.this.activity.getSharedPreferences("key.fst.preferences", 0);
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null) {
                        // apply writes asynchronously; unit becomes non-null only if every step
                        // returned non-null, and checkNotNull throws NullPointerException
                        // otherwise.
                        SharedPreferences.Editor updatedEditor = editor.putBoolean("is.show.tutorial", true);
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                            unit = Unit.INSTANCE;
                        }
                    }
                }

                Intrinsics.checkNotNull(unit);
            } else {
                LoginAuthListener.this.activity.startActivity(new Intent(LoginAuthListener.this.activity, HomeActivity.class));
            }

            // Finishing in both branches removes login from the back stack, so back from tutorial
            // or home does not return here.
            LoginAuthListener.this.activity.finish();
        } else {
            LoginAuthListener.this.activity.getBinding().loginForm.setVisibility(0);
        }

    }
}
