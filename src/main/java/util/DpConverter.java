package util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.context.AppContextHolder;

/**
 * Converts between dp, sp and pixels with the application's display metrics.
 */
public final class DpConverter {
    public static final DpConverter INSTANCE = new DpConverter();

    private DpConverter() {
    }

    private static DisplayMetrics metrics() {
        return AppContextHolder.getContext() != null
                ? AppContextHolder.getContext().getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    /** Unrounded pixels for a dp value. */
    public static float toPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    /** Pixels for a dp value, rounded to whole pixels. */
    public static int dpToPx(float dp) {
        return Math.round(toPx(dp));
    }

    public static int dpToPxInt(int dp) {
        return dpToPx(dp);
    }

    /** Pixels for a font size given in sp. */
    public static float toFontSize(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static float pxToDp(float px) {
        return px / metrics().density;
    }

    /** A pixel value in dp, the unit the script side works in. */
    public static float convert(float px) {
        return pxToDp(px);
    }
}
