package common;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/**
 * Runs the monitors' small jobs off the main thread, one after another, on one background thread.
 */
public final class BackgroundTaskRunner {
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("background-task-runner");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private BackgroundTaskRunner() {
    }

    public static void post(Function0<?> block) {
        handler.post(block::invoke);
    }

    public static void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public static void runInBackground(long delayMs, Function0<?> block) {
        handler.postDelayed(block::invoke, delayMs);
    }
}
