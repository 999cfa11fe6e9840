package app.login.phone;

import ph2.g_2;

/**
 * Routes password-empty changes to the presenter.
 */
public final class PasswordEmptyConsumer implements g_2<Boolean> {
    public final PhoneLoginPresenter2 page;

    public PasswordEmptyConsumer(PhoneLoginPresenter2 phoneLoginPresenter2) {
        this.page = phoneLoginPresenter2;
    }

    /**
     * The value must not be null; it is unboxed directly.
     */
    public final void accept(Boolean bool) {
        this.page.onPasswordEmptyChanged(bool);
    }
}
