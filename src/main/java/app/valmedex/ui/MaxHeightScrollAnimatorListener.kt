/*
 * Animates the scroll view's height by storing each frame's value and requesting a new layout.
 */
package app.valmedex.ui

import android.animation.ValueAnimator
import com.velbeno.gifshow.valmedex.view.ValmeDexMaxHeightScrollView

internal class MaxHeightScrollAnimatorListener(private val view: ValmeDexMaxHeightScrollView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs an Int animator; Float values make this cast throw.
        view.currentHeight = animation.animatedValue as Int
        view.requestLayout()
    }
}
