package valmedex.home

import android.animation.ValueAnimator
import android.view.View
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar

class ShowBottomBarListener(
    val bottomBar: ValmeDexHomeBottomBar
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ShowBottomBarListener::class.java, "1")) {
            return
        }
        // The content becomes VISIBLE on the first frame above 0, so it shows while the
        // animation is still running.
        if (animator.animatedValue as Float > 0.0f) {
            bottomBar.getRootView().setVisibility(View.VISIBLE)
        }
    }
}
