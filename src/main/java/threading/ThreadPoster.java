package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread, and checks that a call runs there.
 */
public final class ThreadPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadPoster() {
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }

    /** Throws when called off the main thread. */
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread, not " + Thread.currentThread().getName());
        }
    }
}
