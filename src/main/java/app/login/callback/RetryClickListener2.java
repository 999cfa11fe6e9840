/*
 * Opens the presenter's country selection when the bound view is clicked, the same action
 * SubmitClickListener performs.
 */
package app.login.callback;

import android.view.View;

import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

public final class RetryClickListener2 implements View.OnClickListener {
    public final PhoneInputPresenter presenter;

    public RetryClickListener2(PhoneInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.selectCountry();
    }
}
