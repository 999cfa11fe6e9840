/*
 * Updates running statistics for integer samples and records each sample in a trend line whose
 * buckets widen with time: 5 s, 30 s, 1 min, 5 min, 30 min and 1 h bands, each indexed from its
 * own start. Samples at or after minute 1461 update only the statistics.
 */
package app.trend

fun SampleStats.recordSample(value: Int, timestampMs: Long) {

    // start keeps the first sample's value, while end, set below, keeps the latest.
    if (count == 0) {
        start = value
    }

    count++

    if (value < min) min = value
    if (value > max) max = value

    end = value

    total += value
    avg = total / count

    // 更新5秒时间段（使用时间戳映射到索引）
    if (timestampMs < 1 * 60 * 1000) {
        // 前1分钟：5秒间隔
        addToTrendBucket(
            "5s",
            timestampMs,
            5 * 1000L,
            value
        )
    }
    // 之后按逐渐增大的间隔分段记录
    else if (timestampMs < 6 * 60 * 1000) {
        addToTrendBucket(
            "30s",
            timestampMs - 1 * 60 * 1000L,
            30 * 1000L,
            value
        )
    } else if (timestampMs < 21 * 60 * 1000) {
        addToTrendBucket(
            "1min",
            timestampMs - 6 * 60 * 1000L,
            60 * 1000L,
            value
        )
    } else if (timestampMs < 81 * 60 * 1000) {
        addToTrendBucket(
            "5min",
            timestampMs - 21 * 60 * 1000L,
            5 * 60 * 1000L,
            value
        )
    } else if (timestampMs < 381 * 60 * 1000) {
        addToTrendBucket(
            "30min",
            timestampMs - 81 * 60 * 1000L,
            30 * 60 * 1000L,
            value
        )
    } else if (timestampMs < 1461 * 60 * 1000) {
        addToTrendBucket(
            "1hour",
            timestampMs - 381 * 60 * 1000L,
            60 * 60 * 1000L,
            value
        )
    }
}

// 辅助方法：向趋势图桶中添加样本
fun SampleStats.addToTrendBucket(
    label: String,
    timeInMs: Long,
    intervalMs: Long,
    value: Int
) {
    if (!trends.containsKey(label)) {
        trends[label] = mutableListOf()
    }

    // The bucket index is time/interval rounded half up: 7500 ms in 5 s buckets gives
    // (15000/5000+1)/2 = 2.
    val list = trends[label] as MutableList<Int>
    // 四舍五入的间隔索引
    val trendIndex = ((timeInMs * 2 / intervalMs).toInt() + 1) / 2

    // Skipped buckets repeat the last value, or start at 0 when the list is empty: [4] with index
    // 3 becomes [4,4,4,value].
    while (list.size < trendIndex) {
        if (list.isEmpty()) {
            list.add(0)
        } else {
            list.add(list.last())
        }
    }

    // A sample that rounds to an existing bucket overwrites it.
    if (list.size <= trendIndex) {
        list.add(value)
    } else {
        list[trendIndex] = value
    }
}
