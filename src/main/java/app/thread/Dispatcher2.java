/*
 * Abstract dispatcher; subclasses supply main-thread detection, disk-I/O execution and posting to
 * the main thread.
 */
package app.thread;

public abstract class Dispatcher2 {

    public abstract boolean isMainThread();

    public abstract void executeOnDiskIo(@androidx.annotation.NonNull Runnable command);

    public abstract void postToMainThread(@androidx.annotation.NonNull Runnable command);

    public void runOnMainThread(@androidx.annotation.NonNull Runnable r) {
        // Runs the task inline on the main thread, so it completes before this call returns
        // instead of waiting for a later loop turn.
        if (isMainThread()) {
            r.run();
        } else {
            postToMainThread(r);
        }
    }
}
