/*
 * Builds the common parameters, query parameters, headers and cookies attached to outgoing OkHttp
 * requests, and adds signatures to requests. Each builder starts from values supplied by
 * AppRuntime.PROVIDER. The common, query and header builders add those values only when
 * shouldAddParams accepts the request's host, then apply the overridable getters. Values are then
 * removed by rule: device ids without phone permission, location fields in the background or under
 * the PushConfig privacy rules, and session cookies on the mobile-code login path. buildHeaders
 * calls buildCookieParams so its Cookie header carries the filtered cookies, and signRequest
 * writes into the caller's maps, so those maps must be mutable.
 */
package app.deviceinfo;

import android.text.TextUtils;
import android.util.Pair;

import app.config2.AppEnvironment;
import app.config2.RequestSigner;

import app.context.AppContextHolder;

import body.StreamingRequestBody;

import com.google.common.base.Optional;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.network.access.util.LocationParamsPrivacyHandler;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.retrofit.signature.RetrofitConfig;
import com.velbeno.utility.KLogger;

import commonparams.ParamEntry;
import commonparams.RetryPolicy;

import storage.KeyValueStore;
import config.WebUrlConfig;

import filter.PathFilter;

import header.HeaderUtils;
import header.RequestUtils;

import invite.Inviter;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import location.ConfigModel;
import location.PushConfig;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import permission.PhoneStateUtils;

import runtime.AppRuntime;

import service.ServiceLocator;

/**
 * Every non-final override getter returns an empty map or set, so the skip and extra loops in
 * buildCookieParams, buildQueryParams and buildHeaders add or remove nothing unless a subclass
 * overrides getSkipKeys, getExtraHeaders, getHeaders or getSignParams.
 */
