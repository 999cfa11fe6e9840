/*
 * Reports whether the app's target SDK level is above a fixed threshold.
 */
package app.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;

public class ActivityHelper {
   public ActivityInfo activityInfo ;

   public static boolean isTargetSdkAboveO(Context context) {
      // True only for targetSdkVersion 27 or higher; a target of exactly 26 returns false.
      return context.getApplicationInfo().targetSdkVersion > 26;
   }
}
