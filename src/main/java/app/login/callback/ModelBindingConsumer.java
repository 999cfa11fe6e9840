package app.login.callback;

import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

import app.login.phone.PhoneLoginState;

// Copies the emitted login state flag onto the presenter.
public final class ModelBindingConsumer implements io.reactivex.functions.Consumer {
    public final PhoneInputPresenter presenter;
    public ModelBindingConsumer(PhoneInputPresenter presenter) { this.presenter = presenter; }
    @Override
    public final void accept(Object data) {
        PhoneInputPresenter presenter = this.presenter;
        // Emissions must be a non-null PhoneLoginState. InputStateConsumer reads loginButtonHidden
        // when it decides on a button update.
        PhoneLoginState state = (PhoneLoginState) data;
        presenter.loginButtonHidden = state.getLoginShown();
    }
}
