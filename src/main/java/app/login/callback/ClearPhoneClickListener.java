/*
 * Clears the login presenter's captcha input on click; if that field is null the click does
 * nothing.
 */
package app.login.callback;

import android.view.View;
import android.widget.EditText;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

public final class ClearPhoneClickListener implements View.OnClickListener {
    public final LoginCaptchaPresenter presenter;

    public ClearPhoneClickListener(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        EditText codeEdit = presenter.captchaEdit;
        if (codeEdit != null) {
            codeEdit.setText("");
        }
    }
}
