/*
 * Steps three loading dots through a brightness cycle as a float animator runs, setting each dot's
 * alpha from the animated value.
 */
package loading.animation;

import android.animation.ValueAnimator;

import com.velbeno.gateway.pay.loading.PayLoadingDialog;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PayLoadingDialog dialog;
    public AlphaUpdateListener(PayLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PayLoadingDialog dialog = this.dialog;
        // Assumes the animator yields Float values; any other type fails this cast.
        double progress = ((Float) animation.getAnimatedValue()).floatValue();
        // Move the brightest dot on with each third of the animation.
        if (progress < 0.33) {
            dialog.firstDot.setAlpha(0.4F);
            dialog.secondDot.setAlpha(1.0F);
            dialog.thirdDot.setAlpha(0.6F);
        } else if (progress < 0.67) {
            dialog.firstDot.setAlpha(0.6F);
            dialog.secondDot.setAlpha(0.4F);
            dialog.thirdDot.setAlpha(1.0F);
        } else {
            dialog.firstDot.setAlpha(1.0F);
            dialog.secondDot.setAlpha(0.6F);
            dialog.thirdDot.setAlpha(0.4F);
        }
    }
}
