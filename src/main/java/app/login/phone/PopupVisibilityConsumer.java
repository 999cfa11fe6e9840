/*
 * Shows or hides the confirm button of CodeLoginPresenter from the user-input-code visibility
 * subject, and closes its popup on each value.
 */
package app.login.phone;

import android.view.View;

import io.reactivex.functions.Consumer;

import com.kwai.library.widget.popup.common.Popup;

public final class PopupVisibilityConsumer implements Consumer {

    public final CodeLoginPresenter presenter;

    public PopupVisibilityConsumer(CodeLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        Popup popup;
        Boolean output = (Boolean) obj;
        // true hides the button; false shows it only when it is GONE, so an INVISIBLE button stays
        // hidden.
        if (presenter.confirmButton.getVisibility() == View.GONE && !output) {
            presenter.confirmButton.setVisibility(View.VISIBLE);
        } else if (output) {
            presenter.confirmButton.setVisibility(View.GONE);
        }

        // Runs for every value, whether true or false.
        if ((popup = presenter.popup) != null) {
            popup.dismiss();
        }
    }
}
