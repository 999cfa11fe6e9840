/*
 * Static entry points for up-slide and pad checks. The pad device, pad layout and up-slide checks
 * each fetch the same delegate from ServiceLocator on every call and return its isPadMode, and
 * intents are forwarded to that delegate too. isLandscape and isTablet read the application's
 * configuration directly. The wxPadLogiFix check needs both the delegate's pad mode and a switch
 * value read once at class load.
 */
package app.upslide;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import kotlin.jvm.JvmStatic;

import krn.display.DisplayHookHelper;

import org.jetbrains.annotations.NotNull;

import service.ServiceLocator;

import app.context.AppContextHolder;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

@SuppressLint("ObiwanSuggestUsage")
public final class UpSlideManager {

    @NotNull
    public static final UpSlideManager instance = new UpSlideManager();

    /* pad修复wxLogin开关 */
    public static final boolean wxPadLogiFix =
        SwitchConfigManager.getInstance().getBooleanValue("isWxPadLogiFix", false);

    @NotNull
    public static String tag = "";

    /**
     * 是否为 Pad 设备，只看是否支持上滑
     */
    @JvmStatic
    public static final boolean isPadDevice() {
        return isUpSlideEnabled();
    }

    @JvmStatic
    public static final boolean isPadLayout() {
       return isUpSlideEnabled();
    }

    /**
     * 是否为横屏
     */
    @JvmStatic
    public static final boolean isLandscape() {
        return AppContextHolder.getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @JvmStatic
    public static final boolean isTablet() {
        Application app = AppContextHolder.getApplication();
        Configuration configuration =  app.getResources().getConfiguration();

        DisplayMetrics display = DisplayHookHelper.getDisplayMetricsHooked(app.getResources());

        // For example, 1080x2160 px at density 3.0 gives min(360, 720) = 360 dp, which is below
        // 600, so the result then rests on smallestScreenWidthDp.
        float smallestWidth =
            Math.min(display.widthPixels / display.density, display.heightPixels / display.density);
        //以dp为单位的最小宽度
        return (smallestWidth >= 600 || configuration.smallestScreenWidthDp >= 600);
    }

    /**
     * 上滑是否生效
     */
    @JvmStatic
    public static final boolean isUpSlideEnabled() {
        // The lookup result is cast and used without a null check, so a delegate must be
        // registered under this key.
        UpSlideDelegate upSlideDelegate = (UpSlideDelegate) ServiceLocator.get(-1691978415);
        return upSlideDelegate.isPadMode();
    }

    @JvmStatic
    public static final boolean isWxPadLogiFixEnabled() {
        return isUpSlideEnabled() && wxPadLogiFix;
    }

    @JvmStatic
    public static final void openWithIntent(@NotNull Intent intent) {
        ((UpSlideDelegate) ServiceLocator.get(-1691978415)).handleIntent(intent);
    }

}
