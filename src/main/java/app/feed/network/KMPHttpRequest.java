/*
 * Describes one HTTP call as an immutable value. Callers fill the mutable Builder field by field,
 * and build() then rejects a missing route or a blank path and copies both maps before calling the
 * constructor. Other code reads the request only through RequestSpec getters. Their names often
 * differ from the fields they return, so trace a getter to its field before changing either one.
 */
package app.feed.network;

import kotlin.collections.MapsKt;

import com.kwai.kmp.napi.generator.KNapiBindClass;
import com.kwai.kmp.sdk.networking.enums.CookieHeaderMode;
import com.kwai.kmp.sdk.networking.enums.HttpMethodEnum;
import com.kwai.kmp.sdk.networking.enums.KMPContentTypeEnum;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every field is final and set once by the constructor; the two maps are copies only when the
 * request comes from Builder.
 */
@KNapiBindClass
public final class KMPHttpRequest implements RequestSpec {
    /**
     * Kept beside route rather than derived from it; nothing here checks that routeType, byHost
     * and route agree.
     */
    @Nullable
    public final RouteInfo.ByRouteType routeType;

    @Nullable
    public final String host;
    /**
     * The one route value build() insists on; getRetryPolicy returns it.
     */
    @NotNull
    public final RouteInfo route;
    @Nullable
    public final RouteInfo.ByHost byHost;
    @NotNull
    public final String path;
    @NotNull
    public final HttpMethodEnum method;


    @NotNull
    public final KMPContentTypeEnum contentType;

    @NotNull
    public final Map<String, String> queryParams;
    @NotNull
    public final RequestBody2 body;

    @Nullable
    public final RequestBody2.FormBody2 bodyEncoder;
    @Nullable
    public final RequestBody2.MultiPartBody responseDecoder;

    @Nullable
    public final RequestBody2.StreamingBody timeout;
    @Nullable
    public final RequestBody2.JsonBody cache;
    @NotNull
    public final Map<String, String> headers;
    @NotNull
    public final RetryPolicy retryPolicy;

    @Nullable
    public final ProgressListener progressListener;

    @Nullable
    public final RequestPolicy uploadHandler;
    @Nullable
    public final TimeoutConfig callback;
    /**
     * Returned by isCacheable; it stays false unless the builder sets it.
     */
    public final boolean followRedirects;

    @NotNull
    public final CookieHeaderMode cookieHeaderMode;


    /**
     * Stores each argument as given, with no checks or copies, so a direct caller must itself
     * supply a non-null route and a non-blank path.
     */
    public KMPHttpRequest(@Nullable String host,
                          @NotNull RouteInfo route,
                          @Nullable RouteInfo.ByRouteType routeType,
                          @Nullable RouteInfo.ByHost byHost,
                          @NotNull String path, @NotNull HttpMethodEnum method,
                          @NotNull KMPContentTypeEnum contentType,
                          @NotNull Map< String, String> queryParams,
                          @NotNull RequestBody2 body,
                          @Nullable RequestBody2.FormBody2 bodyEncoder,
                          @Nullable RequestBody2.MultiPartBody responseDecoder,
                          @Nullable RequestBody2.StreamingBody timeout,
                          @Nullable RequestBody2.JsonBody cache,
                          @NotNull Map< String, String> headers,
                          @NotNull RetryPolicy retryPolicy,
                          @Nullable ProgressListener progressListener,
                          @Nullable RequestPolicy uploadHandler,
                          @Nullable TimeoutConfig callback,
                          boolean followRedirects,
                          @NotNull CookieHeaderMode cookieHeaderMode) {
        this.host = host;
        this.route = route;
        this.routeType = routeType;
        this.byHost = byHost;
        this.path = path;
        this.method = method;
        this.contentType = contentType;
        this.queryParams = queryParams;
        this.body = body;
        this.bodyEncoder = bodyEncoder;
        this.responseDecoder = responseDecoder;
        this.timeout = timeout;
        this.cache = cache;
        this.headers = headers;
        this.retryPolicy = retryPolicy;
        this.progressListener = progressListener;
        this.uploadHandler = uploadHandler;
        this.callback = callback;
        this.followRedirects = followRedirects;
        this.cookieHeaderMode = cookieHeaderMode;
    }

    @Override
    @Nullable
    public RequestBody2.StreamingBody getStreamingBody() {
        return timeout;
    }

    @Override
    @Nullable
    public String getBaseUrl() {
        return host;
    }

    /**
     * Returns the route, not the retryPolicy field; getDispatchType is the getter that returns
     * retryPolicy.
     */
    @Override
    @NotNull
    public RouteInfo getRetryPolicy() {
        return route;
    }

    @Override
    @Nullable
    public RequestBody2.FormBody2 getFormBody() {
        return bodyEncoder;
    }

    @Override
    @Nullable
    public RequestBody2.JsonBody getJsonBody() {
        return cache;
    }

    @Override
    @Nullable
    public TimeoutConfig getExtra() {
        return callback;
    }

