/*
 * Static wrappers over Handler: one builds an async handler for a looper, the other posts a
 * runnable after a delay in milliseconds, tagged with a token.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class HandlerUtils {
    @NonNull
    public static Handler createAsyncHandler(@NonNull Looper looper) {
        return Handler.createAsync(looper);
    }

    public static boolean postDelayedWithToken(@NonNull Handler handler, @NonNull Runnable runnable, Object token, long delay) {
        return handler.postDelayed(runnable, token, delay);
    }

}
