/*
 * Scroll state that passes every delta through onDelta and applies the result with scrollByOffset
 * while mutatorState is not busy. Deltas arrive in two ways: through scroll, which runs a block
 * under mutatorMutex with scrollScope as its receiver, or directly through dispatchDelta. Both
 * follow one rule. A nonzero delta that canScrollBy refuses sets mutatorState.isBusy, and nothing
 * shown clears it. After that, deltas are still returned as consumed but are not applied.
 */
package kcmp.scroll.adapter

import androidx.compose.runtime.mutableStateOf
import com.kwai.kcmp.compose.foundation.MutatePriority
import com.kwai.kcmp.compose.foundation.layout.scrollPositionOf
import com.kwai.kcmp.compose.ui.unit.dp
import app.compose.foundation.MutatorMutex
import scroll.gesture.JalderelInfo
import gestures.AlbumMediaFilter
import gestures.OfflinePackageHandler
import kotlinx.coroutines.coroutineScope
import layout.CommentContent
import scroll.canScrollBy
import scroll.scrollByOffset

class ScrollableState(
    private val onDelta: (Float) -> Float
) : AlbumMediaFilter {

    override var scrollPosition: CommentContent = scrollPositionOf(0.dp)

    val mutatorState = JalderelInfo()

    private val scrollScope = object : OfflinePackageHandler {
        override fun scrollBy(pixels: Float): Float {
            // NaN is rejected before onDelta sees it; dispatchDelta has no such check.
            if (pixels.isNaN()) return 0f
            val delta = onDelta(pixels)
            if (delta == 0f) return 0f
            if (!mutatorState.isBusy) {
                // The float delta is truncated for the offset, so 2.7 moves 2 while 2.7 is still
                // returned.
                if (canScrollBy(delta.toInt())) {
                    scrollByOffset(delta.toInt())
                } else mutatorState.isBusy = true
            } else mutatorState.isBusy = true
            // Direction flags change only on this path; a zero delta returns early and keeps the
            // previous direction.
            isScrollingForwardState.value = delta > 0
            isScrollingBackwardState.value = delta < 0
            return delta
        }
    }

    private val mutatorMutex = MutatorMutex()

    override val isScrollInProgress: Boolean
        get() = isScrollInProgressState.value

    override val isScrollingBackward: Boolean
        get() = isScrollingBackwardState.value

    override val isScrollingForward: Boolean
        get() = isScrollingForwardState.value

    override val canScrollForward: Boolean
        get() = true

    override val canScrollBackward: Boolean
        get() = true

    private val isScrollInProgressState = mutableStateOf(false)
    private val isScrollingForwardState = mutableStateOf(false)
    private val isScrollingBackwardState = mutableStateOf(false)

    override suspend fun scroll(priority: MutatePriority, block: suspend OfflinePackageHandler.() -> Unit) = coroutineScope {
        mutatorMutex.mutateWith(scrollScope, priority) {
            isScrollInProgressState.value = true
            try {
                block()
            } finally {
                isScrollInProgressState.value = false
            }
        }
    }

    override fun dispatchDelta(pixels: Float): Float {
        val consumed = onDelta(pixels)

        return if (consumed == 0f) 0f
        else {
            if (!mutatorState.isBusy) {
                if (canScrollBy(consumed.toInt())) {
                    scrollByOffset(consumed.toInt())
                    consumed
                } else {
                    mutatorState.isBusy = true
                    consumed
                }
            } else {
                mutatorState.isBusy = true
                consumed
            }
        }
    }
}
