/*
 * Handles errors from the reset request started in PasswordResetCallback by passing 8 to the
 * presenter's setLoadingState; the activity stays open.
 */
package account.password;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final ResetPasswordPresenter presenter;

    @Override // ph2.g_2
    public final void accept(Object obj) {
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        resetPasswordPresenter.setLoadingState(8);
    }

    public ErrorConsumer(ResetPasswordPresenter resetPasswordPresenter) {
        this.presenter = resetPasswordPresenter;
    }
}
