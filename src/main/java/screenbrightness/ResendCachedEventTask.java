/*
 * Runnable that reports a brightness event JSON left in preferences by an earlier CacheEventTask
 * and then logs it; when nothing is stored, it does nothing.
 */
package screenbrightness;

import android.content.SharedPreferences;

import monitor.EventLogger;
import monitor.LogConstants;
import monitorbase.MonitorLog;

import storage.BrightnessState;

/**
 * 类的功能描述：补发缓存事件的任务
 */
public final class ResendCachedEventTask implements Runnable {
    public static final ResendCachedEventTask INSTANCE = new ResendCachedEventTask();

    @Override
    public final void run() {
        // 读取暂存的事件数据
        SharedPreferences preferences = BrightnessState.mPreferences;
        String eventJson = "";
        String stored = preferences.getString("BRIGHTNESS_EVENT", "");
        // A null stored value is handled like an empty one.
        if (stored != null) {
            eventJson = stored;
        }
        if (eventJson.length() == 0) return;
        // The stored copy is cleared before the event is sent, so an exception while sending does
        // not leave it to be sent again.
        ScreenBrightnessMonitor.INSTANCE.clearPreferences(); // 清除缓存中的数据

        EventLogger.Companion.log(LogConstants.CATEGORY, "ScreenBrightnessEvent",
                eventJson, false, 4, null);

        MonitorLog.info("ScreenBrightnessLog",
                "\u3010\u5c4f\u5e55\u4eae\u5ea6\u76d1\u63a7\u7ed3\u679c-\u8865\u53d1\u3011\u4e0a\u62a5\u6570\u636e = "
                + eventJson);
    }
}
