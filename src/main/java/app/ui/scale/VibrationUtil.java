/*
 * Scales values by the shared small thumbnail scale, rounds them down to tenths, and throttles
 * vibration requests.
 */
package app.ui.scale;

import android.content.Context;
import android.os.Vibrator;

import app.exception.AppContext;

public class VibrationUtil {

  public static long lastVibrateTime = 0;

  public static double scaleUp(double value) {
    return multiply(value, ThumbnailScale.thumbnailScaleSmall);
  }

  /**
   * Floors rather than rounds: 2.37 becomes 23.7, then 23, then 2.3, and -2.31 becomes -2.4.
   */
  public static double roundToTenth(double value) {
    return Math.floor(value * 10.0D) / 10.0D;
  }

  /**
   * Inverse of scaleUp, so scaleDown(scaleUp(x)) gives back x up to floating-point error.
   */
  public static double scaleDown(double value) {
    return divide(value, ThumbnailScale.thumbnailScaleSmall);
  }


  public static void vibrate(long len) {
    // ignore requests that come within 300 ms of the last one
    if (System.currentTimeMillis() - lastVibrateTime < 300) {
      return;
    }

    // The timestamp is recorded before the service lookup, so a request on a device without a
    // vibrator still starts the 300 ms window.
    lastVibrateTime = AppContext.nowMillis();

    Vibrator v = (Vibrator) AppContext.getContext()
      .getSystemService(Context.VIBRATOR_SERVICE);

    if (v != null && v.hasVibrator()) {
      v.vibrate(len);
    }
  }

  public static double multiply(double value, double factor) {
    return value * factor;
  }

  public static double divide(double value, double factor) {
    return value / factor;
  }
}
