/*
 * Handles a click on the password clear button. It empties the password field of the shared
 * LoginInputPresenter, resets its hasPasswordText flag, and then has the presenter update its
 * clear buttons.
 */
package login.page;

import android.view.View;

public final class ClearPasswordClickListener implements View.OnClickListener {
    public final LoginInputPresenter page;

    @Override
    public final void onClick(View view) {
        LoginInputPresenter loginInputPresenter = this.page;
        loginInputPresenter.passwordEdit.setText("");
        loginInputPresenter.hasPasswordText = false;
        loginInputPresenter.updateClearButtons();
    }

    public ClearPasswordClickListener(LoginInputPresenter loginInputPresenter) {
        this.page = loginInputPresenter;
    }
}
