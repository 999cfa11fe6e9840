/*
 * Text watcher for the phone number field. After each change it sends an emptiness flag and a
 * validity flag to the presenter's subjects, and shows or hides the clear-phone button. Empty text
 * gives validity false without calling isPhoneValid, while non-empty text asks isPhoneValid.
 */
package app.login.callback;

import android.text.Editable;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

import widget.SimpleTextWatcher;
import util.DimensionUtils;
import util.StringUtils2;

// Toggles the clear button and publishes emptiness and validity as the phone number changes.
public class LoginInputWatcher extends SimpleTextWatcher {
    public final PhoneInputPresenter presenter;

    public LoginInputWatcher(PhoneInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.applyVoidOneRefs(s, this, LoginInputWatcher.class, "1")) {
            return;
        }
        // With no emptiness subject nothing happens at all, including the clear button update and
        // the validity emission.
        if (presenter.phoneEmptySubject == null) {
            return;
        }
        // A null Editable counts as empty, the same as a blank string.
        if (s == null || StringUtils2.isEmpty(s.toString())) {
            presenter.phoneEmptySubject.onNext(Boolean.TRUE);
            View clearPhoneView = presenter.removePhoneButton;
            if (clearPhoneView != null) {
                DimensionUtils.setVisibility(clearPhoneView, 4, false);
            }
            io.reactivex.Observer isInputPhoneLegal = presenter.phoneLegalSubject;
            if (isInputPhoneLegal != null) {
                isInputPhoneLegal.onNext(Boolean.FALSE);
            }
        } else {
            presenter.phoneEmptySubject.onNext(Boolean.FALSE);
            View clearPhoneView2 = presenter.removePhoneButton;
            if (clearPhoneView2 != null) {
                DimensionUtils.setVisibility(clearPhoneView2, 0, true);
            }
            io.reactivex.Observer isInputPhoneLegal = presenter.phoneLegalSubject;
            if (isInputPhoneLegal != null) {
                // For example, typing the first digit emits FALSE for emptiness, shows the clear
                // button, and emits whatever isPhoneValid returns for that one digit.
                isInputPhoneLegal.onNext(presenter.isPhoneValid());
            }
        }
    }
}
