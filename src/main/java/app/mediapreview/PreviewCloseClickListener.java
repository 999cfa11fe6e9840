/*
 * Click handler for the close button that finishes the presenter's activity directly, without
 * telling the host as the back handler does.
 */
package app.mediapreview;

import android.view.View;

import com.kwai.widget.customer.mediapreview.PreviewControlsPresenter;

public final class PreviewCloseClickListener implements View.OnClickListener {
    public final PreviewControlsPresenter presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.getActivity().finish();
    }

    public PreviewCloseClickListener(PreviewControlsPresenter presenter) {
        this.presenter = presenter;
    }
}
