/*
 * Rx error consumer that ignores the thrown value and ends the bridge call with onError code 412
 * and no message or bundle.
 */
package app.pay;

import app.bridge2.BridgeCallback;

import io.reactivex.functions.Consumer;

public final class AuthErrorConsumer implements Consumer {
    public final BridgeCallback callback;

    @Override
    public final void accept(Object th) {
        this.callback.onError(412, null, null);
    }

    public AuthErrorConsumer(BridgeCallback callback) {
        this.callback = callback;
    }
}
