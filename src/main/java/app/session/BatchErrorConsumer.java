/*
 * Error handler for the batch-message stream; it logs the throwable prefixed with the name of the
 * report step.
 */
package app.session;

import app.utils.LogUtil2;

import io.reactivex.functions.Consumer;

public final class BatchErrorConsumer<T> implements Consumer {
    public static final BatchErrorConsumer INSTANCE = new BatchErrorConsumer();

    @Override
    public void accept(Object error) {
        StringBuilder sb = new StringBuilder();
        sb.append("reportBatchMessage:");
        LogUtil2.logInfo(sb.append((Throwable) error).toString());
    }
}
