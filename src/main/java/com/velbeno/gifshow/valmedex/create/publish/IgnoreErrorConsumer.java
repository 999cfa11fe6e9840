/*
 * Casts each value it receives to Throwable and discards it, so an Rx error callback given this
 * consumer drops the error.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
