/*
 * Provides drop-in replacements for Resources and Display calls that keep the density override in
 * force. For the application's own Resources, matched by reference, the three Resources variants
 * compare the current densityDpi with the target dpi and reapply the override through DensityUtils
 * before delegating; other Resources instances pass straight through. getRealMetricsHooked fills
 * the real metrics first and then overwrites their density fields while the override is active.
 */
package krn.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import app.context.AppContextHolder;

/**
 * Display、Resource相关API hook实现类
 */
public class DisplayHookHelper {

    public static DisplayMetrics getDisplayMetricsHooked(Resources resources) {
        // Checking the metrics before each lookup repairs the configuration if it was reset, e.g.
        // target 2.0 expects 320 dpi and any other value triggers applyDensity.
        if (DensityUtils.isDensityEnabled() && AppContextHolder.getContext().getResources() == resources) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * DensityUtils.getTargetDensity());
            if (displayMetrics.densityDpi != targetDensityDpi) {
                DensityUtils.applyDensity(resources);
            }
        }
        return resources.getDisplayMetrics();
    }


    public static int getDimensionPixelOffsetHooked(Resources resources, int id) {
        if (DensityUtils.isDensityEnabled() && AppContextHolder.getContext().getResources() == resources) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * DensityUtils.getTargetDensity());
            if (displayMetrics.densityDpi != targetDensityDpi) {
                DensityUtils.applyDensity(resources);
            }
        }
        return resources.getDimensionPixelOffset(id);
    }


    public static int getDimensionPixelSizeHooked(Resources resources, int id) {
        if (DensityUtils.isDensityEnabled() && AppContextHolder.getContext().getResources() == resources) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * DensityUtils.getTargetDensity());
            if (displayMetrics.densityDpi != targetDensityDpi) {
                DensityUtils.applyDensity(resources);
            }
        }
        return resources.getDimensionPixelSize(id);
    }

    public static void getRealMetricsHooked(Display display, DisplayMetrics outMetrics) {
        display.getRealMetrics(outMetrics);
        // Only density and densityDpi are replaced; the pixel sizes stay as the display reports
        // them.
        if (DensityUtils.isDensityEnabled()) {
            outMetrics.density = DensityUtils.getTargetDensity();
            outMetrics.densityDpi = (int) (DensityUtils.getTargetDensity() * DisplayMetrics.DENSITY_DEFAULT);
        }
    }
}
