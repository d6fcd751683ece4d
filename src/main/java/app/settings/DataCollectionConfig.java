/*
 * Decides whether automatic data collection starts enabled. A value saved in package-specific
 * preferences wins; failing that, the manifest meta-data flag is used, and failing that, true. On
 * API 24 and later the preferences come from device-protected storage, and the result is computed
 * once into dataCollectionEnabled.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.ContextHelper;
import events.Publisher;

public class DataCollectionConfig {
    private static final String METADATA_ENABLED = "firebase_data_collection_default_enabled";
    private static final String PREFS_NAME = "com.google.firebase.common.prefs:";
    public final Context context;
    public boolean dataCollectionEnabled;
    public final SharedPreferences prefs;
    public final Publisher provider;

    public DataCollectionConfig(Context context, String packageName, Publisher analyticsProvider) {
        boolean dataCollectionDefaultEnabled;
        // Assigned first because isAutoDataCollectionMetadataKey, called later in this
        // constructor, reads this.context.
        this.context = Build.VERSION.SDK_INT >= 24 ? getDeviceProtectedStorage(context) : context;
        // The file name is the fixed prefix plus the package name; mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(PREFS_NAME + packageName, 0);
        this.prefs = sharedPreferences;
        this.provider = analyticsProvider;
        if (sharedPreferences.contains(METADATA_ENABLED)) {
            dataCollectionDefaultEnabled = sharedPreferences.getBoolean(METADATA_ENABLED, true);
        } else {
            dataCollectionDefaultEnabled = isAutoDataCollectionMetadataKey();
        }
        this.dataCollectionEnabled = dataCollectionDefaultEnabled;
    }

    // Falls back to true when the manifest meta-data does not set the flag.
    private boolean isAutoDataCollectionMetadataKey() {
        ApplicationInfo applicationInfo;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            // Flag 128 is PackageManager.GET_META_DATA, which makes metaData available. A null
            // manager, null info, null bundle or missing key all fall through to true.
            if (!(packageManager == null || (applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128)) == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey(METADATA_ENABLED))) {
                return applicationInfo.metaData.getBoolean(METADATA_ENABLED);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return true;
    }

    private Context getDeviceProtectedStorage(Context context) {
        Object obj = ContextHelper.lock;
        if (Build.VERSION.SDK_INT >= 24) {
            return ContextHelper.Api24.createDeviceProtectedStorageContext(context);
        }
        // Only reached below API 24, and the constructor calls this method only at 24 and above.
        return null;
    }
}
