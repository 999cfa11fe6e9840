package performanceprefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

import prefs.EditorCompat;

/**
 * The performance monitors' stored switches and thresholds: the init module writes the remote
 * values here, and the monitors read them from the next launch on.
 */
public final class PerformancePreferences {
    public static final SharedPreferences prefs =
            AppContextHolder.getContext().getSharedPreferences("performance_monitor", Context.MODE_PRIVATE);

    private PerformancePreferences() {
    }

    /** The page speed monitor's switch, as last stored. */
    public static boolean isEnabled() {
        return prefs.getBoolean("PageSpeedMonitorOpen", false);
    }

    /** Whether pages are registered from the stored AB-test page list rather than the switch map. */
    public static boolean registerFromSp() {
        return prefs.getBoolean("registerFromSP", false);
    }

    /** Stores the page monitor's page config list, as JSON. */
    public static void savePageConfig(String pageConfig) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("PageConfig", pageConfig);
        EditorCompat.apply(edit);
    }

    /** Stores the fps monitor's scene configs from the switch, as JSON; FpsSceneListLoader reads them. */
    public static void setFpsSceneConfig(String fpsSceneConfig) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("FpsSceneConfig", fpsSceneConfig);
        EditorCompat.apply(edit);
    }
}
