/*
 * Opens its SharedPreferences once, during class initialization, through PrefsJsonHelper.obtain
 * with two fixed names. Every later read uses that same instance.
 */
package tracking;

import android.content.SharedPreferences;

import prefs.PrefsJsonHelper;

/**
 * SharedPreferences 封装
 * 用于读取冷启动计数版本相关的偏好设置
 */
public final class TrackerPrefs {

    /** SharedPreferences 实例 */
    public static final SharedPreferences prefs;

    static {
        SharedPreferences prefs2 = PrefsJsonHelper.obtain("DefaultPreferenceHelper",
                "com.kwai.feature.platform.tracker");
        prefs = prefs2;
    }

    /**
     * 获取冷启动计数版本号
     *
     * @return 版本号，默认值为 100
     */
    public static final int getColdLaunchCountVersion() {
        // SharedPreferences.getInt throws ClassCastException if the stored value under this key is
        // not an int.
        return prefs.getInt("ColdLaunchCountVersionCode", 100);
    }
}
