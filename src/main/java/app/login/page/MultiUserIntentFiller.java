/*
 * Intent callback for the multi-account selection page that LoginFailureConsumer launches on error
 * 711. It puts the login response, the login source taken from the page params and the full phone
 * number into the intent. MultiUserPhoneIntentFiller fills the same keys but with a fixed source
 * of 2.
 */
package app.login.page;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

import accountmodel.LoginResponse;
import loginmodel.LoginPageParams;

public final class MultiUserIntentFiller implements LoginPageLauncher.IntentCallback {

    public final LoginResponse response;
    public final LoginPageParams loginParams;
    public final String fullPhone;

    public MultiUserIntentFiller(LoginResponse loginResponse, LoginPageParams loginPageParams, String fullPhone) {
        this.response = loginResponse;
        this.loginParams = loginPageParams;
        this.fullPhone = fullPhone;
    }

    @Override
    public final void onPrepareIntent(Intent intent) {
        LoginResponse loginResponse = this.response;
        LoginPageParams loginPageParams = this.loginParams;
        String phone = this.fullPhone;
        intent.putExtra("KEY_LOGIN_MULTI_USER_RESPONSE", loginResponse);
        intent.putExtra("KEY_MULTI_ACCOUNT_LOGIN_SOURCE", loginPageParams.mLoginSource);
        intent.putExtra("KEY_LOGIN_MULTI_USER_FULL_PHONE", phone);
    }
}
