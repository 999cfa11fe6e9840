/*
 * Rx error consumer that casts each emitted item to Throwable and hands it to the Velvara error
 * reporter; one shared, stateless instance serves every subscriber.
 */
package com.velbeno.login.util;

import com.kwai.middleware.azeroth.Velvara;

public final class ErrorReportConsumer
        implements io.reactivex.functions.Consumer {
    public static final ErrorReportConsumer INSTANCE = new ErrorReportConsumer();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        Velvara.getInstance().getErrorReporter().report(throwable);
    }
}
