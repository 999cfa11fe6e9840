package kds.richtext;

import shadownode.DensityUtil;

public final class FontSizeUtil {

    /**
     * A NaN size falls back to 14. The scaled pixel value rounds up, so 28.1 becomes 29.
     */
    public static int toPixelSize(boolean allowFontScaling, float fs) {
        if (Float.isNaN(fs)) {
            fs = 14f;
        }

        return allowFontScaling
                ? (int) (Math.ceil(DensityUtil.spToPx(fs)))
                : (int) (Math.ceil(DensityUtil.dpToPx(fs)));
    }
}
