/*
 * RxJava success consumer that passes a String result to the bridge callback only while the
 * handler's bridge reports itself active; a null callback or an inactive bridge drops the result.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import com.kwai.bridge.common.BridgeCallHandler;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class SuccessCallbackAdapter implements Consumer {
    public final BridgeCallback      callback;
    public final BridgeCallHandler  bridgeCenter;

    public SuccessCallbackAdapter(BridgeCallHandler bridgeCenter, BridgeCallback callback) {
        this.bridgeCenter = bridgeCenter;
        this.callback = callback;
    }

    @Override
    public final void accept(Object object) {
        String string = (String) object;
        BridgeCallback callback = this.callback;

        BridgeCallHandler bridgeCenter = this.bridgeCenter;
        // A null handler throws NullPointerException here, even when the callback is null.
        Objects.requireNonNull(bridgeCenter);
        if (callback != null && bridgeCenter.bridge.isActive()) {
            callback.onSuccess(string);
        }
    }
}
