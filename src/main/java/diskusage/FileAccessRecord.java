/*
 * Holds per-path access statistics that are serialized with short JSON keys. Callers feed raw
 * operation results into addAccessInfo and addOpenInfo, which keep the counters consistent: while
 * only these two methods change them, accessCount equals hitCount plus missCount, and openCount
 * counts opens alone. The 0/1 flags hasMissed and usedStatus stay at 1 once set, because neither
 * method clears them. Other fields are set directly through the setters.
 */
package diskusage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FileAccessRecord implements Serializable {
    /**
     * Short keys keep each serialized record compact; changing a key changes the stored format.
     */
    @SerializedName("ver")
    @NotNull
    public final String accessAppVersion;
    @SerializedName("ac")
    public long accessCount;
    @SerializedName("cfac")
    public long childFileAccessCount;
    @SerializedName("cfmc")
    public long childFileAccessMissCount;
    @SerializedName("cfmt")
    public long childFileAccessMissTimes;
    @SerializedName("cfat")
    public long childFileAccessTimes;
    @SerializedName("cfc")
    public long childFileCount;
    @SerializedName("cfuc")
    public long childFileUsedCount;
    /**
     * Starts at 1 in every constructor, so a record counts as existing until setExist changes it.
     */
    @SerializedName("exist")
    public long isExist;
    @SerializedName("size")
    public long fileSize;
    @SerializedName("type")
    public long fileType;
    @SerializedName("mc")
    public long missCount;
    @SerializedName("hc")
    public long hitCount;
    @SerializedName("oc")
    public long openCount;
    /**
     * Set to 1 on the first negative result and left at 1 afterwards.
     */
    @SerializedName("missed")
    public long hasMissed;
    /**
     * Set to 1 by the first successful open; plain accesses never set it.
     */
    @SerializedName("used")
    public long usedStatus;
    @SerializedName("path")
    @NotNull
    public final String path;

    /**
     * Primary constructor; the other two constructors delegate here.
     */
    public FileAccessRecord(@NotNull String path, @NotNull String accessAppVersion) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(accessAppVersion, "accessAppVersion");
        this.path = path;
        this.accessAppVersion = accessAppVersion;
        this.isExist = 1L;
    }

    /**
     * Default-argument form: bit 1 of mask replaces path with "unknown" and bit 2 replaces
     * accessAppVersion. For example, mask 2 keeps path and uses "unknown" for the version.
     */
    public FileAccessRecord(String path, String accessAppVersion, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "unknown" : path, (mask & 2) != 0 ? "unknown" : accessAppVersion);
    }

    @NotNull
    public final String getAccessAppVersion() {
        return this.accessAppVersion;
    }

    public final long getAccessCount() {
        return this.accessCount;
    }

    public final long getChildFileAccessCount() {
        return this.childFileAccessCount;
    }

    public final long getChildFileAccessMissCount() {
        return this.childFileAccessMissCount;
    }

    public final long getChildFileAccessMissTimes() {
        return this.childFileAccessMissTimes;
    }

    public final long getChildFileAccessTimes() {
        return this.childFileAccessTimes;
    }

    public final long getChildFileCount() {
        return this.childFileCount;
    }

    public final long getChildFileUsedCount() {
        return this.childFileUsedCount;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final long getFileType() {
        return this.fileType;
    }

    public final long getHasMissed() {
        return this.hasMissed;
    }

    public final long getHitCount() {
        return this.hitCount;
    }

    public final long getMissCount() {
        return this.missCount;
    }

    public final long getOpenCount() {
        return this.openCount;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    public final long getUsedStatus() {
        return this.usedStatus;
    }

    public final long isExist() {
        return this.isExist;
    }

    public final void setAccessCount(long accessCount) {
        this.accessCount = accessCount;
    }

    public final void setChildFileAccessCount(long childFileAccessCount) {
        this.childFileAccessCount = childFileAccessCount;
    }

    public final void setChildFileAccessMissCount(long childFileAccessMissCount) {
        this.childFileAccessMissCount = childFileAccessMissCount;
    }

    public final void setChildFileAccessMissTimes(long childFileAccessMissTimes) {
        this.childFileAccessMissTimes = childFileAccessMissTimes;
    }

    public final void setChildFileAccessTimes(long childFileAccessTimes) {
        this.childFileAccessTimes = childFileAccessTimes;
    }

    public final void setChildFileCount(long childFileCount) {
        this.childFileCount = childFileCount;
    }

    public final void setChildFileUsedCount(long childFileUsedCount) {
        this.childFileUsedCount = childFileUsedCount;
    }

    public final void setExist(long isExist) {
        this.isExist = isExist;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setFileType(long fileType) {
        this.fileType = fileType;
    }

    public final void setHasMissed(long hasMissed) {
        this.hasMissed = hasMissed;
    }

    public final void setHitCount(long hitCount) {
        this.hitCount = hitCount;
    }

    public final void setMissCount(long missCount) {
        this.missCount = missCount;
    }

    public final void setOpenCount(long openCount) {
        this.openCount = openCount;
    }

    public final void setUsedStatus(long usedStatus) {
        this.usedStatus = usedStatus;
    }

    /**
     * Mask 3 sets both bits, so path and version are both "unknown".
     */
    public FileAccessRecord() {
        this(null, null, 3, null);
    }

    /**
     * A negative result counts as a miss and zero or above as a hit; every call adds one access.
     * For example, results -2, 5 and 0 give accessCount 3, missCount 1, hitCount 2 and hasMissed
     * 1.
     */
    public final void addAccessInfo(int result) {
        this.accessCount++;
        if (result < 0) {
            this.missCount++;
            this.hasMissed = 1L;
            return;
        }
        this.hitCount++;
    }

    /**
     * Counts the open, then records it as an access, so one open raises both openCount and
     * accessCount. For example, addOpenInfo(-1) gives openCount 1 and missCount 1 and leaves
     * usedStatus unchanged.
     */
    public final void addOpenInfo(int result) {
        this.openCount++;
        addAccessInfo(result);
        if (result >= 0) {
            this.usedStatus = 1L;
        }
    }
}
