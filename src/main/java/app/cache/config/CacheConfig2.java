/*
 * Holds cache-behaviour settings that Gson reads from JSON, with each field bound to a fixed key
 * by its SerializedName annotation. Most fields use boxed or reference types, so a key missing
 * from the JSON stays null and readers can tell "not configured" apart from false or zero. Four
 * fields are primitives and fall back to 0 or false instead. The long constructor takes every
 * value plus a bit mask that picks which ones to replace with defaults. The no-arg constructor
 * calls it with every bit set, giving an all-default instance that JSON parsing can then fill.
 */
package app.cache.config;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheConfig2 {
  /**
   * Null when the key is absent, so callers must check for null before unboxing, since unboxing a
   * null Boolean throws.
   */
  @SerializedName("enableClearCache")
  @Nullable
  @JvmField
  public Boolean enableClearCache;

  /**
   * This is the only final field in the class, so once the constructor has set it, ordinary Java
   * code cannot assign it again.
   */
  @SerializedName("enableCleanTriggerThreshold")
  @Nullable
  @JvmField
  public final Boolean enableCleanTriggerThreshold;

  @SerializedName("enableCompressCache")
  @Nullable
  @JvmField
  public Boolean enableCompressCache;

  /**
   * Primitive, so an absent key leaves the 0L set by the no-arg constructor, and that cannot be
   * told apart from an explicit 0 in the JSON.
   */
  @SerializedName("diskCacheSizeLimit")
  @JvmField
  public long diskCacheSizeLimit;

  @SerializedName("expiredDayLimit")
  @Nullable
  @JvmField
  public Integer expiredDayLimit;

  @SerializedName("statisCacheKeyCount")
  @Nullable
  @JvmField
  public Integer statisCacheKeyCount;

  @SerializedName("cleanTriggerThresholdFactor")
  @Nullable
  @JvmField
  public Double cleanTriggerThresholdFactor;

  @SerializedName("enableReportCacheStatis")
  @Nullable
  @JvmField
  public Boolean enableReportCacheStatis;

  @SerializedName("enableReportCacheCleanStatis")
  @Nullable
  @JvmField
  public Boolean enableReportCacheCleanStatis;

  @SerializedName("cleanTriggerThresholdTimeInterval")
  @Nullable
  @JvmField
  public Integer cleanTriggerThresholdTimeInterval;

  @SerializedName("enableMarkCleanedCache")
  @Nullable
  @JvmField
  public Boolean enableMarkCleanedCache;

  @SerializedName("scanCacheRootpathTimeInterval")
  @Nullable
  @JvmField
  public Long scanCacheRootpathTimeInterval;

  @SerializedName("statisKeyAccessTimestampInterval")
  @Nullable
  @JvmField
  public Integer statisKeyAccessTimestampInterval;

  @SerializedName("statisKeyAccessCountSampleFactor")
  @Nullable
  @JvmField
  public Double statisKeyAccessCountSampleFactor;

  @SerializedName("trimExpiredCacheToLimitSizeFactor")
  @Nullable
  @JvmField
  public Double trimExpiredCacheToLimitSizeFactor;

  @SerializedName("storageType")
  @JvmField
  public int storageType;

  @SerializedName("enableStatisLRUCacheUsage")
  @JvmField
  public boolean enableStatisLRUCacheUsage;

  /**
   * Null when the key is absent, as distinct from an empty list when the JSON array is [].
   */
  @SerializedName("ftList")
  @Nullable
  @JvmField
  public List<String> ftList;

  /**
   * Two levels of string-keyed maps ending in a list of ScoreLimitRule: a lookup takes an outer
   * key, then an inner key, and yields the rules for that pair. The wildcard value types let Java
   * code read these maps but not put non-null values into them through this field's type.
   */
  @SerializedName("ftScoreLimit")
  @Nullable
  @JvmField
  public Map<String, ? extends Map<String, ? extends List<ScoreLimitRule>>> ftScoreLimit;

  @SerializedName("cleanOnBackgroundTimeInterval")
  @Nullable
  @JvmField
  public Integer cleanOnBackgroundTimeInterval;

  @SerializedName("trimExpiredCacheToMinLimitSize")
  @Nullable
  @JvmField
  public Long trimExpiredCacheToMinLimitSize;

  /**
   * Kept as raw text; this class does no version parsing or comparison.
   */
  @SerializedName("lowestSupportAppVersion")
  @Nullable
  @JvmField
  public String lowestSupportAppVersion;

  @SerializedName("reportCacheCleanReasonSampleFactor")
  @Nullable
  @JvmField
  public Double reportCacheCleanReasonSampleFactor;

  @SerializedName("enableReportCleandKeyStatis")
  @Nullable
  @JvmField
  public Boolean enableReportCleandKeyStatis;

  @SerializedName("compressBlackList")
  @Nullable
  @JvmField
  public List<String> compressBlackList;

  /**
   * The field name differs from the enableAccessedKey string in its SerializedName annotation;
   * renaming the field leaves that string as it is.
   */
  @SerializedName("enableAccessedKey")
  @JvmField
  public boolean enableSingleAccessKey;

  /**
   * Kotlin default-argument constructor: bit n of defaultMask, counting from 0, stands for the
   * n-th parameter, 26 in all. The marker parameter is never read and only separates this
   * signature from the others; callers pass null. For example, a mask of 0x9 sets bits 0 and 3, so
   * enableClearCache becomes null and diskCacheSizeLimit becomes 0L, while the other 24 fields
   * take the given arguments.
   */
  public CacheConfig2(
      Boolean enableClearCache,
      Boolean enableCleanTriggerThreshold,
      Boolean enableCompressCache,
      long diskCacheSizeLimit,
      Integer expiredDayLimit,
      Integer statisCacheKeyCount,
      Double cleanTriggerThresholdFactor,
      Boolean enableReportCacheStatis,
      Boolean enableReportCacheCleanStatis,
      Integer cleanTriggerThresholdTimeInterval,
      Boolean enableMarkCleanedCache,
      Long scanCacheRootpathTimeInterval,
      Integer statisKeyAccessTimestampInterval,
      Double statisKeyAccessCountSampleFactor,
      Double trimExpiredCacheToLimitSizeFactor,
      int storageType,
      boolean enableStatisLRUCacheUsage,
      List ftList,
      Map ftScoreLimit,
      Integer cleanOnBackgroundTimeInterval,
      Long trimExpiredCacheToMinLimitSize,
      String lowestSupportAppVersion,
      Double reportCacheCleanReasonSampleFactor,
      Boolean enableReportCleandKeyStatis,
      List compressBlackList,
      boolean enableSingleAccessKey,
      int defaultMask,
      DefaultConstructorMarker marker) {
    // Each set bit in defaultMask replaces the matching argument with its default value
    this.enableClearCache = ((defaultMask & 1) != 0 ? null : enableClearCache);
    this.enableCleanTriggerThreshold = ((defaultMask & 2) != 0 ? null : enableCleanTriggerThreshold);
    this.enableCompressCache = ((defaultMask & 4) != 0 ? null : enableCompressCache);
    // Primitive fields cannot hold null, so their defaults are 0L, 0 or false.
    this.diskCacheSizeLimit = ((defaultMask & 8) != 0 ? 0L : diskCacheSizeLimit);
    this.expiredDayLimit = ((defaultMask & 0x10) != 0 ? null : expiredDayLimit);
    this.statisCacheKeyCount = ((defaultMask & 0x20) != 0 ? null : statisCacheKeyCount);
    this.cleanTriggerThresholdFactor = ((defaultMask & 0x40) != 0 ? null : cleanTriggerThresholdFactor);
    this.enableReportCacheStatis = ((defaultMask & 0x80) != 0 ? null : enableReportCacheStatis);
    this.enableReportCacheCleanStatis = ((defaultMask & 0x100) != 0 ? null : enableReportCacheCleanStatis);
    this.cleanTriggerThresholdTimeInterval = ((defaultMask & 0x200) != 0 ? null : cleanTriggerThresholdTimeInterval);
    this.enableMarkCleanedCache = ((defaultMask & 0x400) != 0 ? null : enableMarkCleanedCache);
    this.scanCacheRootpathTimeInterval = ((defaultMask & 0x800) != 0 ? null : scanCacheRootpathTimeInterval);
    this.statisKeyAccessTimestampInterval = ((defaultMask & 0x1000) != 0 ? null : statisKeyAccessTimestampInterval);
    this.statisKeyAccessCountSampleFactor = ((defaultMask & 0x2000) != 0 ? null : statisKeyAccessCountSampleFactor);
    this.trimExpiredCacheToLimitSizeFactor = ((defaultMask & 0x4000) != 0 ? null : trimExpiredCacheToLimitSizeFactor);
    this.storageType = ((defaultMask & 0x8000) != 0 ? 0 : storageType);
    this.enableStatisLRUCacheUsage = ((defaultMask & 0x10000) != 0 ? false : enableStatisLRUCacheUsage);
    this.ftList = ((defaultMask & 0x20000) != 0 ? null : ftList);
    this.ftScoreLimit = ((defaultMask & 0x40000) != 0 ? null : ftScoreLimit);
    this.cleanOnBackgroundTimeInterval = ((defaultMask & 0x80000) != 0 ? null : cleanOnBackgroundTimeInterval);
    this.trimExpiredCacheToMinLimitSize = ((defaultMask & 0x100000) != 0 ? null : trimExpiredCacheToMinLimitSize);
    this.lowestSupportAppVersion = ((defaultMask & 0x200000) != 0 ? null : lowestSupportAppVersion);
    this.reportCacheCleanReasonSampleFactor = ((defaultMask & 0x400000) != 0 ? null : reportCacheCleanReasonSampleFactor);
    this.enableReportCleandKeyStatis = ((defaultMask & 0x800000) != 0 ? null : enableReportCleandKeyStatis);
    this.compressBlackList = ((defaultMask & 0x1000000) != 0 ? null : compressBlackList);
    this.enableSingleAccessKey = ((defaultMask & 0x2000000) != 0 ? false : enableSingleAccessKey);
  }

  /**
   * Passes 67108863, which is 0x3FFFFFF with all 26 low bits set, so every placeholder argument is
   * discarded and each field gets its default. Gson can build the object through this constructor
   * and then overwrite only the fields present in the JSON.
   */
  public CacheConfig2() {
    this(
        null,
        null,
        null,
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        67108863,
        null);
  }
}
