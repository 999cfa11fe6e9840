/*
 * Launcher intent callback that sets the same two extra keys as AltAnimationConfig, but with
 * different integer values. OtherLoginPresenter.startKwaiAppLogin installs its shared INSTANCE
 * before launching the app login page.
 */
package com.velbeno.login.userlogin.presenter;

import android.content.Intent;

import com.velbeno.login.util.LoginPageLauncher;

public final class EnterAnimationConfig implements LoginPageLauncher.IntentCallback {
    public static final EnterAnimationConfig INSTANCE;

    static {
        EnterAnimationConfig enterAnimationConfig = new EnterAnimationConfig();
        INSTANCE = enterAnimationConfig;
    }

    @Override // com.velbeno.login.util.LoginPageLauncher.IntentCallback
    public final void onPrepareIntent(Intent intent) {
        intent.putExtra("start_enter_page_animation", 2130772032);
        intent.putExtra("activityCloseEnterAnimation", 2130772037);
    }
}
