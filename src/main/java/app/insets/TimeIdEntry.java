/*
 * Immutable value that pairs a timestamp with a non-null id. Equality, hashing and the readable
 * string are all based on both fields.
 */
package app.insets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeIdEntry {
    public final long timestamp;

    @NotNull
    public final String entryId;

    public TimeIdEntry(long timestamp, @NotNull String id) {
        // A null id is rejected here by a Kotlin intrinsic exception, so entryId is non-null for
        // the object's whole life.
        Intrinsics.checkNotNullParameter(id, "id");
        this.timestamp = timestamp;
        this.entryId = id;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object apply = PatchProxy.applyOneRefs(obj, this, TimeIdEntry.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeIdEntry)) {
            return false;
        }
        TimeIdEntry timeIdEntry = (TimeIdEntry) obj;
        // Two entries are equal only when both timestamp and id match; an entry with the same id
        // but a different timestamp is not equal.
        if (this.timestamp != timeIdEntry.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryId, timeIdEntry.entryId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, TimeIdEntry.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Combines both fields as 31 × hash(timestamp) + hash(id), which is consistent with
        // equals. Example: timestamp 0 and id "a" give 0 × 31 + 97 = 97.
        return (Long.hashCode(this.timestamp) * 31) + this.entryId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, TimeIdEntry.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "TimeIdEntry(timestamp=" + this.timestamp + ", id=" + this.entryId + ")";
    }
}
