/*
 * Applies one View visibility value to all five preview controls, except that options can force
 * the top and bottom bars to GONE. Here 0 is View.VISIBLE and shows the controls, whereas
 * PreviewControlsVisibilityConsumer hides them on 0.
 */
package app.mediapreview;

import android.view.View;
import com.kwai.widget.customer.mediapreview.PreviewControlsPresenter;

import io.reactivex.functions.Consumer;

public final class PreviewViewVisibilityConsumer implements Consumer {
    public final PreviewControlsPresenter presenter;

    /**
     * Applies the given visibility to every control. The top and bottom bars stay GONE
     * whenever options turn them off.
     */
    @Override
    public final void accept(Object obj) {
        PreviewControlsPresenter presenter = this.presenter;
        int intValue = ((Integer) obj).intValue();
        // Example: View.INVISIBLE with showTopBar false leaves the top bar GONE and makes the
        // other four controls INVISIBLE.
        presenter.topBar.setVisibility(presenter.options.showTopBar ? intValue : View.GONE);
        presenter.bottomBar.setVisibility(presenter.options.showBottomBar ? intValue : View.GONE);
        presenter.closeButton.setVisibility(intValue);
        presenter.backButton.setVisibility(intValue);
        presenter.pageIndicator.setVisibility(intValue);
    }

    public PreviewViewVisibilityConsumer(PreviewControlsPresenter presenter) {
        this.presenter = presenter;
    }
}
