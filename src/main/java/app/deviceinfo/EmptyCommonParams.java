/*
 * No-op RetryPolicy whose builders return empty maps for any request, null included, and for any
 * key, so requests get no params, headers or signatures.
 */
package app.deviceinfo;

import commonparams.RetryPolicy;

import java.util.Map;

import kotlin.collections.MapsKt;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyCommonParams implements RetryPolicy {
    /**
     * The maps come from MapsKt.emptyMap, which is read-only, so callers must not add entries to
     * them.
     */
    @Override
    @NotNull
    public Map<String, String> buildCommonParams(@Nullable Request request) {
        return MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public Map<String, String> buildQueryParams(@Nullable Request request) {
        return MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public Map<String, String> buildHeaders(@Nullable Request request) {
        return MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public Map<String, String> buildSignedParams(@Nullable Request request, @Nullable String key) {
        return MapsKt.emptyMap();
    }
}
