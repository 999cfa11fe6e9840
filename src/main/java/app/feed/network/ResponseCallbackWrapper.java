/*
 * Passes each network callback unchanged to the wrapped NetworkCallback, after rejecting null
 * reference arguments; it keeps no state of its own.
 */
package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;
import com.kwai.kmp.napi.generator.KNapiBindMethod;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@KNapiBindClass
public final class ResponseCallbackWrapper implements NetworkCallback {

    @NotNull
    public final NetworkCallback delegate;

    public ResponseCallbackWrapper(@NotNull NetworkCallback delegate) {

        super();

        // A null delegate fails here, so later calls can forward without checking.
        Intrinsics.checkNotNullParameter(delegate, "delegate");

        this.delegate = delegate;
    }

    @Override
    @KNapiBindMethod
    public void onResponse( @NotNull RawNetworkResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.delegate.onResponse(response);
    }

    @Override
    @KNapiBindMethod
    public void onError(@NotNull String errorMsg, int errorCode, @NotNull Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        Intrinsics.checkNotNullParameter(headers, "headers");
        // The error code is forwarded as is; only the message and headers are null-checked.
        this.delegate.onError(errorMsg, errorCode, headers);
    }
}
