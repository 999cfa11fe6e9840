package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Hosts the email/Google login page.
 */
public class FullScreenLoginActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = new ValmedexEmailLoginFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public String getUrl() {
        return "ks://login/fullscreen";
    }
}
