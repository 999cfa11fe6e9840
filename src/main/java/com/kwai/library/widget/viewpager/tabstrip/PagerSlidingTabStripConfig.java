/*
 * Holds the appearance defaults for PagerSlidingTabStrip. The constructor assigns fixed defaults
 * first. When WidgetThemeManager has a theme registered for that class name, it then overwrites
 * most of them from the theme's PagerSlidingTabStrip styleable. COMPANION.getInstance() creates
 * one shared instance lazily, so the theme is read only once, at the first call, and every later
 * caller sees the same mutable fields.
 */
package com.kwai.library.widget.viewpager.tabstrip;

import android.content.res.TypedArray;

import com.kwai.library.widget.protocol.WidgetThemeManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import resources.R;

import app.context.AppContextHolder;

public final class PagerSlidingTabStripConfig {

    /**
     * If there is style applied(library widget theme), use specified view style,
     * otherwise use widget default config
     */
    public final int themeId =
        WidgetThemeManager.INSTANCE.findThemeId(PagerSlidingTabStrip.class.getName());

    /**
     * The int fields read through getResourceId hold resource identifiers, not sizes or colors
     * themselves. Fields with no default in the constructor start at zero or false.
     */
    public int tabTextAppearance;
    public int tabBackground;
    public int dividerColor;
    public int indicatorStyle;
    public boolean shouldExpand;
    public boolean textAllCaps;
    public boolean smoothScroll;
    public boolean indicatorVisible;
    public int indicatorHeight;
    public int underlineHeight;
    public int scrollOffset;
    public int tabPaddingLeft;
    public int tabPaddingRight;
    public int tabPadding;
    public int tabMinWidth;
    public int tabMaxWidth;
    public int tabSpacing;
    public int tabRadius;
    public int tabTextSize;
    public int tabTextColor;
    /**
     * Neither the constructor nor the theme assigns this, so it stays 0.0f unless a caller sets
     * it.
     */
    public float indicatorWidthRatio;
    public int tabSelectedColor;
    public boolean underlineVisible;
    public boolean dividerVisible;
    public int dividerPadding;
    public boolean scrollable;
    public int maxVisibleTabs;
    public boolean fadeEnabled;
    public boolean animated;
    public int indicatorOffset;

    /**
     * Assigns the default resources, then reads the registered widget theme's attributes over them.
     */
    public PagerSlidingTabStripConfig() {
        tabTextAppearance = 2131102753;
        tabBackground = 2131104971;
        dividerColor = 2131102572;
        indicatorHeight = 2131166142;
        underlineHeight = 2131166140;
        scrollOffset = 2131166135;
        tabPaddingLeft = 2131166139;
        tabPaddingRight = 2131166141;
        tabPadding = 2131166133;
        tabMinWidth = 2131166133;
        tabMaxWidth = 2131166133;
        tabSpacing = 2131166133;
        tabRadius = 2131166133;
        tabTextSize = 2131166138;
        tabTextColor = 2131166133;
        tabSelectedColor = 2131166133;
        dividerPadding = 2131166136;
        // Only these flags are set to true here. shouldExpand, textAllCaps, smoothScroll,
        // indicatorVisible, dividerVisible and fadeEnabled take the theme value or stay false.
        underlineVisible = true;
        scrollable = true;
        maxVisibleTabs = 5;
        animated = true;
        // themeId is already set here because field initializers run before the constructor body.
        // A value of -1 is treated as no theme, so every default above is kept.
        if (themeId != -1) {
            // Needs AppContextHolder to hold a context by the time the first instance is built.
            final TypedArray a = AppContextHolder.getContext().obtainStyledAttributes(themeId, R.styleable.PagerSlidingTabStrip);

            // Each read passes the current field as its fallback, so an attribute missing from the
            // theme keeps the default assigned above. For example, if index 13 is absent,
            // tabTextAppearance stays at its constructor value.
            tabTextAppearance =
                a.getResourceId(13, tabTextAppearance);
            dividerColor = a.getResourceId(8, dividerColor);
            tabBackground = a.getResourceId(35, tabBackground);
            // indicatorStyle has no default assigned above, so it stays 0 when the theme lacks
            // this attribute.
            indicatorStyle = a.getResourceId(31, indicatorStyle);
            shouldExpand = a.getBoolean(29, shouldExpand);
            textAllCaps = a.getBoolean(34, textAllCaps);
            smoothScroll = a.getBoolean(30, smoothScroll);
            indicatorVisible = a.getBoolean(23, indicatorVisible);
            // Unlike the flags read before it, this one defaults to true, so a theme can only
            // switch it off.
            underlineVisible = a.getBoolean(3, underlineVisible);
            dividerVisible = a.getBoolean(26, dividerVisible);

            dividerPadding =
                a.getResourceId(1, dividerPadding);
            indicatorHeight =
                a.getResourceId(15, indicatorHeight);
            underlineHeight =
                a.getResourceId(36, underlineHeight);
            scrollOffset =
                a.getResourceId(9, scrollOffset);
            tabPaddingLeft =
                a.getResourceId(33, tabPaddingLeft);
            tabPaddingRight =
                a.getResourceId(25, tabPaddingRight);
            tabPadding =
                a.getResourceId(17, tabPadding);
            tabMinWidth =
                a.getResourceId(22, tabMinWidth);
            tabMaxWidth =
                a.getResourceId(16, tabMaxWidth);
            tabTextSize =
                a.getResourceId(14, tabTextSize);
            tabTextColor =
                a.getResourceId(2, tabTextColor);
            tabSelectedColor =
                a.getResourceId(0, tabSelectedColor);
            // Returns the TypedArray for reuse, so a must not be read after this call.
            a.recycle();
        }
    }

    /**
     * The marker is ignored. getInstance passes null and gets the same result as the no-argument
     * constructor.
     */
    public PagerSlidingTabStripConfig(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Set by the first getInstance call and returned by every later call.
     */
    public static PagerSlidingTabStripConfig instance;

    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final synchronized PagerSlidingTabStripConfig getInstance() {
            if (PagerSlidingTabStripConfig.instance == null) {
                PagerSlidingTabStripConfig.instance = new PagerSlidingTabStripConfig(null);
            }
            return PagerSlidingTabStripConfig.instance;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
