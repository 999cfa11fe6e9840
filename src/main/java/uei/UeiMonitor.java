package uei;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.velbeno.utility.Log;

import java.lang.ref.WeakReference;

/**
 * Watches one page: counts the touch events dispatched to it and the frames its decor view draws,
 * and shows debug warnings for a missing decor view, an up without a down, or a touch that no
 * view took.
 */
public class UeiMonitor {
    public final DrawTracker drawTracker = new DrawTracker();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int eventCount;
    public boolean downSeen;
    public WeakReference<Activity> host;

    public void attach(Activity activity) {
        host = new WeakReference<>(activity);
    }

    public void attachDecorView(View decorView) {
        if (decorView == null) {
            mainHandler.post(new WarnDecorViewNull(this));
            return;
        }
        decorView.getViewTreeObserver().addOnDrawListener(new DrawListener(this));
    }

    /** The page came back to the front: a touch cut off by the pause no longer counts as begun. */
    public void resume() {
        downSeen = false;
    }

    public void onTouchBegin(MotionEvent event) {
        eventCount++;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downSeen = true;
        }
    }

    public void onTouchEnd(MotionEvent event, boolean handled) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && !handled) {
            mainHandler.post(new WarnTargetNotFound(this));
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (!downSeen) {
                mainHandler.post(new WarnNoDownEvent(this, eventCount));
            }
            downSeen = false;
        }
    }

    public void showDebugText(String text) {
        if (!UeiGlobals.debugLog) {
            return;
        }
        Log.warn("UeiManager", text);
        Activity activity = host != null ? host.get() : null;
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** The frames drawn since the page was attached. */
    public static final class DrawTracker {
        public int frames;

        public void record(int count) {
            frames += count;
        }
    }
}
