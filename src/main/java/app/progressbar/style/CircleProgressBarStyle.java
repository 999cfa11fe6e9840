/*
 * Holds the resource ids, flags and Paint ordinals a circular progress bar is styled with, shared
 * through one lazily created instance. The constructor first sets default resource ids, MITER join
 * and BUTT cap. It then asks WidgetThemeManager for a theme registered under
 * KwaiCircleProgressBar's class name. If one is found, it reads overrides from that theme's styled
 * attributes and keeps each default for any attribute the theme lacks. Companion.getInstance
 * creates the instance on its first call and returns the same one afterwards.
 */
package app.progressbar.style;

import android.content.res.TypedArray;
import android.graphics.Paint;

import app.exception.AppContext;

import com.kwai.kling.R;

import com.kwai.library.widget.progressbar.KwaiCircleProgressBar;
import com.kwai.library.widget.protocol.WidgetThemeManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CircleProgressBarStyle {
    public static final Companion companion = new Companion(null);

    public static CircleProgressBarStyle instance;
    public int indicatorColorRes;
    public boolean indeterminate;
    public boolean clockwise;
    public int paddingRes;
    public int progressColorRes;
    public int strokeWidthRes;
    public int radiusRes;
    public boolean showText;
    public int startAngleRes;
    /**
     * Stored as a Paint.Cap ordinal, not as the enum, so a theme can override it with a plain int.
     */
    public int strokeCap;
    /**
     * Stored as a Paint.Join ordinal in the same way as strokeCap.
     */
    public int strokeJoin;
    public int sweepAngleRes;
    public int textColorRes;
    public int textSizeRes;
    /**
     * Holds -1 when no theme is registered, and then every field keeps its default.
     */
    public final int themeId;
    public int trackColorRes;

    /**
     * Used by getInstance with a null marker; it only delegates to the no-argument constructor.
     */
    public CircleProgressBarStyle(DefaultConstructorMarker marker) {
        this();
    }

    public CircleProgressBarStyle() {
        int findThemeId;
        this.paddingRes = 2131166545;
        this.radiusRes = 2131166541;
        this.startAngleRes = 2131166546;
        this.sweepAngleRes = 2131166542;
        this.textSizeRes = 2131166548;
        this.strokeWidthRes = 2131166547;
        this.indicatorColorRes = 2131105146;
        this.textColorRes = 2131105146;
        this.progressColorRes = 2131105147;
        this.trackColorRes = 2131105145;
        this.strokeJoin = Paint.Join.MITER.ordinal();
        this.strokeCap = Paint.Cap.BUTT.ordinal();
        findThemeId = WidgetThemeManager.INSTANCE.findThemeId(KwaiCircleProgressBar.class.getName());
        this.themeId = findThemeId;
        // Theme attributes override the defaults above
        if (findThemeId != -1) {
            // Read through the application context with the found theme id. Each getter below
            // passes the current field as its default, so an attribute missing from the theme
            // leaves that default in place.
            TypedArray obtainStyledAttributes = AppContext.getContext().obtainStyledAttributes(this.themeId, R.styleable.KwaiCircleProgressBar);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "CommonUtil.context()\n   \u2026le.KwaiCircleProgressBar)");
            try {
                this.paddingRes = obtainStyledAttributes.getResourceId(0, this.paddingRes);
                this.textSizeRes = obtainStyledAttributes.getResourceId(12, this.textSizeRes);
                this.strokeWidthRes = obtainStyledAttributes.getResourceId(13, this.strokeWidthRes);
                this.radiusRes = obtainStyledAttributes.getResourceId(3, this.radiusRes);
                this.startAngleRes = obtainStyledAttributes.getResourceId(6, this.startAngleRes);
                this.sweepAngleRes = obtainStyledAttributes.getResourceId(9, this.sweepAngleRes);
                this.trackColorRes = obtainStyledAttributes.getResourceId(11, this.trackColorRes);
                this.progressColorRes = obtainStyledAttributes.getResourceId(15, this.progressColorRes);
                this.textColorRes = obtainStyledAttributes.getResourceId(14, this.textColorRes);
                this.indicatorColorRes = obtainStyledAttributes.getResourceId(7, this.indicatorColorRes);
                // clockwise, indeterminate and showText start false and become true only through
                // the theme.
                this.clockwise = obtainStyledAttributes.getBoolean(1, this.clockwise);
                this.indeterminate = obtainStyledAttributes.getBoolean(2, this.indeterminate);
                this.showText = obtainStyledAttributes.getBoolean(8, this.showText);
                this.strokeJoin = obtainStyledAttributes.getInt(5, this.strokeJoin);
                this.strokeCap = obtainStyledAttributes.getInt(4, this.strokeCap);
            } finally {
                // Recycled in finally so the TypedArray is given back even if one of the reads
                // throws.
                obtainStyledAttributes.recycle();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final synchronized CircleProgressBarStyle getInstance() {
            if (CircleProgressBarStyle.instance == null) {
                CircleProgressBarStyle.instance = new CircleProgressBarStyle(null);
            }
            CircleProgressBarStyle current = CircleProgressBarStyle.instance;
            // Throws if the field is null at this point; otherwise the shared instance is
            // returned.
            Intrinsics.checkNotNull(current);
            return current;
        }
    }
}
