/*
 * Animator listener that makes the held view clickable again when an animation ends or is
 * cancelled. Each callback does nothing more when PatchProxy.applyVoidOneRefs returns true;
 * otherwise it rejects a null animator, runs the adapter's default and restores clickability.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableRestoreListener extends AnimatorListenerAdapter {
    /**
     * View whose clickability is restored; set once in the constructor.
     */
    public final View view;

    public ClickableRestoreListener(View view) {
        super();
        this.view = view;
    }

    public void onAnimationCancel(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ClickableRestoreListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationCancel(animator);
        this.view.setClickable(true);
    }

    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.applyVoidOneRefs(animator, this, ClickableRestoreListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        this.view.setClickable(true);
    }
}
