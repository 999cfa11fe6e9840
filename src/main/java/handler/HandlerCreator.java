package handler;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Handlers on one shared worker thread, started on first use; each handler gets its own callback.
 */
public final class HandlerCreator {
    private static HandlerThread sWorker;

    private HandlerCreator() {
    }

    public static synchronized Handler create(Handler.Callback callback) {
        if (sWorker == null) {
            sWorker = new HandlerThread("jank-collector-worker");
            sWorker.start();
        }
        return new Handler(sWorker.getLooper(), callback);
    }
}
