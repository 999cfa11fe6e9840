/*
 * Click handler that calls pause(true) on the presenter on every click.
 */
package app.preview2;

import android.view.View;

public final class PlayerClickListener implements View.OnClickListener {
    public final ZenreVelPresenter presenter;

    public PlayerClickListener(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        presenter.pause(true);
    }
}
