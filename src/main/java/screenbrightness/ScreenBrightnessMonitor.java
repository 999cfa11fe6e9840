/*
 * Singleton that tracks one screen-brightness monitoring session in a single static
 * BrightnessEvent, applies or stops brightness changes through BrightnessMonitor's applier, and
 * reports the event once. finish acts only on its first call and hands reporting to FinishTask on
 * the async executor. FinishTask builds the event JSON, clears any cached copy in BrightnessState
 * and logs it. buildEventJson is also used by CacheEventTask to save an interim copy, and each
 * call folds the running interval into effectiveTime.
 */
package screenbrightness;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import app.hardware.config.HardwareMonitorConfig;

import brightness.BrightnessTracker;
import brightness.ScreenBrightnessObserverTracker;
import brightness.ScreenBrightnessTracker;

import com.google.gson.Gson;
import com.kwai.async.AsyncExecutor;
import com.kwai.performance.fluency.hardware.monitor.screenbrightness.tracker.ForegroundBrightnessTracker;
import com.kwai.performance.fluency.hardware.monitor.utils.ActivityLifecycle;

import controller.BrightnessMonitor;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.BrightnessEvent;

import common.AppContext;
import monitor.EnvironmentInfo;
import monitor.EventLogger;
import monitor.LogConstants;
import monitorbase.MonitorLog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import storage.BrightnessState;

/**
 * 类的功能描述：屏幕亮度监控
 */
public final class ScreenBrightnessMonitor {
    
    public static final ScreenBrightnessMonitor INSTANCE = new ScreenBrightnessMonitor();

    public static EnvironmentInfo listener;
    public static HardwareMonitorConfig config;
    /**
     * One mutable event shared process-wide; buildEventJson and setSettingSwitch write its fields.
     */
    public static final BrightnessEvent event = new BrightnessEvent(null, null,
            false, false, false, false,
            0, 0, 0, 0, 0, 0,
            0L, 0L, 0, null, 0, 0,
            0, 0L, 1048575, null); // 事件
    /**
     * Only the call that moves this from 0 reports; any non-zero value means the session is
     * finished.
     */
    public static final AtomicInteger finishCount = new AtomicInteger(0); // 结束次数（保持单次）
    /**
     * Built by TrackerListProvider on first access and then reused.
     */
    public static final Lazy trackers = LazyKt.lazy(TrackerListProvider.INSTANCE); // 监听器数组

    /**
     * 终止监控
     */
    public final void finish(@NotNull String reason) {
        // getAndIncrement is atomic, so concurrent finish calls still produce exactly one
        // FinishTask.
        if (finishCount.getAndIncrement() != 0) return; // 避免多次上报
        MonitorLog.info("ScreenBrightnessLog", "finish reason:" + reason);
        AsyncExecutor.execute(new FinishTask(reason)); // 上报数据
    }

