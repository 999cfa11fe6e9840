package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.CaptchaResetPasswordFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher: a new password after a captcha login.
 */
public class CaptchaResetPasswordActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        return new CaptchaResetPasswordFragment();
    }

    @Override
    public String getUrl() {
        return "ks://login/captchaResetPassword";
    }
}
