/*
 * RxJava Consumer that discards every value passed to it, shared through one stateless INSTANCE.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object it) {
        // Load errors are ignored.
    }
}
