/*
 * Keeps the captcha controls in step with the typed code after each edit and publishes the code
 * length to the presenter's verifyCodeEmptySubject, so listeners receive 0 whenever the field is
 * empty.
 */
package app.login.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import widget.SimpleTextWatcher;
import util.DimensionUtils;

public class InputTextWatcher extends SimpleTextWatcher {
    public final LoginCaptchaPresenter presenter;

    public InputTextWatcher(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // When PatchProxy reports the call as handled, none of the updates below run.
        if (PatchProxy.applyVoidOneRefs(editable, this, InputTextWatcher.class, "1")) {
            return;
        }
        if (editable != null && !TextUtils.isEmpty(editable.toString())) {
            if (presenter.clearCaptchaView != null) {
                DimensionUtils.setVisibility(presenter.clearCaptchaView, 0, true);
            }
            if (presenter.fetchCodeText != null) {
                DimensionUtils.setVisibility(presenter.fetchCodeText, 0, true);
            }
            if (presenter.verifyCodeEmptySubject != null) {
                // Emits the length, for example 4 for "1234"; a null subject skips the emission.
                presenter.verifyCodeEmptySubject.onNext(editable.toString().length());
            }
        } else {
            // The empty branch hides only the clear view; the fetch-code text keeps whatever
            // visibility it had before.
            if (presenter.clearCaptchaView != null) {
                presenter.clearCaptchaView.setVisibility(View.GONE);
            }
            if (presenter.verifyCodeEmptySubject != null) {
                presenter.verifyCodeEmptySubject.onNext(0);
            }
        }
    }
}
