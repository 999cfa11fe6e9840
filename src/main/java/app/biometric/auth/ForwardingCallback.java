/*
 * Adapts a StartCallback to the RequestCallback interface. Success calls start() and drops the
 * result map, while a failure passes its code and message through unchanged.
 */
package app.biometric.auth;

import java.util.HashMap;

import authcallback.RequestCallback;
import authcallback.StartCallback;

public class ForwardingCallback implements RequestCallback {
    public final StartCallback callback;

    public ForwardingCallback(StartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        callback.start();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        callback.onFail(errorCode, errorMsg);
    }
}
