/*
 * Persists the time of the last sub-process usage report into the log_store shared preferences
 * under the key SubProcessTrackerTime. saveLastReportTime logs the value when logging is enabled,
 * then writes through the nested PrefsWriter singleton, which opens the preferences, puts the long
 * and applies the edit.
 */
package app.feed;

import android.app.Application;
import android.content.SharedPreferences;

import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;

import app.startup2.LogOptFlag;

import sharedprefs.SharedPrefsHelper;

import prefs.EditorCompat;

import app.context.AppContextHolder;

import util.StringUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class SubProcessTrackerRecorder {
    public static boolean enabled;
    @NotNull
    public static final SubProcessTrackerRecorder instance = new SubProcessTrackerRecorder();

    public SubProcessTrackerRecorder() {
    }

    public static final class PrefsWriter {
        @NotNull
        public static final PrefsWriter instance;

        public PrefsWriter() {
        }

        public final void putLong(@NotNull String key, long value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Application app = AppContextHolder.getApplication();
            // Nothing is written when no Application is available yet or the key is empty; the
            // call just returns.
            if (app != null && !StringUtils2.isEmpty(key)) {
                SharedPreferences prefs = SharedPrefsHelper.getSharedPreferences(app, "log_store", 4);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(key, value);
                EditorCompat.apply(editor);
            }

        }

        static {
            instance = new PrefsWriter();
        }
    }

    /**
     * Callers in SubProcessUsageTracker pass SystemClock.elapsedRealtime values, which count from
     * boot and are not wall-clock times.
     */
    public final void saveLastReportTime(long time) {
        if (LogOptFlag.logOptFlag != 0) {
            Log.g("SubProcessTrackerRecorder", "save lastReportTime=" + time);
        }

        PrefsWriter.instance.putLong("SubProcessTrackerTime", time);
    }
}
