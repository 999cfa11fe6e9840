/*
 * Builds a ValueAnimator with ZenreVelPresenter as evaluator, from
 * FooterComponent.currentValue(target) to a DeleteConfirmListener built from the String
 * endValue().
 */
package app.animation4

import android.animation.ValueAnimator
import android.view.View

class PropertyAnimator : EnvironmentInfo() {
    override fun createAnimator(target: View): ValueAnimator {
        return ValueAnimator.ofObject(ZenreVelPresenter(target), FooterComponent.currentValue(target), DeleteConfirmListener(endValue() as String, target))
    }
}
