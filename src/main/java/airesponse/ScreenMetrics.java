/*
 * Holds the screen width, read once when this class is first initialized.
 */
package airesponse;

import env.AppEnv;
import util.DimensionUtils;

public final class ScreenMetrics {
   public static final int screenWidth = DimensionUtils.getScreenWidth(AppEnv.get());
}
