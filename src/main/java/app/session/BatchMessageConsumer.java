/*
 * Handles each batch message from the event bus by passing it to the shared BatchReporter on the
 * batch scheduler's thread.
 */
package app.session;

import app.batch.BatchMessage;
import app.batch.BatchReporter;

import io.reactivex.functions.Consumer;

public final class BatchMessageConsumer<T> implements Consumer {
    public static final BatchMessageConsumer INSTANCE = new BatchMessageConsumer();

    @Override
    public void accept(Object value) {
        BatchMessage message = (BatchMessage) value;
        BatchReporter.INSTANCE.report(message);
    }
}
