/*
 * Lazily opens the private shared preferences file used for upgrade data and keeps it in a static
 * field.
 */
package app.upgrade2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsProvider;

public class UpgradePrefs {

    public static SharedPreferences prefs;

    /**
     * Synchronized, so concurrent first calls open the file once; for package a.b the file name is
     * a.b.UPGRADE_PREFERENCE_FILE.
     */
    public static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            Application application = UpgradeServices.getActivityHost().getApplication();
            prefs = PrefsProvider.getSharedPreferences(application,
                    application.getPackageName() + ".UPGRADE_PREFERENCE_FILE",
                    Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
