/*
 * Immutable record of one package update, serialized by Gson under the given field names. It holds
 * the hyId, the old and the current version, and the timestamp when the update was received. Only
 * hyId is checked for null.
 */
package offline;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PackageUpdateRecord {

    @JvmField
    @SerializedName("hyId")
    @NotNull
    public final String hyId;

    @JvmField
    @SerializedName("oldVersion")
    public final int oldVersion;

    @JvmField
    @SerializedName("currentVersion")
    public final int currentVersion;

    @JvmField
    @SerializedName("receivedTimestamp")
    public final long receivedTimestamp;

    public PackageUpdateRecord(@NotNull String hyId, int oldVersion, int currentVersion, long receivedTimestamp) {
        Intrinsics.checkNotNullParameter(hyId, "hyId");
        this.hyId = hyId;
        this.oldVersion = oldVersion;
        this.currentVersion = currentVersion;
        this.receivedTimestamp = receivedTimestamp;
    }
    
}
