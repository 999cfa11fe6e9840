/*
 * Process-wide dispatcher that forwards every call to a swappable delegate, which starts as a
 * ThreadPoolDispatcher. The lazily created singleton from getInstance backs two static Executor
 * adapters. Code that needs a plain Executor therefore reaches main-thread posting or disk I/O
 * through whichever delegate is current when execute runs.
 */
package app.thread;

import java.util.concurrent.Executor;

public class ThreadDispatcher extends Dispatcher2 {
    @androidx.annotation.NonNull
    public Dispatcher2 fallbackDelegate = new ThreadPoolDispatcher();
    @androidx.annotation.NonNull
    public Dispatcher2 delegate = fallbackDelegate;

    @androidx.annotation.NonNull
    public static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable r) {
            // The singleton is looked up on each call, so a delegate swapped after this executor
            // was handed out still takes effect.
            ThreadDispatcher.getInstance().postToMainThread(r);
        }
    };
    @androidx.annotation.NonNull
    public static final Executor diskExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            ThreadDispatcher.getInstance().executeOnDiskIo(command);
        }
    };

    @androidx.annotation.NonNull
    public static Executor getDiskExecutor() {
        return diskExecutor;
    }

    public static volatile ThreadDispatcher instance;

    @androidx.annotation.NonNull
    public static ThreadDispatcher getInstance() {
        // This is double-checked locking: the volatile read lets the fast path skip the lock once
        // the field is set, and the second check inside the lock stops two threads from each
        // creating an instance.
        if (instance != null) {
            return instance;
        } else {
            synchronized (ThreadDispatcher.class) {
                if (instance == null) {
                    instance = new ThreadDispatcher();
                }
                return instance;
            }
        }
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void executeOnDiskIo(@androidx.annotation.NonNull Runnable command) {
        delegate.executeOnDiskIo(command);
    }

    @Override
    public void postToMainThread(@androidx.annotation.NonNull Runnable command) {
        delegate.postToMainThread(command);
    }
}
