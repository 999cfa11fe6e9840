/*
 * Sorts dialog configs by descending priority for DialogHandler. Because sortedWith is stable,
 * configs with equal priority keep their alertList order.
 */
package app.login.dialog

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import unnamed.DialogConfig
import java.util.Comparator

/**
 * 优先级比较器
 * 按照优先级从大到小排列
 */
class PriorityComparator : Comparator<DialogConfig> {
    override fun compare(d1: DialogConfig, d2: DialogConfig): Int {
        val patchProxyResult =
            PatchProxy.applyTwoRefs(d1, d2, this, PriorityComparator::class.java, "1")
        return if (patchProxyResult !== PatchProxyResult::class.java) {
            (patchProxyResult as Number).toInt()
        } else {
            // Swapping the arguments reverses the order: priorities 5 and 2 give compareValues(2,
            // 5) < 0, so 5 sorts first.
            compareValues(d2.priority, d1.priority)
        }
    }
}
