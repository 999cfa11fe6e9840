package com.velbeno.login.userlogin.activity;

/**
 * Login screen started by LoginPageLauncher. Hosts the same Google login page as
 * GoogleLoginActivity.
 */
public class FullScreenLoginActivity extends GoogleLoginActivity {

    @Override
    public String getUrl() {
        return "ks://login/fullscreen";
    }
}
