package prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The share panel's stored values: whether the share-once guide has shown, and the targets of the
 * last share to several people (as JSON).
 */
public final class SharePrefs {
    public static final SharedPreferences sPreferences =
            PrefsJsonHelper.getPreferences(PrefsJsonHelper.DEFAULT_NAME, "com.kwai.sharelib");

    private static final String KEY_LAST_SHARE_N_USERS = "lastShareNUsers";
    private static final Gson GSON = new Gson();

    private SharePrefs() {
    }

    /** The stored targets read as the given type; null when none are stored. */
    public static <T> T getLastShareNUsers(Type type) {
        String json = sPreferences.getString(KEY_LAST_SHARE_N_USERS, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void setLastShareNUsers(List<?> users) {
        sPreferences.edit().putString(KEY_LAST_SHARE_N_USERS, GSON.toJson(users)).apply();
    }

    public static void clearLastShareNUsers() {
        sPreferences.edit().remove(KEY_LAST_SHARE_N_USERS).apply();
    }
}
