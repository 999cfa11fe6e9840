/*
 * Supplies the inputs for signing an OkHttp request: a sign key, key sets, and parameter, header
 * and cookie maps that are never null, plus flags for logging, retry, encryption and gzip.
 * signRequest receives the request, the parameter and header maps and an optional script, and the
 * two default methods decide per request whether to skip or encrypt.
 */
package app.config2;

import java.util.Map;
import java.util.Set;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestSigner {
    @NotNull
    String getSignKey();

    boolean isLogEnabled();

    boolean isRetryable();

    boolean isEncrypted();

    boolean isGzip();

    @NotNull
    Set<String> getSkipKeys();

    @NotNull
    Set<String> getBlacklist();

    @NotNull
    Map<String, String> getExtraHeaders();

    @NotNull
    Set<String> getWhitelist();

    @NotNull
    Map<String, String> getFormParams();

    @NotNull
    Map<String, String> getSignParams();

    @NotNull
    Map<String, String> getHeaders();

    @NotNull
    Map<String, String> getCommonParams();

    @NotNull
    Set<String> getIgnoredKeys();

    @NotNull
    Map<String, String> getPathParams();

    @NotNull
    Map<String, String> getBodyParams();

    @NotNull
    Map<String, String> getCookies();

    /**
     * By default no request is skipped, even a null one; an implementation overrides this to
     * exempt chosen requests.
     */
    default boolean shouldSkip(@Nullable Request request) {
        return false;
    }

    /**
     * By default every request is encrypted, including when the request passed in is null, unless
     * an implementation overrides this.
     */
    default boolean shouldEncrypt(@Nullable Request request) {
        return true;
    }

    void signRequest(@NotNull Request request,
                     @NotNull Map<String, String> params,
                     @NotNull Map<String, String> headers,
                     @Nullable String script);
}
