/*
 * Slides a view up into place from below and reports how much of it has been revealed. When run,
 * it animates translationY from the view's measured height to 0 over 200 ms. On each frame it
 * passes the callback the revealed distance and whether the slide has finished.
 */
package app.animation5

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import com.kwai.robust.PatchProxy

class SlideInStarter(private val view: View,
                     private val callback: (Int, Boolean) -> Unit) : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, SlideInStarter::class.java, "1")) {
            return
        }
        // Read when run() executes, so the view must already be measured; a height of 0 gives a
        // zero-length slide that reports (0, true) and makes the view visible.
        val viewHeight = view.measuredHeight.toFloat()
        val translationY = ObjectAnimator.ofFloat(view, "translationY", viewHeight, 0f)
        translationY.duration = 200
        translationY.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.applyVoidOneRefs(animation, this, javaClass, "1")) {
                    return
                }
                val currentValue = animation.animatedValue as Float
                // Example with height 300: a value of 120 reports (180, false), and the final
                // value 0 reports (300, true).
                if (currentValue == 0f) {
                    callback(viewHeight.toInt(), true)
                } else {
                    callback(viewHeight.toInt() - currentValue.toInt(), false)
                }
                // Exact float match with the start value, so the view is made visible only on an
                // update at fraction 0.
                if (currentValue == viewHeight) {
                    view.visibility = View.VISIBLE
                }
            }
        })
        AnimationOptimizer.start(translationY)
    }
}
