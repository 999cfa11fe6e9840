/*
 * Chooses one of three error-toast layouts from the number of lines the message needs at 14sp. A
 * message that fits on one line within 280dp gives SINGLE, one that needs up to three lines within
 * 256dp gives MEDIUM, and anything longer gives LONG. Line counts come from measureLineCount,
 * which builds a centered StaticLayout without padding. Both widths are converted from dp once, at
 * class initialization, so AppContextHolder.appContext must already be set by then.
 */
package com.velbeno.gifshow.widget;

import android.app.Application;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import krn.display.DensityUtils;

import org.jetbrains.annotations.NotNull;

import app.context.AppContextHolder;
import util.DimensionUtils;

public final class ValmeDexStandardErrorToastLayoutSelector {
    @NotNull
    public static final ValmeDexStandardErrorToastLayoutSelector INSTANCE = new ValmeDexStandardErrorToastLayoutSelector();

    public enum Variant {
        // layout resource ids
        SINGLE(2131559225),
        MEDIUM(2131559224),
        LONG(2131559223);

        /**
         * Immutable list of all constants in declaration order, built once at class initialization
         * and returned by getEntries.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        private final int layoutRes;

        Variant(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        @NotNull
        public static kotlin.enums.EnumEntries<Variant> getEntries() {
            return $ENTRIES;
        }

        public final int getLayoutRes() {
            return layoutRes;
        }
    }

    /**
     * Converted once into pixels and reused by every pickVariant call.
     */
    private static final int SINGLE_LINE_WIDTH = DimensionUtils.dpToPx(AppContextHolder.appContext, 280.0f);
    private static final int MEDIUM_LINE_WIDTH = DimensionUtils.dpToPx(AppContextHolder.appContext, 256.0f);

    @NotNull
    public static Variant pickVariant(@NotNull Application context, @NotNull String message) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Scaling by scaledDensity makes 14 behave as sp, so the measurement follows the user's
        // font scale.
        textPaint.setTextSize(14.0f * DensityUtils.getDisplayMetrics(context.getResources()).scaledDensity);
        if (measureLineCount(message, textPaint, SINGLE_LINE_WIDTH) <= 1) {
            return Variant.SINGLE;
        }
        // Example: a message that takes two lines at 280dp and three at 256dp is MEDIUM, while
        // four lines at 256dp makes it LONG.
        if (measureLineCount(message, textPaint, MEDIUM_LINE_WIDTH) <= 3) {
            return Variant.MEDIUM;
        }
        return Variant.LONG;
    }

    public static int measureLineCount(String str, TextPaint textPaint, int i) {
        // A non-positive width or empty text counts as one line, so an empty message always picks
        // SINGLE.
        if (i <= 0 || str.length() == 0) {
            return 1;
        }
        StaticLayout staticLayout = StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, i).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.5714287f).setIncludePad(false).build();
        kotlin.jvm.internal.Intrinsics.checkNotNull(staticLayout);
        return staticLayout.getLineCount();
    }
}
