/*
 * Drives the enter transition frame by frame. Each update interpolates linearly from the captured
 * start values toward the resting state of scale 1 and translation 0. At the same time, the
 * fragment's root background goes from the start alpha to opaque black.
 */
package app.mediapreview;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;

public final class PreviewEnterAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PreviewMediaFragment fragment;
    public final int startAlpha;
    public final View view;
    public final float startScaleX;
    public final float startScaleY;
    public final float startTranslationX;
    public final float startTranslationY;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A value of 0 reproduces the start values and 1 gives the resting state. The cast needs
        // an animator that produces float values.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // Example: startAlpha 64 at value 0.5 gives 64 + 191 * 0.5 = 159.5, truncated to 159.
        this.fragment.rootView.setBackgroundColor(Color.argb((int) (this.startAlpha + (255 - this.startAlpha) * floatValue), 0, 0, 0));
        // Example: startScaleX 0.4 at value 0.5 gives 0.4 + 0.6 * 0.5 = 0.7.
        this.view.setScaleX(this.startScaleX + (1.0F - this.startScaleX) * floatValue);
        this.view.setScaleY(this.startScaleY + (1.0F - this.startScaleY) * floatValue);
        // Translation shrinks toward zero; a start of -200 becomes -100 at value 0.5.
        this.view.setTranslationX(this.startTranslationX + (0.0F - this.startTranslationX) * floatValue);
        this.view.setTranslationY(this.startTranslationY + floatValue * (0.0F - this.startTranslationY));
    }

    public PreviewEnterAnimator(PreviewMediaFragment fragment, int startAlpha, View view, float startScaleX, float startScaleY, float startTranslationX, float startTranslationY) {
        this.fragment = fragment;
        this.startAlpha = startAlpha;
        this.view = view;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
        this.startTranslationX = startTranslationX;
        this.startTranslationY = startTranslationY;
    }
}
