/*
 * Holds one network reply: status code, header map, raw body bytes and a success flag, all fixed
 * at construction. equals, hashCode and toString handle the body by content through Arrays, so two
 * replies with the same bytes are equal even when they are separate arrays.
 */
package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindClass;
import com.kwai.kmp.napi.generator.KNapiBindConstruct;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@KNapiBindClass
public final class RawNetworkResponse {

    public final int statusCode;

    @NotNull
    public final Map<String, String> headers;

    /**
     * The array is stored without copying, so changes made through another reference show up here
     * and change hashCode.
     */
    @NotNull
    public final byte[] body;

    public final boolean isSuccess;

    @KNapiBindConstruct
    public RawNetworkResponse( int statusCode,  @NotNull Map<String, String> headers,  @NotNull byte[] body, boolean isSuccess) {
        super();
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(body, "body");
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
        this.isSuccess = isSuccess;
    }

    @NotNull
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31; the body is hashed by content so the result
        // agrees with equals.
        return (((this.statusCode * 31 + this.headers.hashCode()) * 31 + Arrays.hashCode(this.body)) * 31 + Boolean.hashCode(this.isSuccess));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(this.getClass(), other.getClass()) && other instanceof RawNetworkResponse) {
            RawNetworkResponse response = (RawNetworkResponse)other;
            if (this.statusCode != response.statusCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.headers, response.headers)) {
                return false;
            } else if (!Arrays.equals(this.body, response.body)) {
                return false;
            } else {
                return this.isSuccess == response.isSuccess;
            }
        } else {
            return false;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every body byte as a signed number, so a large body gives a very long string.
        return "RawNetworkResponse(" +
                "statusCode=" + this.statusCode
                 + ", headers=" + this.headers
                 + ", body=" + Arrays.toString(this.body) +
                ", isSuccess=" + this.isSuccess + ')';
    }
}
