/*
 * Root layout for the doodle screen. It takes multi-touch gestures away from its children and
 * feeds every event it sees to an optional ScaleGestureDetector. Callers set its three properties
 * to choose this behaviour.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout

class ValmeDexDoodleRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var ignoreChildDisallowIntercept: Boolean = false

    var shouldInterceptMultiTouch: (() -> Boolean)? = null

    var canvasScaleDetector: ScaleGestureDetector? = null

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Children cannot block interception while the flag is set, but their requests to allow it
        // again still pass.
        if (ignoreChildDisallowIntercept && disallowIntercept) return
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With no callback set, multi-touch is intercepted by default.
        val shouldIntercept = shouldInterceptMultiTouch?.invoke() ?: true
        if (shouldIntercept) {
            canvasScaleDetector?.onTouchEvent(ev)

            // A second pointer or a scale in progress makes this layout take the gesture, so its
            // later events go to onTouchEvent.
            if (ev.pointerCount >= 2) return true
            if (canvasScaleDetector?.isInProgress == true) return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        canvasScaleDetector?.onTouchEvent(event)
        // Consumes every event that reaches it, including touches that no child handled.
        return true
    }
}
