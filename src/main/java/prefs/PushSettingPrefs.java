package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/** The push settings page's preferences: the switches last sent and the debug switches of the page. */
public final class PushSettingPrefs {
    public static final SharedPreferences PREFERENCES =
            AppContextHolder.getAppContext().getSharedPreferences("push_setting", Context.MODE_PRIVATE);

    private PushSettingPrefs() {
    }

    public static void setLastNewVersionPushSwitch(String json) {
        PREFERENCES.edit().putString("LastNewVersionPushSwitch", json).apply();
    }
}
