/*
 * Animator listener that sets a view's bottom margin from each integer animated value and requests
 * a new layout so the change shows.
 */
package ui.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public MarginUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must yield Integer values; any other type throws ClassCastException here.
        int margin = (Integer) animatedValue;
        // Views whose layout params carry no margins are left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = margin;
            view.requestLayout();
        }
    }
}
