/*
 * Carries the album main page's look and switches. A Builder collects 32 values, the private
 * constructor copies each, and saveToBundle writes every one under "album_main_" plus the field
 * name in snake case, skipping keys the bundle already holds. Only bottomSelectVisible has a
 * getter and a setter on the built object; nothing in this class reads the other fields except
 * saveToBundle. So the working order is build, then any setBottomSelectVisible, then saveToBundle.
 */
package album2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settings of the album's main page, such as whether its bottom selection bar shows. Built by
 * {@link Builder}; travels to the album page in its bundle.
 */
public final class MainConfig {
    /**
     * The one field with a setter after build; setBottomSelectVisible changes it, but the bundle
     * sees that change only if it is made before saveToBundle.
     */
    private boolean bottomSelectVisible;
    /**
     * From here on each field is set once by the constructor and has no getter; saveToBundle is
     * its only way out of this object.
     */
    private String title;
    private boolean showTitleArrow;
    private boolean showPickedBar;
    private boolean showPreviewButton;
    /**
     * The builder has no setter for this alpha; unless its public field is assigned, 0f is
     * written.
     */
    private float topBarAlpha;
    private int backgroundColor;
    /**
     * Like topBarAlpha, this is set only through the builder's public field; it stays false unless
     * assigned.
     */
    private boolean showShadow;
    /**
     * Carries the builder's -1 unchanged when no height is set, so the bundle then holds -1.
     */
    private int titleBarHeight;
    private boolean showSelectedCount;
    private boolean enableDrag;
    private boolean showPreviewMask;
    private int closeIcon;
    private int arrowIcon;
    private String nextStepText;
    private int nextStepBackground;
    private String selectCountTip;
    /**
     * Any int passes through, including 0 when unset; no range check happens here.
     */
    private int spanCount;
    /**
     * Written as a float; it is 0f when the builder leaves it unset.
     */
    private float itemAspectRatio;
    private int emptyIcon;
    private String emptyText;
    private boolean showNavBar;
    private boolean showTabs;
    private boolean showSearch;
    /**
     * An int mode passed through as given; its values are not checked here.
     */
    private int statusBarMode;
    private boolean showMore;
    private boolean showTitle;
    private boolean showBottom;
    private int leftIcon;
    private int rightIcon;
    private int bottomIcon;
    /**
     * Last of the 32 fields; saveToBundle writes them in this same order.
     */
    private boolean cameraEnabled;

    /**
     * Copies each builder field once, so changing the builder afterward leaves this config as
     * built, and one builder can yield several configs.
     */
    private MainConfig(Builder builder) {
        bottomSelectVisible = builder.bottomSelectVisible;
        title = builder.title;
        showTitleArrow = builder.showTitleArrow;
        showPickedBar = builder.showPickedBar;
        showPreviewButton = builder.showPreviewButton;
        topBarAlpha = builder.topBarAlpha;
        backgroundColor = builder.backgroundColor;
        showShadow = builder.showShadow;
        titleBarHeight = builder.titleBarHeight;
        showSelectedCount = builder.showSelectedCount;
        enableDrag = builder.enableDrag;
        showPreviewMask = builder.showPreviewMask;
        closeIcon = builder.closeIcon;
        arrowIcon = builder.arrowIcon;
        nextStepText = builder.nextStepText;
        nextStepBackground = builder.nextStepBackground;
        selectCountTip = builder.selectCountTip;
        spanCount = builder.spanCount;
        itemAspectRatio = builder.itemAspectRatio;
        emptyIcon = builder.emptyIcon;
        emptyText = builder.emptyText;
        showNavBar = builder.showNavBar;
        showTabs = builder.showTabs;
        showSearch = builder.showSearch;
        statusBarMode = builder.statusBarMode;
        showMore = builder.showMore;
        showTitle = builder.showTitle;
        showBottom = builder.showBottom;
        leftIcon = builder.leftIcon;
        rightIcon = builder.rightIcon;
        bottomIcon = builder.bottomIcon;
        cameraEnabled = builder.cameraEnabled;
    }

