package cache;

import com.kwai.framework.model.user.QCurrentUser;

import prefs.PushSettingPrefs;

/** The last push switches the server sent the signed-in account, kept for when it cannot be reached. */
public final class PushSwitchCache {
    private PushSwitchCache() {
    }

    public static void saveSwitchStatus(String json) {
        PushSettingPrefs.PREFERENCES.edit().putString("LastPushSwitch" + QCurrentUser.ME.getId(), json).apply();
    }

    /** The signed-in account's kept switches as JSON, "" when none are kept. */
    public static String getSwitchStatus() {
        return PushSettingPrefs.PREFERENCES.getString("LastPushSwitch" + QCurrentUser.ME.getId(), "");
    }
}
