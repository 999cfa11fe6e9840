/*
 * Shared RxJava Consumer that casts each value it receives to Throwable and then does nothing with
 * it.
 */
package app.animation5;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE;

    static {
        INSTANCE = new ErrorConsumer<>();
    }

    @Override
    public final void accept(Object o) {
        Throwable th2 = (Throwable) o;
    }
}
