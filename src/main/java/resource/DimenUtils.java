/*
 * Static helper that returns a dimension resource as whole pixels via
 * Resources.getDimensionPixelSize.
 */
package resource;

import android.content.res.Resources;

/** Dimension resources in pixels. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int getPixelSize(Resources resources, int resId) {
        return resources.getDimensionPixelSize(resId);
    }
}
