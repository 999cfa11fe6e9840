/*
 * Acts as a callback invoked with a node. It stores the node's view in scrollRef only when that
 * view is a KcmpScrollView, and null otherwise. It then attaches nested-scroll info, built for the
 * constructor's target, to that view. Finally it writes a packed size into sizeRef.
 */
package scroll.state

import com.kwai.kcmp.compose.foundation.gestures.Orientation
import com.kwai.kcmp.compose.ui.layout.getScrollView
import com.kwai.kcmp.compose.ui.layout.setScrollView
import com.kwai.kcmp.compose.ui.layout.setScrollViewSize
import com.kwai.kcmp.compose.ui.node.KNode
import com.kwai.kcmp.core.views.kcmp.scroll.KcmpScrollView
import geometry.SizeUtil
import gestures.ScrollTarget
import jalderel.JalderelInfoKeys
import kcmp.scroll.NestedScrollUtils
import slot.StateRef

class ScrollStateSetter(
    private val target: ScrollTarget,
    private val orientation: Orientation,
    private val scrollRef: StateRef,
    private val sizeRef: StateRef
) : (KNode<*>, ScrollTarget) -> Unit {

    /**
     * The target parameter shadows the constructor property. The body reads only this.target, so
     * the argument passed in is not used.
     */
    override fun invoke(node: KNode<*>, target: ScrollTarget) {
        val nestedView = node.view
        val scrollView = if (nestedView is KcmpScrollView) {
            nestedView
        } else {
            null
        }
        setScrollView(scrollRef, scrollView)
        val jalderelInfo = NestedScrollUtils.getJalderelInfo(this.target)
        // The view is read back from scrollRef rather than from the local, so the info always
        // matches what was just stored.
        jalderelInfo.scrollView = getScrollView(scrollRef)
        jalderelInfo.orientation = orientation
        getScrollView(scrollRef)?.attributes?.set(JalderelInfoKeys.key, NestedScrollUtils.getJalderelInfo(this.target))
        // With no scroll view stored, both dimensions fall back to 0f.
        val width = getScrollView(scrollRef)?.logger?.layout?.size ?: 0f
        val height = getScrollView(scrollRef)?.logger?.layout?.size ?: 0f
        setScrollViewSize(sizeRef, SizeUtil.packSize(width, height))
    }
}
