/*
 * RxJava error consumer that reports a throwable to the bridge callback as code -1 with the
 * throwable's message.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import io.reactivex.functions.Consumer;

public final class ErrorCallbackAdapter implements Consumer {
    public final BridgeCallback      callback;

    public ErrorCallbackAdapter(BridgeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        BridgeCallback bridgeCallback = callback;
        // The consumed object must be a Throwable, or the cast throws; a null callback skips the
        // report.
        Throwable throwable = (Throwable) object;
        if (bridgeCallback != null) {
            bridgeCallback.onError(-1, throwable.getMessage(), null);
        }
    }
}
