/*
 * Describes one request through getters: method, base URL and path, query parameters, headers,
 * content type, cookie header mode, cacheability and dispatch type. The body is given both as a
 * single RequestBody2 and through four getters, each typed to one of its subclasses. The
 * nullability annotations mark which values are guaranteed.
 */
package app.feed.network;

import com.kwai.kmp.sdk.networking.enums.CookieHeaderMode;
import com.kwai.kmp.sdk.networking.enums.HttpMethodEnum;
import com.kwai.kmp.sdk.networking.enums.KMPContentTypeEnum;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestSpec {
    @NotNull
    RequestBody2 getBody();

    @Nullable
    String getBaseUrl();

    @NotNull
    ImageEditComponent getDispatchType();

    @Nullable
    TimeoutConfig getExtra();

    /**
     * Unlike getBody, each of these typed body getters may return null.
     */
    @Nullable
    RequestBody2.FormBody0 getFormBody();

    @Nullable
    RequestBody2.JsonBody getJsonBody();

    @Nullable
    RequestPolicy getExecutionOption();

    @NotNull
    HttpMethodEnum getMethod();

    @Nullable
    RequestBody2.MultiPartBody getMultiPartBody();

    @NotNull
    String getPath();

    @NotNull
    Map<String, String> getQueryParams();

    @Nullable
    ProgressListener getRequestOptions();

    @Nullable
    RequestBody2.StreamingBody getStreamingBody();

    boolean isCacheable();

    @Nullable
    RouteInfo.ByRouteType getHeaderPolicy();

    @Nullable
    RouteInfo.ByHost getBodyPolicy();

    @NotNull
    RouteInfo getRetryPolicy();

    @NotNull
    CookieHeaderMode getCookieHeaderMode();

    @NotNull
    KMPContentTypeEnum getContentType();

    @NotNull
    Map<String, String> getHeaders();
}
