/*
 * Per-key usage record inside PathCacheUseData.keyDataArray, holding hit and miss counts,
 * loginNoUseCount and a hasMarkedClean flag. All fields are non-final, so holders can update them
 * in place after construction. Only key is null-checked; counts are stored without range checks.
 */
package app.cache.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class KeyCacheUseData {
    @SerializedName("key")
    @NotNull
    @JvmField
    public String key;
    @SerializedName("hitCount")
    @JvmField
    public int hitCount;
    @SerializedName("missCount")
    @JvmField
    public int missCount;
    @SerializedName("loginNoUseCount")
    @JvmField
    public int loginNoUseCount;
    @SerializedName("hasMarkedClean")
    @JvmField
    public boolean hasMarkedClean;

    public KeyCacheUseData(@NotNull String key, int hitCount, int missCount, int loginNoUseCount, boolean hasMarkedClean) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.hitCount = hitCount;
        this.missCount = missCount;
        this.loginNoUseCount = loginNoUseCount;
        this.hasMarkedClean = hasMarkedClean;
    }
}
