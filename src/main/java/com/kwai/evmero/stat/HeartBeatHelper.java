/*
 * Runs a self-repeating heartbeat on a Handler and passes accumulated foreground time to a
 * listener. startHeartBeat posts the first message (what 3) if none is pending, and
 * HeartBeatHandler then reposts through scheduleHeartBeat. scheduleHeartBeat posts only while
 * checkEnable finds heartbeat enabled with a positive interval, the app in the foreground, and the
 * main process. report takes the time since the later of the last snapshot and last report, adds
 * the saved duration, resets both times and the saved value, and for a positive result increments
 * beatCount and calls the listener. isEnabled and getHeartBeatInterval throw until initialized is
 * true, so every path through checkEnable needs it set first.
 */
package com.kwai.evmero.stat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.kwai.evmero.LifecycleCallbacks;

import io.reactivex.disposables.Disposable;

import app.evmero.report.AppUsageCollector;
import common.AppConfigHolder;
import storage.EvmeroConfigHolder;
import util.DeviceInfoUtils;

/**
 * 心跳消息管理类
 */
public final class HeartBeatHelper {
    public interface HeartBeatListener {
        void onHeartBeat(int count, long reportInterval, long duration);
    }

    public Handler handler;
    public Context context;
    public LifecycleCallbacks lifecycleCallbacks;
    public AppUsageCollector statCollector;
    public Disposable disposable;
    /**
     * Must be non-null before report receives a positive duration, because report calls it without
     * a null check.
     */
    public HeartBeatListener appUsageHelper;

    /**
     * Counts reports that had a positive duration; startHeartBeat with resetBeatCount true sets it
     * back to 0.
     */
    public volatile int beatCount = 0;
    public volatile long lastReportTime = -1;
    public long snapshotInterval;
    public volatile long lastSnapshotTime = -1;
    /** 是否启用心跳 */
    public volatile boolean enabled;
    /** 心跳间隔 */
    public volatile long interval;

    public volatile boolean initialized = false;

    public static HeartBeatHelper getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isEnabled() {
        if (!initialized) {
            throw new IllegalStateException();
        }
        // True only when the flag is set and the interval is positive; setInterval never stores
        // less than 1000.
        return enabled && getHeartBeatInterval() > 0;
    }

    public long getHeartBeatInterval() {
        if (!initialized) {
            throw new IllegalStateException();
        }
        return interval;
    }

    public final synchronized void stopSnapshot() {
        if (disposable != null && !disposable.isDisposed()) {
            AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
            appConfigHolder.getLogger().d("Evmero-HeartBeatHelper", "stopScheduleSnapshot");
            disposable.dispose();
        }
        // Nothing in this class assigns disposable, so this only acts on a value set from
        // elsewhere.
        disposable = null;
    }

    public final void scheduleHeartBeat(long delayMillis) {
        if (checkEnable()) {
            // A non-positive delay posts nothing and ends the chain. The delay travels as a boxed
            // Long in msg.obj, which HeartBeatHandler reads back.
            if (delayMillis > 0) {
                final Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = delayMillis;
                handler.sendMessageDelayed(msg, delayMillis);
            }
        }
    }

    public boolean checkEnable() {
        // isEnabled throws IllegalStateException before initialization, so this call does too.
        boolean isHeartBeatEnabled = isEnabled();
        boolean isForeground = false, isMainProcess = false;
        boolean isEnabled = false;
        if (isHeartBeatEnabled) {
            isForeground = lifecycleCallbacks.isForeground();
            if (isForeground) {
                isMainProcess = DeviceInfoUtils.isMainProcess(context);
                if (isMainProcess) {
                    isEnabled = true;
                }
            }
        }
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        appConfigHolder.getLogger()
            .d("Evmero-HeartBeatHelper",
                "checkEnableHeartBeat , isHeartBeatEnabled: " + isHeartBeatEnabled + ", isForeground: " + isForeground
                    + ", isMainProcess: " + isMainProcess);
        return isEnabled;
    }

    public final void setInterval(long interval) {
        // Floored at 1000 ms: setInterval(200) stores 1000 and also pulls a snapshotInterval of
        // 5000 down to 1000. A beat already posted keeps its old delay; the new interval applies
        // from the next scheduleHeartBeat.
        interval = Math.max(1_000, interval);
        this.interval = interval;
        if (this.interval < this.snapshotInterval) {
            this.snapshotInterval = Math.max(1_000, Math.min(interval, this.snapshotInterval));
        }
    }

    public final void report(long now, long reportInterval) {
        final long lastSaveDuration = EvmeroConfigHolder.getInstance().getSavedHeartBeatDuration();
        // Example: now 50000, last snapshot 40000, last report 20000, saved 0 gives 50000 - 40000
        // + 0 = 10000.
        final long duration = now - Math.max(lastSnapshotTime, lastReportTime) + lastSaveDuration;
        lastReportTime = now;
        lastSnapshotTime = now;
        // The saved value is cleared before the duration check, so a non-positive span is dropped
        // along with it.
        EvmeroConfigHolder.getInstance().clearSavedHeartBeatDuration();
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        appConfigHolder.getLogger()
            .d("Evmero-HeartBeatHelper", "report duration: " + duration + "， savedDuration: " + lastSaveDuration
                + "， mLastReportTime: " + lastReportTime + "， mLastSnapshotTime: " + lastSnapshotTime);
        if (duration <= 0) {
            return;
        }
        beatCount++;
        appUsageHelper.onHeartBeat(beatCount, reportInterval, duration);
    }

    public final void startHeartBeat(long reportInterval, boolean resetBeatCount) {
        if (!checkEnable()) {
            AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
            appConfigHolder.getLogger().i("Evmero-HeartBeatHelper", "cannot startHeartBeat, checkEnableHeartBeat false");
            return;
        }
        if (resetBeatCount) {
            beatCount = 0;
        }
        // A pending heartbeat message means a chain is already running, so no second one is
        // started; a non-positive interval is refused as well, and both cases are logged.
        if (!handler.hasMessages(3) && reportInterval > 0) {
            scheduleHeartBeat(reportInterval);
        } else {
            AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
            appConfigHolder.getLogger()
                .i("Evmero-HeartBeatHelper",
                    "cannot startHeartBeat， hasMessages: " + handler.hasMessages(3)
                        + "， reportInterval: " + reportInterval);
        }
    }

    public HeartBeatHelper() {
    }

    /**
     * The nested holder class is initialized on the first getInstance call, and JVM class
     * initialization creates exactly one instance in a thread-safe way.
     */
    public static class Holder {
        public static final HeartBeatHelper INSTANCE = new HeartBeatHelper();
    }
}
