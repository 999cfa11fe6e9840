package app.threadpool2;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands out a Handler on the calling thread's looper, or on the main looper when the calling
 * thread has none, so that results come back to the thread that asked.
 */
public final class HandlerProvider {
    private HandlerProvider() {
    }

    public static Handler getHandler() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
