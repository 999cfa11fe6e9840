/*
 * Rx success callback for the unzip step; it logs one fixed warning whatever value it receives.
 */
package offline;

import app.utils.LogUtil2;
import io.reactivex.functions.Consumer;

/**
 * Logs the success of the unzip step.
 */
public final class UnzipSuccessConsumer implements Consumer<Object> {

    public static final UnzipSuccessConsumer INSTANCE = new UnzipSuccessConsumer();

    @Override
    public void accept(Object value) {
        LogUtil2.logWarning("Unzip success.");
    }
}
