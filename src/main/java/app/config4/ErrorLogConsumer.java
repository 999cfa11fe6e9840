/*
 * Shared RxJava error consumer that hands every Throwable it receives to the app config holder's
 * error reporter.
 */
package app.config4;

import io.reactivex.functions.Consumer;

import appconfig.AppConfigHolder;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Object t) {
        AppConfigHolder.INSTANCE.getErrorReporter().report((Throwable) t);
    }
}