    /**
     * Same as new Builder(); the builder's own defaults apply.
     */
    @NotNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads the live field, so it reflects any setBottomSelectVisible call made after build.
     */
    public boolean isBottomSelectVisible() {
        return bottomSelectVisible;
    }

    /**
     * Example: if the bundle already holds false under album_main_bottom_select_visible, calling
     * this with true and then saveToBundle leaves false in the bundle.
     */
    public void setBottomSelectVisible(boolean visible) {
        bottomSelectVisible = visible;
    }

    /** Writes each value whose key the bundle does not hold yet. */
    public void saveToBundle(@NotNull Bundle bundle) {
        // Write-if-absent: values the caller put first, or those from an earlier saveToBundle,
        // win, so a second call with another config changes none of those keys.
        if (!bundle.containsKey("album_main_bottom_select_visible")) {
            bundle.putBoolean("album_main_bottom_select_visible", bottomSelectVisible);
        }
        // A null title is still written, so the key exists and later saves cannot replace it.
        if (!bundle.containsKey("album_main_title")) {
            bundle.putString("album_main_title", title);
        }
        if (!bundle.containsKey("album_main_show_title_arrow")) {
            bundle.putBoolean("album_main_show_title_arrow", showTitleArrow);
        }
        if (!bundle.containsKey("album_main_show_picked_bar")) {
            bundle.putBoolean("album_main_show_picked_bar", showPickedBar);
        }
        if (!bundle.containsKey("album_main_show_preview_button")) {
            bundle.putBoolean("album_main_show_preview_button", showPreviewButton);
        }
        // Stored with putFloat, so it must be read back as a float.
        if (!bundle.containsKey("album_main_top_bar_alpha")) {
            bundle.putFloat("album_main_top_bar_alpha", topBarAlpha);
        }
        if (!bundle.containsKey("album_main_background_color")) {
            bundle.putInt("album_main_background_color", backgroundColor);
        }
        if (!bundle.containsKey("album_main_show_shadow")) {
            bundle.putBoolean("album_main_show_shadow", showShadow);
        }
        // The -1 default is written as is; no key is skipped because of it.
        if (!bundle.containsKey("album_main_title_bar_height")) {
            bundle.putInt("album_main_title_bar_height", titleBarHeight);
        }
        if (!bundle.containsKey("album_main_show_selected_count")) {
            bundle.putBoolean("album_main_show_selected_count", showSelectedCount);
        }
        if (!bundle.containsKey("album_main_enable_drag")) {
            bundle.putBoolean("album_main_enable_drag", enableDrag);
        }
        if (!bundle.containsKey("album_main_show_preview_mask")) {
            bundle.putBoolean("album_main_show_preview_mask", showPreviewMask);
        }
        if (!bundle.containsKey("album_main_close_icon")) {
            bundle.putInt("album_main_close_icon", closeIcon);
        }
        if (!bundle.containsKey("album_main_arrow_icon")) {
            bundle.putInt("album_main_arrow_icon", arrowIcon);
        }
        if (!bundle.containsKey("album_main_next_step_text")) {
            // Strings such as this next-step text are written even when null, as with the title.
            bundle.putString("album_main_next_step_text", nextStepText);
        }
        if (!bundle.containsKey("album_main_next_step_background")) {
            bundle.putInt("album_main_next_step_background", nextStepBackground);
        }
        if (!bundle.containsKey("album_main_select_count_tip")) {
            bundle.putString("album_main_select_count_tip", selectCountTip);
        }
        // spanCount goes in as given, and as 0 when unset.
        if (!bundle.containsKey("album_main_span_count")) {
            bundle.putInt("album_main_span_count", spanCount);
        }
        if (!bundle.containsKey("album_main_item_aspect_ratio")) {
            bundle.putFloat("album_main_item_aspect_ratio", itemAspectRatio);
        }
        if (!bundle.containsKey("album_main_empty_icon")) {
            bundle.putInt("album_main_empty_icon", emptyIcon);
        }
        if (!bundle.containsKey("album_main_empty_text")) {
            bundle.putString("album_main_empty_text", emptyText);
        }
        if (!bundle.containsKey("album_main_show_nav_bar")) {
            bundle.putBoolean("album_main_show_nav_bar", showNavBar);
        }
        if (!bundle.containsKey("album_main_show_tabs")) {
            bundle.putBoolean("album_main_show_tabs", showTabs);
        }
        if (!bundle.containsKey("album_main_show_search")) {
            bundle.putBoolean("album_main_show_search", showSearch);
        }
        // Written even when it is 0, so the key's presence cannot tell an unset mode from mode 0.
        if (!bundle.containsKey("album_main_status_bar_mode")) {
            bundle.putInt("album_main_status_bar_mode", statusBarMode);
        }
        if (!bundle.containsKey("album_main_show_more")) {
            bundle.putBoolean("album_main_show_more", showMore);
        }
        if (!bundle.containsKey("album_main_show_title")) {
            bundle.putBoolean("album_main_show_title", showTitle);
        }
        if (!bundle.containsKey("album_main_show_bottom")) {
            bundle.putBoolean("album_main_show_bottom", showBottom);
        }
        if (!bundle.containsKey("album_main_left_icon")) {
            bundle.putInt("album_main_left_icon", leftIcon);
        }
        if (!bundle.containsKey("album_main_right_icon")) {
            bundle.putInt("album_main_right_icon", rightIcon);
        }
        if (!bundle.containsKey("album_main_bottom_icon")) {
            bundle.putInt("album_main_bottom_icon", bottomIcon);
        }
        // The last key; a new field needs its own check-and-put here, or it never reaches the
        // bundle.
        if (!bundle.containsKey("album_main_camera_enabled")) {
            bundle.putBoolean("album_main_camera_enabled", cameraEnabled);
        }
    }

