/*
 * Opens the private preference file named PrefsJsonHelper.DEFAULT_NAME once, when the class loads.
 */
package preferences;

import android.content.SharedPreferences;

import prefs.PrefsJsonHelper;

/** The app's default preferences. */
public final class SharedPrefsHolder {

    public static final SharedPreferences prefs = PrefsJsonHelper.getPreferences(PrefsJsonHelper.DEFAULT_NAME);

    private SharedPrefsHolder() {
    }
}
