/*
 * Holds one SharedPreferences instance, fetched once through PrefsJsonHelper when the class loads
 * and exposed as a constant.
 */
package app.prefs3;

import android.content.SharedPreferences;

import prefs.PrefsJsonHelper;

public final class PreferenceHolder {
  /**
   * default shared preferences
   * 默认SP文件
   */
  public static final SharedPreferences defaultPreferences = (SharedPreferences) PrefsJsonHelper.getPreferences("DefaultPreferenceHelper", "com.velbeno.gifshow.real.action");

}
