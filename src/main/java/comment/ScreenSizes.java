/*
 * Computes screen heights for layout. When up slide is on, it picks between the physical height
 * and the up-slide height: landscape takes the smaller, any other orientation the larger.
 * getContentHeight subtracts the status bar from both first, while getScreenHeight uses them
 * whole.
 */
package comment;

import android.app.Activity;

import app.upslide.UpSlideManager;
import util.DimensionUtils;

/** Adapters for up slide enabled devices */
public class ScreenSizes {
  /** Screen height without the status bar, adjusted when up slide is enabled. */
  public static int getContentHeight(Activity activity) {
    int statusBarHeight = DimensionUtils.getStatusBarHeight(activity);
    int physicalScreenHeight = DimensionUtils.getScreenHeight(activity) - statusBarHeight;

    if (!UpSlideManager.isUpSlideEnabled()) {
      return physicalScreenHeight;
    }

    int upSlideScreenHeight = DimensionUtils.getUpSlideScreenHeight(activity) - statusBarHeight;
    // E.g. physical 2000, up slide 2200 and status bar 100 give 2100 in portrait and 1900 in
    // landscape.
    return UpSlideManager.isLandscape()
        ? Math.min(upSlideScreenHeight, physicalScreenHeight)
        : Math.max(upSlideScreenHeight, physicalScreenHeight);
  }

  public static int getScreenHeight(Activity activity) {
    int physicalScreenHeight = DimensionUtils.getScreenHeight(activity);

    if (!UpSlideManager.isUpSlideEnabled()) {
      return physicalScreenHeight;
    }

    int upSlideScreenHeight = DimensionUtils.getUpSlideScreenHeight(activity);
    return UpSlideManager.isLandscape()
        ? Math.min(upSlideScreenHeight, physicalScreenHeight)
        : Math.max(upSlideScreenHeight, physicalScreenHeight);
  }
}
