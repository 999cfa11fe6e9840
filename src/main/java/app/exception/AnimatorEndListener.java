/*
 * Adapts AnimatorListenerAdapter so that subclasses override only two hooks: onStartAnimation runs
 * at once, and onAnimationEnded is posted to the main looper.
 */
package app.exception;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    public Handler mainHandler;

    public AnimatorEndListener() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.onStartAnimation(animation);
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Posting defers the hook until a later main-thread message, even when the animator ends
        // on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onAnimationEnded(animation);
            }
        });
    }

    /**
     * The other callbacks are final and empty, so subclasses cannot react to cancel, pause, repeat
     * or resume.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationPause(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationResume(Animator animation) {
    }

    public void onAnimationEnded(Animator animation) {

    }

    public void onStartAnimation(Animator animation) {
    }
}
