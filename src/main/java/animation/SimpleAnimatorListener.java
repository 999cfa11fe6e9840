package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** An animator listener told once when its animation ends, whether it ran out or was cancelled. */
public abstract class SimpleAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
        onAnimationFinished(animator);
    }

    public abstract void onAnimationFinished(Animator animator);
}
