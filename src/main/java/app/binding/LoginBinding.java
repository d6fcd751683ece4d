/*
 * Inflates the login screen and collects its form views into one binding. inflate finds the form
 * container, both text fields and the sign-in button in that order, and returns a binding only
 * when all four exist. A missing view ends the search with a NullPointerException that names it.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valdatix.iot.mobile.fst.R;

/**
 * Binding for fst_activity_login: the sign-in form (e-mail, password, sign-in button).
 */
public final class LoginBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout loginForm;

    public final EditText etEmail;

    public final EditText etPassword;

    public final Button btnSignIn;

    public LoginBinding(FrameLayout rootView, LinearLayout loginForm, EditText etEmail, EditText etPassword, Button btnSignIn) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.btnSignIn = btnSignIn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root comes back unattached and the caller must set it
        // as the screen's content.
        View root = inflater.inflate(R.layout.fst_activity_login, null, false);
        int id = R.id.loginForm;
        LinearLayout loginForm = ViewBindings.findChildViewById(root, id);
        if (loginForm != null) {
            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(root, id);
            if (etEmail != null) {
                id = R.id.etPassword;
                EditText etPassword = ViewBindings.findChildViewById(root, id);
                if (etPassword != null) {
                    id = R.id.btnSignIn;
                    Button btnSignIn = ViewBindings.findChildViewById(root, id);
                    if (btnSignIn != null) {
                        // The root is cast to FrameLayout; a layout whose root has another type
                        // throws ClassCastException here.
                        return new LoginBinding((FrameLayout) root, loginForm, etEmail, etPassword, btnSignIn);
                    }
                }
            }
        }
        // id was last set before the lookup that failed, so a layout without etPassword, for
        // example, reports that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
