/*
 * Shared Rx consumer that casts each item to Throwable and logs it as an error under CdnLogger.
 */
package app.brisanor;

import app.player2.PlayerLogger;

public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object t) {
        Throwable it = (Throwable) t;
        PlayerLogger.getInstance().logError("CdnLogger", it);
    }
}
