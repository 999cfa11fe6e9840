/*
 * Shared error callback for the HeartbeatTracker timer: it casts the received object to Throwable
 * and hands it to ExceptionHandler.handleCaughtException instead of letting it propagate.
 */
package app.feed;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import io.reactivex.functions.Consumer;

public final class HeartbeatErrorConsumer<T> implements Consumer {
    public static final HeartbeatErrorConsumer instance;

    public HeartbeatErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        ExceptionHandler.handleCaughtException((Throwable) it);
    }

    static {
        instance = new HeartbeatErrorConsumer<>();
    }
}
