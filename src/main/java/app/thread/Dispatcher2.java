package app.thread;

public abstract class Dispatcher2 {

    public abstract boolean isMainThread();

    public abstract void executeOnDiskIo(@g0.a_2 Runnable command);

    public abstract void postToMainThread(@g0.a_2 Runnable command);

    public void runOnMainThread(@g0.a_2 Runnable r) {
        // On the main thread r runs before this method returns. Elsewhere it is only queued, so
        // callers cannot rely on either ordering.
        if (isMainThread()) {
            r.run();
        } else {
            postToMainThread(r);
        }
    }
}
