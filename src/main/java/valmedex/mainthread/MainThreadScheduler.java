/*
 * Runs RxJava work on the Android main thread through a Handler bound to the main Looper.
 * scheduleDirect and MainThreadWorker.schedule both run a zero-delay task inline when they are
 * called on the main thread. Otherwise they wrap the task, after the RxJavaPlugins schedule hook,
 * in a ScheduledRunnable and post it as a Message. A worker tags its messages with itself, so one
 * dispose call drops all of its pending tasks, while a ScheduledRunnable cancels only itself.
 */
package valmedex.mainthread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import io.reactivex.plugins.RxJavaPlugins;

public final class MainThreadScheduler extends Scheduler {
    public final Handler handler;
    // Already disposed; returned for tasks that ran synchronously on the main thread.
    public static final Disposable emptyDisposable = Disposables.empty();

    static {
        // Disposing it once at class load makes every inline return report isDisposed() true,
        // because the task has already finished.
        emptyDisposable.dispose();
    }

    public MainThreadScheduler() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Worker createWorker() {
        return new MainThreadWorker(handler);
    }

    @SuppressLint("NewApi")
    @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        ScheduledRunnable scheduled;
        // Inline only when both conditions hold; for example, a 5 ms delay requested on the main
        // thread is still posted.
        if (Looper.myLooper() == handler.getLooper() && delay == 0) {
            run.run();
            scheduled = null;
        } else {
            // The onSchedule hook wraps only posted tasks; the inline path above skips both the
            // hook and ScheduledRunnable's error catch.
            scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
            Message message = Message.obtain(handler, scheduled);
            // For example, 2 SECONDS becomes 2000 ms; Handler treats a negative delay as zero.
            handler.sendMessageDelayed(message, unit.toMillis(delay));
        }

        return (scheduled != null) ? scheduled : emptyDisposable;
    }

    public static final class MainThreadWorker extends Scheduler.Worker {

        public final Handler handler;
        /**
         * Volatile, so a dispose on one thread is seen by schedule running on another.
         */
        public volatile boolean disposed;

        public MainThreadWorker(Handler handler) {
            this.handler = handler;
        }

        @SuppressLint("NewApi")
        @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            // A disposed worker takes no new tasks and returns a handle that is already disposed.
            if (disposed) {
                return Disposables.disposed();
            }

            ScheduledRunnable scheduled;
            // Same inline rule as scheduleDirect: the caller must be on this handler's looper and
            // the delay must be exactly zero.
            if (Looper.myLooper() == handler.getLooper() && delay == 0) {
                run.run();
                return emptyDisposable;
            } else {
                scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
                Message message = Message.obtain(handler, scheduled);
                // Tags the message so dispose() can remove everything posted by this worker.
                message.obj = this;

                handler.sendMessageDelayed(message, unit.toMillis(delay));
            }

            // Second check for a dispose that ran between the first check and the post: its
            // removeCallbacksAndMessages could have missed this message, so the message is removed
            // here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override public void dispose() {
            disposed = true;
            // Removes every queued message whose obj is this worker, which is why schedule tags
            // each message; a task that is already running is not stopped.
            handler.removeCallbacksAndMessages(this);
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {

        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        /**
         * A failure is routed to RxJavaPlugins.onError rather than escaping into the Looper.
         */
        @Override public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override public void dispose() {
            // Removal takes effect only while the task is still queued; after it has run, dispose
            // only sets the flag.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }
}
