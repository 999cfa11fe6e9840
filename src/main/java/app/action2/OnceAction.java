package app.action2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs {@link #execute()} only on the first call to {@link #cancel()}.
 */
public abstract class OnceAction implements Cancelable {
    public final AtomicBoolean started = new AtomicBoolean(false);

    @Override
    public final void cancel() {
        // getAndSet makes test and mark one step, so concurrent cancels run execute once; a
        // throwing execute is not retried.
        if (!this.started.getAndSet(true)) {
            this.execute();
        }
    }

    public abstract void execute();
}
