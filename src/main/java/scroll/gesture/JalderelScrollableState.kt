/*
 * Implements a scrollable state that passes every scroll delta to onDelta and reports onDelta's
 * return value as the consumed amount. Both scroll paths take a nonzero consumed amount, truncated
 * to Int, and apply it through the canScrollBy and scrollBy extensions; when the check fails they
 * mark scrollTracker exhausted. The scroll method runs block under the mutex with scrollDelta as
 * receiver and sets isScrolling for its duration.
 */
package scroll.gesture

import app.compose.foundation.MutatorMutex
import app.compose.layout.CommentContent
import androidx.compose.runtime.mutableStateOf
import com.kwai.kcmp.compose.foundation.MutatePriority
import com.kwai.kcmp.compose.foundation.layout.n_2
import com.kwai.kcmp.compose.ui.unit.dp
import gestures.ScrollScope
import gestures.ScrollableState
import kcmp.scroll.canScrollBy
import kcmp.scroll.scrollBy
import kotlinx.coroutines.coroutineScope

/**
 * jalderel 滚动状态
 */
internal class JalderelScrollableState(private val onDelta: (Float) -> Float) : ScrollableState {

    private val mutatorMutex = MutatorMutex()
    private val scrolling = mutableStateOf(false)//是否滚动
    private val forward = mutableStateOf(false)
    private val backward = mutableStateOf(false)

    override var mutationState: CommentContent = n_2.a(0.dp)
    val scrollTracker = JalderelInfo()//滚动信息

    /**
     * 滚动内容
     */
    private val scrollDelta = object : ScrollScope {
        override fun scrollBy(delta: Float): Float {
            // A NaN delta returns zero without calling onDelta.
            if (delta.isNaN()) return 0f
            val consume = onDelta(delta)//通知外层消费
            // Returning early on zero leaves forward and backward at their previous values.
            if (consume == 0f) return 0f //不增量
            if (scrollTracker.isExhausted()) {
                scrollTracker.setExhausted(true)//已经消费外层
            } else {
                // toInt truncates toward zero, so a consume of 0.7 becomes 0 and -2.9 becomes -2.
                val delta = consume.toInt()
                if (this@JalderelScrollableState.canScrollBy(delta)) {
                    this@JalderelScrollableState.scrollBy(delta)//外层还可消费
                } else {
                    scrollTracker.setExhausted(true)//外层消费完了
                }
            }
            // Example: consume 3.5 sets forward true and backward false.
            forward.value = consume > 0f
            backward.value = consume < 0f
            return consume //返回消费量
        }
    }

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        coroutineScope {
            // The finally block resets scrolling even when block throws or is cancelled.
            mutatorMutex.mutateWith(scrollDelta, scrollPriority) {
                scrolling.value = true//开始
                try {
                    block()
                } finally {
                    scrolling.value = false//结束
                }
            }
        }
    }

    override val isScrolling: Boolean
        get() = scrolling.value

    /**
     * 向外传递无限滚动，能滚多少交给外层去管
     */
    override fun scrollBy(delta: Float): Float {
        // Unlike the scope path, this has no NaN check and leaves the direction flags untouched.
        val consume = onDelta(delta)//通知外层消费
        if (consume == 0f) return 0f //不增量
        if (!scrollTracker.isExhausted()) {
            val delta = consume.toInt()
            if (canScrollBy(delta)) {
                scrollBy(delta)//外层还可消费
            } else {
                scrollTracker.setExhausted(true)//外层消费完了
            }
        } else {
            scrollTracker.setExhausted(true)//已经消费外层
        }
        return consume
    }

    /**
     * Both directions always report true, so any limit comes from onDelta.
     */
    override fun canScrollForward(): Boolean = true

    override fun canScrollBackward(): Boolean = true

    override fun isBackward(): Boolean = backward.value

    override fun isForward(): Boolean = forward.value
}
