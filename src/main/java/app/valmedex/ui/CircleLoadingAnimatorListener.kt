/*
 * Feeds each animation frame's value into the circle loading view's start angle and forces a
 * redraw.
 */
package app.valmedex.ui

import android.animation.ValueAnimator
import com.velbeno.gifshow.valmedex.view.ValmeDexCircleLoadingView

internal class CircleLoadingAnimatorListener(private val view: ValmeDexCircleLoadingView): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Floats; an Int animator makes this cast throw.
        view.startAngle = animation.animatedValue as Float
        view.invalidate()
    }
}
