/*
 * Animator update listener that applies each animated value as the alpha of one Drawable.
 */
package popup.internal;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class DrawableAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;

    public DrawableAlphaListener(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be an Integer, as ValueAnimator.ofInt produces, or the cast
        // fails; Drawable alpha runs from 0 to 255.
        drawable.setAlpha((int) valueAnimator.getAnimatedValue());
    }
}
