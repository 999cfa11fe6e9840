/*
 * Error callback for an Rx stream: it closes the presenter's loading indicator, then hands the
 * Throwable to the wrapped error consumer.
 */
package app.login3;

import app.error.ErrorConsumer;
import io.reactivex.functions.Consumer;

public final class ErrorForwardConsumer implements Consumer {

    public final BridgeInfo presenter;
    public final ErrorConsumer errorListener;

    public ErrorForwardConsumer(BridgeInfo bridgeInfo, ErrorConsumer errorConsumer) {
        this.presenter = bridgeInfo;
        this.errorListener = errorConsumer;
    }

    @Override
    public final void accept(Object value) throws Exception {
        BridgeInfo presenter = this.presenter;
        ErrorConsumer errorConsumer = this.errorListener;
        Throwable error = (Throwable) value;
        // Dismissing comes first, so the loading UI is closed even if the error consumer throws. A
        // value that is not a Throwable fails at the cast above, before either step runs.
        presenter.loadingHelper.dismiss();
        errorConsumer.accept(error);
    }

}
