/*
 * Builds either a vertical NestedVerticalScrollView or a HorizontalScrollContainer and drives it
 * from the ScrollViewProps held by the shadow node. The component is also the props' scroll
 * listener and the paging callback. detach registers the listener, applies the scroll-bar,
 * over-scroll, enabled and nested-scroll settings, then binds paging. Scroll requests jump the
 * view with scrollTo, while scroll-end and event callbacks snap to the nearest page when paging is
 * on. Content size is read from a short-lived cache or else from the first child's size.
 */
package com.kwai.kcmp.component.kwui.android.component.scroller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.kwai.kcmp.component.kwui.android.component.base.BaseComponent
import kotlin.math.max
import app.nestedscroll.NestedScrollOptions
import app.nestedscroll.PagingScrollView
import app.nestedscroll.ScrollCallback
import app.nestedscroll.ScrollListener
import app.nestedscroll.ScrollViewNode
import app.nestedscroll.ScrollViewProps

class ScrollViewComponent(context: Context, private val vertical: Boolean, shadow: ScrollViewNode)
    : BaseComponent<ViewGroup>(context, shadow), ScrollListener, ScrollCallback {
    
    private var nativeView: View? = null
    /**
     * Content size that getContentWidth and getContentHeight prefer while it is younger than
     * 100ms; cacheTimestamp marks its age.
     */
    private var cachedContentSize: Pair<Int, Int>? = null
    private var cacheTimestamp: Long = 0
    /**
     * Time of the last snap that went ahead; snapToPage uses it to drop calls that come less than
     * 16ms later.
     */
    private var lastScrollTime: Long = 0
    
    /**
     * Clear cached content size
     */
    open fun clearCache() {
        cachedContentSize = null
    }
    
    /**
     * Replacing the native view also drops the cached size, so the next size read comes from the
     * live view hierarchy.
     */
    fun setNativeView(nativeView: View) {
        this.nativeView = nativeView
        clearCache()
    }

    val props: ScrollViewProps
        get() = shadow.props as ScrollViewProps

    val nestedScrollOptions: NestedScrollOptions
        get() {
            return props.nestedScrollOptions
        }
    val isPagingEnabled: Boolean
        get() {
            return props.pagingEnabled
        }

    open val isOverScrollAllowed: Boolean
        get() {
            return props.bounces
        }

    val isScrollBarEnabled: Boolean
        get() {
            return props.showScrollIndicator
        }

    private val isScrollEnabled: Boolean
        get() {
            return props.scrollEnabled
        }

    
    /**
     * Get cached content size
     * @return Pair containing width and height, or null if not cached
     */
    private fun getCachedContentSize(): Pair<Int, Int>? {
        // A cached value counts only if it is non-null and less than 100ms old; otherwise it is
        // cleared here, so a stale value is never returned twice.
        val now = System.currentTimeMillis()
        // The cache stays valid for 100ms
        if (cachedContentSize != null && now - cacheTimestamp < 100) {
            return cachedContentSize
        }
        cachedContentSize = null
        return null
    }

    override fun createView(context: Context): ViewGroup {
        // Both branches get the same scroll-bar, fill-viewport, clipping and over-scroll setup;
        // only the container class and scroll-bar axis differ.
        val scrollView = if (vertical) {
            // The lambda is the scroll view's content-size provider, which it calls when it emits
            // drag-begin, will-drag-end and scroll-end events.
            NestedVerticalScrollView(
                context,
                shadow as ScrollViewNode
            ) { getVerticalContentSize(this@ScrollViewComponent) }.apply {
                isVerticalScrollBarEnabled = isScrollBarEnabled
                isFillViewport = true
                // When bounces is true, over-scroll shows only if the content can actually scroll;
                // otherwise it is switched off.
                overScrollMode = if (isOverScrollAllowed) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER
                clipToOutline = false
                clipChildren = true
                setWillNotDraw(false)
            }
        } else {
            HorizontalScrollContainer(context, shadow as ScrollViewNode, { getHorizontalContentSize(this) }).apply {
                isHorizontalScrollBarEnabled = isScrollBarEnabled
                isFillViewport = true
                overScrollMode = if (isOverScrollAllowed) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER
                clipToOutline = false
                clipChildren = true
                setWillNotDraw(false)
            }
        }
        return scrollView
    }

    private fun getContentWidth(): Int {
        getCachedContentSize()?.let { return it.first }
        val view = view
        // The width comes from the first child, which is the scrolled content. It can be 0 before
        // layout, in which case snapToPage gives up. With no child, the view's own measured width
        // is used.
        return if (view.childCount > 0) {
            view.getChildAt(0).width
        } else {
            view.measuredWidth
        }
    }

    /**
     * Content height: cached value, first child's height, or the view's measured height
     */
    private fun getContentHeight(): Int {
        getCachedContentSize()?.let { return it.second }
        val view = view
        return if (view.childCount > 0) {
            view.getChildAt(0).height
        } else {
            view.measuredHeight
        }
    }

    fun updateNestedScrollOptions() {
        val view = view

        // Update nested scroll options based on the view type
        when (view) {
            is NestedVerticalScrollView -> {
                view.nestedScrollOptions = nestedScrollOptions
                // Only SELF_ONLY turns nested scrolling off; PARENT_FIRST, SELF_FIRST and PARALLEL
                // all enable it. The mode itself is also stored on the view in
                // nestedScrollOptions.
                when (nestedScrollOptions.forward) {
                    NestedScrollMode.PARENT_FIRST -> {
                        view.isNestedScrollingEnabled = true
                    }

                    NestedScrollMode.SELF_FIRST -> {
                        view.isNestedScrollingEnabled = true
                    }

                    NestedScrollMode.PARALLEL -> {
                        view.isNestedScrollingEnabled = true
                    }

                    NestedScrollMode.SELF_ONLY -> {
                        view.isNestedScrollingEnabled = false
                    }
                }
            }

            is HorizontalScrollContainer -> {
                view.nestedScrollOptions = nestedScrollOptions
                when (nestedScrollOptions.forward) {
                    NestedScrollMode.PARENT_FIRST -> {
                        view.isNestedScrollingEnabled = true
                    }

                    NestedScrollMode.SELF_FIRST -> {
                        view.isNestedScrollingEnabled = true
                    }

                    NestedScrollMode.PARALLEL -> {
                        view.isNestedScrollingEnabled = true
                    }

                    NestedScrollMode.SELF_ONLY -> {
                        view.isNestedScrollingEnabled = false
                    }
                }
            }
        }
    }

    open fun updateScrollBarEnabled() {
        val view = view
        when (view) {
            is NestedVerticalScrollView -> {
                view.isVerticalScrollBarEnabled = isScrollBarEnabled
            }
            is HorizontalScrollContainer -> {
                view.isHorizontalScrollBarEnabled = isScrollBarEnabled
            }
        }
    }

    private fun updateScrollEnabled() {
        val view = view
        // isEnabled is set on every view type, and a PagingScrollView also receives the flag
        // through its own setter.
        view.isEnabled = isScrollEnabled

        // If it's a specific view type that supports isScrollEnabled property, also set it
        when (view) {
            is PagingScrollView -> {
                view.setScrollEnabled(isScrollEnabled)
            }
            else -> {
                // For other views, setting isEnabled may be sufficient
            }
        }
    }

    private fun snapToPage() {
        // Add throttling logic to avoid frequent calls
        val now = System.currentTimeMillis()
        // The throttle window is 16ms. For example, a call 10ms after an accepted snap returns at
        // once and does not move lastScrollTime forward.
        if (now - lastScrollTime < 16) { // Approximately 60fps
            return
        }
        lastScrollTime = now
        val view = view
        // The content size is the first child's width and height, and each axis uses its own
        // dimension as the page-span input to computePagingInfo.
        val contentSize = getVerticalContentSize(this)
        if (contentSize.first <= 0 || contentSize.second <= 0) return
        if (vertical) {
            snapVertically(view, contentSize.second)
        } else {
            snapHorizontally(view, contentSize.first)
        }
    }

    private fun snapVertically(v: ViewGroup, pageHeight: Int) {
        val currentY = v.scrollY
        val viewHeight = v.height

        // Compute desired page and target scroll Y using helper
        val pageInfo = computePagingInfo(currentY, pageHeight, viewHeight)
        if (pageInfo.shouldScroll) {
            smoothScrollGroup(v, v.scrollX, pageInfo.targetScroll)
        }
    }

    private fun snapHorizontally(v: ViewGroup, pageWidth: Int) {
        val currentX = v.scrollX
        val viewWidth = v.width

        // Compute desired page and target scroll X using helper
        val pageInfo = computePagingInfo(currentX, pageWidth, viewWidth)

        // Here the extra scrollX check repeats what shouldScroll already means, since shouldScroll
        // is true only when the target differs from the current offset.
        if (pageInfo.shouldScroll && v.scrollX != pageInfo.targetScroll) {
            smoothScrollGroup(v, pageInfo.targetScroll, v.scrollY)
        }
    }

    /**
     * Scrolls the view to a specific position
     * @param left X coordinate to scroll to
     * @param top Y coordinate to scroll to
     */
    private fun scrollToPosition(left: Int, top: Int, dt: Long?) {
        // The view jumps straight to the position without animation; dt plays no part in it.
        view.scrollTo(left, top)
    }

    /**
     * Registers this component as the props listener, then pushes every prop-driven view setting.
     * Paging is bound last, so a PagingScrollView calls back into a component that is already
     * configured.
     */
    override fun detach() {
        val props = props
        props.setListener(this)
        updateScrollBarEnabled()
        updateOverScrollMode()
        updateScrollEnabled()
        updateNestedScrollOptions()
        bindPagingCallback()
    }

    private fun bindPagingCallback() {
        val view = view
        if (view is PagingScrollView) {
            view.setPagingCallback(this)
        }
    }

    open fun updateOverScrollMode() {
        val view = view
        view.overScrollMode = if (isOverScrollAllowed) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER
    }

    override fun onScroll(x: Int, y: Int, dt: Long?) {
            scrollToPosition(x, y, dt)
    }

    override fun onScrollEnd() {
        // Content insets are parsed before snapping, on every scroll end, whether or not paging is
        // on.
        props.parseContentInset()
        
        if (isPagingEnabled) {
            snapToPage()
        }
    }
    
    override fun onEvent() {
        if (isPagingEnabled) {
            snapToPage()
        }
    }

    // Result of paging computation: new target scroll value and whether caller must perform a scroll
    private data class PagingInfo(val shouldScroll: Boolean, val targetScroll: Int)

    /**
     * Compute paging target scroll and whether a snap should occur.
     * Uses integer arithmetic.
     */
    private fun computePagingInfo(currentScroll: Int, contentSize: Int, viewSize: Int): PagingInfo {
        /**
         * A zero view size would divide by zero below, and content that fits the view cannot
         * scroll. Both cases return no scroll at the current offset.
         */
        if (viewSize == 0) return PagingInfo(false, currentScroll)

        val maxScroll = max(0, contentSize - viewSize)
        if (maxScroll <= 0) return PagingInfo(false, currentScroll)

    /**
     * Ceiling division. For example, content 2500 and view 1000 give maxScroll 1500, 3 pages and a
     * threshold of 500.
     */
    val pageCount = (contentSize + viewSize - 1) / viewSize
        // Threshold = 1/2 of page.
        val threshold = viewSize / 2
        val bias = threshold

        // If near the end, force last page
        val pageIndex = if (currentScroll >= (maxScroll - threshold)) {
            // Inside the last threshold the last page is forced. Continuing the example, a scroll
            // of 1100 is at least 1500 - 500, so the index is 2.
            pageCount - 1
        } else {
            // round to the nearest page using the bias
            ((currentScroll + bias) / viewSize).coerceIn(0, pageCount - 1)
        }

        val targetScroll = when (pageIndex) {
            // The last page aligns with the content end rather than pageIndex * viewSize. In the
            // example the target is 1500, not 2000, and a scroll of 600 targets 1000.
            pageCount - 1 -> maxScroll
            else -> pageIndex * viewSize
        }.coerceIn(0, maxScroll)

        return PagingInfo(targetScroll != currentScroll, targetScroll)
    }

    // Stop any running fling, then animate to the target over 200ms
    private fun smoothScrollGroup(target: ViewGroup, desiredX: Int, desiredY: Int) {
        when (target) {
            is NestedVerticalScrollView -> {
                // Cancel any internal anim by calling fling(0)
                target.fling(0)
                // Let the system scroller handle the motion (duration ~200ms)
                target.smoothScrollTo(desiredX, desiredY, 200)
            }
            is HorizontalScrollContainer -> {
                // Stop any fling first, then animate
                target.fling(0)
                // The horizontal container scrolls by a delta, so the current offset is subtracted
                // to reach the same absolute target as the vertical branch.
                target.smoothScrollBy(desiredX - target.scrollX, desiredY - target.scrollY, 200)
            }
            else -> {
                // Fallback: keep original scrollTo (not animated)
                target.scrollTo(desiredX, desiredY)
            }
        }
    }

    companion object {
        /**
         * Both helpers return the same (width, height) pair, so each scroll view's provider gets
         * the cached size or the first child's size.
         */
        private fun getVerticalContentSize(b: ScrollViewComponent): Pair<Int, Int> {
            return b.getContentWidth() to b.getContentHeight()
        }

        private fun getHorizontalContentSize(b: ScrollViewComponent): Pair<Int, Int> {
            return b.getContentWidth() to b.getContentHeight()
        }
    }
}
