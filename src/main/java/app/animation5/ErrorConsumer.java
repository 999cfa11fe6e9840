package app.animation5;

import ph2.g_2;

/**
 * Stateless; accept casts its argument to Throwable and otherwise ignores it.
 */
public final class ErrorConsumer<T> implements g_2 {
    public static final ErrorConsumer INSTANCE;

    static {
        INSTANCE = new ErrorConsumer<>();
    }

    @Override
    public final void accept(Object o) {
        Throwable th2 = (Throwable) o;
    }
}
