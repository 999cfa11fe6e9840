/*
 * Animator listener that tells its explore fragment an animation has ended by calling
 * onAnimationFinished. The start, cancel and repeat callbacks only check their argument. Each
 * callback first offers the call to PatchProxy with its own index string, "1" to "4", and returns
 * early when PatchProxy reports that it handled the call.
 */
package app.valmedex.explore;

import android.animation.Animator;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreAnimatorListener implements Animator.AnimatorListener {


    public final ValmeDexExploreFragment fragment;

    @Override
    public void onAnimationStart(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ExploreAnimatorListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ExploreAnimatorListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.fragment.onAnimationFinished();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ExploreAnimatorListener.class, "3")) {
            return;
        }
        // Nothing happens here on cancel. Android's Animator still calls onAnimationEnd after a
        // cancel, and that is the path that reaches the fragment.
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ExploreAnimatorListener.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public ExploreAnimatorListener(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }
}
