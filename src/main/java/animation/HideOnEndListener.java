/*
 * Animator listener that makes its view clickable again on both cancel and end, but sets it to
 * GONE only on a normal end, so a cancelled animation leaves the view visible. Both callbacks stop
 * early when PatchProxy.applyVoidOneRefs returns true and otherwise reject a null animator before
 * acting.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final View view;

    public HideOnEndListener(View view) {
        super();
        this.view = view;
    }

    public void onAnimationCancel(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, HideOnEndListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationCancel(animator);
        // Cancel skips the hide step, so the view stays on screen.
        this.view.setClickable(true);
    }

    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, HideOnEndListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        this.view.setClickable(true);
        // View.GONE hides the view and frees its layout space.
        this.view.setVisibility(View.GONE);
    }
}
