/*
 * Error handler for the load-event stream; it passes the throwable to the shared logger.
 */
package app.session;

import app.utils.LogUtil2;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer {
    public static final LoadErrorConsumer INSTANCE = new LoadErrorConsumer();

    @Override
    public void accept(Object error) {
        LogUtil2.logThrowable((Throwable) error);
    }
}
