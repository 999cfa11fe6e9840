package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.HistoryOneKeyLoginV2Fragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher: one-key login with the account this device signed in
 * with last (HistoryOneKeyLoginV2Fragment).
 */
public class HistoryOneKeyLoginActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = new HistoryOneKeyLoginV2Fragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public String getUrl() {
        return "ks://login/historyOneKey";
    }
}
