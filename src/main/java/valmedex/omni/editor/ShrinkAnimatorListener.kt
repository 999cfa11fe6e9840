/*
 * Feeds each animated Int value to the panel height, passing true when the animation runs from a
 * larger to a smaller value.
 */
package valmedex.omni.editor

import android.animation.ValueAnimator

class ShrinkAnimatorListener(
    private val target: OmniEditComponent,
    private val start: Int,
    private val end: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        target.setPanelHeight(value, start > end)
    }
}
