/*
 * Horizontal scroll container that moves its first child sideways by touch drag, fling and
 * programmatic smooth scroll. It also takes part in nested scrolling, both as a parent of inner
 * scrollers and as a child of outer ones. Touches flow from onInterceptTouchEvent, which decides
 * when a mostly horizontal move becomes a drag, into onTouchEvent, which scrolls this view and
 * offers the remaining distance to its nested parent through childHelper. On release,
 * flingOrDispatch uses nestedScrollOptions.forward to pick whether this view, its parent, or both
 * get the velocity, and computeScroll then advances the OverScroller frame by frame. The
 * horizontal range is cached and marked dirty on measure, size change and layout, so
 * getScrollRange recomputes it lazily from the child's width.
 */
package app.nestedscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.OverScroller
import com.kwai.kcmp.component.kwui.android.component.scroller.HorizontalScrollContainer
import com.kwai.kcmp.component.kwui.android.component.scroller.NestedScrollMode
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import r3.DetailFeedPageHost
import r3.FeedSeekBarComponent
import r3.ResourceLoadInfo
import r3.ShopExpInfo
import r3.ViewHelper

open class PagingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ResourceLoadInfo, FeedSeekBarComponent {

    /**
     * When true, onMeasure widens the first child to at least the padded viewport width.
     */
    private var fillViewport = false

    /**
     * Obtained lazily and recycled when a drag ends, on detach, or when a descendant disallows
     * interception, so it may be null between events.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Last position of the active pointer; drag deltas are measured from here, and it moves
     * forward after each scrolled step.
     */
    private var lastMotionX = 0f
    private var lastMotionY = 0f
    private var isBeingDragged = false
    /**
     * Accumulated window shift reported by the nested parent during a drag. Each event copy given
     * to the velocity tracker is offset by it, so velocity is measured in stable coordinates. It
     * resets on ACTION_DOWN and when a drag starts.
     */
    private var nestedOffsetX = 0
    private var nestedOffsetY = 0
    /**
     * Wall-clock time of the last accepted fling; flingOrDispatch drops any fling arriving within
     * 300 ms of it.
     */
    private var lastFlingTime = 0L

    /**
     * Notified from onStopNestedScroll; when null, nothing is notified.
     */
    private var pagingCallback: ScrollCallback? = null

    /**
     * Receives the nested-scroll calls this view handles as a parent.
     */
    private val parentHelper = DetailFeedPageHost(this)

    /**
     * Receives the nested-scroll calls this view makes as a child, and holds the enabled flag that
     * isNestedScrollingEnabled reads.
     */
    private val childHelper = ShopExpInfo(this)

    private val scroller: OverScroller = OverScroller(context)
    /**
     * Pointer whose x drives scrolling. It is INVALID_POINTER_ID when no gesture is active, which
     * makes the intercept move branch do nothing.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private val touchSlop: Int
    private val minimumFlingVelocity: Int
    private val maximumFlingVelocity: Int
    private val touchOverscrollDistance: Int
    private val flingOverscrollDistance: Int
    /**
     * Cached result of computeScrollRange; a value of -1 or a true scrollRangeDirty forces a
     * recompute on the next getScrollRange call.
     */
    private var cachedScrollRange = -1
    private var scrollRangeDirty = true

