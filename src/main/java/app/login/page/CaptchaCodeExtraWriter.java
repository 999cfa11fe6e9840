/*
 * Intent callback that CaptchaLoginSuccessConsumer uses when it launches the captcha
 * reset-password page. It copies the form's verify code into the launch intent under CAPTCHA_CODE.
 */
package app.login.page;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

import app.login.LoginState;

public final class CaptchaCodeExtraWriter implements LoginPageLauncher.IntentCallback {

    public final LoginState form;

    public CaptchaCodeExtraWriter(LoginState loginState) {
        this.form = loginState;
    }

    @Override
    public final void onPrepareIntent(Intent intent) {
        LoginState loginState = this.form;
        intent.putExtra("CAPTCHA_CODE", loginState.mVerifyCode);
    }
}
