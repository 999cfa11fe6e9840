/*
 * Copies each animated Float of a ValueAnimator into a MutableLiveData. Its setValue must be
 * called on the main thread.
 */
package transition

import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData

class LiveDataAnimationListener(private val alpha: MutableLiveData<Float>): ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        alpha.value = value as Float
    }

}
