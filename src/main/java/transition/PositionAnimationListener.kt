/*
 * An animator update listener that resizes the owner's image by linear interpolation between the
 * given start size and the owner's origin size.
 */
package transition

import android.animation.ValueAnimator

/**
 * 从起始尺寸向原始尺寸过渡
 */
class PositionAnimationListener(
    private val startX: Float,
    private val owner: TransitionHelper,
    private val startY: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val p = animation.animatedValue as Float
        // With startX 100, originWidth 300 and p 0.5, the width is 200; p 1 gives exactly
        // originWidth.
        owner.setImageViewSize(
            startX + (owner.originWidth - startX) * p,
            startY + (owner.originHeight - startY) * p
        )
    }

}
