/*
 * Snapshot of React instance counts that is serialized with Gson for statistics reports. The
 * twelve counters are set through the primary constructor, while reason always starts empty and
 * the session id comes from the UUID made at class load. The mask constructor and copy replace
 * individual arguments by mask bit, following the constructor parameter order from bit 0x1 to
 * 0x800. equals, hashCode and toString cover the twelve counters but neither reason nor the
 * session id.
 */
package krn.instance;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 实例运行状态统计日志参数
 */
public final class KrnReactInstanceLogParams {
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final String APP_SESSION_ID;

    static {
        // Generated once when the class is initialized, so every instance in this process reports
        // the same session id.
        String uuid = UUID.randomUUID().toString();
        APP_SESSION_ID = uuid;
    }

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("idleCount")
    public int idleCount;

    @SerializedName("loadingCount")
    public int loadingCount;

    @SerializedName("readyCount")
    public int readyCount;

    @SerializedName("businessLoadingCount")
    public int businessLoadingCount;

    @SerializedName("dirtyCount")
    public int dirtyCount;

    /**
     * Holds instance ids of DIRTY instances; KrnReactInstanceMonitor appends to it through
     * getDirtyDetail, so it has to be a mutable list.
     */
    @SerializedName("dirtyDetail")
    @NotNull
    public List<String> dirtyDetail;


    /**
     * Returns the live list rather than a copy, so additions through it change this snapshot.
     */
    @NotNull
    public final List<String> getDirtyDetail() {
        return this.dirtyDetail;
    }

    @SerializedName("isDevelopMode")
    public boolean isDevelopMode;

    /**
     * Not compared by equals or hashCode, so snapshots differing only in reason count as equal.
     */
    @SerializedName("reason")
    @NotNull
    public String reason;

    @SerializedName("preloadCount")
    public int preloadCount;

    @SerializedName("activeRIMCount")
    public int activeRIMCount;

    @SerializedName("jsThreadCount")
    public int jsThreadCount;

    /**
     * The JSON key moduleThreadCount differs from the field name.
     */
    @SerializedName("moduleThreadCount")
    public int nativeModuleThreadCount;

    /**
     * Stores the arguments as given; dirtyDetail is kept by reference.
     */
    public KrnReactInstanceLogParams(
            int totalCount,
             int idleCount,
             int loadingCount,
             int readyCount,
             int businessLoadingCount,
             int dirtyCount,
            @NotNull List<String> dirtyDetail,
             boolean isDevelopMode,
             int preloadCount,
             int activeRIMCount,
             int jsThreadCount,
             int nativeModuleThreadCount
            ) {
        this.totalCount = totalCount;
        this.idleCount = idleCount;
        this.loadingCount = loadingCount;
        this.readyCount = readyCount;
        this.businessLoadingCount = businessLoadingCount;
        this.dirtyCount = dirtyCount;
        this.dirtyDetail = dirtyDetail;
        this.isDevelopMode = isDevelopMode;
        this.preloadCount = preloadCount;
        this.activeRIMCount = activeRIMCount;
        this.jsThreadCount = jsThreadCount;
        this.nativeModuleThreadCount = nativeModuleThreadCount;
        // reason is not a constructor parameter; callers assign it after construction, as
        // buildStatistics does.
        String reason = "";
        this.reason = reason;
        this.mAppSessionId = APP_SESSION_ID;
    }

    /**
     * 按 defaultMask 中置位的参数使用默认值
     */
    public KrnReactInstanceLogParams(
            int totalCount,
            int idleCount,
            int loadingCount,
            int readyCount,
            int businessLoadingCount,
            int dirtyCount,
            List<String> dirtyDetail,
            boolean isDevelopMode,
            int preloadCount,
            int activeRIMCount,
            int jsThreadCount,
            int nativeModuleThreadCount,
            int defaultMask,
            DefaultConstructorMarker marker
            ) {
        // Each set bit replaces its argument with the default, so mask 4095 (0xFFF, all twelve
        // bits) yields all zeros, false and a fresh empty ArrayList, while mask 0x41 resets only
        // totalCount and dirtyDetail.
        this((defaultMask & 1) != 0 ? 0 : totalCount,
                (defaultMask & 2) != 0 ? 0 : idleCount,
                (defaultMask & 4) != 0 ? 0 : loadingCount,
                (defaultMask & 8) != 0 ? 0 : readyCount,
                (defaultMask & 0x10) != 0 ? 0 : businessLoadingCount,
                (defaultMask & 0x20) != 0 ? 0 : dirtyCount,
                (defaultMask & 0x40) != 0 ? new ArrayList<String>() : dirtyDetail,
                (defaultMask & 0x80) != 0 ? false : isDevelopMode,
                (defaultMask & 0x100) != 0 ? 0 : preloadCount,
                (defaultMask & 0x200) != 0 ? 0 : activeRIMCount,
                (defaultMask & 0x400) != 0 ? 0 : jsThreadCount,
                (defaultMask & 0x800) != 0 ? 0 : nativeModuleThreadCount);
    }

