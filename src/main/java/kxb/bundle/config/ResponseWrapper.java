/*
 * Wraps a PlatformBundles payload under the JSON key data, with the integer result from the key
 * result.
 */
package kxb.bundle.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResponseWrapper {

    /**
     * The companion has no members and is created once when the class initializes, through the
     * marker constructor with null.
     */
    public static final Companion Companion = new Companion(null);

    @NotNull
    @SerializedName("data")
    public final PlatformBundles data;
    @SerializedName("result")
    public final int result;

    @NotNull
    public final PlatformBundles getData() {
        return this.data;
    }

    public ResponseWrapper(int result, @NotNull PlatformBundles data) {
        this.result = result;
        this.data = data;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
