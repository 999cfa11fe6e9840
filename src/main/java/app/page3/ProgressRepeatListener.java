/*
 * On each animation repeat, resets the bar's lastProgress to 5 and pulls progressOffset back by
 * stepBase / stepDivisor * stepFactor. It also swaps the progress and background colors, so the
 * next cycle draws in the other color. It shares lastProgress and progressOffset with
 * ProgressAnimatorListener, which reads them on every frame.
 */
package app.page3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.moved.ks_page.fragment.KsAlbumAttrAnimProgressBar;

public class ProgressRepeatListener extends AnimatorListenerAdapter {

    public final KsAlbumAttrAnimProgressBar progressBar;

    public ProgressRepeatListener(KsAlbumAttrAnimProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        // After this reset, the update listener passes values again only once the restarted
        // animation goes above 7.
        progressBar.lastProgress = 5.0f;
        progressBar.progressOffset = progressBar.progressOffset - (KsAlbumAttrAnimProgressBar.stepBase / progressBar.stepDivisor * progressBar.stepFactor);
        // The background color is saved before it is overwritten, so the two colors can be
        // swapped.
        int progressColor = progressBar.getProgressBackgroundColor();
        progressBar.setProgressBackgroundColor(progressBar.getProgressColor());
        progressBar.setProgressColorX(progressColor);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }
}
