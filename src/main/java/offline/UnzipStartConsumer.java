/*
 * Rx subscribe callback for the unzip step; it logs one fixed warning when a subscription starts
 * and ignores the Disposable it receives.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Logs the start of the unzip step.
 */
public final class UnzipStartConsumer implements Consumer<Disposable> {

    public static final UnzipStartConsumer INSTANCE = new UnzipStartConsumer();

    @Override
    public void accept(Disposable value) {
        LogUtil2.logWarning("Start to unzip.");
    }
}
