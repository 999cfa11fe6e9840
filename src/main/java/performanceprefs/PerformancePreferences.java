package performanceprefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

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
}