    /** The main bottom selection bar shows unless a builder turns it off. */
    public static final class Builder {
        /**
         * Starts true; setBottomSelectVisible(false) or assigning the field clears it.
         */
        public boolean bottomSelectVisible = true;
        public @Nullable String title;
        public boolean showTitleArrow;
        public boolean showPickedBar;
        public boolean showPreviewButton;
        /**
         * topBarAlpha and showShadow have no setter in this builder; assign the public fields
         * before build.
         */
        public float topBarAlpha;
        public int backgroundColor;
        public boolean showShadow;
        /** The album's own title bar height; -1 (not set) keeps the layout's bar. */
        public int titleBarHeight = -1;
        public boolean showSelectedCount;
        public boolean enableDrag;
        public boolean showPreviewMask;
        public int closeIcon;
        public int arrowIcon;
        public @Nullable String nextStepText;
        public int nextStepBackground;
        public @Nullable String selectCountTip;
        /**
         * spanCount, itemAspectRatio and the icon ints stay 0, and the strings stay null, unless a
         * setter runs; build passes them on as they are.
         */
        public int spanCount;
        public float itemAspectRatio;
        public int emptyIcon;
        public @Nullable String emptyText;
        public boolean showNavBar;
        public boolean showTabs;
        public boolean showSearch;
        public int statusBarMode;
        public boolean showMore;
        public boolean showTitle;
        public boolean showBottom;
        public int leftIcon;
        public int rightIcon;
        public int bottomIcon;
        public boolean cameraEnabled;

        /**
         * Each setter only changes this builder and returns it, so calls chain; a config already
         * built is not affected.
         */
        public Builder setBottomSelectVisible(boolean bottomSelectVisible) {
            this.bottomSelectVisible = bottomSelectVisible;
            return this;
        }

