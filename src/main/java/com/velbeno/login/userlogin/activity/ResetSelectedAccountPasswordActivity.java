/*
 * Hosts the password reset page for the picked account as a root fragment without arguments, and
 * returns the screen's route.
 */
package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.ResetSelectedAccountPasswordFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Password reset of the picked account.
 */
public class ResetSelectedAccountPasswordActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        // No extras are forwarded here, unlike the profile and set-password screens.
        return new ResetSelectedAccountPasswordFragment();
    }

    @Override
    public String getUrl() {
        return "ks://login/resetSelectedAccountPassword";
    }
}