    /**
     * 获取自动亮度模式
     */
    public final boolean isAutoBrightness(@NotNull Context context) {
        try {
            // Reads the system setting screen_brightness_mode, where 1 means automatic; a missing
            // setting counts as manual.
            return Settings.System.getInt(context.getContentResolver(), "screen_brightness_mode") == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 构建事件 JSON 数据
     */
    public final synchronized String buildEventJson(String finishReason) {
        final BrightnessEvent currentEvent = event;
        currentEvent.isForeground = ActivityLifecycle.instance.getForeground();
        currentEvent.finishReason = finishReason;
        // A startTime of -1 means no interval is running. Example: effectiveTime 2000 with
        // startTime 10 s ago gives 12000, and startTime becomes -1, so a second call adds nothing.
        // The method is synchronized, so concurrent callers cannot add the same interval twice.
        if (currentEvent.getStartTime() != -1L) {
            currentEvent.effectiveTime =
                    currentEvent.getEffectiveTime() + (System.currentTimeMillis()
                            - currentEvent.getStartTime());
            currentEvent.setStartTime(-1L);
        }
        return new Gson().toJson(currentEvent);
    }

    /**
     * 设置总开关
     */
    public final void setSettingSwitch(boolean enable) {
        final BrightnessEvent currentEvent = event;
        // 正在跟踪且当前处于自动亮度时 不做任何处理
        if (currentEvent.isTracking() && isAutoBrightness(AppContext.getContext())) return;

        MonitorLog.info("ScreenBrightnessLog", "setSettingSwitch enable=" + enable);
        currentEvent.enabled = enable;
        // Current brightness is captured from the applier in both branches, before applying or
        // stopping.
        currentEvent.setCurrentBrightness(BrightnessMonitor.instance.getApplier().currentBrightness());
        if (enable) {
            currentEvent.setActive(false);
            // 遍历所有的Activity 修改亮度显示
            applyToActivities();
        } else {
            // 关闭监听器
            stopTracker();
        }
    }

    /**
     * 直接修改Activities上的亮度值
     */
    public final void applyToActivities() {
        // Activities are held weakly; ones already collected are logged as null and skipped.
        for (WeakReference<Activity> iter : ActivityLifecycle.instance.getActivities()) {
            Activity current = iter.get();
            Object componentName = current != null ? current.getComponentName() : null;
            MonitorLog.info("ScreenBrightnessLog", "setSettingSwitch 修改 Activity 亮度 " + (componentName == null ? "null" : componentName));
            Activity activity = iter.get();
            if (activity == null) continue;
            BrightnessMonitor.instance.getApplier().apply(activity, event); // Activity 修改亮度
        }
    }

    /**
     * 终止监听
     */
    public final void stopTracker() {
        BrightnessMonitor.instance.getApplier().stop();
    }

    /**
     * 清除保存的内容
     */
    public final void clearPreferences() {
        // An empty string stands for no cached event; ResendCachedEventTask treats empty as
        // nothing to resend.
        BrightnessState.INSTANCE.save("");
    }

    /**
     * 是否已经结束
     */
    public final boolean isFinished() {
        // True from the first finish call on, even before FinishTask has run.
        return finishCount.get() != 0;
    }

    /**
     * 终止任务(上报数据 并清除暂存的事件)
     */
    public static final class FinishTask implements Runnable {
        public final String finishReason; // 终止原因
        public FinishTask(String reason) {
            this.finishReason = reason;
        }

        @Override
        public final void run() { // 上报数据
            // The JSON is built before the cached copy is cleared, so after a report no interim
            // copy remains to be resent.
            String json = ScreenBrightnessMonitor.INSTANCE.buildEventJson(finishReason);
            ScreenBrightnessMonitor.INSTANCE.clearPreferences(); // 清除缓存的事件

            EventLogger.Companion.log(LogConstants.CATEGORY, "ScreenBrightnessEvent",
                    json, false, 4, null);

            MonitorLog.info("ScreenBrightnessLog",
                    "\u3010\u5c4f\u5e55\u4eae\u5ea6\u76d1\u63a7\u7ed3\u675f\u3011 | \u8ddf\u968f\u6a21\u5f0f = " + event.getFollowMode()
                    + " | \u4e0a\u62a5\u539f\u56e0 = " + event.getFinishReason() + " | \u751f\u6548\u65f6\u95f4 = " + event.getEffectiveTime());
        }
    }

    /**
     * 监听器提供者
     */
    public static final class TrackerListProvider
            extends Lambda implements Function0 {
        // 内部静态类 避免重复创建
        public static final TrackerListProvider INSTANCE = new TrackerListProvider();
        @Override
        @NotNull
        public final BrightnessTracker[] invoke() {
            // Each invoke builds a new array; the Lazy in trackers makes this run once.
            return new BrightnessTracker[]{
                    new ForegroundBrightnessTracker(), // 前台亮度监听
                    new ScreenBrightnessTracker(),
                    new ScreenBrightnessObserverTracker(),
            };
        }
        public TrackerListProvider() {
            // Arity 0 for Kotlin's Lambda, matching Function0's no-argument invoke.
            super(0);
        }
    }
}
