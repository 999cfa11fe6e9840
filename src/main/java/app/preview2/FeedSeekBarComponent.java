/*
 * Links a video preview page's SeekBar to the player injected under "PREVIEW_MEDIA_PLAYER". onBind
 * installs the listener, and onUnbind removes it. toPosition converts bar progress into a player
 * position, both for the live time label and for the seek done when the drag is released.
 */
package app.preview2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kwai.framework.player.core.KwaiPlayer;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import util.ViewFinder;

/**
 * The seek bar of a video preview page: dragging it shows the time under the thumb, letting go
 * seeks the page's player there.
 */
public class FeedSeekBarComponent extends PresenterV2 {
    public KwaiPlayer player;
    public SeekBar seekBar;
    public TextView timeView;

    @Override
    public void doInject() {
        player = (KwaiPlayer) inject("PREVIEW_MEDIA_PLAYER");
    }

    @Override
    public void doBindView(View rootView) {
        seekBar = (SeekBar) ViewFinder.findView(rootView, R.id.seek_bar);
        timeView = (TextView) ViewFinder.findView(rootView, R.id.current_time);
    }

    @Override
    public void onBind() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress set in code, such as ZenreVelPresenter.updateProgress, reports fromUser
                // as false, so only a drag rewrites the label.
                if (fromUser) {
                    timeView.setText(ZenreVelPresenter.formatTime(toPosition(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // If the player is not prepared, releasing the bar does not seek, and the player's
                // position stays unchanged.
                if (player.isPrepared()) {
                    player.seekTo(toPosition(bar.getProgress()));
                }
            }
        });
    }

    /** The player position in milliseconds the bar's progress stands for. */
    long toPosition(int progress) {
        // The zero-max check avoids dividing by zero. Example: max 1000, duration 60000 ms and
        // progress 250 give 60000 * 250 / 1000 = 15000 ms.
        return seekBar.getMax() == 0 ? 0L : player.getDuration() * progress / seekBar.getMax();
    }

    @Override
    public void onUnbind() {
        // Clearing the listener stops an unbound bar from reaching the player.
        seekBar.setOnSeekBarChangeListener(null);
    }
}
