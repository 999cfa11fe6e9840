/*
 * Creates a background HandlerThread with its own looper and exposes a Handler bound to it, with a
 * lazily created shared instance held in a nested holder class.
 */
package app.album.loader;

import android.os.Handler;
import android.os.HandlerThread;

public class LoaderHandler {
    public final Handler handler;

    /**
     * The JVM initialises the holder class on first access to INSTANCE, so the thread is started
     * only when the singleton is first used.
     */
    public static final class LoaderHandlerInstanceHolder {
        public static final LoaderHandler INSTANCE = new LoaderHandler();
    }

    public LoaderHandler() {
        HandlerThread handlerThread = new HandlerThread("app-album-loader");
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }
}
