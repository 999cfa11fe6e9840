package valmedex.home

import android.animation.ValueAnimator
import android.view.View
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar

class HideBottomBarListener(
    val bottomBar: ValmeDexHomeBottomBar
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, HideBottomBarListener::class.java, "1")) {
            return
        }
        // The content goes GONE only once the animated value reaches 290. Earlier frames leave
        // its visibility unchanged.
        if (animator.animatedValue as Float >= 290.0f) {
            bottomBar.getRootView().setVisibility(View.GONE)
        }
    }
}
