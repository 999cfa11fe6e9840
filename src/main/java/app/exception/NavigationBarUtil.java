/*
 * Reads device settings to tell whether a navigation bar is shown and how tall it is, and sets bar
 * colours with icon contrast to match. MIUI, vivo and OPPO each use their own settings key, and
 * other devices use navigationbar_is_min, in a relaxed or strict form.
 */
package app.exception;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import util.DimensionUtils;
import com.velbeno.utility.RomUtils;
import krn.display.DisplayHookHelper;

/**
 *  判断底部导航栏是否显示
 */
public final class NavigationBarUtil {
  /**
   * Relaxed check: on devices outside the three named ROMs, a missing setting counts as the bar
   * being shown.
   */
  public static boolean isNavigationBarEnabled(@androidx.annotation.NonNull Context context) {
    return checkNavBarMode(context, false);
  }

  /**
   * Strict check: on other devices, a missing setting is settled by
   * DimensionUtils.hasNavigationBar instead.
   */
  public static boolean isNavigationBarEnabledStrict(@androidx.annotation.NonNull Context context) {
    return checkNavBarMode(context, true);
  }

  public static int getNavigationBarHeight(@androidx.annotation.NonNull Context context) {
    // Returns 0 when the relaxed check says there is no bar; otherwise it reads the system
    // navigation_bar_height dimension through DisplayHookHelper.
    if (isNavigationBarEnabled(context)) {
      Resources resources = context.getResources();
      int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      return DisplayHookHelper.getDimensionPixelSizeHooked(resources, resourceId);
    }
    return 0;
  }

  /**
   * The test is true when luminance is at least half of 255: grey 128 gives 1 - 0.502 = 0.498,
   * which is light, while grey 127 is dark. White is light and black is dark.
   */
  public static boolean isLightColor(int color) {
    // 标准亮度算法:Y = 0.299R + 0.587G + 0.114B
    return (1 - (Color.red(color) * 0.299 + (Color.green(color) * 0.587) + (Color.blue(color) * 0.114)) / 255) < 0.5;
  }

  public static boolean checkNavBarMode(@androidx.annotation.NonNull Context context, boolean isStrictMode) {
    // On each of the three ROMs, a stored value of 0, or no stored value at all, means the bar is
    // shown.
    if (RomUtils.isMiui()) {
      return Settings.Global.getInt(context.getContentResolver(),
              "force_fsg_nav_bar", 0) == 0;
    } else if (RomUtils.isVivo()) {
      return Settings.Secure.getInt(context.getContentResolver(),
              "navigation_gesture_on", 0) == 0;
    } else if (RomUtils.isOppo()) {
      return Settings.Secure.getInt(context.getContentResolver(),
              "hide_navigationbar_enable", 0) == 0;
    } else {
      // Strict example: a missing setting gives -1, so hasNavigationBar decides; 0 gives true and
      // 1 gives false. Relaxed: 0 or missing gives true.
      return isStrictMode ? isNavBarMinimal(context, -1, true) : isNavBarMinimal(context, 0, false);
    }
  }

  public static void setNavigationBarColor(Window mWindow, int newColor) {
    if (mWindow == null) {
      return;
    }

    mWindow.setNavigationBarColor(newColor);
    View decorView = mWindow.getDecorView();

    int originVisibility = decorView.getSystemUiVisibility();
    // Only the light navigation bar bit changes, and other visibility flags are kept; a light
    // colour asks for dark icons.
    int newVisibility =
        isLightColor(newColor)
            ? originVisibility | (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            : originVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

    decorView.setSystemUiVisibility(newVisibility);
  }

  /** Like setNavigationBarColor, for the status bar: a light colour asks for dark icons. */
  public static void setStatusBarColor(Window mWindow, int newColor) {
    if (mWindow != null) {
      mWindow.setStatusBarColor(newColor);
      View decorView = mWindow.getDecorView();
      int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      int visibility = decorView.getSystemUiVisibility();
      // The window's own status bar colour is set first, then the icon flag follows the same
      // brightness test.
      decorView.setSystemUiVisibility(isLightColor(newColor) ? visibility | flag : visibility & ~flag);
    }
  }

  /**
   * 读取 navigationbar_is_min，等于默认值且需要二次确认时再单独判断
   */
  public static boolean isNavBarMinimal(@androidx.annotation.NonNull Context context, int defMin, boolean boxedNavHeight) {
    // Without boxedNavHeight, true when the stored value equals defMin. With boxedNavHeight, a value
    // equal to defMin lets DimensionUtils.hasNavigationBar decide; otherwise true when the value is 0.
    int result = Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", defMin);
    // With boxedNavHeight false the compared value is defMin itself, so callers passing 0 get true
    // for a stored 0.
    return (result == defMin && boxedNavHeight) ? DimensionUtils.hasNavigationBar(context) : result == (boxedNavHeight ? 0 : defMin);
  }
}
