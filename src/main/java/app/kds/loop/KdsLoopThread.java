/*
 * Process-wide background looper thread, started in the static initializer. Its Handler is built
 * at once on that looper, and onLooperPrepared sets a volatile flag that PollTask.isLooperReady
 * reads.
 */
package app.kds.loop;

import android.os.Handler;
import android.os.HandlerThread;

import org.jetbrains.annotations.NotNull;

/*
 * @Description: 异步线程
 */
public final class KdsLoopThread extends HandlerThread {
    public static final KdsLoopThread thread = new KdsLoopThread();
    @NotNull
    public static final Handler handler;
    public static volatile boolean looperPrepared;

    public KdsLoopThread() {
        // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND value.
        super("KdsLoopThread", 10);
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        looperPrepared = true;
    }

    static {
        thread.start();
        // HandlerThread.getLooper blocks until the thread has prepared its looper, so the handler
        // is never built on a missing looper.
        handler = new Handler(thread.getLooper());
    }
}
