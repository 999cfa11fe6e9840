/*
 * Consumer that, on each emission, works out the phone input state from the edit text itself
 * rather than from the emitted value. It publishes emptiness first, then validity for non-empty
 * input, and last calls showKeyboard(100) when that is allowed. It reads loginButtonHidden, which
 * ModelBindingConsumer writes.
 */
package app.login.callback;

import android.widget.EditText;

import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

import app.login3.LoginProtocolHelper;
import util.StringUtils2;

// Republishes the phone input state and requests a button update.
public final class InputStateConsumer implements io.reactivex.functions.Consumer {
    public final PhoneInputPresenter presenter;
    public InputStateConsumer(PhoneInputPresenter presenter) { this.presenter = presenter; }
    @Override
    public final void accept(Object data) {
        PhoneInputPresenter presenter = this.presenter;
        Boolean state = (Boolean) data;
        io.reactivex.Observer isPhoneInputEmpty = presenter.phoneEmptySubject;
        if (isPhoneInputEmpty != null) {
            EditText phoneEditText = presenter.phoneEdit;
            if (phoneEditText != null) {
                isPhoneInputEmpty.onNext(StringUtils2.isEmpty(phoneEditText.getText()));
            }
        }
        EditText phoneEditText = presenter.phoneEdit;
        // Validity is published only for non-empty text, so empty text sends no validity value
        // here.
        if (phoneEditText != null && !StringUtils2.isEmpty(phoneEditText.getText())) {
            io.reactivex.Observer isInputPhoneLegal = presenter.phoneLegalSubject;
            if (isInputPhoneLegal != null) {
                isInputPhoneLegal.onNext(presenter.isPhoneValid());
            }
        }
        // Skipped while the protocol dialog is showing or while loginButtonHidden is set.
        if (!LoginProtocolHelper.isProtocolDialogShowing(presenter.getActivity()) && !presenter.loginButtonHidden) {
            presenter.showKeyboard(100);
        }
    }
}
