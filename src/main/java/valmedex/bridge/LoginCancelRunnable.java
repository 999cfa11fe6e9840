/*
 * Runnable handed to LoginHelper by BridgeModuleImpl.login; when run, it reports the cancelled
 * login to the bridge caller as error -1 with the message "cancel".
 */
package valmedex.bridge;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

public final class LoginCancelRunnable implements Runnable {
    public final BridgeCallback<Object> callback;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, LoginCancelRunnable.class, "1")) {
            return;
        }
        this.callback.onError(-1, "cancel", null);
    }

    public LoginCancelRunnable(BridgeCallback<Object> bridgeCallback) {
        this.callback = bridgeCallback;
    }
}
