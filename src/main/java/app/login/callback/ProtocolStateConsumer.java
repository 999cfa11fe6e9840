/*
 * Consumer for a stream of Boolean values that casts each emission and writes it to the
 * isPhoneLegal field of PhoneInputPresenter2; each emission replaces the previous value.
 */
package app.login.callback;

import com.velbeno.login.userlogin.presenter.PhoneInputPresenter2;

// Stores the emitted flag on the presenter.
public final class ProtocolStateConsumer implements io.reactivex.functions.Consumer {
    public final PhoneInputPresenter2 presenter;
    public ProtocolStateConsumer(PhoneInputPresenter2 presenter) { this.presenter = presenter; }
    @Override
    public final void accept(Object data) {
        PhoneInputPresenter2 presenter = this.presenter;
        Boolean state = (Boolean) data;
        presenter.isPhoneLegal = state;
    }
}
