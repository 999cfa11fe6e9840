/*
 * Static helpers over PrefsProvider. getPreferences passes the name and mode straight through.
 * saveLong always writes into the fixed "imbase_kvt" store with mode 0 and hands the edited Editor
 * to EditorCompat.apply.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.EditorCompat;
import prefs.PrefsProvider;

public class PreferenceHelper {
  public static SharedPreferences getPreferences(Context context, String prefName, int mode) {
    return PrefsProvider.get(context, prefName, mode);
  }

  public static void saveLong(Context context, String key, long value) {
    EditorCompat.apply(PrefsProvider.get(context, "imbase_kvt", 0).edit().putLong(key, value));
  }
}
