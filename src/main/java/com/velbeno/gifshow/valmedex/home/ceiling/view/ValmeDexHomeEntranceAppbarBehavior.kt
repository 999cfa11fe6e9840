/*
 * Decides on release whether the bar folds or moves by its full height, and limits fling scrolling
 * below a threshold. Touch moves and touch-type nested pre-scrolls set collapseOnRelease or
 * expandOnRelease through markCollapse and markExpand, which keep the two flags exclusive.
 * settleOffset consumes them on ACTION_UP or ACTION_CANCEL by calling
 * ValmeDexAppBarLayout.animateToFold or animateCollapse. thresholdHeight gates this: below it
 * nothing settles, and fling scrolls with negative unconsumed distance stop where the visible
 * height reaches the threshold. Sibling CommonLogViewPager children are locked while a release
 * choice is pending during a drag.
 */
package com.velbeno.gifshow.valmedex.home.ceiling.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.velbeno.gifshow.log.widget.CommonLogViewPager
import kotlin.math.abs
import kotlin.math.max

class ValmeDexHomeEntranceAppbarBehavior(context: Context? = null, attrs: AttributeSet? = null) :
    AppBarLayout.Behavior(context, attrs) {
    /**
     * Zero turns the threshold off: isAboveThreshold then holds for any ValmeDexAppBarLayout, and
     * animateToFold ignores currentOffset.
     */
    var thresholdHeight = 0

    private var collapseOnRelease = false
    private var expandOnRelease = false
    private var lastTouchY: Float? = null
    /**
     * Set by the nested scroll callbacks and cleared in onStopNestedScroll; it is not read in this
     * class.
     */
    private var nestedScrolling = false

    /**
     * Set to true after a fold and to false after animateCollapse in settleOffset; it is not read
     * in this class.
     */
    var offsetAdjusted = false

    /**
     * Compared with the raw y difference between consecutive move events and with dyUnconsumed.
     */
    var touchSlop: Int = 5


    private fun markCollapse(abl: AppBarLayout) {
        collapseOnRelease = true
        expandOnRelease = false
    }

    private fun markExpand(abl: AppBarLayout) {
        expandOnRelease = true
        collapseOnRelease = false
    }

    /**
     * currentOffset is zero or negative, so a height of 800 with offset -300 gives 500 visible.
     * Any other AppBarLayout counts as 0.
     */
    private fun getVisibleHeight(abl: AppBarLayout): Int {
        return if (abl is ValmeDexAppBarLayout) {
            abl.measuredHeight + abl.currentOffset
        } else {
            0
        }
    }

    private fun isAboveThreshold(abl: AppBarLayout): Boolean {
        if (abl !is ValmeDexAppBarLayout) {
            return false
        }

        return if (thresholdHeight == 0) {
            true
        } else {
            getVisibleHeight(abl) >= thresholdHeight
        }
    }

    /**
     * One call leaves both flags false, so a second call for the same release (from
     * onInterceptTouchEvent and then onTouchEvent) does nothing.
     */
    private fun settleOffset(abl: AppBarLayout) {
        if (abl is ValmeDexAppBarLayout) {
            if (!isAboveThreshold(abl)) {
                collapseOnRelease = false
                expandOnRelease = false
                return
            }

            if (collapseOnRelease) {
                abl.animateToFold()
                offsetAdjusted = true
                collapseOnRelease = false

            } else if (expandOnRelease) {
                abl.animateCollapse()
                offsetAdjusted = false
                expandOnRelease = false
            }
        }
    }

    /**
     * Only direct children of the coordinator are checked.
     */
    private fun setPagersScrollable(coordinatorLayout: CoordinatorLayout, scrollable: Boolean) {
        for (child in coordinatorLayout.children) {
            if (child is CommonLogViewPager) {
                child.setScrollable(scrollable)
            }
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {

        // While a release direction is pending, sibling pagers stop scrolling so the drag stays on
        // the bar. ACTION_UP or ACTION_CANCEL restores them.
        if (ev.action == MotionEvent.ACTION_MOVE && (collapseOnRelease || expandOnRelease)) {
            setPagersScrollable(parent, false)
        }

        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            settleOffset(child)
            setPagersScrollable(parent, true)

            lastTouchY?.let {
                lastTouchY = null
            }
        }

        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // Moves that arrive without a recorded down position mark nothing.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.y
        }

        if (ev.action == MotionEvent.ACTION_MOVE) {
            // Each move is compared with the previous event, not with the down point. A downward
            // move over touchSlop marks expand and an upward one marks collapse. A small first
            // move with nothing marked yet defaults to collapse: dy -2 with slop 5 reaches
            // markCollapse in the first block, and the second block then leaves it. Once a choice
            // is marked, small moves keep it.
            if (lastTouchY != null && ev.y - lastTouchY!! > touchSlop) {
                markExpand(child)
            } else if (!expandOnRelease && !collapseOnRelease && lastTouchY != null) {
                markCollapse(child)
            }

            if (lastTouchY != null && ev.y - lastTouchY!! < -touchSlop) {
                markCollapse(child)
            } else if (!expandOnRelease && !collapseOnRelease && lastTouchY != null) {
                markExpand(child)
            }
            lastTouchY = ev.y
        }

        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            settleOffset(child)
            setPagersScrollable(parent, true)

            lastTouchY?.let {
                lastTouchY = null
            }

            // Returning here skips super.onTouchEvent for the release.
            return true
        }

        return super.onTouchEvent(parent, child, ev)
    }

    @SuppressLint("RestrictedApi")
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    @SuppressLint("RestrictedApi")
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        nestedScrolling = true
        // A positive dy is written into consumed in full before super runs. Only type 0
        // (ViewCompat.TYPE_TOUCH) marks a fold for release.
        if (dy > 0) {

            consumed[1] = dy
            if (type == 0) {
                markCollapse(child)
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    @SuppressLint("RestrictedApi")
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        nestedScrolling = true

        // Calls with type 2 come from ValmeDexAppBarLayout.animateOffset and skip this branch, going
        // straight to super.
        if (dyUnconsumed < 0 && type != 2) {
            //上滑
            if (type == 0 && abs(dyUnconsumed) > touchSlop) {
                markExpand(child)
            }

            // For type 1 (ViewCompat.TYPE_NON_TOUCH), the scroll is ignored once enough of the bar
            // is visible; otherwise it is limited so the visible height only reaches
            // thresholdHeight. With threshold 400 and visible 300, min is -100; dyUnconsumed -80
            // with dyConsumed -40 asks for max(-120, -100) = -100.
            if (type == 1) {
                if (isAboveThreshold(child)) {
                    return
                }

                if (child is ValmeDexAppBarLayout) {
                    val min = -(thresholdHeight - getVisibleHeight(child))
                    if (dyConsumed < 0) {
                        child.animateOffsetNoNested(max(dyUnconsumed + dyConsumed, min), 100, min)
                    } else if (dyConsumed == 0) {
                        super.onNestedScroll(
                            coordinatorLayout,
                            child,
                            target,
                            dxConsumed,
                            dyConsumed,
                            dxUnconsumed,
                            if (dyConsumed == 0) {
                                // In this branch dyConsumed is 0, so dyUnconsumed is always
                                // clamped to min. A positive dyConsumed passes nothing on.
                                max(min, dyUnconsumed)
                            } else {
                                dyUnconsumed
                            },
                            type
                        )
                    }
                    return
                }
            }

            if (type == 3) {
                // Type 3 reaches super only while the bar is below the threshold.
                if (isAboveThreshold(child)) {
                    return
                }

                super.onNestedScroll(
                    coordinatorLayout,
                    child,
                    target,
                    dxConsumed,
                    dyConsumed,
                    dxUnconsumed,
                    dyUnconsumed,
                    type
                )
                return
            }
        }

        // 下滑
        if (dyUnconsumed > 0) {
            // Positive unconsumed scroll cancels a pending expand but leaves a pending fold in
            // place.
            expandOnRelease = false
        }

        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
    }

    @SuppressLint("RestrictedApi")
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout, target: View, type: Int
    ) {
        // Only clears nestedScrolling.
        nestedScrolling = false
    }


}
