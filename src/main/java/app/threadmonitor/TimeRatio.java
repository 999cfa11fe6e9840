package app.threadmonitor;

import kotlin.math.MathKt;

public final class TimeRatio {
   /**
    * Returns -1 when total is zero or less. For time 5 and total 20, 0.25 is scaled to 250000
    * before MathKt.roundToInt.
    */
   public static final float calcRatio(long time, float total) {
      OverheadMonitor monitor;
      float ratio;
      if (total > 0.0F) {
         monitor = OverheadMonitor.INSTANCE;
         ratio = (float)MathKt.roundToInt((float)time / total * monitor.getNanosPerMilli()) / monitor.getNanosPerMilli();
      } else {
         ratio = -1.0F;
      }

      return ratio;
   }
}
