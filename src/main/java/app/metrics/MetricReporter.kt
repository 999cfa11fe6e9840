/*
 * Turns metrics into client events for the optional sink: a single metric is copied field by
 * field, while a named group's aggregated records are packed into one event. After sending, the
 * group is removed from MetricGroups.groupMap and its records go to the metric store as a Delete
 * action.
 */
package app.metrics

import app.metric2.MetricRecordConverter
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.metrics.persistent.MetricDBAction
import com.velbeno.utility.KLogger
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import metricdb.MetricDbStore
import metricmodel.AggregatedValue
import metricmodel.Metric

class MetricReporter {

    /**
     * When null, events are still built and groups are still removed and deleted, but nothing is
     * sent.
     */
    @JvmField
    var reporter: MetricSink? = null


    fun reportMetric(metric: Metric) {
        val metricEvent = ClientEvent.MetricEvent()

        metricEvent.labels = metric.labels
        metricEvent.name = metric.name
        metricEvent.biz = metric.biz
        metricEvent.value = metric.value

        // 实时上报
        reporter?.report(metricEvent)
    }

    fun reportAggregatedMetrics(name: String?) {
        if (name.isNullOrEmpty()) {
            return
        }

        val preAggregatedEvent = ClientEvent.AggregationMetricEvent()

        // 获取保留的分组
        val metricGroup: MutableMap<Int, AggregatedValue>
        if (name.isNullOrEmpty()) {
            KLogger.info(TAG, "triggerMetric name = null")
            metricGroup = ConcurrentHashMap<Int, AggregatedValue>()
        } else {
            val group = MetricGroups.groupMap[name]
            // A missing group counts as empty and returns below, leaving groupMap and the database
            // untouched.
            metricGroup = group?.uniqueKeyMetricMap ?: ConcurrentHashMap<Int, AggregatedValue>()
        }

        // 序列化聚合结果
        if (metricGroup.isEmpty()) {
            return
        }

        val aggregatedMetrics =
            arrayOfNulls<ClientEvent.AggregationMetric>(metricGroup.size)
        var i = 0
        for (record in metricGroup.values) {
            // The array is sized before the walk; this bound keeps writes in range if entries are
            // added meanwhile.
            if (i < aggregatedMetrics.size) {
                val aggregationMetric = ClientEvent.AggregationMetric()

                aggregationMetric.biz = record.biz
                aggregationMetric.name = record.name
                aggregationMetric.labels = record.labels

                // Each record becomes four named values; count is widened to Double, so a count of
                // 3 is sent as 3.0.
                aggregationMetric.values = HashMap<String, Double?>()
                aggregationMetric.values["sum"] = record.sum
                aggregationMetric.values["count"] = record.count.toDouble()
                aggregationMetric.values["max"] = record.max
                aggregationMetric.values["min"] = record.min
                aggregatedMetrics[i++] = aggregationMetric
            }
        }

        preAggregatedEvent.metrics = aggregatedMetrics

        // 上报数据
        reporter?.report(preAggregatedEvent)

        // Once removed, a repeat flush of this name finds no group and returns early.
        MetricGroups.groupMap.remove(name)

        // 更新数据库
        val metricDBAction = MetricDBAction()
        for (entry in metricGroup.entries) {
            val id = entry.key
            val aggregatedValue = entry.value
            metricDBAction.records.put(id, MetricRecordConverter.toRecord(aggregatedValue))
        }

        metricDBAction.type = MetricDBAction.Type.Delete
        MetricDbStore.instance.save(metricDBAction)
    }

    companion object {
        private const val TAG = "MetricManager"
    }
}
