/*
 * Lets a horizontal list share drags with its parent. ACTION_DOWN in onInterceptTouchEvent records
 * the start point and blocks parent interception. Later moves hand control back to the parent when
 * the drag is mostly vertical, or when the list cannot scroll further that way. While
 * setDragReordering(true) is in effect, the list keeps every move.
 */
package com.velbeno.gifshow.valmedex.create.publish.multiimage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.velbeno.gifshow.recycler.widget.CustomRecyclerView
import kotlin.math.abs

class ValmeDexPublishMultiImageRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomRecyclerView(context, attrs, defStyleAttr) {
    /**
     * When true, neither method hands a move to the parent, even a vertical one or one at an edge.
     */
    private var dragReordering = false

    /**
     * Set only on ACTION_DOWN in onInterceptTouchEvent. onTouchEvent measures its dx from this
     * same point.
     */
    private var downX = 0f
    private var downY = 0f

    fun setDragReordering(dragging: Boolean) {
        dragReordering = dragging
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragReordering) {
                    // Example: dx = 10 and dy = -25 gives 25 > 10, so the list stops intercepting
                    // and lets the parent take the gesture.
                    val dx = event.x - downX
                    val dy = event.y - downY
                    // Mostly vertical drags are left to the parent
                    if (abs(dy) > abs(dx)) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (dragReordering) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return super.onTouchEvent(event)
                }
                // A positive dx means the finger moved right. At the first item,
                // canScrollHorizontally(-1) is false, so dx = 30 passes the gesture to the parent.
                val dx = event.x - downX
                val canScrollLeft = canScrollHorizontally(-1)
                val canScrollRight = canScrollHorizontally(1)
                // Once the list cannot scroll further in the drag direction, the parent takes over
                if ((!canScrollLeft && dx > 0) || (!canScrollRight && dx < 0)) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return false
                }
                parent?.requestDisallowInterceptTouchEvent(true)
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // The block on the parent is lifted at the end of each gesture, so the next
                // gesture starts fresh.
                parent?.requestDisallowInterceptTouchEvent(false)
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }
}
