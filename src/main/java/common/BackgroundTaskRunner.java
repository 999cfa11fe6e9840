package common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs the monitors' small jobs off the main thread, one after another, on one background thread;
 * post hands a job to the main thread instead (its callers add views and use the main Choreographer).
 */
public final class BackgroundTaskRunner {
    public static final Handler handler;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        HandlerThread thread = new HandlerThread("background-task-runner");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private BackgroundTaskRunner() {
    }

    public static void post(Function0<?> block) {
        mainHandler.post(block::invoke);
    }

    public static void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public static void runInBackground(long delayMs, Function0<?> block) {
        handler.postDelayed(block::invoke, delayMs);
    }
}
