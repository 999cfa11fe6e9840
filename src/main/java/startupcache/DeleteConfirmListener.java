package startupcache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import app.context.AppContextHolder;

/**
 * The startup config cache: config bundles kept from the last start, by bundle key, as JSON in
 * preferences; configCache holds the bundles loaded into memory (none until loaded).
 */
public class DeleteConfirmListener {
    private static DeleteConfirmListener instance;
    public JsonObject configCache;
    public final SharedPreferences preferences;

    private DeleteConfirmListener(Context context) {
        preferences = context.getSharedPreferences("startup_config_cache", Context.MODE_PRIVATE);
    }

    public static synchronized DeleteConfirmListener getInstance() {
        if (instance == null) {
            instance = new DeleteConfirmListener(AppContextHolder.getContext());
        }
        return instance;
    }
}
