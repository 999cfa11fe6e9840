/*
 * Handles taps on the login close button. It first emits true on the presenter's close-click
 * subject, when one was shared, so subscribers hear of the close before the popup goes. It then
 * dismisses the popup, but only while it is showing.
 */
package app.login2;

import android.view.View;

import io.reactivex.subjects.Subject;

public final class CloseClickListener implements View.OnClickListener {
    public final LoginClosePresenter presenter;

    public CloseClickListener(LoginClosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        Subject<Boolean> closeEventSubject = presenter.closeClickSubject;
        if (closeEventSubject != null) {
            closeEventSubject.onNext(true);
        }
        if (presenter.popup.isShowing()) {
            presenter.popup.dismiss();
        }
    }
}
