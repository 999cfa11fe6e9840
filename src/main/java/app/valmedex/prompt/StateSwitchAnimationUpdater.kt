/*
 * Copies each animation frame's value into the view's position and redraws the view.
 */
package app.valmedex.prompt

import android.animation.ValueAnimator
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.assets.detail.view.StateSwitchView

/**
 * 动画更新时写入view的位置并重绘
 */
class StateSwitchAnimationUpdater(val view: StateSwitchView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // If applyVoidOneRefs returns true, this frame is skipped and the view is left unchanged.
        if (PatchProxy.applyVoidOneRefs(animation, this, StateSwitchAnimationUpdater::class.java, "1")) {
            return
        }
        val value = animation.animatedValue
        // The animator must produce Float values; any other type throws ClassCastException.
        view.position = (value as Float).toFloat()
        view.invalidate()
    }
}
