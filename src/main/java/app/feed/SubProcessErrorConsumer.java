/*
 * Shared error callback for the SubProcessUsageTracker timer: it casts the received object to
 * Throwable and reports it through ExceptionHandler.handleCaughtException.
 */
package app.feed;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import io.reactivex.functions.Consumer;

public final class SubProcessErrorConsumer<T> implements Consumer {
    public static final SubProcessErrorConsumer instance;

    public SubProcessErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        ExceptionHandler.handleCaughtException((Throwable) it);
    }

    static {
        instance = new SubProcessErrorConsumer<>();
    }
}
