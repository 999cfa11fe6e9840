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
import com.kwai.kmp.sdk.networking.enums.RouteType;
import com.kwai.kmp.sdk.networking.enums.SchemeEnum;

import app.serial2.h_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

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
        // The scheme comes from a constant, so this check fails only if that constant is neither
        // http nor https.
        if (!new nj2.p_2("^https?$").matches(scheme)) {
            throw new IllegalArgumentException("Scheme must be http or https");
        }
        builder.scheme = scheme;
        // The route is chosen once, when the class loads, and later config changes do not alter
        // it. A missing config selects the overseas route.
        AppConfig appConfig = AppConfigProvider.INSTANCE.getAppConfig();
        RouteType routeType;
        if (appConfig != null && appConfig.isFirstLaunch()) {
            routeType = RouteType.VALMEDEX_API_CN;
        } else {
            routeType = RouteType.VALMEDEX_API_OVERSEAS;
        }
        if (builder.route != null) {
            throw new IllegalArgumentException("Route already set");
        }
        builder.route = new RouteInfo.ByType(routeType);
        // The fallback uses the same route type as the primary route.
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
        // Returns the shared builder itself, so a change made through it affects every later
        // caller.
        return requestParamBuilder;
    }

    /**
     * onSuccess may be null; a successful response is then reported through onError. Every failure
     * path ends in onError, including one where the executor throws.
     */
    public final <T> void request(@NotNull h_2<T> serializer, @NotNull KMPHttpRequest requestParam, @Nullable l_2<? super T, b2_2> onSuccess, @NotNull a_2<b2_2> onError) {
        l0_2.p(serializer, "serializer");
        l0_2.p(requestParam, "requestParam");
        l0_2.p(onError, "onError");
        ResponseCallback callback = new ResponseCallback(onError, requestParam, onSuccess);
        yi2.p_2 executor = NetworkHooks.requestExecutor;
        if (executor == null) {
            // Without a registered executor the callback receives an error right away
            ResultDispatcher.dispatchError(callback, requestParam, NoClientError.INSTANCE);
        } else {
            // Exceptions the executor throws synchronously become an error dispatch and do not
            // reach the caller.
            try {
                executor.invoke(requestParam, new ResponseCallbackWrapper(new NetworkResponseHandler((h_2) serializer, callback, requestParam)));
            } catch (Exception e) {
                ResultDispatcher.dispatchError(callback, requestParam, new ExceptionError(e));
            }
        }
    }
}
