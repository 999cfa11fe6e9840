/*
 * Shared Rx error callback that accepts any value and does nothing with it, so errors are dropped.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object throwable) {
        // Errors are ignored.
    }
}
