/*
 * Holds a flat set of compression and report settings, with final fields whose JSON keys are given
 * by each @SerializedName. The long constructor takes a value for every field plus a bit mask.
 * Each set bit swaps the matching argument for a built-in default. The no-argument constructor
 * sets all twelve bits, so a fresh object holds only defaults. equals, hashCode and toString each
 * walk the same twelve fields in declaration order, so a new field has to be added to all three
 * and to the constructor.
 */
package app.mitevan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SoCompressConfig {
    /**
     * Untyped list of entries; it becomes an empty list when mask bit 1 is set.
     */
    @SerializedName("soPluginCompressConfigs")
    @NotNull
    @JvmField
    public final List<Object> soPluginCompressConfigs;

    /**
     * This rate and the unmanaged, managed and plugin-unload rates below all default to 0.001,
     * under mask bits 2, 4, 8 and 32 respectively.
     */
    @SerializedName("performanceReportSamplingRate")
    @JvmField
    public final float performanceReportSamplingRate;

    @SerializedName("unmanagedSuccessReportSamplingRate")
    @JvmField
    public final float unmanagedSuccessReportSamplingRate;

    @SerializedName("managedSuccessReportSamplingRate")
    @JvmField
    public final float managedSuccessReportSamplingRate;

    /**
     * Unlike the other rates, this one defaults to 1.0 (mask bit 16).
     */
    @SerializedName("failureReportSamplingRate")
    @JvmField
    public final float failureReportSamplingRate;

    @SerializedName("pluginUnLoadReportSamplingRate")
    @JvmField
    public final float pluginUnLoadReportSamplingRate;

    /**
     * Defaults to 6 (mask bit 64); the constructor passes any other value through unchanged.
     */
    @SerializedName("compressionLevel")
    @JvmField
    public final int compressionLevel;

    /**
     * Defaults to an empty list (mask bit 128).
     */
    @SerializedName("whitelistedSoForEarlyLoad")
    @NotNull
    @JvmField
    public final List<String> whitelistedSoForEarlyLoad;

    /**
     * maxDecompressionRetries defaults to 3 (bit 256) and decompressionRetryCount to 2 (bit 512);
     * the constructor sets them independently and never relates one to the other.
     */
    @SerializedName("maxDecompressionRetries")
    @JvmField
    public final int maxDecompressionRetries;

    @SerializedName("decompressionRetryCount")
    @JvmField
    public final int decompressionRetryCount;

    /**
     * Defaults to 2000 (mask bit 1024); the code gives it no unit.
     */
    @SerializedName("compressDelayTime")
    @JvmField
    public final int compressDelayTime;

    /**
     * Defaults to an empty list (mask bit 2048).
     */
    @SerializedName("failureReportBlackList")
    @NotNull
    @JvmField
    public final List<String> failureReportBlackList;

    /**
     * Each bit of mask, from 1 up to 2048, stands for one parameter in order. A set bit discards
     * that argument and uses the default, while a clear bit keeps the argument. For example, mask
     * 66 (64 + 2) keeps every passed value except performanceReportSamplingRate, which becomes
     * 0.001, and compressionLevel, which becomes 6. constructorMarker is never read.
     */
    public SoCompressConfig(List soPluginConfigs,
                            float performanceReportSamplingRate,
                            float unmanagedSuccessReportSamplingRate,
                            float managedSuccessReportSamplingRate,
                            float failureReportSamplingRate,
                            float pluginUnLoadReportSamplingRate,
                            int compressionLevel,
                            List strings,
                            int maxDecompressionRetries,
                            int decompressionRetryCount,
                            int compressDelayTime,
                            List failureList,
                            int mask,
                            DefaultConstructorMarker constructorMarker) {

        // A list argument is used only when its bit is clear, so a null passed alongside a set bit
        // is ignored.
        List<Object> configs;
        if ((mask & 1) != 0) {
            configs = CollectionsKt.emptyList();
        } else {
            configs = soPluginConfigs;
        }
        if ((mask & 2) != 0) {
            performanceReportSamplingRate = 0.001F;
        }
        if ((mask & 4) != 0) {
            unmanagedSuccessReportSamplingRate = 0.001F;
        }
        if ((mask & 8) != 0) {
            managedSuccessReportSamplingRate = 0.001F;
        }
        if ((mask & 16) != 0) {
            failureReportSamplingRate = 1.0F;
        }
        if ((mask & 32) != 0) {
            pluginUnLoadReportSamplingRate = 0.001F;
        }
        if ((mask & 64) != 0) {
            compressionLevel = 6;
        }
        List<String> whitelist;
        if ((mask & 128) != 0) {
            whitelist = CollectionsKt.emptyList();
        } else {
            whitelist = strings;
        }
        if ((mask & 256) != 0) {
            maxDecompressionRetries = 3;
        }
        if ((mask & 512) != 0) {
            decompressionRetryCount = 2;
        }
        if ((mask & 1024) != 0) {
            compressDelayTime = 2000;
        }
        List<String> blacklist;
        if ((mask & 2048) != 0) {
            blacklist = CollectionsKt.emptyList();
        } else {
            blacklist = failureList;
        }
        // Fields are written only after every default has been resolved, so each final field is
        // assigned exactly once.
        this.soPluginCompressConfigs = configs;
        this.performanceReportSamplingRate = performanceReportSamplingRate;
        this.unmanagedSuccessReportSamplingRate = unmanagedSuccessReportSamplingRate;
        this.managedSuccessReportSamplingRate = managedSuccessReportSamplingRate;
        this.failureReportSamplingRate = failureReportSamplingRate;
        this.pluginUnLoadReportSamplingRate = pluginUnLoadReportSamplingRate;
        this.compressionLevel = compressionLevel;
        this.whitelistedSoForEarlyLoad = whitelist;
        this.maxDecompressionRetries = maxDecompressionRetries;
        this.decompressionRetryCount = decompressionRetryCount;
        this.compressDelayTime = compressDelayTime;
        this.failureReportBlackList = blacklist;
    }

    /**
     * 4095 is 2^12 − 1, which sets all twelve mask bits, so every argument passed here is
     * replaced. The result is empty lists, rates of 0.001 except failure at 1.0, level 6, retries
     * 3 and 2, and delay 2000.
     */
    public SoCompressConfig() {
        this((List)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, (List)null, 0, 0, 0, (List)null, 4095, (DefaultConstructorMarker)null);
    }

    /**
     * Two configs are equal only when all twelve fields match. Lists go through
     * Intrinsics.areEqual, which tolerates null, and then List.equals, where element order counts.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SoCompressConfig)) {
            return false;
        } else {
            SoCompressConfig soCompressConfig = (SoCompressConfig) obj;
            if (!Intrinsics.areEqual(soPluginCompressConfigs, soCompressConfig.soPluginCompressConfigs)) {
                return false;
            } else if (Float.compare(performanceReportSamplingRate, soCompressConfig.performanceReportSamplingRate) != 0) {
                return false;
            } else if (Float.compare(unmanagedSuccessReportSamplingRate, soCompressConfig.unmanagedSuccessReportSamplingRate) != 0) {
                return false;
            } else if (Float.compare(managedSuccessReportSamplingRate, soCompressConfig.managedSuccessReportSamplingRate) != 0) {
                return false;
            } else if (Float.compare(failureReportSamplingRate, soCompressConfig.failureReportSamplingRate) != 0) {
                return false;
            } else if (Float.compare(pluginUnLoadReportSamplingRate, soCompressConfig.pluginUnLoadReportSamplingRate) != 0) {
                return false;
            } else if (compressionLevel != soCompressConfig.compressionLevel) {
                return false;
            } else if (!Intrinsics.areEqual(whitelistedSoForEarlyLoad, soCompressConfig.whitelistedSoForEarlyLoad)) {
                return false;
            } else if (maxDecompressionRetries != soCompressConfig.maxDecompressionRetries) {
                return false;
            } else if (decompressionRetryCount != soCompressConfig.decompressionRetryCount) {
                return false;
            } else if (compressDelayTime != soCompressConfig.compressDelayTime) {
                return false;
            } else if (!Intrinsics.areEqual(failureReportBlackList, soCompressConfig.failureReportBlackList)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Folds the field hashes in declaration order with the multiply-by-31 step, using exactly the
     * fields equals compares.
     */
    @Override
    public int hashCode() {
        Object configs = soPluginCompressConfigs;
        return ((((((((((configs.hashCode() * 31 + Float.hashCode(performanceReportSamplingRate)) * 31 + Float.hashCode(unmanagedSuccessReportSamplingRate)) * 31 + Float.hashCode(managedSuccessReportSamplingRate)) * 31 + Float.hashCode(failureReportSamplingRate)) * 31 + Float.hashCode(pluginUnLoadReportSamplingRate)) * 31 + Integer.hashCode(compressionLevel)) * 31 + whitelistedSoForEarlyLoad.hashCode()) * 31 + Integer.hashCode(maxDecompressionRetries)) * 31 + Integer.hashCode(decompressionRetryCount)) * 31 + Integer.hashCode(compressDelayTime)) * 31 + failureReportBlackList.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field as name=value in declaration order; lists print through their own
        // toString.
        return "SoCompressConfig(soPluginCompressConfigs=" + soPluginCompressConfigs + ", performanceReportSamplingRate=" + performanceReportSamplingRate + ", unmanagedSuccessReportSamplingRate=" + unmanagedSuccessReportSamplingRate + ", managedSuccessReportSamplingRate=" + managedSuccessReportSamplingRate + ", failureReportSamplingRate=" + failureReportSamplingRate + ", pluginUnLoadReportSamplingRate=" + pluginUnLoadReportSamplingRate + ", compressionLevel=" + compressionLevel + ", whitelistedSoForEarlyLoad=" + whitelistedSoForEarlyLoad + ", maxDecompressionRetries=" + maxDecompressionRetries + ", decompressionRetryCount=" + decompressionRetryCount + ", compressDelayTime=" + compressDelayTime + ", failureReportBlackList=" + failureReportBlackList + ")";
    }
}
