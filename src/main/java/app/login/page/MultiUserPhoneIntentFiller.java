/*
 * Intent callback for the multi-account selection page that CaptchaLoginErrorConsumer launches on
 * error 711. It writes the response and the full phone under the same keys that
 * MultiUserIntentFiller uses.
 */
package app.login.page;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

import accountmodel.LoginResponse;

public final class MultiUserPhoneIntentFiller implements LoginPageLauncher.IntentCallback {

    public final LoginResponse response;
    public final String fullPhone;

    public MultiUserPhoneIntentFiller(LoginResponse loginResponse, String fullPhone) {
        this.response = loginResponse;
        this.fullPhone = fullPhone;
    }

    @Override
    public final void onPrepareIntent(Intent intent) {
        LoginResponse loginResponse = this.response;
        String phone = this.fullPhone;
        intent.putExtra("KEY_LOGIN_MULTI_USER_RESPONSE", loginResponse);
        // Here the source is fixed at 2 instead of being read from LoginPageParams.
        intent.putExtra("KEY_MULTI_ACCOUNT_LOGIN_SOURCE", 2);
        intent.putExtra("KEY_LOGIN_MULTI_USER_FULL_PHONE", phone);
    }
}
