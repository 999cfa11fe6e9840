/*
 * Animator listener that sets the filter item's root view height to each animated value.
 */
package telronia

import android.animation.ValueAnimator
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem

internal class FilterItemHeightAnimationListener(private val item: RalviRiaFilterItem) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val params = item.rootView.layoutParams
        // The float is truncated toward zero.
        params.height = (animator.animatedValue as Float).toInt()
        // Reassigning the params makes the view lay out again.
        item.rootView.layoutParams = params
    }
}
