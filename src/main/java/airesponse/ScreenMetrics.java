package airesponse;

import env.AppEnvironment;
import util.DimensionUtils;

public final class ScreenMetrics {
   /**
    * Read once when the class loads, so later rotation or resizing is not reflected.
    */
   public static final int screenWidth = DimensionUtils.getScreenWidth(AppEnvironment.get().getContext());
}
