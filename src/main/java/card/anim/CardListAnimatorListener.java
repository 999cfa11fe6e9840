/*
 * Ties an animator's lifecycle to the shared CardListAnimationUtils.isAnimating flag. Start sets
 * the flag. End or cancel calls finishAnimation with the stored card, overlay and callback, and
 * only then clears the flag. Repeat events are only logged.
 */
package card.anim;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

public class CardListAnimatorListener implements android.animation.Animator.AnimatorListener {
    public final View targetView;
    public final View overlayView;
    public final Runnable onEnd;

    /**
     * Any argument may be null, because finishAnimation skips the step for a null one.
     */
    public CardListAnimatorListener(View targetView, View overlayView, Runnable onEnd) {
        this.targetView = targetView;
        this.overlayView = overlayView;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animation) {
        // If PatchProxy reports that it handled the call, the body below is skipped.
        if (PatchProxy.applyVoidOneRefs(animation, this, CardListAnimatorListener.class, "3")) {
            return;
        }
        KLogger.c("CardListAnimationUtils", "onAnimationCancel");
        // Cancel gets the same cleanup as end, so an interrupted animation still resets the card
        // and runs onEnd.
        CardListAnimationUtils.finishAnimation(targetView, overlayView, onEnd);
        CardListAnimationUtils.isAnimating = false;
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, CardListAnimatorListener.class, "2")) {
            return;
        }
        KLogger.c("CardListAnimationUtils", "onAnimationEnd");
        // The flag is cleared only after finishAnimation returns, so onEnd runs while isAnimating
        // is still true.
        CardListAnimationUtils.finishAnimation(targetView, overlayView, onEnd);
        CardListAnimationUtils.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, CardListAnimatorListener.class, "4")) {
            return;
        }
        KLogger.c("CardListAnimationUtils", "onAnimationRepeat");
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {
        if (PatchProxy.applyVoidOneRefs(animation, this, CardListAnimatorListener.class, "1")) {
            return;
        }
        KLogger.c("CardListAnimationUtils", "onAnimationStart");
        CardListAnimationUtils.isAnimating = true;
    }
}
