/*
 * Runnable that can run on any thread and hands AppRestartTask.INSTANCE to the stored activity's
 * UI thread. runOnUiThread runs it at once when already on that thread and posts it otherwise.
 */
package platform.bridge;

import android.app.Activity;

import com.kwai.bridge.common.AppRestartTask;

public final class UiThreadRunnable
        implements Runnable {
    public final Activity activity;

    public UiThreadRunnable(Activity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        activity.runOnUiThread(AppRestartTask.INSTANCE);
    }
}
