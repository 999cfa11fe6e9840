/*
 * Animator listener that sets the shared progress LiveData to 1 when the animation ends or is
 * cancelled, so observers get a completed value even when the run is cut short; start and repeat
 * do nothing.
 */
package transition;

import android.animation.Animator;

import androidx.lifecycle.MutableLiveData;

/**
 * 进场/出场动画的progress值(mld)
 */
public final class ProgressAnimatorListener implements Animator.AnimatorListener {

    public final MutableLiveData<Float> progress;

    public ProgressAnimatorListener(MutableLiveData<Float> progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.progress.setValue((float) 1);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.progress.setValue((float) 1);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
