/*
 * Records whether the phone input is valid and recolors the fetch-code text: one color while a
 * countdown runs or the input is not valid, another when neither holds.
 */
package app.login.callback;

import android.widget.TextView;

import app.exception.AppContext;
import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import io.reactivex.functions.Consumer;

public final class LoginStateColorConsumer implements Consumer {
    public final LoginCaptchaPresenter presenter;

    public LoginStateColorConsumer(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object state) {
        LoginCaptchaPresenter presenter = this.presenter;
        Boolean checked = (Boolean) state;
        presenter.inputValid = checked;
        TextView fetchButton = presenter.fetchCodeText;
        if (fetchButton != null) {
            // Boolean.TRUE.equals counts null as not valid, so null also gets the first color;
            // valid input during a countdown still gets the first color too.
            if (presenter.countingDown || !Boolean.TRUE.equals(checked)) {
                fetchButton.setTextColor(AppContext.getColor(2131102807));
            } else {
                fetchButton.setTextColor(AppContext.getColor(2131102776));
            }
        }
    }
}
