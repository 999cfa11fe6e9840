/*
 * Static helpers that parse a color string into a nullable color int and convert dp to pixels
 * using the density from the app context's display metrics.
 */
package app.core2;

import android.graphics.Color;

import krn.display.DisplayHookHelper;
import share.config.PosterConfig;

import org.jetbrains.annotations.Nullable;

public final class ColorUtils {

    // Only strings of length 7 or 9 are parsed; anything unparsable yields null.
    @Nullable
    public static final Integer parseColorOrNull(@Nullable String color) {
        Integer result = null;
        if (color != null) {
            try {
                boolean validLength;
                // Lengths 7 and 9 match the #RRGGBB and #AARRGGBB forms; Color.parseColor throws
                // on bad input, and the catch turns that into null.
                if (color.length() == 9) {
                    validLength = true;
                } else if (color.length() == 7) {
                    validLength = true;
                } else {
                    validLength = false;
                }

                if (validLength) {
                    result = Color.parseColor(color);
                }
            } catch (Exception e) {
                result = null;
                return result;
            }
        }

        return result;
    }

    public static final int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * DisplayHookHelper.getDisplayMetricsHooked(PosterConfig.INSTANCE.getContext().getResources()).density + 0.5F);
    }

}
