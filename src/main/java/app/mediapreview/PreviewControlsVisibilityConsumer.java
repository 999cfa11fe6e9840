/*
 * Shows or hides all preview controls from an integer flag. A 0 hides the top bar, bottom bar,
 * close and back buttons, and page indicator; a 1 hands off to the presenter's showControls; other
 * values change nothing.
 */
package app.mediapreview;

import android.view.View;
import com.kwai.widget.customer.mediapreview.PreviewControlsPresenter;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class PreviewControlsVisibilityConsumer implements Consumer {
    public final PreviewControlsPresenter presenter;

    @Override
    public final void accept(Object obj) {
        PreviewControlsPresenter presenter = this.presenter;
        // A null presenter fails here with NullPointerException before the flag is read.
        Objects.requireNonNull(presenter);
        Integer num = (Integer) obj;
        if (num.intValue() == 0) {
            // GONE, so hidden controls also give up their layout space.
            presenter.topBar.setVisibility(View.GONE);
            presenter.bottomBar.setVisibility(View.GONE);
            presenter.closeButton.setVisibility(View.GONE);
            presenter.backButton.setVisibility(View.GONE);
            presenter.pageIndicator.setVisibility(View.GONE);
            // Ends the method so the hide branch never reaches the show check below.
            return;
        }
        if (num.intValue() == 1) {
            presenter.showControls();
        }
    }

    public PreviewControlsVisibilityConsumer(PreviewControlsPresenter presenter) {
        this.presenter = presenter;
    }
}
