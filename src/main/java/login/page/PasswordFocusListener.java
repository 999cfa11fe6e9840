/*
 * Updates the password field of a LoginInputPresenter when its focus changes. Losing focus hides
 * the password clear button, and the field's background switches between one resource for focused
 * and another for unfocused.
 */
package login.page;

import android.view.View;

import util.DimensionUtils;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final LoginInputPresenter page;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LoginInputPresenter loginInputPresenter = this.page;
        if (!hasFocus) {
            DimensionUtils.setVisibility(loginInputPresenter.passwordClearButton, View.GONE, false);
        }
        if (hasFocus) {
            loginInputPresenter.passwordEdit.setBackgroundResource(2131231029);
        } else {
            loginInputPresenter.passwordEdit.setBackgroundResource(2131230992);
        }
    }

    public PasswordFocusListener(LoginInputPresenter loginInputPresenter) {
        this.page = loginInputPresenter;
    }
}
