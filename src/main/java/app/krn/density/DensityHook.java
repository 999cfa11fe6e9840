/*
 * a() answers with a record built from DensityUtils and FontScaleUtils while the static
 * hookEnabled flag is set, and with null otherwise. The flag starts from a stored boolean under
 * the key krnDensityHookInterceptor, and the constructor registers DensityConfigListener for that
 * same key to update it. Both paths log through KrnLogger, and lastMetrics keeps the disabled path
 * from logging the same metrics twice in a row.
 */
package app.krn.density;

import android.util.DisplayMetrics;

import logging.KrnLogger;

import krn.display.DensityUtils;
import krn.display.FontScaleUtils;

import tf.f_2;

public class DensityHook implements f_2 {
    public static boolean hookEnabled = com.kwai.sdk.switchconfig.a_2.B().getBooleanValue("krnDensityHookInterceptor", false);
    /**
     * Built on the first enabled call and reused after that, so later values from DensityUtils or
     * FontScaleUtils are not picked up.
     */
    public static f_2.a_2 cachedDensity;
    public static DisplayMetrics lastMetrics;

    public DensityHook() {
        com.kwai.sdk.switchconfig.a_2.B().f("krnDensityHookInterceptor", DensityConfigListener.instance);
    }

    @Override
    public f_2.a_2 a(DisplayMetrics displayMetrics, double d) {
        if (hookEnabled) {
            if (cachedDensity == null) {
                f_2.a_2 densityInfo = new f_2.a_2();
                densityInfo.a = DensityUtils.getDensity();
                densityInfo.b = FontScaleUtils.getFontScale();
                // Density times 160, the baseline dpi: a density of 2.75 gives 440.
                densityInfo.c = DensityUtils.getDensity() * 160.0f;
                cachedDensity = densityInfo;
                KrnLogger.getInstance().info("ReactNative-KrnDensityFetcher", "开启Density拦截，拦截【前】的Density信息 >>>>> " + displayMetrics);
                KrnLogger.getInstance().info("ReactNative-KrnDensityFetcher", "开启Density拦截，拦截【后】的Density信息 >>>>> " + densityInfo);
            }
            // Clearing lastMetrics makes the disabled path log again if the flag is later turned
            // off.
            lastMetrics = null;
            return cachedDensity;
        }
        DisplayMetrics previous = lastMetrics;
        // Only width, density, densityDpi, xdpi and ydpi are compared with the last logged
        // metrics. A null argument or a null previous value counts as changed.
        boolean unchanged = displayMetrics != null && previous != null && displayMetrics.widthPixels == previous.widthPixels && displayMetrics.density == previous.density && displayMetrics.densityDpi == previous.densityDpi && displayMetrics.xdpi == previous.xdpi && displayMetrics.ydpi == previous.ydpi;
        if (!unchanged) {
            f_2.a_2 originalInfo = new f_2.a_2();
            originalInfo.a = DensityUtils.getDensity();
            originalInfo.b = FontScaleUtils.getFontScale();
            originalInfo.c = DensityUtils.getDensity() * 160.0f;
            KrnLogger.getInstance().info("ReactNative-KrnDensityFetcher", "未开启Density拦截，系统原始Density信息 >>>>> " + originalInfo);
            KrnLogger.getInstance().info("ReactNative-KrnDensityFetcher", "未开启Density拦截，被修改后的DisplayMetrics信息 >>>>> " + displayMetrics);
            lastMetrics = displayMetrics;
        }
        // The disabled path returns null whether or not it logged.
        return null;
    }
}
