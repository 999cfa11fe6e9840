/*
 * Extension functions on AlbumMediaFilter that grow or shrink the scrollable extent at the start
 * of a list, pager, grid, staggered grid or plain scroll host. tryExpandStartSizeNoScroll is a
 * debounced coroutine version and tryExpandStartSize is an immediate version. Both weigh the
 * current scroll offset against isAtEdge and either enlarge the offset and scroll forward, or
 * scroll back and collapse. calculateEstimatedSize and computeExpandedSize supply the target
 * sizes. computeExpandedSize clears pendingTarget and then sets it only when it can measure the
 * exact end of the content, which tryExpandStartSizeNoScroll checks before re-expanding.
 */
package kcmp.scroll

import app.lazy.interval.CommentContent
import com.kwai.kcmp.compose.foundation.EnvironmentInfo
import com.kwai.kcmp.compose.foundation.gestures.Orientation
import com.kwai.kcmp.compose.ui.unit.LayoutDirection
import compose.pager.PagerContentHost
import gestures.AlbumMediaFilter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lazygrid.DetailFeedPageHost
import staggered.StaggeredPageHost

fun AlbumMediaFilter.tryExpandStartSizeNoScroll() {

    // Pager hosts are skipped entirely, so nothing is scheduled for them.
    if (this is PagerContentHost) {
        return
    }

    val state = base()
    // Cancelling the previous job and waiting 150 ms means only the latest call in a burst runs
    // its body.
    state.job?.cancel()
    state.job = state.scope?.launch {
        delay(150)

        // Minimum expansion, for example 6000 at scale 2.
        val compact = (3000).times(state.scale).toInt()
        // 已接近内容末端
        val canExpand =
            state.scrollOffset + state.contentPadding() - state.viewportSize >= -(state.scale * 0.5)

        // Expand only when not past the start, not at the edge, and the scroll component is absent
        // or not frozen.
        if (state.scrollOffset <= 0 && !isAtEdge() && !(state.scrollComponent?.isFrozen() ?: false)) {
            val estimatedSize = calculateEstimatedSize(state.scrollOffset) ?: compact
            val targetSize = maxOf(estimatedSize, compact)

            val visible =
                state.viewportSize - state.contentPadding() - state.scrollOffset

            if (targetSize > visible) {
                // Grows the offset by the shortfall plus one compact block. With viewport 2000,
                // padding 100 and offset -500, visible is 2400. A target of 3000 sets the offset
                // to 2000 + 600 + 3000 = 5600.
                state
                    .setScrollOffset(state.viewportSize + (targetSize - visible + compact))
                state.requestLayout()
            }

            // 如果布局正在动画，稍等片刻
            if (state.layoutEnv?.isAnimating == true) {
                delay(25)
            }
            scrollBy(targetSize)
            state.setExpanded(true)
        } else if (state.scrollOffset > 0 && isAtEdge()) {
            // 回退到原始滚动位置
            scrollBy(-state.scrollOffset)
            state.setExpanded(false)
        } else {
            // Runs only when no exact target is stored yet, because computeExpandedSize stores one
            // whenever it measures the real end.
            if (isAtEdge() && state.pendingTarget == null) {
                val isLastItem = when (val host = this@tryExpandStartSizeNoScroll) {
                    is CommentContent -> host.layoutInfo.visibleItemsInfo.lastOrNull()?.index == host.layoutInfo.totalItemsCount - 1
                    is PagerContentHost -> host.currentPage == host.pageCount - 1
                    is DetailFeedPageHost -> host.layoutInfo.visibleItemsInfo.lastOrNull()?.index == host.layoutInfo.totalItemsCount - 1
                    is StaggeredPageHost -> host.layoutInfo.visibleItemsInfo.lastOrNull()?.index == host.layoutInfo.totalItemsCount - 1
                    is EnvironmentInfo -> host.value >= host.maxValue
                    else -> false
                }

                if (isLastItem && !(state.scrollComponent?.isFrozen() ?: false)) {
                    state.setScrollOffset(computeExpandedSize())
                    state.requestLayout()
                    // Once the exact size is applied, the forward pre-expansion below is skipped.
                    return@launch
                }
            }

            // Adds another compact block past the viewport while the end is still within half a
            // scale unit and more content can be scrolled.
            if (canScrollForward && canExpand) {
                // 没达到底部，继续预扩展
                state.setScrollOffset(state.viewportSize + compact)
                state.requestLayout()
            }
        }
    }
}

