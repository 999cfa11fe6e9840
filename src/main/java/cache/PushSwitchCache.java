package cache;

import prefs.PushSettingPrefs;

/** The last push switches the server sent, kept for when it cannot be reached. */
public final class PushSwitchCache {
    private PushSwitchCache() {
    }

    public static void saveSwitchStatus(String json) {
        PushSettingPrefs.PREFERENCES.edit().putString("LastPushSwitch", json).apply();
    }

    /** The kept switches as JSON, "" when none are kept. */
    public static String getSwitchStatus() {
        return PushSettingPrefs.PREFERENCES.getString("LastPushSwitch", "");
    }
}
