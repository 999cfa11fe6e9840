/*
 * Resizes the side layout's side view on each frame; the animator must emit Floats, or the cast
 * throws.
 */
package app.valmedex.ui

import android.animation.ValueAnimator
import com.velbeno.gifshow.valmedex.view.ValmeDexSideLayout

internal class SideLayoutAnimatorListener(private val layout: ValmeDexSideLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.setSideViewSize(animation.animatedValue as Float)
    }
}
