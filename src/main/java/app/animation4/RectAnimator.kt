/*
 * Animates from the target's current bounds to endValue() cast to Rect, with ImageFileLimit
 * evaluating each frame.
 */
package app.animation4

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import viewstyle.boundsOf

class RectAnimator : EnvironmentInfo() {
    override fun createAnimator(target: View): ValueAnimator {
        return ValueAnimator.ofObject(ImageFileLimit(target), boundsOf(target), endValue() as Rect)
    }
}
