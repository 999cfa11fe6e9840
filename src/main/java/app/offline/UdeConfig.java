/*
 * Gson-mapped settings for offline packages: an enable flag, size and age limits, white and black
 * lists, and several optional feature switches. Each is...Enabled accessor hands its nullable
 * switch to BooleanUtils.isTrue. initFrom copies every field from another UdeConfig and logs them,
 * while updateFrom copies only blackList, so the other fields keep the values set at
 * initialisation. containsOrWildcard tests an id against a list in which "*" matches anything.
 */
package app.offline;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.utils.LogUtil2;

import common.BooleanUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class UdeConfig implements Configurable {

    @SerializedName("blackList")
    @Nullable
    @JvmField
    public List<String> blackList;

    @SerializedName("enable")
    @JvmField
    public boolean enable;

    @SerializedName("expiredDay")
    @Nullable
    @JvmField
    public Integer expiredDay;

    @SerializedName("maxLimitSize")
    @Nullable
    @JvmField
    public Long maxLimitSize;

    @SerializedName("statisticsEnable")
    @Nullable
    @JvmField
    public Boolean statisticsEnable;

    @SerializedName("topNEnable")
    @Nullable
    @JvmField
    public Boolean topNEnable;

    @SerializedName("lastStatusEnable")
    @Nullable
    @JvmField
    public Boolean lastStatusEnable;

    @SerializedName("whiteList")
    @Nullable
    @JvmField
    public List<String> whiteList;

    @SerializedName("noDiffEnable")
    @Nullable
    @JvmField
    public Boolean noDiffEnable;

    @SerializedName("manifestCheckEnable")
    @Nullable
    @JvmField
    public Boolean manifestCheckEnable;
    /**
     * Log tag used by both initFrom and updateFrom.
     */
    public final String tag = "UDEConfig";

    // True when the list holds the target or the "*" wildcard.
    public final boolean containsOrWildcard(String target, List<String> source) {
        // A null or empty list yields false, so an absent list matches nothing, not even through
        // the wildcard.
        if (source != null && (!source.isEmpty())) {
            for (String item : source) {
                // Example: target "a" with list ["b", "*"] fails on "b", then returns true at "*".
                if (Intrinsics.areEqual(item, target) || Intrinsics.areEqual(item, "*")) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final boolean isStatisticsEnabled() {
        return BooleanUtils.isTrue(this.statisticsEnable);
    }

    public final boolean isTopNEnabled() {
        return BooleanUtils.isTrue(this.topNEnable);
    }

    public final boolean isLastStatusEnabled() {
        return BooleanUtils.isTrue(this.lastStatusEnable);
    }

    public final boolean isNoDiffEnabled() {
        return BooleanUtils.isTrue(this.noDiffEnable);
    }

    public final boolean isManifestCheckEnabled() {
        return BooleanUtils.isTrue(this.manifestCheckEnable);
    }

    /**
     * Replaces all eight fields, including with nulls, then logs them.
     */
    @Override // app.offline.Configurable
    public void initFrom(Configurable value) {
        // A non-UdeConfig argument fails this cast with ClassCastException, and a null one passes
        // the cast but is rejected by the check on the next line.
        UdeConfig other = (UdeConfig) value;
        Intrinsics.checkParameterIsNotNull(other, "other");
        // Ten fields are copied, so nulls in the source overwrite the current values.
        this.enable = other.enable;
        this.maxLimitSize = other.maxLimitSize;
        this.expiredDay = other.expiredDay;
        this.whiteList = other.whiteList;
        this.blackList = other.blackList;
        this.statisticsEnable = other.statisticsEnable;
        this.topNEnable = other.topNEnable;
        this.lastStatusEnable = other.lastStatusEnable;
        this.noDiffEnable = other.noDiffEnable;
        this.manifestCheckEnable = other.manifestCheckEnable;
        // The message covers the first seven copied fields; lastStatusEnable, noDiffEnable and
        // manifestCheckEnable are not printed.
        LogUtil2.logWarningTagged(this.tag, "UDEConfig value init:" + "enable:" + this.enable + ", maxLimitSize:" + this.maxLimitSize + ", expiredDay:" + this.expiredDay + ", whiteList:" + this.whiteList + ", blackList:" + this.blackList + ", statisticsEnable:" + this.statisticsEnable + ", topNEnable:" + this.topNEnable);
    }

    @Override // app.offline.Configurable
    public void updateFrom(Configurable value) {
        UdeConfig other = (UdeConfig) value;
        Intrinsics.checkParameterIsNotNull(other, "other");
        this.blackList = other.blackList;
        // Logs the unchanged fields together with the new blackList.
        LogUtil2.logWarningTagged(this.tag, "UDEConfig value changed:" + "enable:" + this.enable + ", maxLimitSize:" + this.maxLimitSize + ", expiredDay:" + this.expiredDay + ", whiteList:" + this.whiteList + ", blackList:" + this.blackList);
    }
}
