/*
 * Copies an aggregated metric into a database record field by field, turning the payload into
 * UTF-8 JSON bytes.
 */
package app.metric2

import com.velbeno.gifshow.metrics.persistent.MetricDBRecord
import u22.AggregatedValue

object MetricRecordConverter {
    @JvmStatic
    fun toRecord(metric: AggregatedValue): MetricDBRecord {
        return MetricDBRecord().apply {
            name = metric.name
            number = metric.number
            uniqueKey = metric.uniqueKey
            // The payload is stored as the bytes of its JSON text, so readers must decode it as
            // UTF-8 and then parse it as JSON.
            payload = ActivityTagIcon.jsonSerializer.toJson(metric.payload)
                .toByteArray(Charsets.UTF_8)
            biz = metric.biz
            sum = metric.sum
            count = metric.count
            max = metric.max
            min = metric.min
        }
    }
}
