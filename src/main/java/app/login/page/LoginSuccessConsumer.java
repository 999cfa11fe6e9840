/*
 * Handles a successful password login by logging the result, applying the response, telling the
 * callback the request finished and recording which account was used. It then reports
 * onLoginSuccess and tracks the successful result. Phone and mail logins each store their own
 * value and clear the other, so the saved preferences describe only the latest account.
 */
package app.login.page;

import loginclient.LoginClient;
import util.StringUtils2;

import app.login.LoginState;
import app.login.event.AccountLogger;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.track.GeneralTracker;

import accountmodel.LoginResponse;
import prefs.AccountPrefs;
import session.SessionStore;
import app.account.AccountPreferences;
import logincallback.LoginResultCallback;
import io.reactivex.functions.Consumer;

public final class LoginSuccessConsumer implements Consumer {
    public final LoginResultCallback callback;
    public final LoginState form;
    public final GeneralTracker.LoginType loginType;

    public LoginSuccessConsumer(LoginResultCallback loginResultCallback, LoginState loginState, GeneralTracker.LoginType loginType) {
        this.callback = loginResultCallback;
        this.form = loginState;
        this.loginType = loginType;
    }

    @Override
    public final void accept(Object obj) {
        LoginResultCallback loginResultCallback = this.callback;
        LoginState loginState = this.form;
        GeneralTracker.LoginType loginType = this.loginType;
        LoginResponse loginResponse = (LoginResponse) obj;
        AccountLogger.logPasswordError(1);
        LoginClient.applyLoginResponse(loginResponse);
        // onRequestFinished comes before the preferences are written and before onLoginSuccess is
        // called.
        loginResultCallback.onRequestFinished();
        // The platform follows the input type used for this login.
        if (loginState.mCurrentPhoneInput) {
            AccountPreferences.setLastThirdPlatform(11);
        } else {
            AccountPreferences.setLastThirdPlatform(9);
        }
        if (loginState.mCurrentPhoneInput) {
            SessionStore.setLastLoginMail("");
            // The phone is stored trimmed and the country code with null replaced by an empty
            // string, so a phone input of " 700 " is saved as "700".
            AccountPrefs.setLastLoginPhone(StringUtils2.emptyIfNull(loginState.mLoginPhoneAccount).trim());
            AccountPrefs.setLastLoginCountryCode(StringUtils2.emptyIfNull(loginState.mCountryCode));
        } else {
            SessionStore.setLastLoginMail(loginState.mLoginMailAccount);
            AccountPrefs.setLastLoginPhone("");
            AccountPrefs.setLastLoginCountryCode("");
        }
        loginResultCallback.onLoginSuccess(loginResponse);
        // Tracking reads the current user's id after the response has been applied.
        GeneralTracker.INSTANCE.trackLoginResult(loginType.getTrackingName(), true, "", QCurrentUser.me().getId());
    }
}
