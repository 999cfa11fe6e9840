/*
 * Holds the application Context in a static field and lazily loads the default SharedPreferences
 * for it inside a nested holder class.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppContext {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Preferences holder class which will avoid loading SharedPreferences if unnecessary.
     */
    public static class PreferencesHolder {
        public static SharedPreferences defaultPreferences = null;

        static {
            try (StrictModeGuard ignored = StrictModeGuard.allowDiskWrites()) {
                // This runs in the holder's static initializer on first access to
                // defaultPreferences, so appContext must already be set; disk writes are allowed
                // only for the load.
                defaultPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            }
        }
    }
}
