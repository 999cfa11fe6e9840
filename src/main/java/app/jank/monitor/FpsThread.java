/*
 * Single shared LazyHandlerThread named "FpsThread", created at class load but started only when
 * its handler is first requested.
 */
package app.jank.monitor;

import org.jetbrains.annotations.NotNull;

public final class FpsThread extends LazyHandlerThread {
    @NotNull
    public static final FpsThread instance;

    public FpsThread() {
        super("FpsThread");
    }

    static {
        instance = new FpsThread();
    }
}
