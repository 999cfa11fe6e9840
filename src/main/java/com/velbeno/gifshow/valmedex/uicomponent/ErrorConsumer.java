/*
 * Shared, stateless RxJava Consumer whose accept discards any value it receives.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    // Errors are ignored.
    @Override
    public void accept(Object o) {
    }
}
