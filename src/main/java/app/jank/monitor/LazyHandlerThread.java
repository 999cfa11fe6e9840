/*
 * A HandlerThread whose thread starts only when getHandler is first called. The Handler is created
 * once through a Kotlin lazy delegate and is bound to this thread's looper.
 */
package app.jank.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public class LazyHandlerThread extends HandlerThread {
    /**
     * Prevents a second start(), which Thread rejects with IllegalThreadStateException; volatile
     * makes the flag visible across threads.
     */
    public volatile boolean started;
    @NotNull
    public final Lazy lazyHandler$delegate;

    @NotNull
    public final Handler getHandler() {
        return (Handler) this.lazyHandler$delegate.getValue();
    }

    public LazyHandlerThread(@NotNull String name) {
        super(name);
        Intrinsics.checkNotNullParameter(name, "name");
        this.lazyHandler$delegate = LazyKt.lazy(new LazyHandlerInit());
    }

    public final class LazyHandlerInit extends Lambda<Handler> implements Function0<Handler> {
        LazyHandlerInit() {
            super(0);
        }

        /**
         * Starts the thread on first use and returns a handler on its looper.
         */
        @Override // kotlin.jvm.functions.Function0
        @NotNull
        public final Handler invoke() {
            LazyHandlerThread lazyHandlerThread = LazyHandlerThread.this;
            // Synchronizes on the thread itself, so the check and the start() happen as one step.
            synchronized (lazyHandlerThread) {
                if (!lazyHandlerThread.started) {
                    lazyHandlerThread.start();
                    lazyHandlerThread.started = true;
                }
            }
            // getLooper waits until the started thread has prepared its looper, so the handler can
            // be used at once.
            return new Handler(LazyHandlerThread.this.getLooper());
        }
    }
}
