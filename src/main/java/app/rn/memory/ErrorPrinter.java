/*
 * A shared Rx error consumer that casts the value to Throwable and prints its stack trace, and
 * does nothing for null.
 */
package app.rn.memory;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer {
    public static final ErrorPrinter INSTANCE;

    static {
        INSTANCE = new ErrorPrinter();
    }

    @Override
    public void accept(Object error) {
        final Throwable t = (Throwable) error;
        if (t != null) {
            t.printStackTrace();
        }
    }
}
