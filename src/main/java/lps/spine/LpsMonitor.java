/*
 * Counts events per wall-clock second for one category and reports each second's count when that
 * second closes. Seconds at or over the limit are flagged and, with spine on, stored as scenes
 * that a Timer task periodically hands to the listener. Counting is enabled only for the app
 * category in the main process, with statistics on and the random sample passed.
 */
package lps.spine;

import com.kwai.logger.KwaiLog;
import com.kwai.logger.lps.SpineScene;

import app.startup2.LogOptFlag;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import reporting.LpsReporter;
import util.DeviceInfoUtils;

/**
 * 按秒统计次数, 超过阈值时上报并记录 spine 场景.
 */
public class LpsMonitor {
    public final String category;
    /**
     * Holds the events seen in currentSecond. It starts at zero, and each new second starts it at
     * one for the event that opened it.
     */
    public long count = 0;
    public long currentSecond;
    public final boolean enabled;
    public LpsConfig config;

    // LPS Spine 核心
    public Timer spineTimer;
    public TimerTask spineTask;
    public final ConcurrentHashMap<Long, SpineScene> spines;

    public LpsMonitor(String category) {
        this.category = category;
        this.currentSecond = System.currentTimeMillis() / 1000; // 仅表示秒
        this.spines = new ConcurrentHashMap<>();

        KwaiLog kwaiLog = KwaiLog.getInstance();
        config = kwaiLog.lpsConfig;
        if (config == null) { // 尚未配置时不开启
            enabled = false;
            return;
        }

        // Math.random() is below 1, so with lPSRatio 100 the check passes about one time in a
        // hundred, and with a ratio of 1 or less it always passes.
        boolean sample = "app".equals(category) && DeviceInfoUtils.isMainProcess(KwaiLog.getContext())
                && config.enableLPSStatistic && Math.random() * config.lPSRatio <= 1;
        enabled = sample;
        if (LogOptFlag.logOptFlag != 0) {
            new StringBuilder().append(category).append(" 展示config配置: ").append(config).append(", 采样结果: ").append(sample);
        }
        if (sample) {
            if (LogOptFlag.logOptFlag != 0) {
                new StringBuilder().append(category).append(" 启用 LPS 检查! ").append(config);
            }
            // 启动 spine 定时任务
            if (config.enableLPSSpine) {
                spineTask = new LpsSpineTask(this);
                spineTimer = new Timer();
                // Delay and period are the interval in milliseconds; Timer.schedule rejects a
                // period of zero or less.
                spineTimer.schedule(spineTask,
                        config.lPSSpineInterval * 1000,
                        config.lPSSpineInterval * 1000);
            }
        }
    }

    public void recordEvent(long timestamp) {
        if (enabled) { // 未开启时, 则忽略
            // Events stamped earlier than currentSecond fall through both branches and are
            // dropped.
            long second = timestamp / 1000;
            if (second == currentSecond) {         // 记录当前秒内的次数
                count += 1;
            }
            // 进入新的一秒, 检查上一秒的次数
            else if (second > currentSecond) {
                long runningCount = this.count;
                if (runningCount >= config.lPSSpineLimitValue) {
                    if (LogOptFlag.logOptFlag != 0) {
                        this.formatTime(currentSecond);
                    }
                    LpsReporter.getInstance().reportLps(this.category, runningCount, currentSecond, true, "default");
                    if (config.enableLPSSpine) {
                        spines.put(currentSecond, new SpineScene(currentSecond, runningCount));
                    }
                } else {
                    if (LogOptFlag.logOptFlag != 0) {
                        this.formatTime(currentSecond);
                    }
                    // Seconds under the limit are reported only when the second is a multiple of
                    // ten, for example 1230 but not 1231. A second with no events is never
                    // reported.
                    if (currentSecond % 10 == 0) {
                        LpsReporter.getInstance().reportLps(this.category, runningCount, currentSecond, false, "default");
                    }
                }
                this.count = 1;
                this.currentSecond = second;
            }
        }
    }

    /**
     * Uses the default time zone and a new formatter on each call.
     */
    public final String formatTime(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(seconds * 1000L));
    }

}
