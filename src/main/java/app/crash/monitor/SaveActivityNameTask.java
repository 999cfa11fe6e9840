/*
 * Runnable form of the activity-name write, submitted when async mode is on; it stores the same
 * "current_activity" key and value as the inline branch in ActivityNameRecorder.
 */
package app.crash.monitor;

import android.app.Activity;
import android.content.SharedPreferences;

import prefs.EditorCompat;

/** Save current activity name to SharedPreferences asynchronously. */
public final class SaveActivityNameTask implements Runnable {
    public final SharedPreferences prefs;
    public final Activity activity;

    public SaveActivityNameTask(SharedPreferences prefs, Activity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void run() {
        EditorCompat.apply(prefs.edit().putString("current_activity", activity.getLocalClassName()));
    }
}
