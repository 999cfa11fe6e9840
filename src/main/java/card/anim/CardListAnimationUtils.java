/*
 * Static helpers for card animations. resetView returns a view to its resting transform.
 * createStackAnimators builds scale and translation animators that move a card to a given stack
 * level. finishAnimation resets a card, runs a completion callback and hides a mask view. The
 * volatile isAnimating flag is shared state that CardListAnimatorListener writes on start, end and
 * cancel. No method here starts the animators it returns.
 */
package card.anim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.card.utils.StackLayoutManager;

import util.DimensionUtils;

import java.util.ArrayList;

public class CardListAnimationUtils {

    /**
     * Volatile, so a write on one thread is seen by every other thread; no method in this class
     * reads or writes it.
     */
    public static volatile boolean isAnimating;
    /**
     * The value is in milliseconds. The field is public and not final, so a change affects every
     * later reader.
     */
    public static int ANIMATION_DURATION = 300;


    public static void resetView(View targetView) {
        if (PatchProxy.applyVoidOneRefs(targetView, null, CardListAnimationUtils.class, "3")) {
            return;
        }
        // The running property animator is cancelled first, so its next frame cannot overwrite the
        // values reset below.
        targetView.animate().cancel();
        targetView.setRotation(0.0f);
        targetView.setAlpha(1.0f);
        targetView.setTranslationX(0.0f);
        targetView.setTranslationY(0.0f);
        targetView.setScaleX(1.0f);
        targetView.setScaleY(1.0f);
        // clearAnimation drops any view Animation, which is separate from the property animator
        // cancelled above. postInvalidate then asks for a redraw.
        targetView.clearAnimation();
        targetView.postInvalidate();
    }

    /**
     * targetIndex 1 gives scale 1.0 and row 0 of computeTranslationY, and each higher index is one
     * scaleGap smaller. Example: if scaleGap were 0.05, index 3 gives 1.0 - 0.05 * 2 = 0.9.
     */
    public static ArrayList<ObjectAnimator> createStackAnimators(View targetView, int targetIndex) {
        Object apply = PatchProxy.applyObjectInt(CardListAnimationUtils.class, "5", null, targetView, targetIndex);
        if (apply != PatchProxyResult.class) {
            return (ArrayList)apply;
        }

        ArrayList<ObjectAnimator> result = new ArrayList<>();
        // The animators start from the card's current values, so a card caught mid-drag continues
        // smoothly instead of jumping.
        final float currentScale = targetView.getScaleX();
        final float scale = 1.0f - StackLayoutManager.scaleGap * (targetIndex - 1);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(targetView, "scaleX", currentScale, scale);
        // Each scale animator starts from its own current value.
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(targetView, "scaleY", targetView.getScaleY(), scale);
        // The translation uses the same row, targetIndex - 1, and the new scale, with the card
        // offset converted from dp to pixels.
        float translationYValue = StackLayoutManager.computeTranslationY(targetIndex - 1, scale, targetView.getHeight(),
            DimensionUtils.dpToPx(targetView.getContext(), StackLayoutManager.cardOffsetDp));
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(targetView, "translationY",
            targetView.getTranslationY(), translationYValue);

        // Linear interpolation replaces the default accelerate-decelerate curve, so the three
        // animators move in step.
        scaleXAnim.setInterpolator(new LinearInterpolator());
        scaleYAnim.setInterpolator(new LinearInterpolator());
        translationYAnim.setInterpolator(new LinearInterpolator());

        result.add(scaleXAnim);
        result.add(scaleYAnim);
        result.add(translationYAnim);
        return result;
    }


    /**
     * Any argument may be null, and its step is then skipped. The view is reset before onFinish
     * runs, so the callback sees an untransformed card. The mask is hidden last, and its alpha and
     * scale are put back to 1 for its next use.
     */
    public static void finishAnimation(View view, View mask, Runnable onFinish) {
        if (PatchProxy.applyVoidThreeRefs(view, mask, onFinish, null, CardListAnimationUtils.class, "2")) {
            return;
        }
        if (view != null) {
            resetView(view);
        }
        if (onFinish != null) {
            onFinish.run();
        }
        if (mask != null) {
            mask.setVisibility(View.GONE);
            mask.setAlpha(1.0F);
            mask.setScaleX(1.0F);
            mask.setScaleY(1.0F);
        }
    }
}
