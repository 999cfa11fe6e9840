/*
 * Immutable value object pairing a main cache key and a degrade cache key, each with its own
 * expiry in minutes. HomeFeedCacheManager reads the keys to locate both stored copies and converts
 * the minutes to milliseconds when writing. equals and hashCode compare all four fields, and
 * toString prints them. Each of these three methods first returns a PatchProxy result when one is
 * supplied.
 */
package valmedex.home.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCacheConfig {

    @NotNull
    public final String cacheKey;
    public final long cacheExpiredMinutes;
    @NotNull
    public final String degradeCacheKey;
    public final long degradeCacheExpiredMinutes;

    @NotNull
    public final String getCacheKey() {
        return this.cacheKey;
    }

    @NotNull
    public final String getDegradeCacheKey() {
        return this.degradeCacheKey;
    }

    public HomeCacheConfig(@NotNull String cacheKey, long cacheExpiredMinutes, @NotNull String degradeCacheKey, long degradeCacheExpiredMinutes) {
        // A null key is rejected here with an exception, which is why hashCode can call hashCode
        // on both keys without null checks.
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
        Intrinsics.checkNotNullParameter(degradeCacheKey, "degradeCacheKey");
        this.cacheKey = cacheKey;
        this.cacheExpiredMinutes = cacheExpiredMinutes;
        this.degradeCacheKey = degradeCacheKey;
        this.degradeCacheExpiredMinutes = degradeCacheExpiredMinutes;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, HomeCacheConfig.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeCacheConfig)) {
            return false;
        }
        HomeCacheConfig homeCacheConfig = (HomeCacheConfig) other;
        if (!Intrinsics.areEqual(this.cacheKey, homeCacheConfig.cacheKey)) {
            return false;
        }
        // The expiries are compared as raw longs, and the keys are compared by string equality.
        if (this.cacheExpiredMinutes != homeCacheConfig.cacheExpiredMinutes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.degradeCacheKey, homeCacheConfig.degradeCacheKey)) {
            return false;
        }
        return this.degradeCacheExpiredMinutes == homeCacheConfig.degradeCacheExpiredMinutes;
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, HomeCacheConfig.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        int keyHash = this.cacheKey.hashCode();
        // Long.hashCode folds the high 32 bits into the low 32 bits using XOR.
        int expiredHash = Long.hashCode(this.cacheExpiredMinutes);
        int degradeKeyHash = this.degradeCacheKey.hashCode();
        int degradeExpiredHash = Long.hashCode(this.degradeCacheExpiredMinutes);
        // Hashes are combined in field order with multiplier 31, and int overflow wraps silently.
        // Example: key hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((keyHash * 31 + expiredHash) * 31 + degradeKeyHash) * 31 + degradeExpiredHash);
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, HomeCacheConfig.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return "HomeCacheConfig(cacheKey=" + this.cacheKey + ", cacheExpiredMinutes=" + this.cacheExpiredMinutes + ", degradeCacheKey=" + this.degradeCacheKey + ", degradeCacheExpiredMinutes=" + this.degradeCacheExpiredMinutes + ")";
    }
}
