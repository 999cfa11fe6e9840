/*
 * JSON model for a set of entrance buttons, grouped into three nullable lists read from the keys
 * "topBig", "topSmall" and "bottom". Each EntranceItem carries an icon URL, a jump URL, a login
 * requirement, a log name, an optional localized title, an optional localized EntranceTag and an
 * optional TimedBanner. EntranceTag and TimedBanner each hold a start time, an end time and a
 * krnMinVersion next to their content. The outer class has no constructor defaults, so a missing
 * list key leaves its getter returning null, and callers must check before iterating.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EntranceConfig implements Serializable {

    public static final class EntranceItem implements Serializable {

        @com.google.gson.annotations.SerializedName("bgTopText")
        @Nullable
        public TimedBanner bgTopText;

        @com.google.gson.annotations.SerializedName("icon")
        @NotNull
        public String iconUrl;

        @com.google.gson.annotations.SerializedName("jumpUrl")
        @NotNull
        public String jumpUrl;

        /**
         * Plain int that is 0 when absent; this class only stores it and does no version
         * comparison.
         */
        @com.google.gson.annotations.SerializedName("krnMinVersion")
        public int krnMinVersion;

        @com.google.gson.annotations.SerializedName("needLogin")
        public boolean needLogin;

        /**
         * Read from the JSON key "logName" rather than from its field name.
         */
        @com.google.gson.annotations.SerializedName("logName")
        @NotNull
        public String reportValue;

        @com.google.gson.annotations.SerializedName("tag")
        @Nullable
        public LocalizedValue<EntranceTag> tag;

        @com.google.gson.annotations.SerializedName("title")
        @Nullable
        public LocalizedValue<String> title;
        /**
         * needLogin defaults to true, so an item whose JSON lacks that key is treated as requiring
         * login when Gson builds it through this constructor. A proxy early return skips all four
         * assignments, leaving the strings null and needLogin false.
         */
        public EntranceItem() {
            if (PatchProxy.applyVoid(this, EntranceItem.class, "1")) {
                return;
            }
            this.iconUrl = "";
            this.reportValue = "";
            this.jumpUrl = "";
            this.needLogin = true;
        }

        @Nullable
        public final TimedBanner getBgTopText() {
            return this.bgTopText;
        }

        @NotNull
        public final String getIconUrl() {
            return this.iconUrl;
        }

        @NotNull
        public final String getJumpUrl() {
            return this.jumpUrl;
        }

        public final int getKrnMinVersion() {
            return this.krnMinVersion;
        }

        public final boolean getNeedLogin() {
            return this.needLogin;
        }

        @NotNull
        public final String getReportValue() {
            return this.reportValue;
        }

        @Nullable
        public final LocalizedValue<EntranceTag> getTag() {
            return this.tag;
        }

        @Nullable
        public final LocalizedValue<String> getTitle() {
            return this.title;
        }

        /**
         * The tag is the only EntranceItem field with a setter, so it can be replaced after
         * parsing; the setter accepts null.
         */
        public final void setTag(@Nullable LocalizedValue<EntranceTag> tag) {
            this.tag = tag;
        }
    }

    /**
     * Optional badge for an entrance: an icon, a list of floats under "posRect", and a start and
     * end time pair with its own krnMinVersion.
     */
    public static final class EntranceTag implements Serializable {

        @com.google.gson.annotations.SerializedName("endTime")
        @Nullable
        public Long endTime;

        @com.google.gson.annotations.SerializedName("icon")
        @Nullable
        public String icon;

        @com.google.gson.annotations.SerializedName("krnMinVersion")
        @Nullable
        public Integer krnMinVersion;

        /**
         * Kept as a mutable ArrayList of boxed floats; it is null when the key is missing, and no
         * length is enforced here.
         */
        @com.google.gson.annotations.SerializedName("posRect")
        @Nullable
        public ArrayList<Float> posRect;

        @com.google.gson.annotations.SerializedName("startTime")
        @Nullable
        public Long startTime;
        /**
         * The boxed time and version fields start at 0 rather than null, so they read as 0 when
         * the JSON omits them; icon and posRect get no default and stay null when absent.
         */
        public EntranceTag() {
            if (PatchProxy.applyVoid(this, EntranceTag.class, "1")) {
                return;
            }
            this.krnMinVersion = 0;
            this.startTime = 0L;
            this.endTime = 0L;
        }

        @Nullable
        public final Long getEndTime() {
            return this.endTime;
        }

        @Nullable
        public final String getIcon() {
            return this.icon;
        }

        @Nullable
        public final Integer getKrnMinVersion() {
            return this.krnMinVersion;
        }

        @Nullable
        public final ArrayList<Float> getPosRect() {
            return this.posRect;
        }

        @Nullable
        public final Long getStartTime() {
            return this.startTime;
        }

        public final void setEndTime(@Nullable Long endTime) {
            this.endTime = endTime;
        }

        public final void setKrnMinVersion(@Nullable Integer krnMinVersion) {
            this.krnMinVersion = krnMinVersion;
        }

        public final void setPosRect(@Nullable ArrayList<Float> posRect) {
            this.posRect = posRect;
        }

        public final void setStartTime(@Nullable Long startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Banner text with a time window and a krnMinVersion. All three numbers are primitives, so
     * absent keys give 0 and title stays null; the class has no explicit constructor and no title
     * setter.
     */
    public static final class TimedBanner implements Serializable {

        @com.google.gson.annotations.SerializedName("endTime")
        public long endTime;

        @com.google.gson.annotations.SerializedName("krnMinVersion")
        public int krnMinVersion;

        @com.google.gson.annotations.SerializedName("startTime")
        public long startTime;

        @com.google.gson.annotations.SerializedName("title")
        @Nullable
        public LocalizedValue<String> title;

        public final long getEndTime() {
            return this.endTime;
        }

        public final int getKrnMinVersion() {
            return this.krnMinVersion;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        @Nullable
        public final LocalizedValue<String> getTitle() {
            return this.title;
        }

        public final void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public final void setKrnMinVersion(int krnMinVersion) {
            this.krnMinVersion = krnMinVersion;
        }

        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Key "bottom"; like the two top lists, it may be null or empty, or hold items in JSON array
     * order.
     */
    @com.google.gson.annotations.SerializedName("bottom")
    @Nullable
    public ArrayList<EntranceItem> bottomEntrance;

    @com.google.gson.annotations.SerializedName("topBig")
    @Nullable
    public ArrayList<EntranceItem> topBigEntrance;

    @com.google.gson.annotations.SerializedName("topSmall")
    @Nullable
    public ArrayList<EntranceItem> topSmallEntrance;

    @Nullable
    public final ArrayList<EntranceItem> getBottomEntrance() {
        return this.bottomEntrance;
    }

    @Nullable
    public final ArrayList<EntranceItem> getTopBigEntrance() {
        return this.topBigEntrance;
    }

    @Nullable
    public final ArrayList<EntranceItem> getTopSmallEntrance() {
        return this.topSmallEntrance;
    }
}
