/*
 * Watches fragment lifecycle events for a ZenreVelPresenter. Only PAUSE is handled, and only when
 * the player is playing: playback pauses, the play/pause button is deselected and the big play
 * button shows. Progress updates stop only if the media was prepared.
 */
package app.preview2;

import android.view.View;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Consumer;

public final class LifecycleEventConsumer implements Consumer {
    public final ZenreVelPresenter presenter;

    public LifecycleEventConsumer(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // Any event other than PAUSE, including null, falls through without effect.
        switch (((FragmentEvent) obj)) {
            case PAUSE:
                if (presenter.player.isPlaying()) {
                    presenter.pausePlayback();
                    presenter.playPauseButton.setSelected(false);
                    presenter.playButton.setVisibility(View.VISIBLE);
                    if (presenter.prepared) {
                        presenter.stopProgressUpdates();
                    }
                }
                break;
        }
    }
}