    /**
     * 复制 params，defaultMask 中置位的参数取 params 的原值
     */
    public static KrnReactInstanceLogParams copy(
            KrnReactInstanceLogParams params,
            int totalCount,
            int idleCount,
            int loadingCount,
            int readyCount,
            int businessLoadingCount,
            int dirtyCount,
            List<String> dirtyDetail,
            boolean isDevelopMode,
            int preloadCount,
            int activeRIMCount,
            int jsThreadCount,
            int nativeModuleThreadCount,
            int defaultMask,
            Object unused
            ) {
        // Opposite of the mask constructor: a set bit keeps the value from params, a clear bit
        // takes the argument; e.g. mask 0xFFE copies everything except totalCount. The result gets
        // an empty reason and the trailing argument is ignored.
        return new KrnReactInstanceLogParams(
                (defaultMask & 1) != 0 ? params.totalCount : totalCount,
                (defaultMask & 2) != 0 ? params.idleCount : idleCount,
                (defaultMask & 4) != 0 ? params.loadingCount : loadingCount,
                (defaultMask & 8) != 0 ? params.readyCount : readyCount,
                (defaultMask & 0x10) != 0 ? params.businessLoadingCount : businessLoadingCount,
                (defaultMask & 0x20) != 0 ? params.dirtyCount : dirtyCount,
                (defaultMask & 0x40) != 0 ? params.dirtyDetail : dirtyDetail,
                (defaultMask & 0x80) != 0 ? params.isDevelopMode : isDevelopMode,
                (defaultMask & 0x100) != 0 ? params.preloadCount : preloadCount,
                (defaultMask & 0x200) != 0 ? params.activeRIMCount : activeRIMCount,
                (defaultMask & 0x400) != 0 ? params.jsThreadCount : jsThreadCount,
                (defaultMask & 0x800) != 0 ? params.nativeModuleThreadCount : nativeModuleThreadCount);
    }

    public KrnReactInstanceLogParams() {
        // Mask 4095 defaults every argument, so the null passed for dirtyDetail becomes a new
        // empty list.
        this(0, 0, 0, 0, 0, 0, null, false, 0, 0, 0, 0, 4095, null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KrnReactInstanceLogParams)) {
            return false;
        }
        KrnReactInstanceLogParams other = (KrnReactInstanceLogParams) o;
        // The twelve counters are compared; dirtyDetail uses list equality through
        // Intrinsics.areEqual, which also treats two nulls as equal.
        return totalCount == other.totalCount
                && idleCount == other.idleCount
                && loadingCount == other.loadingCount
                && readyCount == other.readyCount
                && businessLoadingCount == other.businessLoadingCount
                && dirtyCount == other.dirtyCount
                && Intrinsics.areEqual(dirtyDetail, other.dirtyDetail)
                && isDevelopMode == other.isDevelopMode
                && preloadCount == other.preloadCount
                && activeRIMCount == other.activeRIMCount
                && jsThreadCount == other.jsThreadCount
                && nativeModuleThreadCount == other.nativeModuleThreadCount;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual multiply-by-31 scheme, keeping
        // hashCode consistent with it; a null dirtyDetail hashes as 0.
        int result = totalCount;
        result = 31 * result + idleCount;
        result = 31 * result + loadingCount;
        result = 31 * result + readyCount;
        result = 31 * result + businessLoadingCount;
        result = 31 * result + dirtyCount;
        result = 31 * result + (dirtyDetail != null ? dirtyDetail.hashCode() : 0);
        result = 31 * result + (isDevelopMode ? 1 : 0);
        result = 31 * result + preloadCount;
        result = 31 * result + activeRIMCount;
        result = 31 * result + jsThreadCount;
        result = 31 * result + nativeModuleThreadCount;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Omits reason and the session id.
        return "KrnReactInstanceLogParams(totalCount=" + totalCount
                + ", idleCount=" + idleCount
                + ", loadingCount=" + loadingCount
                + ", readyCount=" + readyCount
                + ", businessLoadingCount=" + businessLoadingCount
                + ", dirtyCount=" + dirtyCount
                + ", dirtyDetail=" + dirtyDetail
                + ", isDevelopMode=" + isDevelopMode
                + ", preloadCount=" + preloadCount
                + ", activeRIMCount=" + activeRIMCount
                + ", jsThreadCount=" + jsThreadCount
                + ", nativeModuleThreadCount=" + nativeModuleThreadCount + ")";
    }

    /**
     * Copied from APP_SESSION_ID by the primary constructor and serialized as appSessionId.
     */
    @SerializedName("appSessionId")
    public final String mAppSessionId;

    /**
     * Has no members; the marker argument is ignored.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
