/*
 * Wraps a Runnable as a Callable: call runs the task once and returns Boolean.TRUE.
 */
package app.livephoto.preview;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable<Object> {
    public final Runnable task;

    @Override
    public final Object call() {
        this.task.run();
        return Boolean.TRUE;
    }

    public RunnableCallable(Runnable runnable) {
        this.task = runnable;
    }
}