        /**
         * Null is allowed and reaches the bundle as a null String.
         */
        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitleArrow(boolean showTitleArrow) {
            this.showTitleArrow = showTitleArrow;
            return this;
        }

        public Builder setShowPickedBar(boolean showPickedBar) {
            this.showPickedBar = showPickedBar;
            return this;
        }

        public Builder setShowPreviewButton(boolean showPreviewButton) {
            this.showPreviewButton = showPreviewButton;
            return this;
        }

        /**
         * Kept as a plain int and written with putInt; 0 when unset.
         */
        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Passing -1 goes back to the default; any other value, 0 or negative included, passes
         * through unchecked.
         */
        public Builder setTitleBarHeight(int titleBarHeight) {
            this.titleBarHeight = titleBarHeight;
            return this;
        }

        public Builder setShowSelectedCount(boolean showSelectedCount) {
            this.showSelectedCount = showSelectedCount;
            return this;
        }

        public Builder setEnableDrag(boolean enableDrag) {
            this.enableDrag = enableDrag;
            return this;
        }

        public Builder setShowPreviewMask(boolean showPreviewMask) {
            this.showPreviewMask = showPreviewMask;
            return this;
        }

        public Builder setCloseIcon(int closeIcon) {
            this.closeIcon = closeIcon;
            return this;
        }

        public Builder setArrowIcon(int arrowIcon) {
            this.arrowIcon = arrowIcon;
            return this;
        }

        public Builder setNextStepText(@Nullable String nextStepText) {
            this.nextStepText = nextStepText;
            return this;
        }

        /**
         * An int like the icons; 0 is written when it is unset.
         */
        public Builder setNextStepBackground(int nextStepBackground) {
            this.nextStepBackground = nextStepBackground;
            return this;
        }

        public Builder setSelectCountTip(@Nullable String selectCountTip) {
            this.selectCountTip = selectCountTip;
            return this;
        }

        /**
         * No check here; 0 or a negative count is passed on.
         */
        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /**
         * Taken as given; 0f is also the unset value, so the two cannot be told apart later.
         */
        public Builder setItemAspectRatio(float itemAspectRatio) {
            this.itemAspectRatio = itemAspectRatio;
            return this;
        }

        public Builder setEmptyIcon(int emptyIcon) {
            this.emptyIcon = emptyIcon;
            return this;
        }

        public Builder setEmptyText(@Nullable String emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        public Builder setShowNavBar(boolean showNavBar) {
            this.showNavBar = showNavBar;
            return this;
        }

        public Builder setShowTabs(boolean showTabs) {
            this.showTabs = showTabs;
            return this;
        }

        public Builder setShowSearch(boolean showSearch) {
            this.showSearch = showSearch;
            return this;
        }

        /**
         * Any int is taken; 0 is also what an unset mode holds.
         */
        public Builder setStatusBarMode(int statusBarMode) {
            this.statusBarMode = statusBarMode;
            return this;
        }

        public Builder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setShowBottom(boolean showBottom) {
            this.showBottom = showBottom;
            return this;
        }

        public Builder setLeftIcon(int leftIcon) {
            this.leftIcon = leftIcon;
            return this;
        }

        public Builder setRightIcon(int rightIcon) {
            this.rightIcon = rightIcon;
            return this;
        }

        public Builder setBottomIcon(int bottomIcon) {
            this.bottomIcon = bottomIcon;
            return this;
        }

        /**
         * Like every setter here, it overwrites any value assigned earlier, so the last call wins.
         */
        public Builder setCameraEnabled(boolean cameraEnabled) {
            this.cameraEnabled = cameraEnabled;
            return this;
        }

        /**
         * Each call builds a new MainConfig from the current values; nothing is validated on the
         * way.
         */
        @NotNull
        public MainConfig build() {
            return new MainConfig(this);
        }
    }
}
