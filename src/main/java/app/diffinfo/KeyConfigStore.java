package app.diffinfo;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.context.AppContextHolder;
import prefs.EditorCompat;
import prefs.PrefsProvider;

/**
 * Where the last key config received is kept between launches, as its JSON text: the diff
 * processor saves it, KeyConfigManager starts from it.
 */
public final class KeyConfigStore {

    public static final KeyConfigStore INSTANCE = new KeyConfigStore();

    private static final String PREFERENCE_NAME = "key_config";

    private static final String KEY_CONFIG = "config";

    private final Gson gson = new Gson();

    private KeyConfigStore() {
    }

    /** The stored config's JSON text; null when none was stored. */
    public static String getOldConfig() {
        return INSTANCE.getPreferences().getString(KEY_CONFIG, null);
    }

    /** Stores the config (null clears it); false when the write failed. */
    public boolean saveConfig(JsonObject config) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (config == null) {
            editor.remove(KEY_CONFIG);
        } else {
            editor.putString(KEY_CONFIG, gson.toJson(config));
        }
        return EditorCompat.commit(editor);
    }

    public Gson getGson() {
        return gson;
    }

    private SharedPreferences getPreferences() {
        return PrefsProvider.getSharedPreferences(AppContextHolder.getAppContext(), PREFERENCE_NAME, 0);
    }
}
