/*
 * Builds a ValueAnimator from the target's current color to the color string in endValue(), with
 * ViewColorEvaluator applying each frame.
 */
package app.animation4

import android.animation.ValueAnimator
import android.view.View
import viewstyle.colorOf
import viewstyle.parseColor

class ColorAnimator : EnvironmentInfo() {
    override fun createAnimator(target: View): ValueAnimator {
        return ValueAnimator.ofObject(ViewColorEvaluator(target), colorOf(target), parseColor(endValue() as String))
    }
}
