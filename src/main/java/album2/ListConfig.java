/*
 * Holds the album list's pick limits and their tips. A Builder gathers the values, the private
 * constructor copies each one, and saveToBundle writes them under "album_*" keys without replacing
 * any key the bundle already has. Only three fields are not final: maxCount, selectableTypes and
 * bottomSelectEnabled. A change to one of them after build reaches a bundle only if it is made
 * before saveToBundle and that key is still absent.
 */
package album2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The album list's selection limits and the tips shown when a pick breaks one, and whether the
 * bottom selection bar shows. Built by {@link Builder}; travels to the album page in its bundle.
 */
public final class ListConfig {
    /**
     * Not final, so setMaxSelectCount can still lower it after build; the builder default
     * Integer.MAX_VALUE passes through unchanged when no cap is set.
     */
    public int maxCount;
    /**
     * The media types that may be picked (AlbumTypeMapper's), as the album opener sets them; the
     * album page lists the tabs of its AlbumOptions.
     */
    @Nullable
    public int[] selectableTypes;
    /**
     * Long.MAX_VALUE unless the builder sets it; no unit conversion happens here, and the value is
     * written to the bundle as given.
     */
    public final long maxFileSize;
    public final long maxDuration;
    public final int minDuration;
    public final int minWidth;
    public final int minHeight;
    /**
     * The builder has no setter for this flag; it comes only from the builder's public field,
     * false if untouched.
     */
    public final boolean showLimitTip;
    @Nullable
    public final String limitTip;
    /**
     * Stored in the bundle with putSerializable, so the limiter object itself travels with the
     * page; null is written too when none is set.
     */
    @Nullable
    public final SelectionLimiter customLimitation;
    @Nullable
    public final String maxCountTip;
    @Nullable
    public final String maxSizeTip;
    @Nullable
    public final String maxSizeAlert;
    @Nullable
    public final String maxDurationTip;
    @Nullable
    public final String minDurationTip;
    /**
     * Unlike hideBottomSelect below, this stays changeable after build; it starts true unless the
     * builder's field was cleared.
     */
    private boolean bottomSelectEnabled;
    private final boolean hideBottomSelect;

    /**
     * Copies each builder field once, so later builder changes do not reach this config;
     * selectableTypes has no builder field and starts null.
     */
    private ListConfig(Builder builder) {
        maxCount = builder.maxCount;
        maxFileSize = builder.maxFileSize;
        maxDuration = builder.maxDuration;
        minDuration = builder.minDuration;
        minWidth = builder.minWidth;
        minHeight = builder.minHeight;
        showLimitTip = builder.showLimitTip;
        limitTip = builder.limitTip;
        customLimitation = builder.customLimitation;
        maxCountTip = builder.maxCountTip;
        maxSizeTip = builder.maxSizeTip;
        maxSizeAlert = builder.maxSizeAlert;
        maxDurationTip = builder.maxDurationTip;
        minDurationTip = builder.minDurationTip;
        bottomSelectEnabled = builder.bottomSelectEnabled;
        hideBottomSelect = builder.hideBottomSelect;
    }

    @NotNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isBottomSelectEnabled() {
        return bottomSelectEnabled;
    }

    public void setBottomSelectEnabled(boolean enabled) {
        bottomSelectEnabled = enabled;
    }

