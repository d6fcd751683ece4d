/*
 * Wraps one private SharedPreferences file of user settings: the constructor opens it and fixes
 * the key names, and loadUser reads the JSON under the user key and turns it into a
 * UserPreferenceModel with Gson.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import app.models.UserPreferenceModel;

import com.google.gson.Gson;

public final class UserPreferenceStore {
    /**
     * Public and non-final, so callers can replace it or set it to null, which is why loadUser
     * checks it before reading.
     */
    public SharedPreferences preferences;
    public final String userPrefsKey;
    public final String surveyTimePrefsKey;
    public final String userEmailKey;
    public final String tutorialShownKey;

    public UserPreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.userPrefsKey = "key.user.preferences";
        this.surveyTimePrefsKey = "key.survey.time.preferences";
        this.userEmailKey = "key.user.email";
        this.tutorialShownKey = "is.show.tutorial";

        // MODE_PRIVATE limits the file to this app's own user id.
        this.preferences = context.getSharedPreferences("key.fst.preferences", Context.MODE_PRIVATE);
    }

    // Reads the stored user JSON and converts it; a missing value is passed on as null
    public final UserPreferenceModel loadUser() {
        Gson jsonConverter = new Gson();
        SharedPreferences sharedPreferences = this.preferences;
        return jsonConverter.fromJson(sharedPreferences != null ? sharedPreferences.getString(this.userPrefsKey, null) : null, UserPreferenceModel.class);
    }
}
