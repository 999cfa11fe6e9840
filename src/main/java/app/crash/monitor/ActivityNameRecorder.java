/*
 * Keeps the most recently shown activity's local class name in SharedPreferences under
 * "current_activity". It updates the value on every activity change, either on the async task pool
 * or inline, depending on a runtime config flag.
 */
package app.crash.monitor;

import android.app.Activity;
import android.content.SharedPreferences;

import app.anr.PelveLioOpt;

import com.kwai.framework.activitycontext.ActivityContext;

import prefs.EditorCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * 记录当前 Activity 名称到 SharedPreferences。
 */
public final class ActivityNameRecorder implements ActivityContext.ActivityChangeListener {
    public final SharedPreferences prefs;

    public ActivityNameRecorder(SharedPreferences sharedPrefs) {
        this.prefs = sharedPrefs;
    }

    @Override // com.kwai.framework.activitycontext.ActivityContext.ActivityChangeListener
    public void onActivityChanged(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both branches must write the same key and value; the flag only decides which thread does
        // the write.
        if (PelveLioOpt.INSTANCE.getConfig().asyncEnabled) {
            com.kwai.async.AsyncTasks.submit(new SaveActivityNameTask(prefs, activity));
        } else {
            EditorCompat.apply(prefs.edit().putString("current_activity", activity.getLocalClassName()));
        }
    }
}
