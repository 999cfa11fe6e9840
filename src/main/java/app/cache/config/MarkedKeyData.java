/*
 * Record of one marked key with its loginCountAfterMark and accessCount, all final and serialized
 * under the same names. A null key makes the constructor throw before any field is set.
 */
package app.cache.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class MarkedKeyData {
    @SerializedName("key")
    @NotNull
    @JvmField
    public final String key;
    @SerializedName("loginCountAfterMark")
    @JvmField
    public final int loginCountAfterMark;
    @SerializedName("accessCount")
    @JvmField
    public final int accessCount;

    public MarkedKeyData(@NotNull String key, int loginCountAfterMark, int accessCount) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.loginCountAfterMark = loginCountAfterMark;
        this.accessCount = accessCount;
    }
}
