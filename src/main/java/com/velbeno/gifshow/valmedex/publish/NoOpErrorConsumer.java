package com.velbeno.gifshow.valmedex.publish;

/**
 * Stateless, so one shared INSTANCE serves every subscription.
 */
public final class NoOpErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public void accept(Throwable it) {
        // Errors while loading a work are ignored.
    }
}
