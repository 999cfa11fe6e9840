package util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Runs work on the main thread, and measures elapsed time for logs.
 */
public final class MainThreadRunner {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postToMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /** Runs the work now when already on the main thread, otherwise posts it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void run(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /** Drops every pending callback and message posted with this token, or the runnable itself. */
    public static void removeCallbacks(Object token) {
        if (token instanceof Runnable) {
            handler.removeCallbacks((Runnable) token);
        }
        handler.removeCallbacksAndMessages(token);
    }

    /** Milliseconds since a start read from System.currentTimeMillis(). */
    public static long elapsedSince(long startMillis) {
        return System.currentTimeMillis() - startMillis;
    }

    public static long elapsedMillis(long startMillis) {
        return elapsedSince(startMillis);
    }

    public static long costSince(long startMillis) {
        return elapsedSince(startMillis);
    }

    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /** True for about the given share of calls, e.g. 0.1 for one call in ten. */
    public static boolean sample(double ratio) {
        return ThreadLocalRandom.current().nextDouble() < ratio;
    }

    public static boolean isChineseLocale() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
