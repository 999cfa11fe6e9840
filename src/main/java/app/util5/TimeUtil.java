/*
 * Wall-clock time, plus SystemClock uptime since boot, which excludes deep sleep.
 */
package app.util5;

import android.os.SystemClock;

public class TimeUtil {
    public static long wallClockMillis() {
        return System.currentTimeMillis();
    }

 public static long uptimeMillis() {
  return SystemClock.uptimeMillis();
 }
}
