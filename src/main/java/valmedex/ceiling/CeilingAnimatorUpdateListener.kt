/*
 * Drives an AppBarLayout from a ValueAnimator by feeding each animated value to the behavior as a
 * nested scroll step. offsetRef holds the running total across frames. When the next step would
 * carry the total past targetOffset, the animator ends and the fling flag is cleared.
 */
package valmedex.ceiling

import android.animation.ValueAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.home.ceiling.view.ValmeDexAppBarLayout
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class CeilingAnimatorUpdateListener(
    private val offsetRef: Ref.IntRef,
    private val targetOffset: Int,
    private val animator: ValueAnimator,
    private val appBarLayout: ValmeDexAppBarLayout,
    private val behavior: AppBarLayout.Behavior
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // When PatchProxy reports the call handled, the rest of the body is skipped.
        if (PatchProxy.applyVoidOneRefs(animation, this, CeilingAnimatorUpdateListener::class.java, "1")) {
            return
        }
        val newOffset = animation.animatedValue as Int
        // Example: with a total of 90, a step of 20 and a target of 100, 110 exceeds 100, so this
        // step is not applied.
        if (
            abs(offsetRef.element + newOffset) > abs(targetOffset)
        ) {
            animator.end()
            appBarLayout.isFlingAnimating = false
            return
        }
        // Positive steps go through onNestedPreScroll as dy; zero or negative steps go as
        // unconsumed dy to onNestedScroll. Both calls pass type 1, the non-touch scroll type.
        if (newOffset > 0) {
            behavior.onNestedPreScroll(
                appBarLayout.parent as CoordinatorLayout,
                appBarLayout,
                appBarLayout,
                0,
                newOffset,
                IntArray(2),
                1
            )
        } else {
            behavior.onNestedScroll(
                appBarLayout.parent as CoordinatorLayout,
                appBarLayout,
                appBarLayout,
                0,
                0,
                0,
                newOffset,
                1
            )
        }
        // The total is updated only after dispatch, so the next frame's bound check includes this
        // step.
        offsetRef.element = offsetRef.element + newOffset
    }
}
