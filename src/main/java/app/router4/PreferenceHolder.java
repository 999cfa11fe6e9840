/*
 * Holds the router's SharedPreferences, loaded once when the class initializes. UriIntentFactory
 * stores the promote_tag value here.
 */
package app.router4;

import android.content.SharedPreferences;

import prefs.PrefsJsonHelper;

public final class PreferenceHolder {
    public static final SharedPreferences preferences = (SharedPreferences) PrefsJsonHelper.getPreferences("DefaultPreferenceHelper", "com.kwai.framework.router");
}
