/*
 * Click handler that toggles the presenter's controls view. It then restarts the auto-hide timer,
 * publishes the new visibility to controlsVisibilitySubject and copies it to the bottom bar.
 */
package app.preview2;

import android.view.View;

public final class ToggleControlsClickListener implements View.OnClickListener {
    public final ZenreVelPresenter presenter;

    public ToggleControlsClickListener(ZenreVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        View controls = presenter.controlsView;
        // Toggles between VISIBLE and GONE. INVISIBLE counts as hidden and becomes VISIBLE.
        controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        presenter.resetHideTimer();
        // The visibility is read after the toggle, so subscribers and the bottom bar receive the
        // new value.
        presenter.controlsVisibilitySubject.onNext(presenter.controlsView.getVisibility());
        presenter.bottomBar.setVisibility(presenter.controlsView.getVisibility());
    }
}
