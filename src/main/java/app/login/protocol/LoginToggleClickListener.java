/*
 * Click handler for the login_protocol view; unlike the checkbox listener, it toggles the
 * agreement without checking visibility.
 */
package app.login.protocol;

import android.view.View;

public final class LoginToggleClickListener implements View.OnClickListener {
    public final BaseProtocolPresenter presenter;

    public LoginToggleClickListener(BaseProtocolPresenter baseProtocolPresenter) {
        this.presenter = baseProtocolPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.onProtocolClick();
    }
}
