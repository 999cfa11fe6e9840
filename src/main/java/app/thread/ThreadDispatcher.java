package app.thread;

import java.util.concurrent.Executor;

public class ThreadDispatcher extends Dispatcher2 {
    @g0.a_2
    public Dispatcher2 fallbackDelegate = new ThreadPoolDispatcher();
    /**
     * All three operations forward here, so replacing delegate redirects every call. It starts as
     * fallbackDelegate.
     */
    @g0.a_2
    public Dispatcher2 delegate = fallbackDelegate;

    @g0.a_2
    public static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable r) {
            ThreadDispatcher.getInstance().postToMainThread(r);
        }
    };
    @g0.a_2
    public static final Executor diskExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            ThreadDispatcher.getInstance().executeOnDiskIo(command);
        }
    };

    @g0.a_2
    public static Executor getDiskExecutor() {
        return diskExecutor;
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile ThreadDispatcher instance;

    @g0.a_2
    public static ThreadDispatcher getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (ThreadDispatcher.class) {
                // Checked again under the lock, so two threads that both miss the fast path create
                // only one instance.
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
    public void executeOnDiskIo(@g0.a_2 Runnable command) {
        delegate.executeOnDiskIo(command);
    }

    @Override
    public void postToMainThread(@g0.a_2 Runnable command) {
        delegate.postToMainThread(command);
    }
}
