/*
 * Passes each verify-code state number to onVerifyCodeStateChanged, where the value 6 enables
 * confirm and can submit the login.
 */
package app.login.phone;

import io.reactivex.functions.Consumer;

public final class VerifyCodeStateConsumer implements Consumer<Integer> {
    public final PhoneLoginPresenter2 page;

    public VerifyCodeStateConsumer(PhoneLoginPresenter2 phoneLoginPresenter2) {
        this.page = phoneLoginPresenter2;
    }

    public final void accept(Integer num) {
        this.page.onVerifyCodeStateChanged(num);
    }
}
