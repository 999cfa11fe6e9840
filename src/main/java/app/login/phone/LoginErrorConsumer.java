/*
 * When the can-login check fails, treats the number as an existing account: it clears
 * newRegisterUser, runs the ordinary phone login with loginCallback, and marks the prefetch
 * options as not a new registration.
 */
package app.login.phone;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer<Throwable> {
    public final PhoneLoginPresenter2 page;

    public LoginErrorConsumer(PhoneLoginPresenter2 phoneLoginPresenter2) {
        this.page = phoneLoginPresenter2;
    }

    public final void accept(Throwable th2) {
        PhoneLoginPresenter2 presenter = this.page;
        presenter.newRegisterUser = false;
        // The final true is the only difference from the existing-account call in
        // LoginResultConsumer.
        presenter.performPhoneLogin(presenter.loginPageParams, presenter.buildLoginParams(), 27, presenter.loginCallback, true);
        PrefetchOptions prefetchOptions = presenter.prefetchOptions;
        if (prefetchOptions != null) {
            prefetchOptions.setNewRegister(false);
        }
    }
}
