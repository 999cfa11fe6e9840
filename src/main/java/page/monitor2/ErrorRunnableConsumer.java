/*
 * Adapts a plain Runnable into an RxJava Consumer, meant for error callbacks: the received
 * Throwable is cast and then ignored, and the action runs.
 */
package page.monitor2;

import io.reactivex.functions.Consumer;

public final class ErrorRunnableConsumer implements Consumer {
    public final Runnable errorAction;

    @Override
    public final void accept(Object value) {
        Runnable action = this.errorAction;
        // The cast fails with ClassCastException if a value that is not a Throwable arrives.
        Throwable exception = (Throwable) value;
        action.run();
    }

    public ErrorRunnableConsumer(Runnable action) {
        this.errorAction = action;
    }
}
