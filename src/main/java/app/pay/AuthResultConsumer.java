/*
 * Maps an auth response's code to a bridge outcome.
 */
package app.pay;

import app.bridge2.BridgeCallback;

import io.reactivex.functions.Consumer;

import payment.AuthResponse;

import model.SuccessResult;

public final class AuthResultConsumer implements Consumer {
    public final BridgeCallback callback;

    @Override
    public final void accept(Object obj) {
        AuthResponse.Data data = (AuthResponse.Data) obj;
        int code = data.code;
        // Code 1 succeeds with an empty SuccessResult. Code 512 becomes error -1, and any other
        // code, such as 0, becomes error 412; both errors carry the response message.
        if (code == 1) {
            this.callback.onSuccess(new SuccessResult());
        } else if (code == 512) {
            this.callback.onError(-1, data.message, null);
        } else {
            this.callback.onError(412, data.message, null);
        }
    }

    public AuthResultConsumer(BridgeCallback callback) {
        this.callback = callback;
    }
}
