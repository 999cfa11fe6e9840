/*
 * Reads and writes the debug switches in one private SharedPreferences file, which is looked up
 * through the application that KxbManager holds.
 */
package app.pelrara;

import android.content.Context;
import android.content.SharedPreferences;

import app.bundle2.KxbManager;

/**
 * The debug preferences kept in the app's own preferences file. Logging and preview start off;
 * the response cache and preload start on.
 */
public final class DebugPreferenceImpl implements DebugPreference {
    /**
     * The file is looked up again on every call. Android caches SharedPreferences per file name
     * inside a process, so each call gets the same instance.
     */
    private SharedPreferences prefs() {
        return KxbManager.INSTANCE.getApplication().getSharedPreferences("kxb_debug_preference", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isLogEnabled() {
        return prefs().getBoolean("log_enabled", false);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        // apply() updates the in-memory value at once, so the next isLogEnabled sees it; the disk
        // write happens in the background.
        prefs().edit().putBoolean("log_enabled", enabled).apply();
    }

    @Override
    public boolean isPreviewEnabled() {
        return prefs().getBoolean("preview_enabled", false);
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        prefs().edit().putBoolean("preview_enabled", enabled).apply();
    }

    @Override
    public boolean isEnabled() {
        // Despite the general name, this reads the response cache switch.
        return prefs().getBoolean("response_cache_enabled", true);
    }

    @Override
    public boolean isPreloadEnabled() {
        return prefs().getBoolean("preload_enabled", true);
    }
}
