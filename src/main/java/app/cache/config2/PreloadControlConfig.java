/*
 * Carries preload control settings that Gson fills from JSON. These are feature switches, timing
 * and limit values, global white and black path lists, policy lists, first-launch rules and a
 * string-keyed map of PreloadFtControlConfig entries. The no-argument constructor calls the mask
 * constructor with every bit set, so each field starts at its default and Gson then overwrites
 * only the keys present in the JSON. equals, hashCode and toString cover all sixteen fields in one
 * shared order, which gives value semantics down through the nested configs.
 */
package app.cache.config2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreloadControlConfig {
    @SerializedName("enablePreloadControl")
    public boolean enableControl;
    @SerializedName("enableRealTimeUpdateConfig")
    public boolean enableRealTimeUpdateConfig;
    /**
     * Declared final, unlike the other fields, so Java code outside the constructor cannot
     * reassign it; it still takes part in equals, hashCode and toString.
     */
    @SerializedName("enableMatchListExpired")
    public final boolean enableMatchListExpired;
    @SerializedName("enableReport")
    public boolean enableReport;
    @SerializedName("enableDownloadCompletionTag")
    public boolean enableDownloadCompletionTag;
    @SerializedName("downloadCompletionDelaySeconds")
    public int downloadCompletionDelaySeconds;
    /**
     * The only long among the numeric settings; it defaults to 50, and this class attaches no unit
     * to it.
     */
    @SerializedName("markWriteInterval")
    public long markWriteInterval;
    @SerializedName("invalidListExpiredDayLimit")
    public int invalidListExpiredDayLimit;
    @SerializedName("reportLimit")
    public int reportLimit;
    @SerializedName("globalWhitelist")
    @NotNull
    public List<String> globalWhitelist;
    @SerializedName("globalBlacklist")
    @NotNull
    public List<String> globalBlacklist;
    @SerializedName("controlPolicy")
    @NotNull
    public List<Integer> controlPolicies;
    @SerializedName("enableFirstLaunchControl")
    public boolean enableFirstLaunchControl;
    @SerializedName("firstLaunchControlPathList")
    @NotNull
    public List<String> firstLaunchControlPathList;
    @SerializedName("firstLaunchControlPolicy")
    @NotNull
    public List<Integer> firstLaunchControlPolicies;
    /**
     * Each value maps further keys to BizControlConfig path lists, so comparing this field
     * compares the whole nested tree.
     */
    @SerializedName("ftControlConfig")
    @NotNull
    public Map<String, PreloadFtControlConfig> ftControlConfigs;

    /**
     * Only this flag has a getter; every field is also public, so callers can read or write any of
     * them directly.
     */
    public final boolean getEnableRealTimeUpdateConfig() {
        return this.enableRealTimeUpdateConfig;
    }

    /**
     * 65535 sets all sixteen low bits, 1 through 32768, so every argument passed here is ignored
     * and replaced by its default, and none of the nulls reaches a field. Gson uses this
     * constructor when one exists, which is how keys missing from the JSON keep these defaults.
     */
    public PreloadControlConfig() {
        this(false, false, false, false, false, 0, 0L, 0, 0, null, null, null, false, null, null, null, 65535, null);
    }

    // Each bit set in defaults replaces the matching argument with its default value.
    public PreloadControlConfig(boolean enableControl, boolean enableRealTimeUpdateConfig, boolean enableMatchListExpired, boolean enableReport, boolean enableDownloadCompletionTag, int downloadCompletionDelaySeconds, long markWriteInterval, int invalidListExpiredDayLimit, int reportLimit, List globalWhitelist, List globalBlacklist, List controlPolicies, boolean enableFirstLaunchControl, List firstLaunchControlPathList, List firstLaunchControlPolicies, Map ftControlConfigs, int defaults, DefaultConstructorMarker marker) {
        // Bit values double in argument order, one bit per field. Example: defaults = 96 (32 + 64)
        // sets downloadCompletionDelaySeconds to 30 and markWriteInterval to 50, while every other
        // field takes its passed argument. defaults = 0 keeps all arguments as passed, nulls
        // included.
        this.enableControl = (defaults & 1) != 0 ? false : enableControl;
        this.enableRealTimeUpdateConfig = (defaults & 2) != 0 ? false : enableRealTimeUpdateConfig;
        this.enableMatchListExpired = (defaults & 4) != 0 ? false : enableMatchListExpired;
        this.enableReport = (defaults & 8) != 0 ? false : enableReport;
        this.enableDownloadCompletionTag = (defaults & 16) != 0 ? false : enableDownloadCompletionTag;
        // The numeric defaults are 30 here, 50 for markWriteInterval, 30 for
        // invalidListExpiredDayLimit and 200 for reportLimit.
        this.downloadCompletionDelaySeconds = (defaults & 32) != 0 ? 30 : downloadCompletionDelaySeconds;
        this.markWriteInterval = (defaults & 64) != 0 ? 50 : markWriteInterval;
        this.invalidListExpiredDayLimit = (defaults & 128) != 0 ? 30 : invalidListExpiredDayLimit;
        this.reportLimit = (defaults & 256) != 0 ? 200 : reportLimit;
        // Each defaulted collection is a new instance, so two configs built with defaults never
        // share a mutable list or map.
        this.globalWhitelist = (defaults & 512) != 0 ? new ArrayList() : globalWhitelist;
        this.globalBlacklist = (defaults & 1024) != 0 ? new ArrayList() : globalBlacklist;
        this.controlPolicies = (defaults & 2048) != 0 ? new ArrayList() : controlPolicies;
        // The test is written with == 0 and the branches swapped, but it behaves like the other
        // lines: bit 4096 forces false.
        this.enableFirstLaunchControl = (defaults & 4096) == 0 ? enableFirstLaunchControl : false;
        this.firstLaunchControlPathList = (defaults & 8192) != 0 ? new ArrayList() : firstLaunchControlPathList;
        this.firstLaunchControlPolicies = (defaults & 16384) != 0 ? new ArrayList() : firstLaunchControlPolicies;
        this.ftControlConfigs = (defaults & 32768) != 0 ? new HashMap() : ftControlConfigs;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreloadControlConfig)) {
            return false;
        }
        PreloadControlConfig config = (PreloadControlConfig) other;
        // Fields are compared in declaration order and the first difference returns false; the
        // lists and the map go through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals.
        if (this.enableControl != config.enableControl) {
            return false;
        }
        if (this.enableRealTimeUpdateConfig != config.enableRealTimeUpdateConfig) {
            return false;
        }
        if (this.enableMatchListExpired != config.enableMatchListExpired) {
            return false;
        }
        if (this.enableReport != config.enableReport) {
            return false;
        }
        if (this.enableDownloadCompletionTag != config.enableDownloadCompletionTag) {
            return false;
        }
        if (this.downloadCompletionDelaySeconds != config.downloadCompletionDelaySeconds) {
            return false;
        }
        if (this.markWriteInterval != config.markWriteInterval) {
            return false;
        }
        if (this.invalidListExpiredDayLimit != config.invalidListExpiredDayLimit) {
            return false;
        }
        if (this.reportLimit != config.reportLimit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.globalWhitelist, config.globalWhitelist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.globalBlacklist, config.globalBlacklist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.controlPolicies, config.controlPolicies)) {
            return false;
        }
        if (this.enableFirstLaunchControl != config.enableFirstLaunchControl) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstLaunchControlPathList, config.firstLaunchControlPathList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstLaunchControlPolicies, config.firstLaunchControlPolicies)) {
            return false;
        }
        return Intrinsics.areEqual(this.ftControlConfigs, config.ftControlConfigs);
    }

    @Override
    public int hashCode() {
        boolean control = this.enableControl;
        // Folds each field into the hash with the factor 31, in the same order that equals checks
        // them. Booleans count as 1 or 0, and numbers go through Integer.hashCode or
        // Long.hashCode, so equal configs produce equal hashes. Example: if only enableControl is
        // true and every collection hash is h, the first step gives 1 * 31.
        return ((((((((((((((((((((((((((((((control ? 1 : 0) * 31) + (this.enableRealTimeUpdateConfig ? 1 : 0)) * 31) + (this.enableMatchListExpired ? 1 : 0)) * 31) + (this.enableReport ? 1 : 0)) * 31) + (this.enableDownloadCompletionTag ? 1 : 0)) * 31) + Integer.hashCode(this.downloadCompletionDelaySeconds)) * 31) + Long.hashCode(this.markWriteInterval)) * 31) + Integer.hashCode(this.invalidListExpiredDayLimit)) * 31) + Integer.hashCode(this.reportLimit)) * 31) + this.globalWhitelist.hashCode()) * 31) + this.globalBlacklist.hashCode()) * 31) + this.controlPolicies.hashCode()) * 31) + (this.enableFirstLaunchControl ? 1 : 0)) * 31) + this.firstLaunchControlPathList.hashCode()) * 31) + this.firstLaunchControlPolicies.hashCode()) * 31) + this.ftControlConfigs.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Lists and the map print through their own toString, so ftControlConfigs expands into
        // each PreloadFtControlConfig and the BizControlConfig entries it holds.
        return "KwaiDDCPreloadControlConfig(enableControl=" + this.enableControl + ", enableRealTimeUpdateConfig=" + this.enableRealTimeUpdateConfig + ", enableMatchListExpired=" + this.enableMatchListExpired + ", enableReport=" + this.enableReport + ", enableDownloadCompletionTag=" + this.enableDownloadCompletionTag + ", downloadCompletionDelaySeconds=" + this.downloadCompletionDelaySeconds + ", markWriteInterval=" + this.markWriteInterval + ", invalidListExpiredDayLimit=" + this.invalidListExpiredDayLimit + ", reportLimit=" + this.reportLimit + ", globalWhitelist=" + this.globalWhitelist + ", globalBlacklist=" + this.globalBlacklist + ", controlPolicies=" + this.controlPolicies + ", enableFirstLaunchControl=" + this.enableFirstLaunchControl + ", firstLaunchControlPathList=" + this.firstLaunchControlPathList + ", firstLaunchControlPolicies=" + this.firstLaunchControlPolicies + ", ftControlConfigs=" + this.ftControlConfigs + ')';
    }
}
