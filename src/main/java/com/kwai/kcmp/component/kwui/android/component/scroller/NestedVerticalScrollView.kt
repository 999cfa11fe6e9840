package com.kwai.kcmp.component.kwui.android.component.scroller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import gl0.toDp
import app.nestedscroll.NestedScrollOptions
import app.nestedscroll.ScrollMetrics
import app.nestedscroll.ScrollStateEvent
import app.nestedscroll.ScrollViewNode
import app.nestedscroll.ScrollViewProps

/**
 * NestedScrollView that tracks drag, momentum and scroll state and emits scroll events
 */
@SuppressLint("ViewConstructor")
class NestedVerticalScrollView(context: Context, val shadow: ScrollViewNode,
                               private val contentSizeProvider: () -> Pair<Int, Int>) : NestedScrollView(
    context
) {

    // Tracking variables
    private var lastScrollY = 0
    private var lastScrollX = 0
    var dragging = false
    private var momentum = false
    private var contentHeight = 0
    private var contentWidth = 0
    /**
     * Scroll-end checks run on the main thread, the same thread that changes scrollX and scrollY.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var scrollEndRunnable: Runnable? = null

    // Nested scroll options
    var nestedScrollOptions: NestedScrollOptions = NestedScrollOptions()
    
    // Scroll state tracking
    private var scrollState = 0
    
    // Configure clipping and schedule a clip bounds update
    init {
        // Set default clipping properties
        setClipChildren(true)
        setClipToOutline(false)
        setWillNotDraw(false)
        // Enable clipping to padding by default
        setClipToPadding(true)
        // Set clip bounds after layout is complete
        post { updateClipBounds(this@NestedVerticalScrollView) }
    }
    
    /**
     * Update clip bounds to match view dimensions
     * This ensures content doesn't overflow the scroll view boundaries
     */
    private fun updateClipBounds(c:NestedVerticalScrollView) {
        // Only set clip bounds if the view has valid dimensions
        if (c.width > 0 && c.height > 0) {
            // Set clip bounds directly using view dimensions
            // This ensures content will be clipped when it exceeds view boundaries
            c.setClipBounds(Rect(0, 0, c.width, c.height))
        }
    }

    /**
     * Check for content size changes
     */
    private fun checkContentSize() {
        // With no child, the recorded content size is left as it is.
        if (childCount == 0) return

        val child = getChildAt(0)
        val newWidth = child.width
        val newHeight = child.height

        if (contentWidth != newWidth || contentHeight != newHeight) {
            val oldWidth = contentWidth
            val oldHeight = contentHeight
            contentWidth = newWidth
            contentHeight = newHeight

            // Emit content size changed event if we have previous values
            if (oldWidth != 0 || oldHeight != 0) {
                emitContentSizeChanged(oldWidth, oldHeight, newWidth, newHeight)
            }
        }
    }

    /**
     * Cancel any pending scroll end detection
     */
    private fun cancelScrollEnd() {
        scrollEndRunnable?.let {
            handler.removeCallbacks(it)
            scrollEndRunnable = null
        }
    }

    /**
     * Schedule a check for scroll end
     */
    private fun postScrollEnd() {
        // Keeps at most one scroll-end check pending.
        cancelScrollEnd()
        val runnable = Runnable {
            // Scrolling counts as ended once the position is the same 100ms later and no drag is
            // active. Otherwise it records the position and checks again.
            if (scrollX == lastScrollX && scrollY == lastScrollY && !dragging) {
                // Scrolling has stopped
                if (momentum) {
                    momentum = false
                    emitMomentumScrollEnd()
                }
                emitScrollEnd()
                setScrollState(SCROLL_STATE_IDLE)
            } else {
                // Continue checking
                lastScrollX = scrollX
                lastScrollY = scrollY
                postScrollEnd()
            }
        }
        scrollEndRunnable = runnable
        handler.postDelayed(runnable, 100)
    }

    /**
     * Intercept touch events to handle dragging state
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Clears a stale drag flag at the start of every gesture. onTouchEvent may never see
            // this DOWN if a child handles it.
            dragging = false
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Handle touch events to track user interaction and detect scroll end
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                setScrollState(SCROLL_STATE_DRAGGING)
                emitBeginDrag()
                // Cancel any pending scroll end detection
                cancelScrollEnd()
            }
            // Lifting or cancelling always enters SETTLING, even with no fling. The listener's
            // onScrollEnd is called now, before the pending check reports the real stop.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                setScrollState(SCROLL_STATE_SETTLING)
                emitWillDragEnd()
                emitEndDrag()
                // Start checking for actual scroll end
                postScrollEnd()
                // Notify the props' listener that dragging has ended
                (shadow.props as ScrollViewProps).listener?.onScrollEnd()
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Handle size changes to check for content size changes
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Check for content size changes
        checkContentSize()
    }

    /**
     * Handle scroll changes to detect momentum and scroll events
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Detect momentum scrolling (scrolling without user interaction)
        val hadMomentum = momentum
        // Momentum means the position moved while no finger is down. Begin and end events fire
        // only when this flag changes.
        momentum = !dragging && (l != lastScrollX || t != lastScrollY)

        if (momentum != hadMomentum) {
            if (momentum) {
                emitMomentumScrollBegin()
            } else {
                emitMomentumScrollEnd()
            }
        }

        // Update last known scroll position
        lastScrollX = l
        lastScrollY = t

        // Emit scroll event
        emitScroll(l, t)

        // Check for reach start and reach end
        checkReachEdges(oldt)
    }

    /**
     * Check if we've reached the top or bottom edges
     */
    private fun checkReachEdges(oldY: Int) {
        // Edge events need content taller than the view. They fire only when crossing an edge:
        // with content 3000 and height 1000, onReachEnd fires when scrollY reaches 2000 from
        // below.
        val contentHeight = getContentSize().second

        // Only check if we have actual scrollable content
        if (contentHeight > height) {
            // Reached start (top)
            if (scrollY <= 0 && oldY > 0) {
                emitReachStart()
            }

            // Reached end (bottom)
            if (scrollY >= contentHeight - height && oldY < contentHeight - height) {
                emitReachEnd()
            }
        }
    }

    /**
     * Set the scroll state and emit the appropriate event
     */
    private fun setScrollState(newState: Int) {
        // Setting the same state again emits nothing.
        if (scrollState != newState) {
            val oldState = scrollState
            scrollState = newState
            emitScrollStateChanged(oldState, newState)
        }
    }

    // Event emission methods
    private fun emitScroll(x: Int, y: Int) {
        val contentSize = getContentSize()
        val metrics = createScrollEvent(
            x,
            y,
            contentSize.first,
            contentSize.second
        )
        shadow.eventEmitter.emit("onScroll", metrics)
    }

    private fun emitContentSizeChanged(oldWidth: Int, oldHeight: Int, newWidth: Int, newHeight: Int) {
        // Carries only the new size. The offset defaults to the current scroll position.
        shadow.eventEmitter.emit(
            "onContentSizeChanged", createScrollEvent(
                contentWidth = newWidth,
                contentHeight = newHeight
            )
        )
    }

    private fun emitBeginDrag() {
        // Begin drag, will-end drag and scroll end take their size from contentSizeProvider, which
        // may be cached. Other events measure the child directly.
        val contentSize = contentSizeProvider()
        shadow.eventEmitter.emit(
            "onBeginDrag", createScrollEvent(
                contentWidth = contentSize.first,
                contentHeight = contentSize.second
            )
        )
    }

    private fun emitWillDragEnd() {
        val contentSize = contentSizeProvider()
        shadow.eventEmitter.emit(
            "onWillDragEnd", createScrollEvent(
                contentWidth = contentSize.first,
                contentHeight = contentSize.second
            )
        )
    }

    private fun emitEndDrag() {
        val contentSize = getContentSize()
        shadow.eventEmitter.emit(
            "onEndDrag", createScrollEvent(
                contentWidth = contentSize.first,
                contentHeight = contentSize.second
            )
        )
    }

    private fun emitMomentumScrollBegin() {
        val contentSize = getContentSize()
        shadow.eventEmitter.emit(
            "onMomentumScrollBegin", createScrollEvent(
                contentWidth = contentSize.first,
                contentHeight = contentSize.second
            )
        )
    }

    private fun emitMomentumScrollEnd() {
        val contentSize = getContentSize()
        shadow.eventEmitter.emit(
            "onMomentumScrollEnd", createScrollEvent(
                contentWidth = contentSize.first,
                contentHeight = contentSize.second
            )
        )
    }

    private fun emitScrollEnd() {
        val contentSize = contentSizeProvider()
        shadow.eventEmitter.emit(
            "onScrollEnd", createScrollEvent(
                contentWidth = contentSize.first,
                contentHeight = contentSize.second
            )
        )
    }

    private fun emitScrollStateChanged(oldState: Int, newState: Int) {
        // Only the new state is sent. oldState is not included in the event.
        val event = ScrollStateEvent(newState)
        shadow.eventEmitter.emit("onScrollStateChanged", event)
    }

    private fun emitReachStart() {
        val contentSize = getContentSize()
        shadow.eventEmitter.emit(
            "onReachStart", createScrollEvent(
                contentWidth = contentSize.first,
                contentHeight = contentSize.second
            )
        )
    }

    private fun emitReachEnd() {
        val contentSize = getContentSize()
        shadow.eventEmitter.emit(
            "onReachEnd", createScrollEvent(
                contentWidth = contentSize.first,
                contentHeight = contentSize.second
            )
        )
    }

    /**
     * Helper method to get the content size with fallback mechanisms
     * @return Pair of width and height
     */
    private fun getContentSize(): Pair<Int, Int> {
        // Fallback order: the child's laid-out size, then its measured size, then the furthest
        // grandchild edges, then the scroller's own size.
        if (childCount == 0) {
            return Pair(0, 0)
        }

        // Try to get content size from the child view
        val child = getChildAt(0)
        
        // Method 1: Direct measurement of the child view
        if (child.width > 0 && child.height > 0) {
            return Pair(child.width, child.height)
        }
        
        // Method 2: Try using measured values
        if (child.measuredWidth > 0 && child.measuredHeight > 0) {
            return Pair(child.measuredWidth, child.measuredHeight)
        }
        
        // Method 3: For complex view hierarchies, try to find the actual content size
        // Iterate through child views to find the maximum bounds
        if (child is ViewGroup && child.childCount > 0) {
            // Grandchild right and bottom are in the child's coordinates, so the maximums give the
            // content extent.
            var maxRight = 0
            var maxBottom = 0
            
            for (i in 0 until child.childCount) {
                val grandChild = child.getChildAt(i)
                val right = grandChild.right
                val bottom = grandChild.bottom
                
                if (right > maxRight) maxRight = right
                if (bottom > maxBottom) maxBottom = bottom
            }
            
            if (maxRight > 0 && maxBottom > 0) {
                return Pair(maxRight, maxBottom)
            }
        }

        // Fallback to parent size if no content can be measured
        return Pair(width, height)
    }

    /**
     * Helper method to create scroll event data
     */
    private fun createScrollEvent(
        x: Int = scrollX, y: Int = scrollY,
        contentWidth: Int = 0, contentHeight: Int = 0,
        zoomScale: Float = 0f, duration: Float = 0f
    ): ScrollMetrics {
        // Pixel values go through toDp before being emitted.
        return ScrollMetrics(
            offsetX = x.toDp(),
            offsetY = y.toDp(),
            contentWidth = contentWidth.toDp(),
            contentHeight = contentHeight.toDp(),
            zoomScale = zoomScale,
            duration = duration
        )
    }

    companion object {
        /**
         * Values reported in onScrollStateChanged.
         */
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
    }
}
