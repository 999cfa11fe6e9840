/*
 * Decides once per gesture whether a drag is horizontal or vertical after it passes the touch
 * slop. A vertical drag stops being intercepted, so the children keep it. The decision resets on
 * down, up and cancel, and every other case falls through to the parent pager's check.
 */
package com.velbeno.gifshow.valmedex.explore

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.velbeno.gifshow.widget.viewpager.CustomViewPager
import kotlin.math.abs

class ValmeDexExploreViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CustomViewPager(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Holds 0 until the slop is crossed, then stays 1 or 2 for the rest of the gesture, so a later
     * change of angle cannot flip it.
     */
    private var lockedDirection: Int = 0

    // 0: undecided, 1: horizontal, 2: vertical

    /**
     * Stops intercepting once the drag has been locked to the vertical direction.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lockedDirection = 0
            }

            MotionEvent.ACTION_MOVE -> {
                if (lockedDirection == 0) {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    // Example with a slop of 8: dx 30 and dy 10 lock horizontal because 30 exceeds
                    // 17.32, while dx 30 and dy 20 lock vertical because 30 is below 34.64.
                    if (dx > touchSlop || dy > touchSlop) {
                        // 以横向为主：dx 明显大于 dy 才认为横滑
                        lockedDirection = if (dx > dy * 1.732f) 1 else 2
                    }
                }
                // Returning here skips the parent's check entirely, so a vertical drag never
                // starts a page swipe.
                if (lockedDirection == 2) {
                    return false
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                lockedDirection = 0
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
