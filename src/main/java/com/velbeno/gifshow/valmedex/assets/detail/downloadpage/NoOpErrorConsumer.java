/*
 * Shared error consumer: it casts each value to Throwable and then does nothing with it, so errors
 * sent here are dropped.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer<T> implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
