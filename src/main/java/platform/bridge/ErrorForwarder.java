/*
 * Rx error handler that forwards a Throwable to the bridge callback as error code 300, using its
 * message and no extra data.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import io.reactivex.functions.Consumer;

public final class ErrorForwarder
        implements Consumer {
    public final BridgeCallback callback;

    public ErrorForwarder(BridgeCallback bridgeCallback) {
        this.callback = bridgeCallback;
    }


    @Override
    public final void accept(Object object) {
        // The emitted object is cast to Throwable, so any other type throws ClassCastException.
        callback.onError(300, ((Throwable) object).getMessage(), null);
    }
}
