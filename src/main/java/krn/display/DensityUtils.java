/*
 * Holds process-wide density override state in public static fields and applies it. When both
 * enable flags are set, applyDensityToResources rewrites the Resources configuration's densityDpi
 * and dp screen size from targetDensity, and can also set Bitmap's default density by reflection.
 * The getters fall back to the live DisplayMetrics whenever the stored density is not positive.
 */
package krn.display;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.velbeno.utility.Log;

import app.startup2.LogOptFlag;

import reflect.FieldReader;

import app.context.AppContextHolder;

/**
 * 屏幕密度相关工具类
 */
public class DensityUtils {
    public final static String TAG = "b";
    public static float densityScale = 1.075f;
    public static float baseDpi = 144;
    /**
     * The override counts as active only while this flag and isDensityOverridden are both true;
     * see isDensityEnabled.
     */
    public static boolean isHookEnabled = false;
    public static boolean isDensityOverridden = false;
    /**
     * Zero until assigned; getDensity and getTargetDensity treat any non-positive value as unset.
     */
    public static float appDensity;
    public static float targetDensity;
    /**
     * The pixel size override applies only when both overrideWidth and overrideHeight are nonzero.
     */
    public static int overrideWidth;
    public static int overrideHeight;

    public static float getDensity() {
        if (appDensity <= 0) {
            DisplayMetrics displayMetrics = getDisplayMetrics(AppContextHolder.getContext().getResources());
            return displayMetrics.density;
        }
        return appDensity;
    }

    /**
     * Uses targetDensity while the override is active, otherwise appDensity; e.g. inactive with
     * appDensity 0 falls back to the live metrics density.
     */
    public static float getTargetDensity() {
        float density = isDensityEnabled() ? targetDensity : appDensity;
        if (density <= 0) {
            DisplayMetrics displayMetrics = getDisplayMetrics(AppContextHolder.getContext().getResources());
            return displayMetrics.density;
        }
        return density;
    }


    public static boolean isDensityEnabled() {
        return isHookEnabled && isDensityOverridden;
    }

    /**
     * Sets Bitmap's default density back from appDensity, so appDensity 2.75 gives 440 dpi.
     */
    public static void resetDensity() {
        isHookEnabled = false;
        isDensityOverridden = false;
        targetDensity = 0;
        hookBitmapDefaultDensity(appDensity);
    }

    /**
     * Writes the override size into the object Resources returns, so later reads of that object
     * see it too.
     */
    public static DisplayMetrics getDisplayMetrics(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (overrideWidth != 0 && overrideHeight != 0) {
            displayMetrics.widthPixels = overrideWidth;
            displayMetrics.heightPixels = overrideHeight;
        }
        return displayMetrics;
    }

    /**
     * 修改Resources内部的densityDpi字段值
     *
     * @param resources 资源
     */
    public static void applyDensity(Resources resources) {
        applyDensityToResources(resources, true);
    }

    /**
     * Converts a density factor to dpi by truncation, e.g. 2.625 × 160 = 420; any Throwable from
     * the reflective write yields false.
     */
    public static boolean hookBitmapDefaultDensity(float density) {
        int targetDensity = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        try {
            FieldReader.setStaticField(Bitmap.class, "sDefaultDensity", targetDensity);
            return true;
        } catch (Throwable e) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.d(TAG, "hookBitmapDefaultDensity error:" + e.getMessage());
            }
            return false;
        }
    }

    public static void applyDensityToResources(Resources resources, boolean hookBitmap) {
        if (!isDensityEnabled()) {
            return;
        }
        if (hookBitmap) {
            hookBitmapDefaultDensity(targetDensity);
        }
        if (resources == null) {
            return;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return;
        }
        DisplayMetrics displayMetrics = getDisplayMetrics(resources);
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        // Example: targetDensity 2.0 with widthPixels 1080 gives densityDpi 320 and screenWidthDp
        // 540; when densityDpi already matches, updateConfiguration is skipped.
        if (configuration.densityDpi != targetDensityDpi) {
            configuration.densityDpi = targetDensityDpi;
            configuration.screenWidthDp = (int) (displayMetrics.widthPixels / targetDensity);
            configuration.screenHeightDp = (int) (displayMetrics.heightPixels / targetDensity);
            resources.updateConfiguration(configuration, null);
        }
    }
}
