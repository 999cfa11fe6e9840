package com.kwai.framework.activitycontext;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric never destroys the activities a test leaves open, so their pages stay subscribed to
 * the process-wide RxBus and hear the events of later tests, and their windows stay with the window
 * manager. A test that opens pages calls destroyAll in its teardown.
 */
public final class OpenActivities {
    private OpenActivities() {
    }

    /** Destroys every activity of this test's application still alive, the newest first. */
    public static void destroyAll() {
        List<WeakReference<Activity>> stack = new ArrayList<>(ActivityContext.getInstance().activityStack);
        Collections.reverse(stack);
        for (WeakReference<Activity> reference : stack) {
            Activity activity = reference.get();
            if (activity != null && !activity.isDestroyed()) {
                new Instrumentation().callActivityOnDestroy(activity);
                // as ActivityController.destroy does: the window goes too, so no later test lays it out
                View decor = activity.getWindow().getDecorView();
                if (decor.isAttachedToWindow()) {
                    activity.getWindowManager().removeViewImmediate(decor);
                }
            }
        }
        // a window no live activity of the stack holds (one made by a late answer) goes too
        for (View root : new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews())) {
            if (root.isAttachedToWindow()) {
                WindowManagerGlobal.getInstance().removeView(root, true);
            }
        }
    }
}
