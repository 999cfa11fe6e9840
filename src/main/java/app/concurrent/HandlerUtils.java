package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import annotation.NonNullable;

public final class HandlerUtils {
    @NonNullable
    public static Handler createAsyncHandler(@NonNullable Looper looper) {
        // Async handler: its messages are not held back by synchronization barriers.
        return Handler.createAsync(looper);
    }

    public static boolean postDelayedWithToken(@NonNullable Handler handler, @NonNullable Runnable runnable, Object token, long delay) {
        // Returns false if the runnable could not be queued.
        return handler.postDelayed(runnable, token, delay);
    }

}
