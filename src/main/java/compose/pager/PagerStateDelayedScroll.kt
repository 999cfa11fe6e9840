/*
 * After a fixed 50 ms delay, this checks whether the scroll offset read from the pager's scroll
 * view falls short of the target composeOffset. If it does, it widens the JalderelInfo max offset,
 * refreshes it, and scrolls the pager by the remaining gap.
 */
package compose.pager

import kcmp.scroll.NestedScrollUtils
import kotlinx.coroutines.delay
import scroll.gesture.JalderelInfo

class PagerStateDelayedScroll(
    private val delegate: PagerState,
    private val composeOffset: Long,
    private val jalderelInfo: JalderelInfo,
    private val layoutSize: Int,
) {


    /**
     * 需要延迟一定时间之后，做个转发滚动
     */
    suspend fun run() {
        delay(50)
        // Returns without scrolling while a layout is still pending; run() itself never retries.
        if (delegate.hasPendingLayout()) {
            return
        }
        val jalderelScroll = NestedScrollUtils.getJalderelInfo(delegate.scrollView()).scrollOffset()
        if (jalderelScroll < composeOffset.toInt()) {
            // 最大偏移量至少要覆盖当前 page 之后的 layoutSize
            jalderelInfo.updateMaxOffset((delegate.pageOffset + layoutSize).toInt().coerceAtLeast(jalderelInfo.maxOffset()))
            jalderelInfo.refresh()
            //最终需要补齐的滚动距离
            val scrollDistance: Int =
                composeOffset.toInt() - NestedScrollUtils.getJalderelInfo(delegate.scrollView()).scrollOffset()
            NestedScrollUtils.scrollBy(delegate, scrollDistance)
        }
    }

}