    public boolean isHideBottomSelect() {
        return hideBottomSelect;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes to that array show through
     * here.
     */
    public void setSelectableTypes(@Nullable int[] types) {
        selectableTypes = types;
    }

    /** Caps the most items to pick; an opener's lower limit stays. */
    public void setMaxSelectCount(int count) {
        // Example: built with maxCount 9, a call with 20 keeps 9 and a call with 3 makes it 3;
        // with the default Integer.MAX_VALUE, a call with 5 gives 5.
        maxCount = Math.min(maxCount, count);
    }

    /** Writes each value whose key the bundle does not hold yet. */
    public void saveToBundle(@NotNull Bundle bundle) {
        // Write-if-absent means a value the caller put in the bundle first, or one from an earlier
        // saveToBundle, wins; calling this twice never overwrites a key.
        putIfAbsent(bundle, "album_max_select_count", maxCount);
        // Longs and booleans are checked inline because the putIfAbsent helpers only take int and
        // String.
        if (!bundle.containsKey("album_max_file_size")) {
            bundle.putLong("album_max_file_size", maxFileSize);
        }
        if (!bundle.containsKey("album_max_duration")) {
            bundle.putLong("album_max_duration", maxDuration);
        }
        putIfAbsent(bundle, "album_min_duration", minDuration);
        putIfAbsent(bundle, "album_min_width", minWidth);
        putIfAbsent(bundle, "album_min_height", minHeight);
        if (!bundle.containsKey("album_show_limit_tip")) {
            bundle.putBoolean("album_show_limit_tip", showLimitTip);
        }
        // A null tip is still written as a null String, so the key then exists and a later save
        // cannot replace it.
        putIfAbsent(bundle, "album_limit_tip", limitTip);
        if (!bundle.containsKey("album_custom_limitation")) {
            bundle.putSerializable("album_custom_limitation", customLimitation);
        }
        putIfAbsent(bundle, "album_max_count_tip", maxCountTip);
        putIfAbsent(bundle, "album_max_size_tip", maxSizeTip);
        putIfAbsent(bundle, "album_max_size_alert", maxSizeAlert);
        putIfAbsent(bundle, "album_max_duration_tip", maxDurationTip);
        putIfAbsent(bundle, "album_min_duration_tip", minDurationTip);
        if (!bundle.containsKey("album_bottom_select_enabled")) {
            bundle.putBoolean("album_bottom_select_enabled", bottomSelectEnabled);
        }
        if (!bundle.containsKey("album_hide_bottom_select")) {
            bundle.putBoolean("album_hide_bottom_select", hideBottomSelect);
        }
    }

    /**
     * Same write-if-absent rule as the inline checks in saveToBundle, here for int values.
     */
    private static void putIfAbsent(Bundle bundle, String key, int value) {
        if (!bundle.containsKey(key)) {
            bundle.putInt(key, value);
        }
    }

    private static void putIfAbsent(Bundle bundle, String key, String value) {
        if (!bundle.containsKey(key)) {
            bundle.putString(key, value);
        }
    }

    /** Unset limits allow anything: any count, size and duration. */
    public static final class Builder {
        /**
         * Example of the defaults: a builder given only setMaxCount(3) yields maxCount 3,
         * minDuration, minWidth and minHeight 0, and every tip null.
         */
        public int maxCount = Integer.MAX_VALUE;
        public long maxFileSize = Long.MAX_VALUE;
        public long maxDuration = Long.MAX_VALUE;
        public int minDuration;
        public int minWidth;
        public int minHeight;
        /**
         * showLimitTip, bottomSelectEnabled and hideBottomSelect have no setter here; assign their
         * public fields before build.
         */
        public boolean showLimitTip;
        public String limitTip;
        public SelectionLimiter customLimitation;
        public String maxCountTip;
        public String maxSizeTip;
        public String maxSizeAlert;
        public String maxDurationTip;
        public String minDurationTip;
        /**
         * Defaults to true, so the bottom selection is enabled unless this field is cleared.
         */
        public boolean bottomSelectEnabled = true;
        public boolean hideBottomSelect;

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setMaxDuration(long maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            this.minDuration = minDuration;
            return this;
        }

        public Builder setMinWidth(int minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public Builder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public Builder setLimitTip(String limitTip) {
            this.limitTip = limitTip;
            return this;
        }

        public Builder setCustomLimitation(SelectionLimiter customLimitation) {
            this.customLimitation = customLimitation;
            return this;
        }

        public Builder setMaxCountTip(String maxCountTip) {
            this.maxCountTip = maxCountTip;
            return this;
        }

        public Builder setMaxSizeTip(String maxSizeTip) {
            this.maxSizeTip = maxSizeTip;
            return this;
        }

        public Builder setMaxSizeAlert(String maxSizeAlert) {
            this.maxSizeAlert = maxSizeAlert;
            return this;
        }

        public Builder setMaxDurationTip(String maxDurationTip) {
            this.maxDurationTip = maxDurationTip;
            return this;
        }

        public Builder setMinDurationTip(String minDurationTip) {
            this.minDurationTip = minDurationTip;
            return this;
        }

        /**
         * Each call makes a new ListConfig from the builder's current values, so one builder can
         * yield several configs.
         */
        public ListConfig build() {
            return new ListConfig(this);
        }
    }
}
