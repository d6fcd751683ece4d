/*
 * Static helpers that read typed values from a SettingsSource, each passing its own key constant
 * and the caller's fallback to read, plus one helper that fetches a string resource through a
 * fragment.
 */
package app.ui2;

import checks.Intrinsics;
import config.ConfigRecord;
import settings.DeviceSetting;
import settings.SettingsSource;
import settings.UserProfile;

import valdatix.mobile.fstlib.ui.fragment.ConfigurationSaveSettingFragment;

public final class SettingsAccess {
    public static ConfigRecord readConfigRecord(SettingsSource access, ConfigRecord fallback) {
        return access.read(SettingsSource.CONFIG_RECORD, fallback);
    }

    public static UserProfile.CountryProfile readCountryProfile(SettingsSource access, UserProfile.CountryProfile fallback) {
        return access.read(SettingsSource.COUNTRY_PROFILE, fallback);
    }

    public static UserProfile readUserProfile(SettingsSource access, UserProfile fallback) {
        return access.read(SettingsSource.USER_PROFILE, fallback);
    }

    public static DeviceSetting readDeviceSetting(SettingsSource access, DeviceSetting fallback) {
        return access.read(SettingsSource.DEVICE_SETTING, fallback);
    }

    public static DeviceSetting.Item readDeviceSettingItem(SettingsSource access, DeviceSetting.Item fallback) {
        return access.read(SettingsSource.DEVICE_SETTING_ITEM, fallback);
    }

    public static int readIntSetting(SettingsSource access, int fallback) {
        // The fallback is boxed for read and the result is unboxed, so a null result from read
        // throws NullPointerException here.
        int tmp = access.read(SettingsSource.INT_SETTING, Integer.valueOf(fallback)).intValue();
        return tmp;
    }

    public static String getFragmentString(ConfigurationSaveSettingFragment fragment, int resId, String failMessage) {
        String text;
        // Looks up resId in the resources reached through k0() on the fragment; failMessage is
        // only the text given to the null check.
        text = fragment.k0().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, failMessage);
        return text;
    }
}
