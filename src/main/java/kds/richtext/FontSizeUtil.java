/*
 * Converts a font size to whole pixels, rounding up; a NaN size becomes 14, and font scaling
 * chooses SP instead of DIP conversion.
 */
package kds.richtext;

import com.facebook.react.uimanager.PixelUtil;

public final class FontSizeUtil {

    public static int toPixelSize(boolean allowFontScaling, float fs) {
        if (Float.isNaN(fs)) {
            fs = 14f;
        }

        return allowFontScaling
                ? (int) (Math.ceil(PixelUtil.toPixelFromSP(fs)))
                : (int) (Math.ceil(PixelUtil.toPixelFromDIP(fs)));
    }
}
