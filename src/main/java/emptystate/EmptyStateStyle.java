/*
 * Holds the look of an empty-state view: texts, icon, text appearances, a line limit and dimension
 * resources. Defaults are compiled in, and when a theme is registered for the empty-state view
 * class the constructor overrides them from that theme's styled attributes. A single shared
 * instance is built lazily through the nested Holder and returned by getInstance.
 */
package emptystate;

import android.content.res.TypedArray;

import app.exception.AppContext;
import com.kwai.kling.R;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.kwai.library.widget.protocol.WidgetThemeManager;

public class EmptyStateStyle {
    /**
     * Theme found for the view's class name, or -1 when none is registered, in which case every
     * field keeps its default.
     */
    public final int themeId;
    /**
     * Title and subtitle stay null unless a theme provides them.
     */
    public String title = null;
    public String subtitle = null;
    public int iconResId = -1;
    public int iconStyle = -1;
    public int titleAppearance = 2131105122;
    public int subtitleAppearance = 2131105124;
    public int buttonAppearance = 2131105123;
    /**
     * Read with getInt rather than getResourceId, unlike the neighbouring fields.
     */
    public int lineLimit = 10;
    public int illustrationWidth = 2131166513;
    public int illustrationHeight = 2131166513;
    public int titleMargin = 2131166520;
    public int subtitleMargin = 2131166519;
    public int buttonMargin = 2131166518;
    public int contentPadding = 2131166514;
    public int iconSpacing = 2131166517;
    public int iconSize = 2131166511;
    public int iconTint = -1;
    public int buttonBackground = -1;
    public int buttonSpacing = -1;
    public int titleSpacing = -1;

    /**
     * Initialization-on-demand holder: the JVM builds instance once, the first time Holder is
     * used, without explicit locking.
     */
    public static class Holder {
        public static final EmptyStateStyle instance = new EmptyStateStyle((EmptyStateStyleMarker) null);
    }

    public static EmptyStateStyle getInstance() {
        return Holder.instance;
    }

    public EmptyStateStyle() {
        int findThemeId = WidgetThemeManager.INSTANCE.findThemeId(KwaiEmptyStateView.class.getName());
        this.themeId = findThemeId;
        // Theme attributes override the defaults above when a theme is registered
        if (findThemeId != -1) {
            // The indices below are positions within the EmptyStateView styleable array, not
            // resource ids.
            TypedArray obtainStyledAttributes = AppContext.getContext().obtainStyledAttributes(findThemeId, R.styleable.EmptyStateView);
            this.iconResId = obtainStyledAttributes.getResourceId(0, this.iconResId);
            // getString yields null when the theme lacks the attribute, so title and subtitle are
            // replaced outright instead of keeping their previous value.
            this.title = obtainStyledAttributes.getString(9);
            this.subtitle = obtainStyledAttributes.getString(8);
            this.iconStyle = obtainStyledAttributes.getResourceId(1, this.iconStyle);
            // Title appearance prefers index 3, falls back to index 17, and otherwise keeps its
            // default. It is the only attribute here with a fallback.
            if (obtainStyledAttributes.hasValue(3)) {
                this.titleAppearance = obtainStyledAttributes.getResourceId(3, this.titleAppearance);
            } else if (obtainStyledAttributes.hasValue(17)) {
                this.titleAppearance = obtainStyledAttributes.getResourceId(17, this.titleAppearance);
            }
            this.subtitleAppearance = obtainStyledAttributes.getResourceId(11, this.subtitleAppearance);
            this.buttonAppearance = obtainStyledAttributes.getResourceId(15, this.buttonAppearance);
            this.lineLimit = obtainStyledAttributes.getInt(20, this.lineLimit);
            this.illustrationWidth = obtainStyledAttributes.getResourceId(6, this.illustrationWidth);
            this.illustrationHeight = obtainStyledAttributes.getResourceId(5, this.illustrationHeight);
            this.titleMargin = obtainStyledAttributes.getResourceId(22, this.titleMargin);
            this.subtitleMargin = obtainStyledAttributes.getResourceId(19, this.subtitleMargin);
            this.buttonMargin = obtainStyledAttributes.getResourceId(21, this.buttonMargin);
            this.contentPadding = obtainStyledAttributes.getResourceId(14, this.contentPadding);
            this.iconSpacing = obtainStyledAttributes.getResourceId(13, this.iconSpacing);
            this.iconSize = obtainStyledAttributes.getResourceId(2, this.iconSize);
            this.iconTint = obtainStyledAttributes.getResourceId(4, this.iconTint);
            this.buttonBackground = obtainStyledAttributes.getResourceId(18, this.buttonBackground);
            this.buttonSpacing = obtainStyledAttributes.getResourceId(12, this.buttonSpacing);
            this.titleSpacing = obtainStyledAttributes.getResourceId(16, this.titleSpacing);
            // Hands the TypedArray back to the framework once every value is read, and it must not
            // be touched afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Overload taking a marker type, used by Holder, which only delegates to the no-argument
     * constructor.
     */
    public EmptyStateStyle(EmptyStateStyleMarker marker) {
        this();
    }
}
