/*
 * Drives the filter item's root view height from an animator, truncating each value toward zero.
 */
package telronia

import android.animation.ValueAnimator
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem

internal class FilterItemHeightListener(private val item: RalviRiaFilterItem) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val params = item.rootView.layoutParams
        // Throws if the animator does not produce Float values.
        params.height = (animator.animatedValue as Float).toInt()
        item.rootView.layoutParams = params
    }
}
