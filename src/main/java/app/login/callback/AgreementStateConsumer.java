/*
 * Consumer for a stream of Boolean values: each emission is cast to Boolean and written to the
 * presenter's phoneLegal field, which BigButtonVisibilityConsumer later reads to decide whether to
 * call showKeyboard.
 */
package app.login.callback;

import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

// Stores the emitted flag on the presenter.
public final class AgreementStateConsumer implements io.reactivex.functions.Consumer {
    public final PhoneInputPresenter presenter;
    public AgreementStateConsumer(PhoneInputPresenter presenter) { this.presenter = presenter; }
    @Override
    public final void accept(Object data) {
        PhoneInputPresenter presenter = this.presenter;
        Boolean state = (Boolean) data;
        presenter.phoneLegal = state;
    }
}
