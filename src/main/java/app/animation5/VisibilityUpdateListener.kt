/*
 * Update listener that reports how far an animated value has moved from startValue. It hides the
 * view with a finished flag once the value is back at startValue and the view's tag is "hide".
 */
package app.animation5

import android.animation.ValueAnimator
import android.view.View
import com.kwai.robust.PatchProxy

class VisibilityUpdateListener(private val startValue: Float, private val view: View,
                               private val callback: (Int, Boolean) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.applyVoidOneRefs(animation, this, VisibilityUpdateListener::class.java, "1")) {
            return
        }
        val animatedValue: Float = animation.animatedValue as Float
        // Both values are truncated to Int before subtracting; for example, start 300.9 and value
        // 120.7 give 300 - 120 = 180.
        val diff = startValue.toInt() - animatedValue.toInt()
        // Any other frame, including a return to startValue while the tag is not "hide", reports
        // false and leaves visibility unchanged.
        if ((animatedValue == startValue) && (view.tag == "hide")) {
            view.visibility = View.GONE
            callback(diff, true)
        } else {
            callback(diff, false)
        }
    }
}
