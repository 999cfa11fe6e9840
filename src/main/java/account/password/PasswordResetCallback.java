/*
 * Receives the answer from the confirm dialog. Cancelling does nothing, while confirming builds
 * the reset chain: a key pair is generated, PasswordResetFunction turns it into the API call, and
 * SuccessConsumer or ErrorConsumer handles the outcome.
 */
package account.password;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.robust.PatchProxy;
import com.velbeno.login.util.LoginUtils;

import java.util.HashMap;
import java.util.Objects;

public class PasswordResetCallback implements LoginUtils.ConfirmCallback {
    public final ResetPasswordPresenter presenter;

    @Override // com.velbeno.login.util.LoginUtils.ConfirmCallback
    public void onCancel() {
    }

    @Override // com.velbeno.login.util.LoginUtils.ConfirmCallback
    public void onConfirm() {
        if (PatchProxy.applyVoid(this, PasswordResetCallback.class, "1")) {
            return;
        }
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        Objects.requireNonNull(resetPasswordPresenter);
        if (PatchProxy.applyVoid(resetPasswordPresenter, ResetPasswordPresenter.class, "4")) {
            return;
        }
        // A fresh map is made on each confirm and filled inside PasswordResetFunction, so
        // parameters from an earlier attempt are not reused.
        HashMap params = new HashMap();
        // The subscription is handed to the presenter's addDisposable rather than kept here.
        resetPasswordPresenter.addDisposable(AccountSecurityHelper.generateKeyPair().flatMap(new PasswordResetFunction(resetPasswordPresenter, params)).subscribe(new SuccessConsumer(resetPasswordPresenter), new ErrorConsumer(resetPasswordPresenter)));
    }

    public PasswordResetCallback(ResetPasswordPresenter resetPasswordPresenter) {
        this.presenter = resetPasswordPresenter;
    }
}
