/*
 * Blends ARGB colors with ArgbEvaluator. Each evaluate call also writes the blended color into the
 * target view's style before returning it, so animating the value is what repaints the view.
 */
package app.animation4

import android.animation.ArgbEvaluator
import android.animation.TypeEvaluator
import android.view.View
import viewstyle.styleOf

class ViewColorEvaluator(val targetView: View) : TypeEvaluator<Int> {
    val argbEvaluator = ArgbEvaluator()

    override fun evaluate(fraction: Float, startValue: Int?, endValue: Int?): Int {
        val color = argbEvaluator.evaluate(fraction, startValue, endValue) as Int
        styleOf(targetView).setColor(color)
        return color
    }
}
