/*
 * Drives the exit transition frame by frame. Each update interpolates scale and translation from
 * start to end values, fades the root background from the start alpha to transparent, and fades
 * the view itself. Unlike the enter animation, the targets are arbitrary end values, so scale and
 * view alpha are clamped to at most 1.
 */
package app.mediapreview;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import com.kwai.widget.customer.mediapreview.PreviewMediaFragment;

public final class PreviewExitAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PreviewMediaFragment fragment;
    public final int startAlpha;
    public final float startScaleX;
    public final float endScaleX;
    public final float startScaleY;
    public final float endScaleY;
    public final View view;
    public final float startTranslationX;
    public final float endTranslationX;
    public final float startTranslationY;
    public final float endTranslationY;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Value 0 gives the start state and 1 gives the end state. The cast needs an animator that
        // produces float values.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // Example: startAlpha 255 at value 0.4 gives 255 - 102 = 153.
        this.fragment.rootView.setBackgroundColor(Color.argb((int) (this.startAlpha + (0 - this.startAlpha) * floatValue), 0, 0, 0));
        float scaleX = this.startScaleX + (this.endScaleX - this.startScaleX) * floatValue;
        float scaleY = this.startScaleY + (this.endScaleY - this.startScaleY) * floatValue;
        // The view never grows past its full size
        this.view.setScaleX(scaleX > 1.0F ? 1.0F : scaleX);
        this.view.setScaleY(scaleY > 1.0F ? 1.0F : scaleY);
        this.view.setTranslationX(this.startTranslationX + (this.endTranslationX - this.startTranslationX) * floatValue);
        this.view.setTranslationY(this.startTranslationY + (this.endTranslationY - this.startTranslationY) * floatValue);
        // Stays opaque for the first quarter, then fades out
        float alpha = 1.0F - floatValue + 0.25F;
        this.view.setAlpha(!(alpha > 1.0F) ? alpha : 1.0F);
    }

    public PreviewExitAnimator(PreviewMediaFragment fragment, int startAlpha, float startScaleX, float endScaleX, float startScaleY, float endScaleY, View view, float startTranslationX, float endTranslationX, float startTranslationY, float endTranslationY) {
        this.fragment = fragment;
        this.startAlpha = startAlpha;
        this.startScaleX = startScaleX;
        this.endScaleX = endScaleX;
        this.startScaleY = startScaleY;
        this.endScaleY = endScaleY;
        this.view = view;
        this.startTranslationX = startTranslationX;
        this.endTranslationX = endTranslationX;
        this.startTranslationY = startTranslationY;
        this.endTranslationY = endTranslationY;
    }
}
