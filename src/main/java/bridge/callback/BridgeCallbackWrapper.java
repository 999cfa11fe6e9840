/*
 * Wraps a BridgeCallback so that each result is first reported, together with the request context,
 * to the callback listener from BridgeCenter's current ServiceConfig, and then forwarded to the
 * wrapped callback. The listener is optional: a missing config or listener skips the report. Any
 * Exception from the lookup or the listener goes to ExceptionReporter and does not stop the
 * forward.
 */
package bridge.callback;

import android.os.Bundle;

import app.bridge.context.BridgeRequestContext;
import app.bridge2.BridgeCallback;
import app.error3.ExceptionReporter;

import com.kwai.bridge.BridgeCenter;

import config2.ServiceConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeCallbackWrapper<T> implements BridgeCallback<T> {
    @NotNull
    public final BridgeCallback<T> callback;
    @NotNull
    public final BridgeRequestContext bridgeContext;

    public BridgeCallbackWrapper(@NotNull BridgeRequestContext bridgeRequestContext, @NotNull BridgeCallback<T> bridgeCallback) {
        Intrinsics.checkParameterIsNotNull(bridgeRequestContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(bridgeCallback, "callback");
        this.bridgeContext = bridgeRequestContext;
        this.callback = bridgeCallback;
    }

    @Override
    public void onError(int i, @Nullable String str, @Nullable Bundle bundle) {
        try {
            ServiceConfig config = BridgeCenter.instance.getConfig();
            BridgeResultHandler callbackListener = config != null ? config.getCallbackListener() : null;
            if (callbackListener != null) {
                callbackListener.onFailure(this.bridgeContext, i, str, bundle);
            }
        } catch (Exception e) {
            ExceptionReporter.INSTANCE.report(e);
        }
        // The forward sits outside the try, so the wrapped callback still receives the error after
        // a failed report, and an exception it throws reaches the caller.
        this.callback.onError(i, str, bundle);
    }

    @Override
    public void onSuccess(@Nullable T t) {
        try {
            ServiceConfig config = BridgeCenter.instance.getConfig();
            BridgeResultHandler callbackListener = config != null ? config.getCallbackListener() : null;
            if (callbackListener != null) {
                callbackListener.onSuccess(this.bridgeContext, t);
            }
        } catch (Exception e) {
            ExceptionReporter.INSTANCE.report(e);
        }
        this.callback.onSuccess(t);
    }
}
