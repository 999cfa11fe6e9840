/*
 * Feeds each frame of a value animator into the seek bar's progress-text alpha, so an integer
 * animation fades that text in or out.
 */
package post.widget.popup;

import android.animation.ValueAnimator;

import com.kwai.feature.post.api.widget.PrettifyDoubleSeekBar;

import java.util.Objects;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PrettifyDoubleSeekBar seekBar;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PrettifyDoubleSeekBar seekbar = this.seekBar;
        int i = PrettifyDoubleSeekBar.DEFAULT_VALUE;
        Objects.requireNonNull(seekbar);
        Object animatedValue = animation.getAnimatedValue();
        // The animator must produce Integer values; a float animator would make this cast throw
        // ClassCastException.
        seekbar.setProgressTextAlpha(((Integer) animatedValue).intValue());
    }

    public AlphaUpdateListener(PrettifyDoubleSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
