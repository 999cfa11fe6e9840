package app.valmedex.mine;

import io.reactivex.functions.Consumer;

// Ignores errors from the read time request.
public final class ErrorConsumer<T> implements Consumer {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final ErrorConsumer instance = new ErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
