/*
 * Animator update listener that passes the animated float to the progress bar only while the bar
 * is visible and only in steps larger than 2. Each step it passes also adds 2 to the bar's
 * progressOffset, a field it shares with ProgressRepeatListener.
 */
package app.page3;

import android.animation.ValueAnimator;
import android.view.View;

import com.kwai.moved.ks_page.fragment.KsAlbumAttrAnimProgressBar;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final KsAlbumAttrAnimProgressBar progressBar;

    public ProgressAnimatorListener(KsAlbumAttrAnimProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (progressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        // The animator must produce Float values; any other value type throws ClassCastException.
        float animatedValue = (Float) animation.getAnimatedValue();
        // With lastProgress at 5 and an animated value of 7.5, the gap of 2.5 exceeds 2, so the
        // bar moves to 7.5. A value of 6.9 would be skipped.
        if (animatedValue - progressBar.lastProgress > 2.0F) {
            progressBar.setProgress(animatedValue);
            progressBar.lastProgress = animatedValue;
            progressBar.progressOffset = 2.0F + progressBar.progressOffset;
        }
    }
}
