/*
 * Click handler that starts playback and then hides the play button.
 */
package app.preview2;

import android.view.View;

public final class HideControlsClickListener implements View.OnClickListener {
    public final ZenreVelPresenter presenter;

    public HideControlsClickListener(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        // startPlay runs first, and the button is hidden whatever the call did.
        presenter.startPlay();
        presenter.playButton.setVisibility(View.GONE);
    }
}
