/*
 * Click handler for the back button that reports the current page index to the host and then
 * finishes the hosting activity.
 */
package app.mediapreview;

import android.view.View;

import com.kwai.widget.customer.mediapreview.PreviewControlsPresenter;

public final class PreviewBackClickListener implements View.OnClickListener {
    public final PreviewControlsPresenter presenter;

    @Override
    public final void onClick(View view) {
        PreviewControlsPresenter presenter = this.presenter;
        // The host callback runs first, whether or not an activity is attached.
        presenter.host.onPageScrollStateChanged(presenter.currentIndex);
        // With no activity attached there is nothing to finish, so only the host is notified.
        if (presenter.getActivity() != null) {
            presenter.getActivity().finish();
        }
    }

    public PreviewBackClickListener(PreviewControlsPresenter presenter) {
        this.presenter = presenter;
    }
}
