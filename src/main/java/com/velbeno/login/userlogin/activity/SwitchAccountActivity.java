/*
 * Hosts the account switching page as its root fragment, built new without arguments, and returns
 * the screen's route.
 */
package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.SwitchAccountFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Switches between logged-in accounts.
 */
public class SwitchAccountActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        // Each call builds a new fragment; nothing from the intent is passed on.
        return new SwitchAccountFragment();
    }

    @Override
    public String getUrl() {
        return "ks://login/switchAccount";
    }
}
