/*
 * Adds extras to the phone login page intent before LoginPageLauncher starts it.
 */
package app.login.phone;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

public final class LoginIntentConfigurer implements LoginPageLauncher.IntentCallback {


    public final PhoneLoginPresenter presenter;

    public LoginIntentConfigurer(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onPrepareIntent(Intent intent) {
        // Reads mLoginSource from the presenter's loginParams, so loginParams must already be
        // injected or this throws a NullPointerException.
        intent.putExtra("SOURCE_LOGIN", presenter.loginParams.mLoginSource);
        // Enter and close animation resource ids
        intent.putExtra("start_enter_page_animation", 2130772032);
        intent.putExtra("activityCloseEnterAnimation", 2130772037);
    }
}
