package app.eventbus;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mh2.z_2;

/**
 * Runs work on the Android main looper. Work requested on the main thread with no delay runs
 * inline.
 */
public class MainThreadScheduler extends z_2 {

    public static final z_2 instance = new MainThreadScheduler();
    /**
     * Shared, already disposed handle returned for work that ran inline, so callers see it as
     * finished.
     */
    public static final nh2.b_2 DISPOSED = nh2.c_2.b();

    static {
        DISPOSED.dispose();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public z_2.c_2 b() {
        return new MainThreadWorker(handler);
    }

    public static final class MainThreadWorker extends z_2.c_2 {

        public final Handler handler;
        public volatile boolean disposed;

        public MainThreadWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        @SuppressLint({"NewApi"})
        public nh2.b_2 c(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            if(disposed) {
                return nh2.c_2.a();
            } else {
                // Inline runs happen ahead of messages already queued on the main thread. A
                // nonzero delay always goes through the handler.
                if(ThreadUtils2.isMainThread() && delay == 0L) {
                    run.run();
                    return MainThreadScheduler.DISPOSED;
                } else {
                    Runnable decoratedRun = th2.a_2.m(run);
                    MainThreadScheduler.HandlerTask task = new MainThreadScheduler.HandlerTask(handler, decoratedRun);
                    Message message = Message.obtain(handler, task);
                    // The worker is the message token, so dispose() removes every pending message
                    // this worker posted.
                    message.obj = this;
                    handler.sendMessageDelayed(message, unit.toMillis(delay));
                    // Re-checked after posting: a dispose() between the first check and
                    // sendMessageDelayed would otherwise leave the task queued.
                    if(disposed) {
                        handler.removeCallbacks(task);
                        return nh2.c_2.a();
                    } else {
                        return task;
                    }
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class HandlerTask implements Runnable, nh2.b_2 {

        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public HandlerTask(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Only removes a pending run; a task already executing finishes.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Throwables are caught here so they never propagate into the main looper.
            try {
                runnable.run();
            } catch (Throwable e) {
                th2.a_2.l(e);
            }

        }
    }

    @SuppressLint({"NewApi"})
    @Override
    public nh2.b_2 e(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        if (ThreadUtils2.isMainThread() && delay == 0L) {
            run.run();
            return DISPOSED;
        } else {
            Runnable decoratedRun = th2.a_2.m(run);
            HandlerTask task = new HandlerTask(handler, decoratedRun);
            Message message = Message.obtain(handler, task);
            // No token is set here, so these messages are removed only through the task's own
            // dispose().
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            return task;
        }
    }
}
