package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.KwaiAppLoginFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Login through the companion app; its page is
 * KwaiAppLoginFragment.
 */
public class KwaiAppLoginActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = new KwaiAppLoginFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public String getUrl() {
        return "ks://login/kwaiApp";
    }
}
