/*
 * Animator listener that hands each integer animated value, together with its view, to
 * ViewAnimator.applyAnimatedValue.
 */
package ui.anim;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View view = this.view;
        Object animatedValue = animator.getAnimatedValue();
        // A non-Integer animated value throws ClassCastException.
        ViewAnimator.applyAnimatedValue(view, (Integer) animatedValue);
    }
}
