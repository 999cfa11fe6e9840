/*
 * Receives the result of the phone login page that LoginButtonClickListener opened.
 */
package app.login.phone;

import android.content.Intent;

import app.callback5.ActivityResultListener;

import com.kwai.framework.model.user.QCurrentUser;

import java.util.Objects;

public final class LoginResultListener implements ActivityResultListener {

    public final PhoneLoginPresenter presenter;

    public LoginResultListener(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        PhoneLoginPresenter loginPresenter = presenter;
        Objects.requireNonNull(loginPresenter);
        // Acts only when a user is logged in afterwards, whatever the request and result codes
        // are; otherwise the popup stays open.
        if (QCurrentUser.me().isLogined()) {
            ActivityResultListener listener = loginPresenter.resultListener;
            if (listener != null) {
                listener.onActivityResult(requestCode, resultCode, data);
            }

            // Dismisses the injected popup after forwarding, so popup must be non-null whenever
            // login succeeded.
            loginPresenter.popup.dismiss();
        }
    }
}
