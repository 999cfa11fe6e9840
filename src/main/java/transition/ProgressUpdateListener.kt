/*
 * Forwards each animated Float to the owner's callback as progress, and does nothing while the
 * callback is null.
 */
package transition

import android.animation.ValueAnimator

class ProgressUpdateListener(private val owner: TransitionHelper) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        owner.callback?.onProgressChange(value as Float)
    }

}
