/*
 * Routes metrics either straight to reporting or into aggregation groups, which are flushed by a
 * count limit, an age limit or a periodic timer. While the manager is not running, metrics are
 * queued if the switch is enabled. The next recordMetric call made while running posts a task that
 * replays them. Report work runs in tasks posted to mainHandler, so grouping and flushing happen
 * on that handler's thread. updateMetricsConfig clamps the limits that recordMetric and startTimer
 * read, and each timer tick posts TriggerMetricsTask to flush every group.
 */
package app.metrics

import android.os.Handler
import android.os.SystemClock
import com.velbeno.utility.KLogger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import metricmodel.Metric
import metricmodel.MetricsConfig
import schedulers.AppSchedulers

object MetricManager {
    private var metricSwitch: MetricSwitch? = null

    private var mainHandler: Handler? = null

    private var timerDisposable: Disposable? = null
    private var timerScheduled = false
    private var triggerIntervalMs = 0L

    private val pendingMetrics: Queue<Metric> = ConcurrentLinkedQueue()

    private val metricReporter = MetricReporter()

    @Volatile
    private var running = false

    private var metricsConfig: MetricsConfig? = null

    val metricSwitching: MetricSwitch
        get() {
            // Falls back to DisabledMetricSwitch, whose isEnabled is always false; with it,
            // nothing is queued before start and no replay is posted.
            if (metricSwitch == null) {
                metricSwitch = DisabledMetricSwitch()
            }
            return metricSwitch!!
        }

    @JvmStatic
    fun recordMetric(metric: Metric?) {
        if (!running) {
            // 未运行时先缓存指标
            if (metricSwitching.isEnabled && metric != null) {
                pendingMetrics.offer(metric)
            }
            return
        }

        if (metricSwitching.isEnabled) {
            if (pendingMetrics.isNotEmpty()) {
                // Each polled metric re-enters recordMetric and, since running is now true, is
                // posted as its own task. If mainHandler is null, neither this replay nor the
                // metric below is posted.
                mainHandler?.post {
                    // 依次处理缓存的指标
                    while (pendingMetrics.isNotEmpty()) {
                        recordMetric(pendingMetrics.poll())
                    }
                }
            }
        }

        if (metric != null) {
            mainHandler?.post {
                // Realtime metrics skip grouping and the config check.
                if (metric.isRealtime) {
                    metricReporter.reportMetric(metric)
                    return@post
                }

                val metricGroup = MetricGroups.groupOf(metric)
                val currentTimeMs = SystemClock.elapsedRealtime()

                val currentMetricsConfig = this.metricsConfig
                // Without a config no limit is checked, so this call never flushes the group.
                if (currentMetricsConfig == null) {
                    KLogger.info(TAG, "mMetricsConfig = null")
                    return@post
                }

                // With maxAggregationCount 100 and maxAggregationDelayMs 60000, the group flushes
                // once its count reaches 100 or 60 s have passed since its startTime, whichever
                // comes first.
                if (metricGroup.count >= currentMetricsConfig.maxAggregationCount
                    || currentTimeMs - metricGroup.startTime >= currentMetricsConfig.maxAggregationDelayMs
                ) {
                    // 达到数量或时间阈值时上报该分组的聚合指标
                    metricReporter.reportAggregatedMetrics(
                        metricGroup.name
                    )
                }
            }
        }
    }

    @JvmStatic
    fun updateMetricsConfig(config: MetricsConfig?) {
        // A null config becomes a default instance; then the delay is clamped to 1 s..5 h and the
        // count to 1..5000.
        metricsConfig = config ?: MetricsConfig()

        if (metricsConfig!!.maxAggregationDelayMs > TimeUnit.HOURS.toMillis(5)) {
            metricsConfig!!.maxAggregationDelayMs = TimeUnit.HOURS.toMillis(5)
        }

        if (metricsConfig!!.maxAggregationCount > 5000) {
            metricsConfig!!.maxAggregationCount = 5000
        }

        if (metricsConfig!!.maxAggregationCount < 1) {
            metricsConfig!!.maxAggregationCount = 1
        }

        if (metricsConfig!!.maxAggregationDelayMs < TimeUnit.SECONDS.toMillis(1)) {
            metricsConfig!!.maxAggregationDelayMs = TimeUnit.SECONDS.toMillis(1)
        }
        // Timer values of 1 to 5999 ms, or above 10 min, become 600000 ms; 0 or a negative value
        // stays and leaves startTimer idle. For example, 3000 becomes 600000, while 60000 stays.
        if (metricsConfig!!.timer in 1L..<TimeUnit.SECONDS.toMillis(6)
            || metricsConfig!!.timer > TimeUnit.MINUTES.toMillis(10)
        ) {
            metricsConfig!!.timer = TimeUnit.MINUTES.toMillis(10)
        }
    }

    @JvmStatic
    fun postTriggerMetrics() {
        if (!running) return

        mainHandler?.post(TriggerMetricsTask)
    }


    /**
     * Schedules at most once, and reads the interval from the config at that moment, so a later
     * updateMetricsConfig leaves a started timer unchanged. Ticks begin one interval after
     * subscribing. An interval of 0 or less leaves timerScheduled false, so a later call can try
     * again.
     */
    @JvmStatic
    fun startTimer() {
        // 1. 如果组件未运行，直接返回
        if (!running) return

        // 2. 如果定时器已经启动，直接返回
        if (timerScheduled) return

        // 3. 从当前配置同步最新的时间间隔
        triggerIntervalMs = metricsConfig?.timer ?: 0L

        // 4. 清理可能存在的旧任务
        timerDisposable?.dispose()

        // 5. 只有时间间隔有效时才启动定时任务
        if (triggerIntervalMs > 0) {

            // 6. 创建并调度定时任务
            timerDisposable = Observable.interval(triggerIntervalMs, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.main)
                .subscribe(Consumer { ignored: Long ->
                    postTriggerMetrics()
                }, Consumer { throwable: Throwable? ->
                    KLogger.error(TAG, throwable!!.message)
                })

            // 7. 标记定时器已启动
            timerScheduled = true
        }
    }

    /**
     * 内部任务：触发指标上报
     */
    private object TriggerMetricsTask : Runnable {
        /**
         * Flushes every group in groupMap, regardless of its count or age.
         */
        override fun run() {
            KLogger.info(TAG, "triggerMetric triggerMetrics")
            // 批量上报所有聚合指标
            if (!MetricGroups.groupMap.isNullOrEmpty()) {
                for (name in MetricGroups.groupMap.keys) {
                    metricReporter.reportAggregatedMetrics(name)
                }
            }
        }
    }

    private class DisabledMetricSwitch : MetricSwitch {
        override val isEnabled: Boolean
            get() = false
    }

    private const val TAG = "MetricManager"
}
