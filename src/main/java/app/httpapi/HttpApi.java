/*
 * Holds one shared request template and one entry point for typed network calls. A static block
 * sets up the template. It checks that the scheme is http or https, picks a route type from the
 * app config, and sets GET and the default retry policy. request wraps the caller's callbacks in a
 * ResponseCallback. It then passes the request to the executor registered in NetworkHooks and
 * hands it a handler that decodes the response with the given serializer. Failures before any
 * response, a missing executor or an exception thrown while starting the call, reach the same
 * callback as errors through ResultDispatcher.
 */
package app.httpapi;

import app.feed.network.ExceptionError;
import app.feed.network.KMPHttpRequest;
import app.feed.network.NetworkHooks;
import app.feed.network.NetworkResponseHandler;
import app.feed.network.NoClientError;
import app.feed.network.ResponseCallbackWrapper;
import app.feed.network.ResultDispatcher;
import app.feed.network.RetryPolicy;
import app.feed.network.RouteInfo;

import hostservices.AppConfig;
import hostservices.AppConfigProvider;

import com.kwai.kmp.internal.logger.Logger;
import com.kwai.kmp.sdk.networking.enums.HttpMethodEnum;
import com.kwai.framework.model.router.RouteType;
import com.kwai.kmp.sdk.networking.enums.SchemeEnum;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class HttpApi {

    @NotNull
    public static final HttpApi INSTANCE = new HttpApi();

    @NotNull
    public static final Logger INSTANCE_LOGGER = new Logger("HttpApi");

    @NotNull
    public static final KMPHttpRequest.Builder requestParamBuilder;

    public static final int MAX_RETRY_COUNT;

    static {
        KMPHttpRequest.Builder builder = new KMPHttpRequest.Builder();
        String scheme = SchemeEnum.HTTPS.getValue();
        // Guards the scheme. Only "http" or "https" pass the anchored regex, and anything else
        // stops class initialization with IllegalArgumentException.
        if (!new kotlin.text.Regex("^https?$").matches(scheme)) {
            throw new IllegalArgumentException("Scheme must be http or https");
        }
        builder.scheme = scheme;
        AppConfig appConfig = AppConfigProvider.INSTANCE.getAppConfig();
        RouteType routeType;
        // The CN route is used only when a config exists and reports a first launch. A null config
        // or a later launch selects the overseas route.
        if (appConfig != null && appConfig.isFirstLaunch()) {
            routeType = RouteType.VALMEDEX_API_CN;
        } else {
            routeType = RouteType.VALMEDEX_API_OVERSEAS;
        }
        // A route can be set only once on a builder. Setting it a second time throws instead of
        // overwriting it.
        if (builder.route != null) {
            throw new IllegalArgumentException("Route already set");
        }
        builder.route = new RouteInfo.ByType(routeType);
        // The primary and fallback routes get the same route type.
        builder.fallbackRoute = new RouteInfo.ByType(routeType);
        builder.method = HttpMethodEnum.GET;
        builder.retryPolicy = RetryPolicy.DefaultRetry.INSTANCE;
        requestParamBuilder = builder;
        MAX_RETRY_COUNT = 8;
    }

    private HttpApi() {
    }

    @NotNull
    public final KMPHttpRequest.Builder getRequestParamBuilder() {
        return requestParamBuilder;
    }

    /**
     * onSuccess may be null. In that case ResponseCallback turns even a valid JSON result into an
     * onError call.
     */
    public final <T> void request(@NotNull KSerializer<T> serializer, @NotNull KMPHttpRequest requestParam, @Nullable Function1<? super T, Unit> onSuccess, @NotNull Function0<Unit> onError) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        Intrinsics.checkNotNullParameter(onError, "onError");
        ResponseCallback callback = new ResponseCallback(onError, requestParam, onSuccess);
        kotlin.jvm.functions.Function2 executor = NetworkHooks.requestExecutor;
        if (executor == null) {
            // Without a registered executor the callback receives an error right away
            ResultDispatcher.dispatchError(callback, requestParam, NoClientError.INSTANCE);
        } else {
            try {
                executor.invoke(requestParam, new ResponseCallbackWrapper(new NetworkResponseHandler((KSerializer) serializer, callback, requestParam)));
            } catch (Exception e) {
                ResultDispatcher.dispatchError(callback, requestParam, new ExceptionError(e));
            }
        }
    }
}