public class CommonParamsImpl implements RetryPolicy, RequestSigner {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    @NotNull
    public Map<String, String> getHeaders() {
        return MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public Set<String> getWhitelist() {
        return SetsKt.emptySet();
    }

    @Override
    @NotNull
    public Map<String, String> getSignParams() {
        return MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public Set<String> getSkipKeys() {
        return SetsKt.emptySet();
    }

    @Override
    @NotNull
    public Set<String> getBlacklist() {
        return SetsKt.emptySet();
    }

    @Override
    @NotNull
    public Set<String> getIgnoredKeys() {
        return SetsKt.emptySet();
    }

    @Override
    @NotNull
    public Map<String, String> getBodyParams() {
        return MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public Map<String, String> getExtraHeaders() {
        return MapsKt.emptyMap();
    }

    /**
     * The no-argument builders pass a null request, which the request-taking versions treat as
     * eligible for all params while skipping every path-dependent step such as the log context,
     * timing, IPv6 and privacy rules.
     */
    @Override
    @NotNull
    public final Map<String, String> buildCommonParams() {
        return buildCommonParams(null);
    }

    @Override
    @NotNull
    public final Map<String, String> buildQueryParams() {
        return buildQueryParams(null);
    }

    @Override
    @NotNull
    public final Map<String, String> buildCookieParams() {
        return buildCookieParams(null);
    }

    @Override
    @NotNull
    public final Map<String, String> buildHeaders() {
        return buildHeaders(null);
    }

    @Override
    @NotNull
    public String getSignKey() {
        return AppRuntime.PROVIDER.get().getAppEnvironment().getSignKey();
    }

    /**
     * Params are added unless PathFilter rejects the host: a null request or a URL that throws
     * while being read both count as allowed.
     */
    @Override
    public final boolean shouldAddParams(@Nullable Request request) {
        if (request == null) {
            return true;
        }
        try {
            String host = request.url().url().getHost();
            request.url().url().getPath();
            return PathFilter.INSTANCE.isAllowedHost(host);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Only the exact path /pass/kraft/login/mobileCode returns false; the match is exact, so a
     * trailing slash or different case keeps session params, as do null requests and unreadable
     * URLs.
     */
    @Override
    public final boolean shouldAddSessionParams(@Nullable Request request) {
        if (request == null) {
            return true;
        }
        boolean isLoginMobileCode;
        try {
            String path = request.url().url().getPath();
            isLoginMobileCode = Intrinsics.areEqual(path, "/pass/kraft/login/mobileCode");
        } catch (Exception e) {
            return true;
        }
        return !isLoginMobileCode;
    }

    @Override
    @NotNull
    public final Map<String, String> buildCommonParams(@Nullable Request request) {
        // LinkedHashMap keeps the params in the order they were added, starting with the runtime's
        // common params.
        Map<String, String> map = new LinkedHashMap<>();
        if (shouldAddParams(request)) {
            map.putAll(AppRuntime.PROVIDER.get().getCommonParams());
            HeaderUtils headerUtils = HeaderUtils.INSTANCE;
            String logContext;
            if (request == null) {
                logContext = null;
            } else {
                logContext = ((LogManager) ServiceLocator.get(1261527171)).getCommonLogContext(
                        request.url().url().getPath());
            }
            // A null request never gets common_log_ctx, and neither does a path for which
            // LogManager returns null or an empty string.
            if (logContext != null && logContext.length() != 0) {
                headerUtils.put(map, "common_log_ctx", logContext);
            }
        }
        Iterator<String> iterator = SetsKt.<String>emptySet().iterator();
        while (iterator.hasNext()) {
            map.remove(iterator.next());
        }
        for (Map.Entry<String, String> entry : MapsKt.<String, String>emptyMap().entrySet()) {
            HeaderUtils.INSTANCE.put(map, entry.getKey(), entry.getValue());
        }
        // The imei and imeis removal runs last, so it also drops those keys if anything earlier in
        // this method put them back.
        if (!PhoneStateUtils.hasPhonePermission(AppRuntime.PROVIDER.get().getAppEnvironment().getContext())) {
            map.remove("imei");
            map.remove("imeis");
        }
        return map;
    }

    /**
     * Starts from the runtime cookies, removes getSkipKeys, puts getExtraHeaders, then drops the
     * session cookies on the mobile-code login path. Unlike the other builders it never consults
     * shouldAddParams and returns an unordered HashMap.
     */
    public final Map<String, String> buildCookieParams(Request request) {
        Map<String, String> map = new HashMap<>();
        map.putAll(AppRuntime.PROVIDER.get().getCookies());
        Iterator<String> iterator = getSkipKeys().iterator();
        while (iterator.hasNext()) {
            map.remove(iterator.next());
        }
        for (Map.Entry<String, String> entry : getExtraHeaders().entrySet()) {
            HeaderUtils.INSTANCE.put(map, entry.getKey(), entry.getValue());
        }
        // Same rule as shouldAddSessionParams: a null request keeps the session, and only the
        // exact mobile-code login path clears keepSession.
        boolean keepSession = true;
        if (request != null) {
            try {
                String path = request.url().url().getPath();
                keepSession = !Intrinsics.areEqual(path, "/pass/kraft/login/mobileCode");
            } catch (Exception e) {
                // the session cookies stay when the path can't be read
            }
        }
        if (!keepSession) {
            map.remove(AppContextHolder.getSessionKey());
            map.remove(AppContextHolder.SESSION_KEY + "_st");
            map.remove(AppContextHolder.AUTH_KEY);
        }
        return map;
    }

    @Override
    @NotNull
    public final Map<String, String> buildQueryParams(@Nullable Request request) {
        Map<String, String> map = new LinkedHashMap<>();
        AppRuntime.Provider provider = AppRuntime.PROVIDER;
        AppEnvironment appEnvironment = provider.get().getAppEnvironment();
        // apiInvokeTiming is put before the host check, so a non-default timing is sent even to
        // hosts PathFilter rejects.
        if (request != null) {
            RequestTiming requestTiming = appEnvironment.getRequestTiming(request);
            if (requestTiming != RequestTiming.DEFAULT) {
                HeaderUtils.INSTANCE.put(map, "apiInvokeTiming", requestTiming.toString());
            }
        }
        if (shouldAddParams(request)) {
            map.putAll(provider.get().getQueryParams());
            if (request != null) {
                // The IPv6 value is looked up per path, and a null result leaves supportIPv6 out
                // of the map.
                String supportIPv6 = appEnvironment.getSupportIPv6(request.url().url().getPath());
                if (supportIPv6 != null) {
                    HeaderUtils.INSTANCE.put(map, "supportIPv6", supportIPv6);
                }
            }
        }
        Iterator<String> iterator = SetsKt.<String>emptySet().iterator();
        while (iterator.hasNext()) {
            map.remove(iterator.next());
        }
        // Overrides from getHeaders are put before the location filtering below, so location keys
        // they add can still be removed.
        for (Map.Entry<String, String> entry : getHeaders().entrySet()) {
            HeaderUtils.INSTANCE.put(map, entry.getKey(), entry.getValue());
        }
        // Background removal of lat and lon applies to every call, null requests included; the
        // PushConfig rules below run only when both a request and a PushConfig are present.
        if (!ActivityContext.getInstance().isAppOnForeground()) {
            map.remove("lat");
            map.remove("lon");
        }
        if (request != null) {
            PushConfig pushConfig = appEnvironment.getPushConfig();
            if (pushConfig != null) {
                LocationParamsPrivacyHandler privacyHandler = LocationParamsPrivacyHandler.INSTANCE;
                String path = request.url().url().getPath();
                // For a non-empty path the LatLon and LlLkvr groups are decided separately, each
                // from its own allow switch plus the shared biz-type map and config list.
                // ll_client_time goes only when both groups are removed: removing lat/lon alone
                // keeps it.
                if (path != null && path.length() != 0) {
                    Map<String, Boolean> mBizTypeModelMap = pushConfig.mBizTypeModelMap;
                    List<ConfigModel> mConfigModelList = pushConfig.mConfigModelList;
                    boolean removeLatLon = privacyHandler.shouldRemoveParams(
                            LocationParamsPrivacyHandler.LocationPrivacyType.LatLon, path,
                            pushConfig.mAllowLatLonSwitch, mBizTypeModelMap, mConfigModelList);
                    if (removeLatLon) {
                        privacyHandler.removeLatLon(map, path);
                    }
                    boolean removeLlLkvr = privacyHandler.shouldRemoveParams(
                            LocationParamsPrivacyHandler.LocationPrivacyType.LlLkvr, path, pushConfig.mAllowLLSwitch,
                            mBizTypeModelMap, mConfigModelList);
                    if (removeLlLkvr) {
                        map.remove("ll");
                        map.remove("lkvr");
                        KLogger.f("LocationParamsPrivacyHandler",
                                "removeLlAndLkvr(): path == " + path + "\uff0cremove ll/lkvr");
                    }
                    if (removeLatLon && removeLlLkvr) {
                        map.remove("ll_client_time");
                    }
                } else {
                    // With a null or empty path no rule can be matched, so removeLatLon is applied
                    // without asking shouldRemoveParams.
                    privacyHandler.removeLatLon(map, path);
                }
            }
        }
        return map;
    }

    @Override
    @NotNull
    public final Map<String, String> buildHeaders(@Nullable Request request) {
        Map<String, String> map = new LinkedHashMap<>();
        if (shouldAddParams(request)) {
            AppRuntime runtime = AppRuntime.PROVIDER.get();
            // Base headers are collected in their own map first, then copied into the result, so
            // the Cookie entry can be replaced afterwards.
            LinkedHashMap<String, String> baseHeaders = new LinkedHashMap<>();
            HeaderUtils headerUtils = HeaderUtils.INSTANCE;
            AppRuntime instance = AppRuntime.INSTANCE;
            headerUtils.put(baseHeaders, "User-Agent", instance.getAppEnvironment().getUserAgent());
            headerUtils.put(baseHeaders, "Accept-Language", instance.getAppEnvironment().getAcceptLanguage());
            // newRequestId is called on every build, so each set of headers gets its own
            // X-REQUESTID value.
            headerUtils.put(baseHeaders, "X-REQUESTID", headerUtils.newRequestId());
            headerUtils.put(baseHeaders, "Connection", instance.getAppEnvironment().getConnectionHeader());
            String cookieString = headerUtils.toCookieString(runtime.getCookies());
            if (!TextUtils.isEmpty(cookieString)) {
                headerUtils.put(baseHeaders, "Cookie", cookieString);
            }
            // Debug headers are added only on a test channel. Empty trace, custom IP and mock user
            // values are skipped, but X-KTrace-Id-Enabled is always put there.
            if (instance.getAppEnvironment().isTestChannel()) {
                String traceContext = instance.getAppEnvironment().getTraceContext();
                if (!TextUtils.isEmpty(traceContext)) {
                    headerUtils.put(baseHeaders, "trace-context", traceContext);
                }
                String customIp = WebUrlConfig.getCustomIp();
                if (!TextUtils.isEmpty(customIp)) {
                    headerUtils.put(baseHeaders, "Custom-IP", customIp);
                }
                // The stored id defaults to an empty string, and a whitespace-only value counts as
                // blank, so neither sends Mockuserid.
                String mockUserId = KeyValueStore.getString("mock_user_id", "");
                if (!StringsKt.isBlank(mockUserId)) {
                    headerUtils.put(baseHeaders, "Mockuserid", mockUserId);
                }
                headerUtils.put(baseHeaders, "X-KTrace-Id-Enabled", instance.getAppEnvironment().getKTraceIdEnabled());
            }
            map.putAll(baseHeaders);
            // Rebuilding Cookie from buildCookieParams applies the skip keys, extra cookies and
            // login-path session removal, and replaces the raw runtime cookie string from
            // baseHeaders.
            String cookieParams = headerUtils.toCookieString(buildCookieParams(request));
            // If the filtered cookies come out empty, the raw runtime Cookie header copied from
            // baseHeaders is dropped.
            if (!TextUtils.isEmpty(cookieParams)) {
                map.put("Cookie", cookieParams);
            } else {
                map.remove("Cookie");
            }
        }
        Iterator<String> iterator = SetsKt.<String>emptySet().iterator();
        while (iterator.hasNext()) {
            map.remove(iterator.next());
        }
        // getSignParams entries are put after the Cookie rewrite, so they are the last values
        // written into the result.
        for (Map.Entry<String, String> entry : getSignParams().entrySet()) {
            HeaderUtils.INSTANCE.put(map, entry.getKey(), entry.getValue());
        }
        if (AppContextHolder.isDebugMode()) {
            if (request != null) {
                HttpUrl url = request.url();
                if (url != null) {
                    url.host();
                }
            }
        }
        if (AppContextHolder.isInternalMode()) {
            if (request != null) {
                HttpUrl url = request.url();
                if (url != null) {
                    url.host();
                }
            }
            if (request != null) {
                HttpUrl url = request.url();
                if (url != null) {
                    URL pathUrl = url.url();
                    if (pathUrl != null) {
                        pathUrl.getPath();
                    }
                }
            }
        }
        return map;
    }

    @Override
    @NotNull
    public final Map<String, String> buildSignedParams(@NotNull Request request, @Nullable String key) {
        if (!shouldAddParams(request)) {
            return new HashMap<>();
        }
        Iterable<ParamEntry> entries = AppRuntime.PROVIDER.get().getAppEnvironment().getSlaConfig().buildSignParams(
                request, (key == null || key.length() == 0) ? getSignKey() : key);
        Map<String, String> map = new HashMap<>();
        for (ParamEntry paramEntry : entries) {
            map.put(paramEntry.getKey(), paramEntry.getValue());
        }
        return map;
    }

    @Override
    public final void signRequest(@NotNull Request request, @NotNull Map<String, String> urlParams,
            @NotNull Map<String, String> bodyParams, @Nullable String key) {
        // Nothing is added for hosts PathFilter rejects or when the environment has no
        // RetrofitConfig.
        if (!shouldAddParams(request)) {
            return;
        }
        // signKey is the environment key used for the second signature below, whatever key the
        // caller passed.
        String signKey = getSignKey();
        AppRuntime.Provider provider = AppRuntime.PROVIDER;
        RetrofitConfig retrofitConfig = provider.get().getAppEnvironment().getRetrofitConfig();
        if (retrofitConfig != null) {
            // Timing comes from the request's tag here, not from getRequestTiming as in
            // buildQueryParams; a missing tag counts as DEFAULT and adds nothing.
            Optional<RequestTiming> timingOptional = Optional.fromNullable(request.tag(RequestTiming.class));
            RequestTiming defaultTiming = RequestTiming.DEFAULT;
            RequestTiming requestTiming = timingOptional.or(defaultTiming);
            if (requestTiming != defaultTiming) {
                HeaderUtils.INSTANCE.put(urlParams, "apiInvokeTiming", requestTiming.toString());
            }
            try {
                boolean isGet = "GET".equalsIgnoreCase(request.method());
                RequestBody body = request.body();
                boolean isUrlParamRequest = RequestUtils.isUrlParamRequest(request);
                // raw bodies are signed over their bytes
                if (!isGet && !(body instanceof MultipartBody) && !(body instanceof FormBody) && body != null
                        && body.contentLength() != 0L && !(body instanceof StreamingRequestBody) && !isUrlParamRequest) {
                    // Reached only for a non-GET request whose body is present, not multipart,
                    // form or streaming, and not a URL-param request. A contentLength of -1,
                    // meaning unknown, also passes. The bytes go to signRawBody, and the return
                    // skips the signature pairs and Inviter params below.
                    RequestBody requestBody = request.body();
                    Buffer buffer = new Buffer();
                    if (requestBody != null) {
                        requestBody.writeTo(buffer);
                    }
                    RequestUtils.signRawBody(retrofitConfig, request, urlParams, buffer.readByteArray(), key);
                    return;
                }
            } catch (IOException e) {
                // An IOException from contentLength or writeTo is rethrown unchecked, so a body
                // that fails to write aborts signing.
                throw new RuntimeException(e);
            }
            boolean isUrlParamRequest = RequestUtils.isUrlParamRequest(request);
            // For URL-param requests the runtime's common params are merged into urlParams before
            // signParams runs, so it sees them.
            if (isUrlParamRequest) {
                urlParams.putAll(provider.get().getCommonParams());
            }
            Pair<String, String> signParams = retrofitConfig.signParams(request, urlParams, bodyParams, key);
            // A pair with an empty name or value is dropped. With an explicit key the signature
            // goes only into urlParams. Without a key it goes into bodyParams, and also into
            // urlParams for URL-param requests.
            if (!TextUtils.isEmpty(signParams.first) && !TextUtils.isEmpty(signParams.second)) {
                if (!TextUtils.isEmpty(key)) {
                    urlParams.put(signParams.first, signParams.second);
                } else {
                    if (isUrlParamRequest) {
                        urlParams.put(signParams.first, signParams.second);
                    }
                    bodyParams.put(signParams.first, signParams.second);
                }
            }
            if (!TextUtils.isEmpty(signKey)) {
                // The second signature is derived from the first signature's value and the
                // environment signKey, even if the first pair was dropped, and it is placed by the
                // same rule.
                Pair<String, String> signWithKey = retrofitConfig.signWithKey(signParams.second, signKey);
                if (!TextUtils.isEmpty(signWithKey.first) && !TextUtils.isEmpty(signWithKey.second)) {
                    if (!TextUtils.isEmpty(key)) {
                        urlParams.put(signWithKey.first, signWithKey.second);
                    } else {
                        if (isUrlParamRequest) {
                            urlParams.put(signWithKey.first, signWithKey.second);
                        }
                        bodyParams.put(signWithKey.first, signWithKey.second);
                    }
                }
            }
            // Inviter params follow the same split as the signatures: an explicit key sends them
            // to urlParams only.
            if (TextUtils.isEmpty(key)) {
                if (RequestUtils.isUrlParamRequest(request)) {
                    Inviter.appendParams(request, urlParams);
                }
                Inviter.appendParams(request, bodyParams);
            } else {
                Inviter.appendParams(request, urlParams);
            }
        }
    }

    /**
     * Encryption, gzip, retry and logging flags are all reported as off.
     */
    @Override
    public boolean isEncrypted() {
        return false;
    }

    @Override
    public boolean isGzip() {
        return false;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
