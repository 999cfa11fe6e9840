/*
 * Schedules work on the Android main looper. A runnable submitted on the main thread with zero
 * delay runs at once and gets the pre-disposed DISPOSED handle. Any other runnable is passed
 * through RxJavaPlugins.onSchedule, wrapped in a HandlerTask and posted as a delayed Handler
 * message, and that task is the handle that cancels it. Workers add their own disposed flag and
 * tag their messages with themselves, so one dispose removes every message a worker posted.
 */
package app.eventbus;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

public class MainThreadScheduler extends Scheduler {

    public static final Scheduler instance = new MainThreadScheduler();
    public static final io.reactivex.disposables.Disposable DISPOSED = io.reactivex.disposables.Disposables.empty();

    static {
        // Disposed up front so that a runnable which already ran synchronously reports isDisposed
        // as true.
        DISPOSED.dispose();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public Scheduler.Worker createWorker() {
        // Each worker shares the scheduler's single Handler but tracks its own disposal.
        return new MainThreadWorker(handler);
    }

    public static final class MainThreadWorker extends Scheduler.Worker {

        public final Handler handler;
        public volatile boolean disposed;

        public MainThreadWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        @SuppressLint({"NewApi"})
        public io.reactivex.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            if(disposed) {
                return io.reactivex.disposables.Disposables.disposed();
            } else {
                // Running inline skips the message queue, so on the main thread a zero-delay task
                // finishes before schedule returns.
                if(ThreadUtils2.isMainThread() && delay == 0L) {
                    run.run();
                    return MainThreadScheduler.DISPOSED;
                } else {
                    Runnable decoratedRun = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);
                    MainThreadScheduler.HandlerTask task = new MainThreadScheduler.HandlerTask(handler, decoratedRun);
                    Message message = Message.obtain(handler, task);
                    // The worker is the message token, which lets dispose drop all of this
                    // worker's pending messages with one removeCallbacksAndMessages call.
                    message.obj = this;
                    // toMillis truncates, e.g. a delay of 1500 microseconds becomes 1 ms.
                    handler.sendMessageDelayed(message, unit.toMillis(delay));
                    // Checked again because dispose may run on another thread while the message is
                    // being posted; removing the task then keeps it from running.
                    if(disposed) {
                        handler.removeCallbacks(task);
                        return io.reactivex.disposables.Disposables.disposed();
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

    public static final class HandlerTask implements Runnable, io.reactivex.disposables.Disposable {

        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public HandlerTask(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removing the callback only stops a task that is still queued; a task already running
            // is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable e) {
                // Errors go to the RxJava error handler instead of propagating out of the Handler
                // dispatch on the main thread.
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }

        }
    }

    @SuppressLint({"NewApi"})
    @Override
    public io.reactivex.disposables.Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        if (ThreadUtils2.isMainThread() && delay == 0L) {
            run.run();
            return DISPOSED;
        } else {
            Runnable decoratedRun = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);
            HandlerTask task = new HandlerTask(handler, decoratedRun);
            Message message = Message.obtain(handler, task);
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            return task;
        }
    }
}
