/*
 * Rx error callback for the unzip step; it logs one fixed warning and ignores the throwable it
 * receives.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.functions.Consumer;

/**
 * Logs the error of the unzip step.
 */
public final class UnzipErrorConsumer implements Consumer<Throwable> {

    public static final UnzipErrorConsumer INSTANCE = new UnzipErrorConsumer();

    @Override
    public void accept(Throwable value) {
        LogUtil2.logWarning("Unzip error");
    }
}
