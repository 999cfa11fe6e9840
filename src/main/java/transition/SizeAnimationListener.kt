/*
 * Resizes the owner's image from its origin size toward the enter target size as the animated
 * fraction runs.
 */
package transition

import android.animation.ValueAnimator

/**
 * 用于处理尺寸动画
 */
class SizeAnimationListener(private val owner: TransitionHelper) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        val p = value as Float
        val w = owner.originWidth
        val h = owner.originHeight
        // A width going from 200 to 400 at p 0.25 becomes 250.
        owner.setImageViewSize(
            w + (owner.enterTargetWidth - w) * p,
            h + (owner.enterTargetHeight - h) * p
        )
    }

}
