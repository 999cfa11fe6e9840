/*
 * Running the shared instance registers a listener with ActivityContext. On each foreground event
 * the listener reads the screen brightness, reports it against the stored currentBrightness with
 * the flag false, and then stores the new reading.
 */
package brightness2;

import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.performance.monitor.battery.ScreenBrightnessReportInitModule;

/**
 * 前台状态监听钩子，注册监听器，在应用回到前台时报告亮度变化
 */
public final class ForegroundHook implements Runnable {

    /** 单例实例 */
    public static final ForegroundHook INSTANCE = new ForegroundHook();

    @Override
    public final void run() {
        // Each run registers a separate listener instance.
        ActivityContext.registerListener(new ForegroundListener());
    }

    /** 前台状态监听器实现 */
    public static final class ForegroundListener implements ActivityContext.LifecycleListener {

        @Override
        public void onForeground() {
            ScreenBrightnessReportInitModule module =
                    ScreenBrightnessReportInitModule.INSTANCE;
            // The report must use the old currentBrightness before the next step overwrites it. If
            // the two steps were swapped, both reported values would be equal.
            int newBrightness = module.getScreenBrightness();

            // 报告亮度变化
            module.reportBrightnessChange(
                    ScreenBrightnessReportInitModule.currentBrightness,
                    newBrightness,
                    false);

            // 更新当前亮度值
            ScreenBrightnessReportInitModule.currentBrightness = newBrightness;
        }
    }
}
