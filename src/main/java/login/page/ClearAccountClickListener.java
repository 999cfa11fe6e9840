/*
 * Handles a click on the account clear button. It empties the account field of the shared
 * LoginInputPresenter, resets its hasAccountText flag, and then has the presenter update its clear
 * buttons.
 */
package login.page;

import android.view.View;

public final class ClearAccountClickListener implements View.OnClickListener {
    public final LoginInputPresenter page;

    @Override
    public final void onClick(View view) {
        LoginInputPresenter loginInputPresenter = this.page;
        loginInputPresenter.accountEdit.setText("");
        loginInputPresenter.hasAccountText = false;
        loginInputPresenter.updateClearButtons();
    }

    public ClearAccountClickListener(LoginInputPresenter loginInputPresenter) {
        this.page = loginInputPresenter;
    }
}
