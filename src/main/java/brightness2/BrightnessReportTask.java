/*
 * Holds three values fixed at construction. When run, it passes them in the same order to
 * ScreenBrightnessReportInitModule.reportBrightnessChange, so a report can be handed to anything
 * that accepts a Runnable.
 */
package brightness2;

import com.velbeno.gifshow.performance.monitor.battery.ScreenBrightnessReportInitModule;

public final class BrightnessReportTask implements Runnable {
  public final int brightness;
  public final int previousBrightness;
  public final boolean isForeground;

  @Override
  public final void run() {
    ScreenBrightnessReportInitModule.INSTANCE.reportBrightnessChange(brightness, previousBrightness, isForeground);
  }

  public BrightnessReportTask(int brightness, int previousBrightness, boolean isForeground) {
      super();
      this.brightness = brightness;
      this.previousBrightness = previousBrightness;
      this.isForeground = isForeground;
  }
}
