/*
 * Immutable value holding an optional path and two warmup flags, with value-based equals, hashCode
 * and toString. The no-argument constructor yields null, false and false through the mask
 * constructor.
 */
package share.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharePrefetchInfo {
    @Nullable
    public final String path;
    public final boolean warmupEnabled;
    public final boolean warmupResourceLoaded;

    @Nullable
    public final String getPath() {
        return this.path;
    }

    /**
     * Each set mask bit replaces one argument with its default: bit 1 sets path to null, bit 2
     * sets warmupEnabled to false and bit 4 sets warmupResourceLoaded to false, so mask 5 keeps
     * only warmupEnabled as passed; marker is ignored.
     */
    public SharePrefetchInfo(String path, boolean warmupEnabled, boolean warmupResourceLoaded, int mask, DefaultConstructorMarker marker) {
        if ((mask & 1) != 0) {
            path = null;
        }
        if ((mask & 2) != 0) {
            warmupEnabled = false;
        }
        if ((mask & 4) != 0) {
            warmupResourceLoaded = false;
        }

        this.path = path;
        this.warmupEnabled = warmupEnabled;
        this.warmupResourceLoaded = warmupResourceLoaded;
    }

    public SharePrefetchInfo() {
        // Mask 7 sets all three bits, so every field takes its default whatever arguments are
        // passed.
        this((String)null, false, false, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once; otherwise all three fields must match, and
        // Intrinsics.areEqual counts two null paths as equal.
        if (this != other) {
            if (other instanceof SharePrefetchInfo) {
                SharePrefetchInfo info = (SharePrefetchInfo) other;
                if (!Intrinsics.areEqual(this.path, info.path) || this.warmupEnabled != info.warmupEnabled || this.warmupResourceLoaded != info.warmupResourceLoaded) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String path = this.path;
        // Combines the fields as (pathHash * 31 + flag1) * 31 + flag2, using 0 for a null path and
        // 1 or 0 for each flag; for example null, true, false gives 31.
        int result = (path != null ? path.hashCode() : 0) * 31;
        result = (result + (this.warmupEnabled ? 1 : 0)) * 31;
        return result + (this.warmupResourceLoaded ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed labels differ from the field names, so search logs for "KsSharePrefetch",
        // "isWarmupEnable" and "isWarmupResourceLoaded".
        builder.append("KsSharePrefetch(path=");
        builder.append(this.path);
        builder.append(", isWarmupEnable=");
        builder.append(this.warmupEnabled);
        builder.append(", isWarmupResourceLoaded=");
        builder.append(this.warmupResourceLoaded);
        builder.append(")");
        return builder.toString();
    }
}
