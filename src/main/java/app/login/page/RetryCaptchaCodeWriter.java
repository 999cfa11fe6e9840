/*
 * Intent callback that CaptchaResetResultListener uses for its second reset-password launch. Like
 * CaptchaCodeExtraWriter, it writes the form's verify code under CAPTCHA_CODE.
 */
package app.login.page;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

import app.login.LoginState;

public final class RetryCaptchaCodeWriter implements LoginPageLauncher.IntentCallback {

    public final LoginState form;

    public RetryCaptchaCodeWriter(LoginState loginState) {
        this.form = loginState;
    }

    @Override
    public final void onPrepareIntent(Intent intent) {
        LoginState loginState = this.form;
        intent.putExtra("CAPTCHA_CODE", loginState.mVerifyCode);
    }
}
