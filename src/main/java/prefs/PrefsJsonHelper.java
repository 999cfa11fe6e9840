/*
 * Every preference lookup here ends in getPreferences(name, mode), which opens a file from the app
 * context. The other getters and aliases fix the mode to private or build a module-scoped name
 * first. Key prefixes live in an in-memory map per scope and are not stored, and the JSON helpers
 * share one Gson instance.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.context.AppContextHolder;

/**
 * Opens the application's preference files by name, optionally scoped to a module, and reads and
 * writes stored values as JSON.
 */
public final class PrefsJsonHelper {
    /**
     * Same name as PreferenceStore.DEFAULT_NAME, so both open the same file.
     */
    public static final String DEFAULT_NAME = "DefaultPreferenceHelper";

    private static final Gson GSON = new Gson();
    /** Key prefixes by scope, e.g. "user" for values kept per signed-in user; empty when unset. */
    private static final Map<String, String> keyPrefixes = new ConcurrentHashMap<>();

    private PrefsJsonHelper() {
    }

    public static SharedPreferences getPreferences(String name, int mode) {
        return AppContextHolder.getContext().getSharedPreferences(name, mode);
    }

    public static SharedPreferences getPreferences(String name) {
        return getPreferences(name, Context.MODE_PRIVATE);
    }

    /** The preference file of that name kept for one module. */
    public static SharedPreferences getPreferences(String name, String module) {
        // A module is appended to the name with an underscore: name "DefaultPreferenceHelper" with
        // module "com.kwai.sharelib" opens "DefaultPreferenceHelper_com.kwai.sharelib". A null or
        // empty module opens the plain name.
        return getPreferences(module == null || module.isEmpty() ? name : name + "_" + module, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return getPreferences(name, mode);
    }

    public static SharedPreferences getSharedPreferences(String name, String module) {
        return getPreferences(name, module);
    }

    public static SharedPreferences get(String name, int mode) {
        return getPreferences(name, mode);
    }

    public static SharedPreferences get(String name) {
        return getPreferences(name);
    }

    public static SharedPreferences obtain(String name, String module) {
        return getPreferences(name, module);
    }

    public static SharedPreferences getService(String name) {
        return getPreferences(name);
    }

    /** The default preference file of the given context. */
    public static SharedPreferences getPrefs(Context context) {
        // Uses the given context rather than the app context, with the same default name and
        // private mode.
        return context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
    }

    public static String getKeyPrefix(String scope) {
        String prefix = keyPrefixes.get(scope);
        // A scope with no prefix, or one that was removed, reads as "", so callers can prepend the
        // result in every case.
        return prefix == null ? "" : prefix;
    }

    public static void setKeyPrefix(String scope, String prefix) {
        // Passing null removes the scope, since ConcurrentHashMap does not accept null values.
        if (prefix == null) {
            keyPrefixes.remove(scope);
        } else {
            keyPrefixes.put(scope, prefix);
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T deserialize(String json, Class<T> type) {
        return fromJson(json, type);
    }
}
