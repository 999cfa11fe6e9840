/*
 * Gson-mapped cache settings covering expiry, cleanup triggers, sampling factors for statistics
 * reports, per-path overrides and preload control. Every field is set through the masked
 * constructor, which substitutes a built-in default for each parameter whose mask bit is set. The
 * no-arg constructor sets all of those bits, so a fresh instance holds only defaults, and Gson
 * then overwrites just the keys present in the JSON. Per-path settings live as CacheConfig2 values
 * inside the maps of customPathConfigList.
 */
package app.cache.config;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.cache.config2.PreloadControlConfig;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheConfig {
    @SerializedName("enable")
    @JvmField
    public boolean enable;
    /**
     * Defaults to 0 when built by the no-arg constructor.
     */
    @SerializedName("expiredDayLimit")
    @JvmField
    public int expiredDayLimit;
    @SerializedName("enableReportCacheStatis")
    @JvmField
    public boolean enableReportCacheStatis;
    @SerializedName("enableReportCacheCleanStatis")
    @JvmField
    public boolean enableReportCacheCleanStatis;
    @SerializedName("enableClearCache")
    @JvmField
    public boolean enableClearCache;
    /**
     * Declared final, unlike the other fields, so Java code can set it only through the
     * constructor, where it defaults to false.
     */
    @SerializedName("enableCleanTriggerThreshold")
    @JvmField
    public final boolean enableCleanTriggerThreshold;
    @SerializedName("enableCompressCache")
    @JvmField
    public boolean enableCompressCache;
    /**
     * Defaults to 200.
     */
    @SerializedName("statisCacheKeyCount")
    @JvmField
    public int statisCacheKeyCount;
    /**
     * Interval defaults in this group: saveLRUToDiskTimeInterval 5,
     * cleanTriggerThresholdTimeInterval 120 and cleanOnBackgroundTimeInterval 86400.
     */
    @SerializedName("saveLRUToDiskTimeInterval")
    @JvmField
    public int saveLRUToDiskTimeInterval;
    @SerializedName("cleanTriggerThresholdTimeInterval")
    @JvmField
    public int cleanTriggerThresholdTimeInterval;
    /**
     * Defaults to 1.2, the only default factor in this class above 1.
     */
    @SerializedName("cleanTriggerThresholdFactor")
    @JvmField
    public double cleanTriggerThresholdFactor;
    @SerializedName("cleanOnBackgroundTimeInterval")
    @JvmField
    public int cleanOnBackgroundTimeInterval;
    /**
     * One of only two booleans defaulting to true, with writeNeedReset; every other flag defaults
     * to false.
     */
    @SerializedName("enableMarkCleanedCache")
    @JvmField
    public boolean enableMarkCleanedCache;
    /**
     * A long, unlike the int intervals; defaults to 259200.
     */
    @SerializedName("scanCacheRootpathTimeInterval")
    @JvmField
    public long scanCacheRootpathTimeInterval;
    @SerializedName("enableReportCleandKeyStatis")
    @JvmField
    public boolean enableReportCleandKeyStatis;
    @SerializedName("statisKeyAccessTimestampInterval")
    @JvmField
    public int statisKeyAccessTimestampInterval;
    /**
     * Sampling factors default low: this one 0.01, reportCacheStatisSampleFactor and
     * reportCacheCleanStatisSampleFactor 0.001 each, and reportCacheCleanReasonSampleFactor 0.0.
     */
    @SerializedName("statisKeyAccessCountSampleFactor")
    @JvmField
    public double statisKeyAccessCountSampleFactor;
    /**
     * Defaults to 0.5; its companion trimExpiredCacheToMinLimitSize defaults to 0.
     */
    @SerializedName("trimExpiredCacheToLimitSizeFactor")
    @JvmField
    public double trimExpiredCacheToLimitSizeFactor;
    /**
     * Each element maps string keys to CacheConfig2 overrides. It defaults to an empty list, and a
     * null argument throws in the constructor unless its mask bit 262144 is set.
     */
    @SerializedName("customPathConfigList")
    @NotNull
    @JvmField
    public List<? extends Map<String, CacheConfig2>> customPathConfigList;
    @SerializedName("preloadControlConfig")
    @NotNull
    public PreloadControlConfig preloadControlConfig;
    /**
     * Defaults to 30000.
     */
    @SerializedName("caliTime")
    @JvmField
    public long caliTime;
    @SerializedName("reportCacheStatisSampleFactor")
    @JvmField
    public double reportCacheStatisSampleFactor;
    @SerializedName("trimExpiredCacheToMinLimitSize")
    @JvmField
    public long trimExpiredCacheToMinLimitSize;
    @SerializedName("reportCacheCleanStatisSampleFactor")
    @JvmField
    public double reportCacheCleanStatisSampleFactor;
    @SerializedName("enableSwapPath")
    @JvmField
    public boolean enableSwapPath;
    @SerializedName("reportCacheCleanReasonSampleFactor")
    @JvmField
    public double reportCacheCleanReasonSampleFactor;
    /**
     * Defaults to true.
     */
    @SerializedName("writeNeedReset")
    @JvmField
    public boolean writeNeedReset;

    /**
     * Bit i of mask (1 << i) makes the i-th parameter take its default instead of the passed
     * value, covering 27 parameters from 1 for enable up to 67108864 for writeNeedReset. For
     * example, mask 128 | 256 keeps every passed value except statisCacheKeyCount, which becomes
     * 200, and saveLRUToDiskTimeInterval, which becomes 5. The marker argument is never read.
     */
    public CacheConfig(boolean enable, int expiredDayLimit, boolean enableReportCacheStatis, boolean enableReportCacheCleanStatis, boolean enableClearCache, boolean enableCleanTriggerThreshold, boolean enableCompressCache, int statisCacheKeyCount, int saveLRUToDiskTimeInterval, int cleanTriggerThresholdTimeInterval, double cleanTriggerThresholdFactor, int cleanOnBackgroundTimeInterval, boolean enableMarkCleanedCache, long scanCacheRootpathTimeInterval, boolean enableReportCleandKeyStatis, int statisKeyAccessTimestampInterval, double statisKeyAccessCountSampleFactor, double trimExpiredCacheToLimitSizeFactor, List customPathConfigList, PreloadControlConfig preloadControlConfig, long caliTime, double reportCacheStatisSampleFactor, long trimExpiredCacheToMinLimitSize, double reportCacheCleanStatisSampleFactor, boolean enableSwapPath, double reportCacheCleanReasonSampleFactor, boolean writeNeedReset, int mask, DefaultConstructorMarker markerDefaultConstruct) {
        List<? extends Map<String, CacheConfig2>> list;
        PreloadControlConfig preloadControlConfig2;
        boolean enable2 = (mask & 1) != 0 ? false : enable;
        int expiredDayLimit2 = (mask & 2) != 0 ? 0 : expiredDayLimit;
        boolean enableReportCacheStatis2 = (mask & 4) != 0 ? false : enableReportCacheStatis;
        boolean enableReportCacheCleanStatis2 = (mask & 8) != 0 ? false : enableReportCacheCleanStatis;
        boolean enableClearCache2 = (mask & 16) != 0 ? false : enableClearCache;
        boolean enableCleanTriggerThreshold2 = (mask & 32) != 0 ? false : enableCleanTriggerThreshold;
        boolean enableCompressCache2 = (mask & 64) != 0 ? false : enableCompressCache;
        int statisCacheKeyCount2 = (mask & 128) != 0 ? 200 : statisCacheKeyCount;
        int saveLRUToDiskTimeInterval2 = (mask & 256) != 0 ? 5 : saveLRUToDiskTimeInterval;
        int cleanTriggerThresholdTimeInterval2 = (mask & 512) != 0 ? 120 : cleanTriggerThresholdTimeInterval;
        double cleanTriggerThresholdFactor2 = (mask & 1024) != 0 ? 1.2d : cleanTriggerThresholdFactor;
        int cleanOnBackgroundTimeInterval2 = (mask & 2048) != 0 ? 86400 : cleanOnBackgroundTimeInterval;
        boolean enableMarkCleanedCache2 = (mask & 4096) != 0 ? true : enableMarkCleanedCache;
        long scanCacheRootpathTimeInterval2 = (mask & 8192) != 0 ? 259200L : scanCacheRootpathTimeInterval;
        boolean enableReportCleandKeyStatis2 = (mask & 16384) != 0 ? false : enableReportCleandKeyStatis;
        int statisKeyAccessTimestampInterval2 = (mask & 32768) != 0 ? 5 : statisKeyAccessTimestampInterval;
        double statisKeyAccessCountSampleFactor2 = (mask & 65536) != 0 ? 0.01d : statisKeyAccessCountSampleFactor;
        double trimExpiredCacheToLimitSizeFactor2 = (mask & 131072) != 0 ? 0.5d : trimExpiredCacheToLimitSizeFactor;
        if ((mask & 262144) != 0) {
            list = kotlin.collections.CollectionsKt.emptyList();
        } else {
            list = customPathConfigList;
        }
        if ((mask & 524288) != 0) {
            preloadControlConfig2 = new PreloadControlConfig(false, false, false, false, false, 0, 0L, 0, 0, null, null, null, false, null, null, null, 65535, null);
        } else {
            preloadControlConfig2 = preloadControlConfig;
        }
        // Null checks run only after defaults are applied, so null arguments pass when bits 262144
        // and 524288 are set, as in the no-arg constructor; otherwise a null list or
        // PreloadControlConfig throws here before any field is assigned.
        Intrinsics.checkNotNullParameter(list, "customPathConfigList");
        Intrinsics.checkNotNullParameter(preloadControlConfig2, "preloadControlConfig");
        long caliTime2 = (mask & 1048576) != 0 ? 30000L : caliTime;
        double reportCacheStatisSampleFactor2 = (mask & 2097152) != 0 ? 0.001d : reportCacheStatisSampleFactor;
        long trimExpiredCacheToMinLimitSize2 = (mask & 4194304) != 0 ? 0L : trimExpiredCacheToMinLimitSize;
        double reportCacheCleanStatisSampleFactor2 = (mask & 8388608) != 0 ? 0.001d : reportCacheCleanStatisSampleFactor;
        boolean enableSwapPath2 = (mask & 16777216) != 0 ? false : enableSwapPath;
        double reportCacheCleanReasonSampleFactor2 = (mask & 33554432) != 0 ? 0.0d : reportCacheCleanReasonSampleFactor;
        boolean writeNeedReset2 = (mask & 67108864) != 0 ? true : writeNeedReset;
        this.enable = enable2;
        this.expiredDayLimit = expiredDayLimit2;
        this.enableReportCacheStatis = enableReportCacheStatis2;
        this.enableReportCacheCleanStatis = enableReportCacheCleanStatis2;
        this.enableClearCache = enableClearCache2;
        this.enableCleanTriggerThreshold = enableCleanTriggerThreshold2;
        this.enableCompressCache = enableCompressCache2;
        this.statisCacheKeyCount = statisCacheKeyCount2;
        this.saveLRUToDiskTimeInterval = saveLRUToDiskTimeInterval2;
        this.cleanTriggerThresholdTimeInterval = cleanTriggerThresholdTimeInterval2;
        this.cleanTriggerThresholdFactor = cleanTriggerThresholdFactor2;
        this.cleanOnBackgroundTimeInterval = cleanOnBackgroundTimeInterval2;
        this.enableMarkCleanedCache = enableMarkCleanedCache2;
        this.scanCacheRootpathTimeInterval = scanCacheRootpathTimeInterval2;
        this.enableReportCleandKeyStatis = enableReportCleandKeyStatis2;
        this.statisKeyAccessTimestampInterval = statisKeyAccessTimestampInterval2;
        this.statisKeyAccessCountSampleFactor = statisKeyAccessCountSampleFactor2;
        this.trimExpiredCacheToLimitSizeFactor = trimExpiredCacheToLimitSizeFactor2;
        this.customPathConfigList = list;
        this.preloadControlConfig = preloadControlConfig2;
        this.caliTime = caliTime2;
        this.reportCacheStatisSampleFactor = reportCacheStatisSampleFactor2;
        this.trimExpiredCacheToMinLimitSize = trimExpiredCacheToMinLimitSize2;
        this.reportCacheCleanStatisSampleFactor = reportCacheCleanStatisSampleFactor2;
        this.enableSwapPath = enableSwapPath2;
        this.reportCacheCleanReasonSampleFactor = reportCacheCleanReasonSampleFactor2;
        this.writeNeedReset = writeNeedReset2;
    }

    /**
     * 134217727 is 2^27 - 1, so all 27 parameter bits are set and every passed value, including
     * the two nulls, is replaced by its default.
     */
    public CacheConfig() {
        this(false, 0, false, false, false, false, false, 0, 0, 0, 0.0d, 0, false, 0L, false, 0, 0.0d, 0.0d, null, null, 0L, 0.0d, 0L, 0.0d, false, 0.0d, false, 134217727, null);
    }
}
