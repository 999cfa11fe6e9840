/*
 * Switches the fetch-code controls on each Boolean: true hides the fetch text and disables the
 * button, false shows the text and enables the button again.
 */
package app.login.callback;

import android.view.View;
import android.widget.TextView;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import io.reactivex.functions.Consumer;

public final class VisibilityConsumer implements Consumer {
    public final LoginCaptchaPresenter presenter;

    public VisibilityConsumer(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object visible) {
        LoginCaptchaPresenter presenter = this.presenter;
        Boolean isVisible = (Boolean) visible;
        View fetchButton = presenter.fetchCodeButton;
        // The enabled state changes only while the button is currently VISIBLE; a hidden or null
        // button keeps its state.
        if (fetchButton != null && fetchButton.getVisibility() == View.VISIBLE) {
            presenter.setFetchCodeButtonEnabled(!isVisible);
        }
        TextView fetchText = presenter.fetchCodeText;
        if (fetchText != null) {
            fetchText.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }
}
