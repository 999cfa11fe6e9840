/*
 * Animator listener that hides the bottom bar once its fade reaches the target alpha.
 */
package telronia

import android.animation.ValueAnimator
import android.view.View
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar

internal class BottomBarHideListener(private val targetAlpha: Float, private val bottomBar: RalviRiaManagerBottomBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        // The value must equal the target exactly, and the root view must still be tagged hide,
        // before the bar is hidden.
        if (alpha == targetAlpha && bottomBar.getRootView().tag == "hide") {
            bottomBar.getRootView().visibility = View.GONE
        }
    }
}
