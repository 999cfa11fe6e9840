/*
 * Lets a container take over a touch sequence once a second finger lands, hiding it from children
 * and ancestors. A two-pointer down, seen either during interception or in its own touch handling,
 * calls beginGesture, which sets the shared gestureActive flag and passes that event to the
 * listener. From then on every event goes to the listener until up or cancel clears the flag and
 * releases the parent.
 */
package com.velbeno.gifshow.valmedex.assets.feed.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

internal class ValmeDexImmersiveGestureHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface GestureListener {
        fun onGestureEvent(host: ValmeDexImmersiveGestureHost, event: MotionEvent): Boolean
    }

    var gestureListener: GestureListener? = null

    private var gestureActive = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch sequence clears the flag, so a gesture left active cannot intercept
                // it.
                gestureActive = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                if (!gestureActive && ev.pointerCount >= 2) {
                    beginGesture(ev)
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                gestureActive = false
            }
        }
        return gestureActive
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestureActive) {
            return if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount >= 2) {
                beginGesture(event)
                true
            } else {
                // Claims ACTION_DOWN even when super ignores it, so the later pointer-down still
                // reaches this view and can start the gesture.
                super.onTouchEvent(event) || event.actionMasked == MotionEvent.ACTION_DOWN
            }
        }

        gestureListener?.onGestureEvent(this, event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            gestureActive = false
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    // Takes over the multi-touch gesture and stops the parent from intercepting it
    fun beginGesture(event: MotionEvent) {
        gestureActive = true
        parent?.requestDisallowInterceptTouchEvent(true)
        gestureListener?.onGestureEvent(this, event)
    }
}
