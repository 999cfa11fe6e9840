/*
 * Animator end-listener that shows the helper's placeholder image when an animation starts and
 * hides it when it ends. The image is fetched from the helper at each callback, so a null view is
 * simply skipped.
 */
package transition;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import app.exception.AnimatorEndListener;

import org.jetbrains.annotations.Nullable;

public final class ViewVisibilityListener extends AnimatorEndListener {
    public final TransitionHelper helper;

    public ViewVisibilityListener(TransitionHelper transitionHelper) {
        this.helper = transitionHelper;
    }

    @Override
    public void onAnimationEnded(@Nullable Animator animator) {
        ImageView imageView = this.helper.getImageView();
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        ImageView imageView2 = this.helper.getImageView();
        if (imageView2 != null) {
            // Opacity is reset after hiding, so a later showing starts fully opaque whatever alpha
            // the animation left behind.
            imageView2.setAlpha(1.0f);
        }
    }

    @Override
    public void onStartAnimation(@Nullable Animator animator) {
        ImageView imageView = this.helper.getImageView();
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