    /**
     * When false, onInterceptTouchEvent returns false and onTouchEvent rejects ACTION_DOWN; a
     * change of value requests a relayout.
     */
    var scrollEnabled = true
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Its forward mode decides who gets touch scrolling and flings first; see
     * shouldDisallowIntercept and flingOrDispatch.
     */
    var nestedScrollOptions = NestedScrollOptions()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.fillViewport))
        setFillViewport(typedArray.getBoolean(0, false))
        typedArray.recycle()

        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        // Platform thresholds are rescaled: a system minimum of 50 and maximum of 8000 px/s give a
        // minimum of 30 and a cap of 12000, and onTouchEvent scales that cap again.
        minimumFlingVelocity = (configuration.scaledMinimumFlingVelocity * 0.6f).toInt()
        maximumFlingVelocity = (configuration.scaledMaximumFlingVelocity * 1.5f).toInt()
        // Both overscroll distances are zero, so overScrollTo clamps touch and fling positions
        // exactly to [0, range].
        touchOverscrollDistance = 0
        flingOverscrollDistance = 0

        // The setter is overridden to forward to childHelper, so this enables nested scrolling
        // there.
        isNestedScrollingEnabled = true
        isFocusable = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        setWillNotDraw(false)

        isHorizontalScrollBarEnabled = true
    }

    fun setFillViewport(fillViewport: Boolean) {
        if (this.fillViewport != fillViewport) {
            this.fillViewport = fillViewport
            requestLayout()
        }
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // Accepts only nested scrolls that include the horizontal axis bit (1); vertical-only
        // scrolls from descendants are declined.
        return nestedScrollAxes and 1 != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
        // Starts its own horizontal nested scroll of the same type, so distance this view cannot
        // use can be passed further up.
        startNestedScroll(1, type)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Forwards the child's pre-scroll straight to this view's own nested parent, so the outer
        // parent gets first pick and this view consumes nothing at this stage.
        dispatchNestedPreScroll(dx, dy, consumed, null, type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        // Only the horizontal leftover is used: consumeNestedScroll scrolls by what fits and
        // reports that upward, and vertical leftover is dropped.
        consumeNestedScroll(dxUnconsumed, type, null)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int, consumed: IntArray) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        consumeNestedScroll(dxUnconsumed, type, consumed)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
        stopNestedScroll(type)
        // The callback fires only when a touch-type nested scroll (type 0) ends from a
        // HorizontalScrollContainer whose forward mode is SELF_FIRST.
        if (type == 0 && target is HorizontalScrollContainer && target.nestedScrollOptions.forward == NestedScrollMode.SELF_FIRST) {
            pagingCallback?.onEvent()
        }
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    private fun getScrollRange(): Int {
        // The -1 check also covers the first call, made before any measure has marked the range
        // dirty.
        if (scrollRangeDirty || cachedScrollRange == -1) {
            cachedScrollRange = computeScrollRange()
            scrollRangeDirty = false
        }
        return cachedScrollRange
    }

    /**
     * Decides whether to take the gesture from children. DOWN records the start, MOVE asks
     * startDragIfMoved, and UP or CANCEL reset the state; the value returned is isBeingDragged
     * after this handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollEnabled) return false
        val action = ev.actionMasked

        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val activePointerId = activePointerId
                if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    // findPointerIndex gives -1 when the active pointer is not in this event, and
                    // the move is then ignored.
                    if (pointerIndex != -1) {
                        val x = ev.getX(pointerIndex)
                        val y = ev.getY(pointerIndex)
                        startDragIfMoved(x, y, ev)
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y
                handleDown(x, y, ev)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> cancelDrag()

            MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
        }

        return isBeingDragged
    }

    private fun handleDown(x: Float, y: Float, ev: MotionEvent) {
        // Touches outside the child's visible bounds never start a drag here, and any leftover
        // velocity samples are dropped.
        if (!isInsideContent(x.toInt(), y.toInt())) {
            isBeingDragged = false
            recycleVelocityTracker()
        } else {
            lastMotionX = x
            lastMotionY = y
            activePointerId = ev.getPointerId(0)
            resetVelocityTracker()
            velocityTracker?.addMovement(ev)
            // A touch during an unfinished fling catches it: the animation stops and the gesture
            // counts as a drag at once.
            isBeingDragged = !scroller.isFinished
            if (isBeingDragged) {
                scroller.abortAnimation()
                startNestedScroll(1, 0)
            }
            // Ancestors are asked not to intercept only when this view can scroll and its mode is
            // not PARENT_FIRST.
            if (shouldDisallowIntercept()) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    // Starts a drag when the move is mostly horizontal and exceeds half the touch slop.
    private fun startDragIfMoved(x: Float, y: Float, ev: MotionEvent): Boolean {
        // With touchSlop 16 the threshold is 8. dx 10 with dy 5 starts a drag (9 > 5), while dx 10
        // with dy 12 fails the ratio test (9 < 12).
        val dx = abs(x - lastMotionX)
        val dy = abs(y - lastMotionY)
        if (dx > (touchSlop * 0.5f).toInt() && dx * 0.9f > dy) {
            isBeingDragged = true
            lastMotionX = x
            lastMotionY = y
            initVelocityTracker()
            velocityTracker?.addMovement(ev)
            // A new drag starts with no nested window offset.
            nestedOffsetX = 0
            nestedOffsetY = 0
            startNestedScroll(1, 0)
            if (shouldDisallowIntercept()) {
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            return true
        }
        return false
    }

    private fun isInsideContent(x: Int, y: Int): Boolean {
        if (childCount > 0) {
            val scrollX = getScrollX()
            val child = getChildAt(0)
            // Hit test against the first child only, with x shifted by the current scroll; with no
            // child, nothing counts as inside.
            return y >= child.top && y < child.bottom && x >= child.left - scrollX && x < child.right - scrollX
        }
        return false
    }

    private fun shouldDisallowIntercept(): Boolean {
        // With no room to scroll in either direction, the parent stays free to intercept.
        if (!canScrollHorizontally(1) && !canScrollHorizontally(-1)) {
            return false
        }
        return when (nestedScrollOptions.forward) {
            NestedScrollMode.PARENT_FIRST -> false
            NestedScrollMode.SELF_ONLY, NestedScrollMode.SELF_FIRST, NestedScrollMode.PARALLEL -> true
        }
    }

    /**
     * Direction -1 asks whether content can move back toward 0, and 1 whether it can advance
     * toward the range; any other value gives false. With scrollX 0 and range 500, -1 gives false
     * and 1 gives true.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        val count = childCount
        if (count == 0) return false
        val offset: Int = getScrollX()
        val rangeX = getScrollRange()
        return if (direction == -1) {
            offset > 0
        } else {
            direction == 1 && offset < rangeX
        }
    }

    private fun onSecondaryPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            // When the active pointer lifts, tracking moves to index 0, or to index 1 if index 0
            // is the one lifting. Velocity samples are cleared because they belong to the old
            // pointer.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastMotionX = ev.getX(newPointerIndex)
            lastMotionY = ev.getY(newPointerIndex)
            activePointerId = ev.getPointerId(newPointerIndex)
            velocityTracker?.clear()
        }
    }

    private fun cancelDrag() {
        isBeingDragged = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        recycleVelocityTracker()
        stopNestedScroll(0)
    }

    /**
     * Discards collected velocity samples when a descendant claims the gesture; onTouchEvent
     * obtains a fresh tracker on its next call.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            recycleVelocityTracker()
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun computeScroll() {
        // computeScrollOffset is true while the scroller runs. Each frame moves the view by the
        // gap between the scroller's position and the current scroll.
        if (scroller.computeScrollOffset()) {
            val x = getScrollX()
            val y = getScrollY()
            val currX = scroller.getCurrX()
            val currY = scroller.getCurrY()
            if (x != currX || y != currY) {
                val range = getScrollRange()
                val oldX = x
                val oldY = y

                val dx = currX - x
                val dy = currY - y

                if (dx != 0 || dy != 0) {
                    // Going through overScrollTo with zero overscroll keeps fling frames within
                    // [0, range], even though flingSelf lets the scroller overshoot.
                    overScrollTo(dx, dy, oldX, oldY, range, 0, flingOverscrollDistance, 0, false)
                }
            }
            // Keeps frames coming until the scroller finishes; awakenScrollBars already
            // invalidates when it returns true.
            if (!scroller.isFinished) {
                if (!awakenScrollBars()) {
                    ViewHelper.postInvalidateOnAnimation(this)
                }
            }
        }
    }

    // Clamps the new scroll position to the scroll range extended by the allowed overscroll.
    private fun overScrollTo(
        deltaX: Int,
        deltaY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ) {
        var newScrollX = oldScrollX + deltaX
        var newScrollY = oldScrollY + deltaY
        // With range 500 and maxOverScrollX 0 the bounds are [0, 500], so a new x of 520 becomes
        // 500 with clampedX true. With scrollRangeY and maxOverScrollY both 0, any nonzero y is
        // pinned to 0.
        val left = -maxOverScrollX
        val right = scrollRangeX + maxOverScrollX
        val top = -maxOverScrollY
        val bottom = scrollRangeY + maxOverScrollY
        var clampedY = false
        val clampedX: Boolean
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX >= left) {
            clampedX = false
        } else {
            newScrollX = left
            clampedX = true
        }
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
    }

    override fun onOverScrolled(x: Int, y: Int, clampedX: Boolean, clampedY: Boolean) {
        // Calls the framework scrollTo directly, skipping this class's scrollTo check, because
        // callers have already clamped the position.
        super.scrollTo(x, y)
    }

    /**
     * Drives the drag. Each move's horizontal delta is first offered to the nested parent, the
     * rest scrolls this view within [0, range], and any remainder goes to the parent again.
     * ACTION_UP turns tracked velocity into a fling. Returns true except for a rejected DOWN or a
     * move whose active pointer is missing.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        initVelocityTracker()
        // The copy is shifted by nested window offsets before it reaches the velocity tracker,
        // while ev stays untouched; finally recycles the copy on every path, including early
        // returns.
        val vtev = MotionEvent.obtain(ev)
        try {
            val action = ev.actionMasked
            if (action == MotionEvent.ACTION_DOWN) {
                nestedOffsetX = 0
                nestedOffsetY = 0
            }
            vtev.offsetLocation(nestedOffsetX.toFloat(), nestedOffsetY.toFloat())
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    if (getChildCount() == 0 || !scrollEnabled) {
                        return false
                    }
                    isBeingDragged = !scroller.isFinished
                    if (isBeingDragged) {
                        scroller.abortAnimation()
                    }
                    lastMotionX = ev.x
                    lastMotionY = ev.y
                    activePointerId = ev.getPointerId(0)
                    startNestedScroll(1, 0)
                }
                MotionEvent.ACTION_MOVE -> {
                    val activePointerIndex = ev.findPointerIndex(activePointerId)
                    if (activePointerIndex != -1) {
                        val x = ev.getX(activePointerIndex)
                        var deltaX = (lastMotionX - x).toInt()
                        if (!isBeingDragged) {
                            if (abs(deltaX) > touchSlop) {
                                isBeingDragged = true
                                // The slop is subtracted so scrolling starts from where the slop
                                // was crossed: with touchSlop 16, a delta of 25 scrolls 9 and a
                                // delta of -25 scrolls -9.
                                deltaX = if (deltaX > 0) deltaX - touchSlop else deltaX + touchSlop

                                val direction = if (deltaX > 0) 1 else -1
                                // Ancestors are told not to intercept only when there is room in
                                // this direction and the mode allows it.
                                if (canScrollHorizontally(direction) && shouldDisallowIntercept()) {
                                    val parent = getParent()
                                    parent?.requestDisallowInterceptTouchEvent(true)
                                }
                            }
                        }
                        if (isBeingDragged) {
                            lastMotionX = x

                            var deltaXInt = deltaX
                            val scrollConsumed = IntArray(2)
                            val scrollOffset = IntArray(2)
                            // The parent gets first pick of the horizontal delta; what it consumed
                            // is removed, and its window shift is recorded.
                            if (dispatchNestedPreScroll(deltaXInt, 0, scrollConsumed, scrollOffset, 0)) {
                                deltaXInt -= scrollConsumed[0]
                                vtev.offsetLocation(scrollOffset[0].toFloat(), scrollOffset[1].toFloat())
                                nestedOffsetX += scrollOffset[0]
                                nestedOffsetY += scrollOffset[1]
                            }
                            if (deltaXInt != 0) {
                                val oldX = getScrollX()
                                val range = getScrollRange()

                                val newDeltaX = when {
                                    // Clamps to the room left: with oldX 480, range 500 and delta
                                    // 50 the view scrolls 20, and the remaining 30 goes upward
                                    // through dispatchNestedScroll.
                                    deltaXInt > 0 -> min(deltaXInt, range - oldX)
                                    deltaXInt < 0 -> max(deltaXInt, -oldX)
                                    else -> 0
                                }

                                if (newDeltaX != 0) {
                                    overScrollTo(newDeltaX, 0, getScrollX(), 0, range, 0, touchOverscrollDistance, 0, true)
                                    val scrolledDeltaX = getScrollX() - oldX
                                    val unconsumedX = deltaXInt - scrolledDeltaX
                                    if (unconsumedX != 0) {
                                        dispatchNestedScroll(scrolledDeltaX, 0, unconsumedX, 0, scrollOffset, 0)
                                        vtev.offsetLocation(scrollOffset[0].toFloat(), scrollOffset[1].toFloat())
                                        nestedOffsetX += scrollOffset[0]
                                        nestedOffsetY += scrollOffset[1]
                                    }
                                } else {
                                    // The view is already at the edge in the move direction, so
                                    // the whole delta goes to the parent as unconsumed.
                                    dispatchNestedScroll(0, 0, deltaXInt, 0, scrollOffset, 0)
                                    vtev.offsetLocation(scrollOffset[0].toFloat(), scrollOffset[1].toFloat())
                                    nestedOffsetX += scrollOffset[0]
                                    nestedOffsetY += scrollOffset[1]
                                }
                            }
                            // Compensates for the window shift from the last nested dispatch, so
                            // the next delta does not count that movement again.
                            lastMotionX -= scrollOffset[0].toFloat()
                        }
                    } else {
                        return false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val velocityTracker = velocityTracker
                    velocityTracker?.let {
                        // The cap here is 1.5 times maximumFlingVelocity, or 2.25 times the
                        // platform maximum. The measured velocity is then boosted by 1.3, so 1000
                        // px/s becomes 1300.
                        val modifiedMax = maximumFlingVelocity * 1.5f
                        it.computeCurrentVelocity(1000, modifiedMax)

                        val initialVelocityX = (it.getXVelocity(activePointerId).toInt() * 1.3f).toInt()

                        if (abs(initialVelocityX) > minimumFlingVelocity) {
                            // The sign is flipped because a finger moving left gives negative
                            // velocity but should increase scrollX.
                            flingOrDispatch(-initialVelocityX)
                        }
                    }
                    activePointerId = MotionEvent.INVALID_POINTER_ID
                    endDrag()
                }
                MotionEvent.ACTION_CANCEL -> {
                    activePointerId = MotionEvent.INVALID_POINTER_ID
                    endDrag()
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    onSecondaryPointerUp(ev)
                    val pointerIndex = ev.findPointerIndex(activePointerId)
                    if (pointerIndex != -1) {
                        val curX = ev.getX(pointerIndex)
                        val curY = ev.getY(pointerIndex)
                        lastMotionX = curX
                        lastMotionY = curY
                    }
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    val pointerIndex = ev.actionIndex
                    // The new finger becomes the active pointer, and dragging continues from its
                    // position.
                    lastMotionX = ev.getX(pointerIndex)
                    lastMotionY = ev.getY(pointerIndex)
                    activePointerId = ev.getPointerId(pointerIndex)
                }
            }
            // Every handled event, DOWN included, feeds the offset copy to the tracker.
            velocityTracker?.addMovement(vtev)
        } finally {
            vtev.recycle()
        }
        return true
    }

    /**
     * Range is how far the first child's width exceeds the padded width: a child of 1500 in a
     * 1080-wide view with 40 padding per side gives 500, and a narrower child gives 0.
     */
    protected fun computeScrollRange(): Int {
        var scrollRange = 0
        if (getChildCount() > 0) {
            val child = getChildAt(0)
            val childSize = child.getWidth()

            val parentSpace = getWidth() - getPaddingLeft() - getPaddingRight()
            scrollRange = max(0, childSize - parentSpace)
        }
        return scrollRange
    }

    private fun endDrag() {
        isBeingDragged = false
        recycleVelocityTracker()
        stopNestedScroll(0)
    }

    private fun initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * Animates horizontally only. dx is clamped so the target stays in [0, maxX]: with scrollX
     * 100, maxX 500 and dx 600, the scroller runs for 400.
     */
    fun startSmoothScroll(dx: Int, dy: Int, duration: Int) {
        if (getChildCount() == 0) {
            return
        }
        val width = getWidth() - getPaddingRight() - getPaddingLeft()
        val right = getChildAt(0).getWidth()
        val maxX = max(0, right - width)

        val scrollX = getScrollX()
        val adjustedDx = dx.coerceIn(-scrollX, maxX - scrollX)

        scroller.startScroll(scrollX, getScrollY(), adjustedDx, 0, duration)
        ViewHelper.postInvalidateOnAnimation(this)
    }

    protected fun resetVelocityTracker() {
        // Clears the existing tracker or obtains a new one, so a DOWN inside the content starts
        // with no samples.
        velocityTracker?.clear() ?: run {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    protected fun recycleVelocityTracker() {
        velocityTracker?.let {
            it.recycle()
            velocityTracker = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycleVelocityTracker()
        // Aborting leaves the scroller finished, so a later DOWN is not treated as catching a
        // fling.
        scroller.abortAnimation()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrollRangeDirty = true
    }

    /**
     * Width is measured UNSPECIFIED so the child may grow wider than this view, which is what
     * creates a scroll range. Height follows the parent spec minus padding and margins.
     */
    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        val lp = child.getLayoutParams() as MarginLayoutParams

        val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height)
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin + lp.width, MeasureSpec.UNSPECIFIED)

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (fillViewport && getChildCount() != 0) {
            val child = getChildAt(0)
            val lp = child.getLayoutParams() as FrameLayout.LayoutParams
            val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height)
            // The child is only stretched, never narrowed: it keeps its measured width if that is
            // wider, otherwise it is remeasured EXACTLY to the padded width minus its margins.
            val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(max(child.getMeasuredWidth(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY)
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            // Both branches mark the range dirty because any measure can change the child's width.
            scrollRangeDirty = true
        } else {
            scrollRangeDirty = true
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            scrollRangeDirty = true
        }
        if (getChildCount() > 0) {
            val range = getScrollRange()
            val scrollX = getScrollX()
            // After layout, scrollX is pulled back into [0, range]; for example, scrollX 600 with
            // range 400 becomes 400. The overridden scrollTo applies this only while scrollY is 0.
            if (scrollX > range) {
                scrollTo(range, getScrollY())
            } else if (scrollX < 0) {
                scrollTo(0, getScrollY())
            }
        }
    }

    /**
     * Public entry point; positive velocity moves toward the end of the range.
     */
    fun fling(velocityX: Int) {
        if (getChildCount() > 0) {
            flingOrDispatch(velocityX)
        }
    }

    private fun flingOrDispatch(velocityX: Int) {
        val now = System.currentTimeMillis()
        // lastFlingTime is updated only for accepted flings, so a burst of calls cannot keep
        // extending the window.
        if (now - lastFlingTime < 300) {
            // Ignore flings arriving within 300 ms of the previous one
            return
        }
        lastFlingTime = now

        val scrollX: Int = this.getScrollX()
        val rangeX: Int = this.getScrollRange()
        // Checks whether this view has room in the fling's direction; if not, the whole velocity
        // goes to the parent, flagged as consumed.
        val canScrollHorizontally  = (velocityX > 0 && scrollX < rangeX) || (velocityX < 0 && scrollX > 0)

        if (canScrollHorizontally && this.getChildCount() > 0) {
            when (nestedScrollOptions.forward) {
                // PARALLEL flings both this view and the parent. SELF_ONLY never involves the
                // parent. SELF_FIRST asks the parent only when flingSelf declines. PARENT_FIRST
                // flings this view only when dispatchNestedFling reports the parent did not
                // consume it.
                NestedScrollMode.PARALLEL -> {
                    flingSelf(scrollX, velocityX)
                    dispatchNestedFling(velocityX.toFloat(), 0f, true)
                }

                NestedScrollMode.SELF_ONLY -> {
                    flingSelf(scrollX, velocityX)
                }

                NestedScrollMode.SELF_FIRST -> {
                    if (!flingSelf(scrollX, velocityX)) {
                        dispatchNestedFling(velocityX.toFloat(), 0f, true)
                    }
                }

                NestedScrollMode.PARENT_FIRST -> {
                    if (!dispatchNestedFling(velocityX.toFloat(), 0f, true)) {
                        flingSelf(scrollX, velocityX)
                    }
                }
            }
        } else {
            dispatchNestedFling(velocityX.toFloat(), 0f, true)
        }
    }

    /**
     * Starts a scroller fling only when there is room in the velocity's direction, and returns
     * whether it did. Velocity is boosted by 1.2, and the scroller may overshoot by 30% of the
     * padded width, so a width of 1000 allows 300.
     */
    private fun flingSelf(scrollX: Int, velocityX: Int): Boolean {
        // 边界判断
        val parentSpace = getWidth() - getPaddingRight() - getPaddingLeft()
        val scrollRange = max(0, getChildAt(0).getWidth() - parentSpace)
        if ((scrollX > 0 && velocityX < 0) || (scrollX < scrollRange && velocityX > 0)) {
            scroller.fling(
                scrollX,
                getScrollY(),
                (velocityX * 1.2f).toInt(),
                0, 0, scrollRange, 0, 0, (parentSpace * 0.3f).toInt(), 0
            )
            ViewHelper.postInvalidateOnAnimation(this)
            return true
        }
        return false
    }

    /**
     * Used when this view is the nested parent: it scrolls by as much of the leftover as fits,
     * adds that to consumed, and reports it upward as consumed distance. With scrollX 450, range
     * 500 and 80 leftover, it scrolls 50 and consumed[0] grows by 50.
     */
    private fun consumeNestedScroll(dxUnconsumed: Int, type: Int, consumed: IntArray?) {
        if (dxUnconsumed == 0) return
        val oldX = getScrollX()
        val rangeX = getScrollRange()
        if (dxUnconsumed > 0 && getScrollX() >= rangeX) return
        if (dxUnconsumed < 0 && getScrollX() <= 0) return
        var deltaX = dxUnconsumed.coerceIn(-getScrollX(), rangeX - getScrollX())
        if (deltaX == 0) return
        // scrollBy goes through the overridden scrollTo, so a position outside the range is
        // rejected there.
        scrollBy(deltaX, 0)
        val actualConsumed = getScrollX() - oldX
        // consumed is null when the call comes through the older onNestedScroll overload.
        if (consumed != null) consumed[0] += actualConsumed
        if (actualConsumed != 0) {
            dispatchNestedScroll(actualConsumed, 0, 0, 0, null, type)
        }
    }

    fun setPagingCallback(pagingCallback: ScrollCallback?) {
        this.pagingCallback = pagingCallback
    }

    fun smoothScrollBy(dx: Int, dy: Int, duration: Int) {
        // The current scroll is subtracted, so dx and dy act as a target position: with scrollX
        // 100 and dx 300, startSmoothScroll receives 200.
        startSmoothScroll(dx - getScrollX(), dy - getScrollY(), duration)
    }

    override fun scrollTo(x: Int, y: Int) {
        // Rejects positions outside [0, range], any nonzero y, and every position when there is no
        // child; onOverScrolled bypasses this check.
        if (getChildCount() > 0 && isScrollAllowed(x, y)) {
            super.scrollTo(x, y)
        }
    }

    private fun isScrollAllowed(scrollX: Int, scrollY: Int): Boolean {
        val childCount = getChildCount()
        if (childCount == 0) return false
        val scrollRange = getScrollRange()
        return scrollX >= 0 && scrollX <= scrollRange && scrollY == 0
    }
}
