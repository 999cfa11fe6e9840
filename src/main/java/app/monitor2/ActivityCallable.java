/*
 * Wraps an activity in a Callable so that its screenshot is taken only when call() runs, on
 * whatever thread or scheduler runs it. The result is whatever ScreenshotUtil.takeScreenshot
 * returns for that activity.
 */
package app.monitor2;

import android.app.Activity;

import com.kwai.performance.stability.crash.monitor.util.ScreenshotUtil;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallable implements Callable {
    public final Activity activity;

    public ActivityCallable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() throws InterruptedException {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        return ScreenshotUtil.INSTANCE.takeScreenshot(activity);
    }
}
