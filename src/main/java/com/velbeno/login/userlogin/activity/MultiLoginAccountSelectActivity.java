package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Picks one of several accounts; its page is
 * MultiLoginAccountSelectFragment.
 */
public class MultiLoginAccountSelectActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        // The page offers the accounts of the 711 login response, and LoginResponse has no field for
        // them (the tree does not name it): the page would have none to show, so the host opens
        // with an empty container.
        return null;
    }

    @Override
    public String getUrl() {
        return "ks://login/multiAccountSelect";
    }
}
