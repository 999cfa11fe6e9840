/*
 * Decides whether a target font scale should be forced onto Resources and writes it.
 * applyFontScale proceeds only when params enable scaling, the lock is cleared and targetFontScale
 * is positive; it then sets fontScale and recomputes scaledDensity from densityDpi. getFontScale
 * prefers a positive fixedFontScale over the system value read from the application context.
 */
package krn.display;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;

/**
 * 字体缩放相关工具类
 */
public class FontScaleUtils {
    public final static String TAG = "d";
    /**
     * Non-positive means no fixed scale, so getFontScale returns the system setting.
     */
    public static float fixedFontScale = -1;
    public static float targetFontScale = 0;
    public static FontScaleDensityParams params;
    /**
     * Starts true, so applyFontScale is a no-op until something clears it.
     */
    public static boolean isFontScaleLocked = true;

    public static ComponentCallbacks fontScaleCallbacks;

    /**
     * 获取当前系统设置字体缩放比例
     *
     * @return 字体缩放比率，当错误时1.0
     */
    public static float getSystemFontScale() {
        Context context = AppContextHolder.getContext();
        Resources activityResources = context.getResources();
        if (activityResources != null) {
            return activityResources.getConfiguration().fontScale;
        }
        return 1.0f;
    }

    public static float getFontScale() {
        return fixedFontScale <= 0 ? getSystemFontScale() : fixedFontScale;
    }


    public static boolean isFontScaleEnabled() {

        if (params != null && (params.enableExperimentFontScale
                || params.enableFollowSystemFontScale
                || params.settingsFontScale > 0)) {
            return true;
        }
        return false;
    }

    public static boolean shouldApplyFontScale() {

        return isFontScaleEnabled() && !isFontScaleLocked && !(targetFontScale <= 0);
    }

    /**
     * 设置resources的字体相关参数
     *
     * @param resources resources
     */
    public static void applyFontScale(@NonNull Resources resources) {
        if (!shouldApplyFontScale()) {
            return;
        }
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Example: densityDpi 440 and targetFontScale 1.15 give 440 × 1.15 / 160 = 3.1625.
                float scaledDensity = displayMetrics.densityDpi * targetFontScale / DisplayMetrics.DENSITY_DEFAULT;
                // Updating only when either value differs avoids a configuration update on every
                // call.
                if (configuration.fontScale != targetFontScale
                        || displayMetrics.scaledDensity != scaledDensity) {
                    configuration.fontScale = targetFontScale;
                    displayMetrics.scaledDensity = scaledDensity;
                    resources.updateConfiguration(configuration, displayMetrics);
                }
            }
        }
    }

}
