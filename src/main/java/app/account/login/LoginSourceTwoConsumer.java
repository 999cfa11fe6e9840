/*
 * Side step for each response from PasswordLoginFunction's request: the LoginResponse goes through
 * the repository client's prepare, is tagged with login source 2, then goes to handle.
 */
package app.account.login;

import app.log.report.EventLogUtils;

import accountmodel.LoginResponse;

import io.reactivex.functions.Consumer;

public final class LoginSourceTwoConsumer implements Consumer {
    public final AccountLoginRepository repository;

    public LoginSourceTwoConsumer(AccountLoginRepository accountLoginRepository) {
        this.repository = accountLoginRepository;
    }

    @Override
    public final void accept(Object obj) {
        AccountLoginRepository accountLoginRepository = this.repository;
        LoginResponse loginResponse = (LoginResponse) obj;
        accountLoginRepository.client.prepare(loginResponse);
        // This is set after prepare and before handle, so handle sees source 2 even if prepare
        // wrote the field.
        loginResponse.mLoginSource = 2;
        accountLoginRepository.client.handle(loginResponse);
        float randomFloat = EventLogUtils.randomFloat;
    }
}
