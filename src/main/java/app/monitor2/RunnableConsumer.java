/*
 * Rx Consumer that runs the held runnable for each value it receives. The value is cast to
 * Throwable, so any other type throws.
 */
package app.monitor2;

import io.reactivex.functions.Consumer;

public final class RunnableConsumer implements Consumer {
    public final Runnable runnable;

    public RunnableConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override 
    public final void accept(Object obj) {
        Runnable task = this.runnable;
        Throwable it = (Throwable) obj;
        task.run();
    }
}
