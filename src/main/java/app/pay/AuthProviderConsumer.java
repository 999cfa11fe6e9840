/*
 * Rx success consumer for third-party account auth: logs the provider and error code, then passes
 * the result unchanged to the bridge's onSuccess.
 */
package app.pay;

import app.bridge2.BridgeCallback;

import io.reactivex.functions.Consumer;

import log.LogManager;

import app.jsbridge.params.AuthProviderParams;

import payment.core.ThirdAccountAuthResult;

public final class AuthProviderConsumer implements Consumer {
    public final AuthProviderParams provider;
    public final BridgeCallback callback;

    @Override
    public final void accept(Object obj) {
        // The cast requires a ThirdAccountAuthResult; its error code is only logged here, never
        // checked, so every code reaches onSuccess.
        ThirdAccountAuthResult result = (ThirdAccountAuthResult) obj;
        LogManager.getInstance()
                .log("KwaiPaySdk",
                "authThirdPartyAccount finish, provider = " + this.provider.mProvider + ", error_code = " + result.mErrorCode);
        this.callback.onSuccess(result);
    }

    public AuthProviderConsumer(AuthProviderParams provider, BridgeCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }
}
