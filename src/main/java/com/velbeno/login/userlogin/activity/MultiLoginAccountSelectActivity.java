package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.MultiLoginAccountSelectFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Picks one of several accounts of a phone (a login
 * answered 711); its page is MultiLoginAccountSelectFragment.
 */
public class MultiLoginAccountSelectActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = new MultiLoginAccountSelectFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public String getUrl() {
        return "ks://login/multiAccountSelect";
    }
}
