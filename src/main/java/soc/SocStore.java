package soc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored SoC names, one per key ("soc_name:" and the device id), in their own preferences.
 */
public final class SocStore {

    private static final String PREFS = "soc_name";

    private SocStore() {
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
