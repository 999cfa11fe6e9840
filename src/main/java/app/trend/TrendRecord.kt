package app.trend

// 辅助方法：向趋势图桶中添加样本
fun GroupTrends.addTrendSample(
    label: String,
    timeInMs: Long,
    intervalMs: Long,
    value: Int
) {
    if (!trends.containsKey(label)) {
        trends[label] = mutableListOf()
    }

    val list = trends[label] as MutableList<Int>
    // 四舍五入的间隔索引
    val trendIndex = ((timeInMs * 2 / intervalMs).toInt() + 1) / 2

    while (list.size < trendIndex) {
        if (list.isEmpty()) {
            list.add(0)
        } else {
            list.add(list.last())
        }
    }

    // A sample that rounds to a filled bucket replaces that bucket's value.
    if (trendIndex < list.size) {
        list[trendIndex] = value
    } else {
        list.add(value)
    }
}
