package valmedex.omni.params;

import io.reactivex.functions.Consumer;

/** Error handler that ignores the error. */
public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    /**
     * Drops the error, leaving vipInfo unchanged.
     */
    @Override
    public void accept(Object obj) {
    }
}
