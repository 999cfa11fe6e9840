package loading.animation;

import android.animation.Animator;

/**
 * Interface definition for a callback to be invoked when an animation ends.
 */

public interface AnimationEndListener {
    /**
     * playSequentiallyWithEnd passes the whole AnimatorSet here, not the individual animators.
     */
    void onAnimationEnd(Animator animation);
}
