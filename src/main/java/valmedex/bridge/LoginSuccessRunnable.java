/*
 * Runnable handed to LoginHelper by BridgeModuleImpl.login; when run, it replies success with an
 * empty EmptyState, the same reply given when the user is already logged in.
 */
package valmedex.bridge;

import app.bridge2.BridgeCallback;

import app.model7.EmptyState;

import com.kwai.robust.PatchProxy;

public final class LoginSuccessRunnable implements Runnable {
    public final BridgeCallback<Object> callback;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, LoginSuccessRunnable.class, "1")) {
            return;
        }
        this.callback.onSuccess(new EmptyState());
    }

    public LoginSuccessRunnable(BridgeCallback<Object> bridgeCallback) {
        this.callback = bridgeCallback;
    }
}
