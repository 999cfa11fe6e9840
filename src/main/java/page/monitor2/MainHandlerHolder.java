/*
 * Holds one Handler bound to the main Looper, and lets callers cancel Runnables that were posted
 * through that Handler.
 */
package page.monitor2;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MainHandlerHolder {
    public static final MainHandlerHolder INSTANCE = new MainHandlerHolder();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void removeCallback(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Removes every pending post of this Runnable from mainHandler's queue. Posts made through
        // other Handlers stay in place.
        mainHandler.removeCallbacks(runnable);
    }
}