fun AlbumMediaFilter.computeExpandedSize(): Int {
    base().setPending(null)

    val scale = base().scale
    val compact = (3000).times(scale).toInt()
    val scrollComponent = base().scrollComponent ?: return compact

    // 计算基础大小
    val layoutSize = if (base().orientation == Orientation.Vertical) {
        scrollComponent.component?.logger?.layout?.height
    } else {
        scrollComponent.component?.logger?.layout?.width
    }
    // Falls back to 3000 when the layout size is unknown, then scales the result.
    val defaultSize = (layoutSize ?: 3000f).times(scale)

    val contentPadding = base().contentPadding()
    val startOffset = base().startOffset

    // 计算到列表底部的精确距离
    val absolute: Int? = when (val host = this) {
        is CommentContent -> {
            val lastItem =
                host.layoutInfo.visibleItemsInfo.lastOrNull()
            if (lastItem != null && lastItem.index == host.layoutInfo.totalItemsCount - 1) {
                (startOffset + lastItem.offset + lastItem.size).toInt()
            } else null
        }

        is PagerContentHost -> {
            val lastPage = host.layoutInfo.visiblePagesInfo.lastOrNull()
            if (lastPage != null && lastPage.index == host.pageCount - 1) {
                (startOffset + lastPage.offset + host.pageSize).toInt()
            } else null
        }

        is DetailFeedPageHost -> {
            val lastItem = host.layoutInfo.visibleItemsInfo.lastOrNull()
            if (lastItem != null && lastItem.index == host.layoutInfo.totalItemsCount - 1) {
                if (host.layoutInfo
                        .orientation == Orientation.Vertical
                ) {
                    (startOffset + lastItem.offset.y + lastItem.size.height).toInt()
                } else {
                    (startOffset + lastItem.offset.x + lastItem.size.width).toInt()
                }
            } else null
        }

        is StaggeredPageHost -> {
            val lastItem = host.layoutInfo.visibleItemsInfo.lastOrNull()
            if (lastItem != null && lastItem.index == host.layoutInfo.totalItemsCount - 1) {
                if (host.layoutInfo
                        .orientation == Orientation.Vertical
                ) {
                    (startOffset + lastItem.offset.y + lastItem.size.height).toInt()
                } else {
                    (startOffset + lastItem.offset.x + lastItem.size.width).toInt()
                }
            } else null
        }

        is EnvironmentInfo -> if (host.maxValue == Int.MAX_VALUE) null else (host.maxValue + host.viewportSizeState.intValue)
        else -> null
    }

    if (absolute != null) {
        val padding = paddingValues
        val paddingSize = if (base().orientation == Orientation.Vertical) {
            padding.calculateTopPadding() + padding.calculateBottomPadding()
        } else {
            // The left and right paddings only trade places between directions, so their sum does
            // not change with a fixed Ltr.
            padding.calculateLeftPadding(LayoutDirection.Ltr) +
                    padding.calculateRightPadding(LayoutDirection.Ltr)
        }
        base().setPending(absolute + (paddingSize.value * scale).toInt())
        // Returns the exact target that was just stored.
        return base().pendingTarget!!
    }

    // A small remaining size gets extra room. At scale 1, with layout 2400, startOffset 300 and
    // padding 200: 2400 - 500 = 1900 is below 2000, so the result is 3900.
    return if (defaultSize - (base().startOffset.toInt() + contentPadding) < 2000 * scale
    ) {
        (defaultSize + 1500 * scale).toInt()
    } else defaultSize.toInt()
}

fun AlbumMediaFilter.calculateEstimatedSize(scrollOffset: Int): Int? {
    if (this !is CommentContent) return null
    val items = layoutInfo.visibleItemsInfo
    if (items.isEmpty()) return null
    // Integer average of the visible item sizes, plus the item spacing.
    val avgSize = items.sumOf { it.size }.div(items.size).plus(layoutInfo.mainAxisItemSpacing)
    val firstVisible = items.firstOrNull() ?: return null
    val centerIndex =
        maxOf(0, firstVisible.index - (if (base().hasHeader) 1 else 0))
    // Estimates the distance back to the start. With sizes 100, 200 and 300 and spacing 10, avg is
    // 210. With first index 5 plus a header, offset -20 and scrollOffset -100, this gives 4*210 +
    // 20 + 100 = 960. At scale 2, 960 is above 200, so the result is 960 + 2000 = 2960. Results of
    // 200 or less give null.
    return (centerIndex.times(avgSize) - firstVisible.offset - scrollOffset).run {
        val scale = base().scale
        if (this > scale.times(100)) this + (scale.times(1000)).toInt() else null
    }
}

fun AlbumMediaFilter.tryExpandStartSize(scrollOffset: Int, isDragging: Boolean) {
    if (base().scrollComponent == null) return
    val scale = base().scale
    if (scrollOffset <= 0 && !isAtEdge()
        && base().autoExpandEnabled
    ) {
        val estimatedSize =
            calculateEstimatedSize(scrollOffset)
        val compact = (3000).times(scale).toInt()
        val targetSize = maxOf(estimatedSize ?: compact, compact)
        val step = (100).times(scale).toInt()
        val visible =
            base().viewportSize - base().contentPadding() - base().scrollOffset
        // Compares against targetSize plus step, because up to one extra step is scrolled below.
        if (targetSize + step > visible) {
            val state = base()
            state
                .setScrollOffset(state.viewportSize + (targetSize - visible + compact))
            base().requestLayout()
        }
        // The small step is skipped while the component is frozen, but the full targetSize is
        // still scrolled.
        if (!base().scrollComponent!!.isFrozen()) {
            scrollBy(step)
        }
        base().setExpanded(true)
        scrollBy(targetSize)
    } else if (scrollOffset > 0 && isAtEdge()) {
        // Scrolls back by the positive offset to return to the original position before
        // collapsing.
        scrollBy(-scrollOffset)
        base().setExpanded(false)
    }
}
