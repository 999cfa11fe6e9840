/*
 * Forwards each password-empty value to onPasswordEmptyChanged, which stores it and refreshes the
 * confirm button.
 */
package app.login.phone;

import io.reactivex.functions.Consumer;

public final class PasswordEmptyConsumer implements Consumer<Boolean> {
    public final PhoneLoginPresenter2 page;

    public PasswordEmptyConsumer(PhoneLoginPresenter2 phoneLoginPresenter2) {
        this.page = phoneLoginPresenter2;
    }

    public final void accept(Boolean bool) {
        this.page.onPasswordEmptyChanged(bool);
    }
}
