/*
 * Builds CSS snippets from Android values: class selectors that also cover descendants, and rgba()
 * color strings.
 */
package app.format;

import android.graphics.Color;

import androidx.media3.common.util.Util;

public final class CssUtils {
    public static String classSelector(String className) {
        return "." + className + ",." + className + " *";
    }

    public static String toRgbaString(int color) {
        // Alpha is scaled to 0..1 with three decimals, so alpha 128 prints as 0.502.
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color) / 255.0);
    }
}
