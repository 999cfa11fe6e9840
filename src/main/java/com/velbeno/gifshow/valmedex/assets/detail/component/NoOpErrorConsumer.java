/*
 * Stateless consumer that accepts any value and does nothing; all callers share the single
 * INSTANCE.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

public final class NoOpErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public void accept(Object o) {
        // Errors are ignored.
    }
}
