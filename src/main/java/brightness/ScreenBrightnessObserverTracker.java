/*
 * Watches the system brightness mode setting and, after each change, decides whether to stop
 * adjusting window brightness or to apply it to activities. start stores the event in a static
 * field read by the single shared observer and then registers that observer, so start must run
 * before any change is delivered. Each callback is logged at once, then the checks run inside a
 * 500 ms debounce keyed "screen_brightness".
 */
package brightness;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import common.AppContext;
import logging.Logger;
import debounce.Debouncer;
import event.BrightnessEvent;
import kotlin.Unit;
import screenbrightness.ScreenBrightnessMonitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenBrightnessObserverTracker extends BrightnessTracker {

    public final String logTag = "ScreenBrightnessLog";
    public BrightnessEvent brightnessEvent;

    @Override
    public void start(@NotNull BrightnessEvent event) {
        Logger.log(logTag, "AutoBrightnessTracker");
        // Since the field is static, each start replaces the event seen by the shared observer.
        BrightnessObserver.mScreenBrightnessEvent = event;
        ContentResolver contentResolver = AppContext.getContext().getContentResolver();
        // Without a resolver nothing is registered, yet the event stays stored.
        if (contentResolver == null) {
            return;
        }
        contentResolver.registerContentObserver(Settings.System.getUriFor("screen_brightness_mode"), true,
                BrightnessObserver.INSTANCE);
    }

    public static final class BrightnessObserver extends ContentObserver {
        public static BrightnessEvent mScreenBrightnessEvent;
        public static final BrightnessObserver INSTANCE = new BrightnessObserver();

        public BrightnessObserver() {
            // Callbacks are posted to the main thread.
            super(new Handler(Looper.getMainLooper()));
        }

        /**
         * Debounces brightness mode changes, then restores or adjusts the window brightness
         * depending on the event's conditions and the system auto-brightness setting.
         */
        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri, int flags) {

            Logger.log("ScreenBrightnessLog",
                    "onChange:" + selfChange + " scheme:" + (uri != null ? uri.getLastPathSegment() : null) + " uri:" + uri + " flags:" + flags);
            Debouncer.INSTANCE.debounce(500L, "screen_brightness", () -> {
                Logger.log("ScreenBrightnessLog",
                        "AutoBrightnessContentObserver onChange:" + selfChange + " scheme:" + (uri != null ? uri.getLastPathSegment() : null) + " uri:" + uri + " flags:" + flags);
                // Checks run in order and the first failing one only logs: switch off, brightness
                // changed by the user, invalid parameters, or no need to avoid auto-brightness.
                if (!mScreenBrightnessEvent.isSwitchOn()) {
                    Logger.log("ScreenBrightnessLog", "AutoBrightnessContentObserver 用户开关关闭");
                } else if (mScreenBrightnessEvent.isBrightnessModifiedByUser()) {
                    Logger.log("ScreenBrightnessLog", "AutoBrightnessContentObserver 用户修改亮度 功能不生效");
                } else if (!mScreenBrightnessEvent.isParamValid()) {
                    Logger.log("ScreenBrightnessLog", "AutoBrightnessContentObserver 参数检查失败 功能不生效");
                } else if (!mScreenBrightnessEvent.shouldAvoidAutoBrightness()) {
                    Logger.log("ScreenBrightnessLog", "AutoBrightnessTracker 不规避自动亮度");
                } else if (ScreenBrightnessMonitor.INSTANCE.isAutoBrightness(AppContext.getContext())) {
                    ScreenBrightnessMonitor.INSTANCE.stopTracker();
                    Logger.log("ScreenBrightnessLog", "AutoBrightnessTracker 用户开启自动亮度 窗口亮度恢复默认值");
                } else {
                    ScreenBrightnessMonitor.INSTANCE.applyToActivities();
                    Logger.log("ScreenBrightnessLog", "AutoBrightnessTracker 用户关闭自动亮度 调整窗口亮度");
                }
                // The lambda returns Unit because Debouncer takes a Kotlin function.
                return Unit.INSTANCE;
            });
        }
    }
}
