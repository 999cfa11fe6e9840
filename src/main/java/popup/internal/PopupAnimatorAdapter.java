/*
 * Adapts an AnimatorProvider into an AnimatorCallback: it asks the provider for an animator for
 * the given view, attaches the caller's listener and starts the animator through
 * AnimationOptimizer.
 */
package popup.internal;

import android.animation.Animator;
import android.view.View;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;

public final class PopupAnimatorAdapter implements PopupInterface.AnimatorCallback {
    public final PopupInterface.AnimatorProvider animatorProvider;

    public PopupAnimatorAdapter(PopupInterface.AnimatorProvider animatorProvider) {
        this.animatorProvider = animatorProvider;
    }

    @Override
    public void startAnimator(View view, Animator.AnimatorListener listener) {
        Animator animator = animatorProvider.createAnimator(view);
        // When the provider returns null, no animator runs and the listener is never attached, so
        // it gets no callbacks.
        if (animator != null) {
            animator.addListener(listener);
            AnimationOptimizer.start(animator);
        }
    }
}
