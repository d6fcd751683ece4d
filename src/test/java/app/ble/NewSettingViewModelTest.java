package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import app.ui2.EmailValidationWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The e-mail sheet: its OK button is refused for a malformed address and allowed for a valid one,
 * and the saved address is what the settings read the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSettingViewModelTest {
    @Test
    public void malformedEmailRefusedValidEmailKept() {
        Application app = RuntimeEnvironment.getApplication();
        TextView okButton = new TextView(app);
        EmailValidationWatcher watcher = new EmailValidationWatcher(okButton);

        watcher.onTextChanged("tech@", 0, 0, 5);
        assertFalse(okButton.isEnabled());

        watcher.onTextChanged("tech@fieldtool.example", 0, 0, 22);
        assertTrue(okButton.isEnabled());

        new NewSettingViewModel(app).saveEmail("tech@fieldtool.example");
        assertEquals("tech@fieldtool.example", new NewSettingViewModel(app).email.getValue());
    }
}
