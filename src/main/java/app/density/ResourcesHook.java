// The app's reads of the display metrics and of a dimension's pixel size, as its
// pages (the clip-to-live-photo page, the background page, the dots indicator) and the face check's
// loading page make them: straight from the resources.
package app.density;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ResourcesHook {
    private ResourcesHook() {
    }

    public static DisplayMetrics getDisplayMetrics(Resources resources) {
        return resources.getDisplayMetrics();
    }

    public static int getDimensionPixelSize(Resources resources, int id) {
        return resources.getDimensionPixelSize(id);
    }
}
