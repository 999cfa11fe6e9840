/*
 * Shared no-op RxJava consumer for error callbacks; a value that is not a Throwable makes the cast
 * throw ClassCastException.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import io.reactivex.functions.Consumer;

public final class IgnoredErrorConsumer<T> implements Consumer {
    public static final IgnoredErrorConsumer INSTANCE = new IgnoredErrorConsumer<>();

    // The error is ignored.
    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
