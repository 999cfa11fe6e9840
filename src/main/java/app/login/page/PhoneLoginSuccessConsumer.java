/*
 * Handles a successful phone login reported through a LoginErrorCallback. It logs the result with
 * the first flag false, applies the response, clears the saved mail, stores the form's country
 * code and phone, sets platform -1 and then calls onSuccess.
 */
package app.login.page;

import loginclient.LoginClient;
import app.login.LoginState;
import app.login.event.AccountLogger;

import accountmodel.LoginResponse;
import prefs.AccountPrefs;
import session.SessionStore;
import app.account.AccountPreferences;
import logincallback.LoginErrorCallback;
import io.reactivex.functions.Consumer;

public final class PhoneLoginSuccessConsumer implements Consumer {

    public final LoginState form;
    public final LoginErrorCallback callback;

    public PhoneLoginSuccessConsumer(
            LoginState loginState,
            LoginErrorCallback callback
    ) {
        this.form = loginState;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        LoginState loginState = this.form;
        LoginErrorCallback loginErrorCallback = this.callback;
        LoginResponse loginResponse = (LoginResponse) obj;
        AccountLogger.logCaptchaResult(false, 1);
        LoginClient.applyLoginResponse(loginResponse);
        SessionStore.setLastLoginMail("");
        // Unlike LoginSuccessConsumer, this stores the country code and phone as they are, without
        // trimming or null replacement.
        AccountPrefs.setLastLoginCountryCode(loginState.mCountryCode);
        AccountPrefs.setLastLoginPhone(loginState.mLoginPhoneAccount);
        AccountPreferences.setLastThirdPlatform(-1);
        loginErrorCallback.onSuccess(loginResponse);
    }
}
