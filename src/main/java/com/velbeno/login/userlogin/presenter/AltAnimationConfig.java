/*
 * Launcher intent callback that puts two fixed integer extras under the keys
 * start_enter_page_animation and activityCloseEnterAnimation. OtherLoginPresenter.startPhoneLogin
 * installs its shared INSTANCE before launching the phone login page.
 */
package com.velbeno.login.userlogin.presenter;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

public final class AltAnimationConfig implements LoginPageLauncher.IntentCallback {
    public static final AltAnimationConfig INSTANCE;

    static {
        AltAnimationConfig altAnimationConfig = new AltAnimationConfig();
        INSTANCE = altAnimationConfig;
    }

    @Override // com.velbeno.login.util.LoginPageLauncher.IntentCallback
    public final void onPrepareIntent(Intent intent) {
        intent.putExtra("start_enter_page_animation", 2130772087);
        intent.putExtra("activityCloseEnterAnimation", 2130772097);
    }
}