    @Override
    @NotNull
    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    @Override
    @NotNull
    public RequestBody2 getBody() {
        return body;
    }

    @Override
    @NotNull
    public KMPContentTypeEnum getContentType() {
        return contentType;
    }

    @Override
    @NotNull
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    @NotNull
    public HttpMethodEnum getMethod() {
        return method;
    }

    @Override
    @NotNull
    public String getPath() {
        return path;
    }

    /**
     * Answers with followRedirects, the only boolean field.
     */
    @Override
    public boolean isCacheable() {
        return followRedirects;
    }

    @Override
    @NotNull
    public RetryPolicy getDispatchType() {
        return retryPolicy;
    }

    @Override
    @Nullable
    public RequestPolicy getExecutionOption() {
        return uploadHandler;
    }

    /**
     * Returns routeType, which may be null even when route is set.
     */
    @Override
    @Nullable
    public RouteInfo.ByRouteType getHeaderPolicy() {
        return routeType;
    }

    @Override
    @NotNull
    public CookieHeaderMode getCookieHeaderMode() {
        return cookieHeaderMode;
    }

    @Override
    @Nullable
    public RequestBody2.MultiPartBody getMultiPartBody() {
        return responseDecoder;
    }

    @Override
    @Nullable
    public ProgressListener getRequestOptions() {
        return progressListener;
    }

    /**
     * Returns byHost, which is independent of route and may be null.
     */
    @Override
    @Nullable
    public RouteInfo.ByHost getBodyPolicy() {
        return byHost;
    }


    /**
     * Public mutable fields let callers assign values directly. Only path has a validating setter,
     * and every other check runs in build().
     */
    public static final class Builder {
        @Nullable
        public RouteInfo route;

        @Nullable
        public RouteInfo.ByRouteType routeType;
        @Nullable
        public RouteInfo.ByHost byHost;

        @Nullable
        public String host;
        /**
         * Starts empty, so build() fails until a non-blank path is assigned.
         */
        @NotNull
        public String path = "";
        @NotNull
        public HttpMethodEnum method = HttpMethodEnum.GET;
        @NotNull
        public KMPContentTypeEnum contentType = KMPContentTypeEnum.JSON;
        /**
         * LinkedHashMap keeps query parameters and headers in insertion order until build() copies
         * them.
         */
        @NotNull
        public Map<String, String> queryParams = new LinkedHashMap<>();

        @NotNull
        public RequestBody2 body = RequestBody2.EmptyBody.EMPTY;

        @Nullable
        public RequestBody2.FormBody2 bodyEncoder;
        @Nullable
        public RequestBody2.MultiPartBody responseDecoder;

        @Nullable
        public RequestBody2.StreamingBody timeout;
        @Nullable
        public RequestBody2.JsonBody cache;
        @NotNull
        public Map<String, String> headers = new LinkedHashMap<>();

        /**
         * Together with GET, JSON, the EmptyBody singleton, the no-op listener and COOKIE_DEFAULT,
         * these defaults let a builder with only route and path set build a complete request.
         */
        @NotNull
        public RetryPolicy retryPolicy = RetryPolicy.DefaultRetry.INSTANCE;

        /**
         * Non-null here, even though the built request's field allows null.
         */
        @NotNull
        public ProgressListener progressListener = ProgressListener.COMPANION.getNoOp();

        @Nullable
        public RequestPolicy uploadHandler;
        @Nullable
        public TimeoutConfig callback;

        public boolean followRedirects;

        @NotNull
        public CookieHeaderMode cookieHeaderMode = CookieHeaderMode.COOKIE_DEFAULT;

        /**
         * Checks route first and then path, so a builder missing both reports only the route
         * message.
         */
        @NotNull
        public final KMPHttpRequest build() {
            // Only route is tested; setting host, routeType or byHost alone still fails here.
            if (!(route != null)) {
                String message = "Either routeType or host must be set".toString();
                throw new IllegalArgumentException(message);
            }
            // The double negation reduces to isBlank, so both "" and "   " are rejected.
            if (!!StringsKt.isBlank(path)) {
                String message = "Path must be set".toString();
                throw new IllegalArgumentException(message);
            }
            // The maps are copied so later changes to the builder do not reach the built request
            return new KMPHttpRequest(
                    host,
                    Objects.requireNonNull(route),
                    routeType,
                    byHost,
                    path,
                    method,
                    contentType,
                    MapsKt.toMap(queryParams),
                    body,
                    bodyEncoder,
                    responseDecoder,
                    timeout,
                    cache,
                    MapsKt.toMap(headers),
                    retryPolicy,
                    progressListener,
                    uploadHandler,
                    callback,
                    followRedirects,
                    cookieHeaderMode
            );
        }

        /**
         * Fails fast on a blank path such as " ". The previous path stays untouched because the
         * check runs before the assignment.
         */
        @NotNull
        public final Builder setPath(@NotNull String path) {
            if (!!StringsKt.isBlank(path)) {
                String message = "Path must not be blank".toString();
                throw new IllegalArgumentException(message);
            }
            this.path = path;
            return this;
        }
    }
}
