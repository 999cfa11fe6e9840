/*
 * Logs a warning with the error's message when a batch-event subscription fails; INSTANCE is the
 * error callback for both Rx subscriptions in SessionLogger.
 */
package app.sessionlog;

import app.utils.LogUtil2;

import io.reactivex.functions.Consumer;

public final class BatchErrorLogger<T> implements Consumer<Throwable> {
    public static final BatchErrorLogger INSTANCE = new BatchErrorLogger();

    public BatchErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Throwable th2 = th;
        LogUtil2.logWarningTagged("SessionLogger", "batchEvent, throwable:" + (th2 != null ? th2.getMessage() : null));
    }
}
