/*
 * Drives a fade-in variant of the enter transition. Scale and translation move from the captured
 * start values to scale 1 and translation 0. The root background always goes from fully
 * transparent to opaque black, because there is no start alpha to begin from.
 */
package app.mediapreview;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;

public final class PreviewFadeInAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PreviewMediaFragment fragment;
    public final View view;
    public final float startScaleX;
    public final float startScaleY;
    public final float startTranslationX;
    public final float startTranslationY;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // The + 0.0F term is a start alpha of zero; value 0.5 gives 127.5, which truncates to
        // alpha 127.
        this.fragment.rootView.setBackgroundColor(Color.argb((int) (255.0F * floatValue + 0.0F), 0, 0, 0));
        // Example: startScaleY 0.5 at value 0.2 gives 0.5 + 0.5 * 0.2 = 0.6, and value 1 gives
        // exactly 1.
        this.view.setScaleX(this.startScaleX + (1.0F - this.startScaleX) * floatValue);
        this.view.setScaleY(this.startScaleY + (1.0F - this.startScaleY) * floatValue);
        this.view.setTranslationX(this.startTranslationX + (0.0F - this.startTranslationX) * floatValue);
        this.view.setTranslationY(this.startTranslationY + floatValue * (0.0F - this.startTranslationY));
    }

    public PreviewFadeInAnimator(PreviewMediaFragment fragment, View view, float startScaleX, float startScaleY, float startTranslationX, float startTranslationY) {
        this.fragment = fragment;
        this.view = view;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
        this.startTranslationX = startTranslationX;
        this.startTranslationY = startTranslationY;
    }
}
