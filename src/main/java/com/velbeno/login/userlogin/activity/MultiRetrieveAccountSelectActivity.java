package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.MultiRetrieveAccountSelectFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Picks the account whose password is reset (a reset
 * answered 711); its page is MultiRetrieveAccountSelectFragment.
 */
public class MultiRetrieveAccountSelectActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = new MultiRetrieveAccountSelectFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public String getUrl() {
        return "ks://login/multiRetrieveAccountSelect";
    }
}
