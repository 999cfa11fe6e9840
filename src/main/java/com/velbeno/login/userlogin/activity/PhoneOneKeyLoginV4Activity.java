package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Operator one-key login; its page is not in the tree.
 */
public class PhoneOneKeyLoginV4Activity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        // No fragment for this screen is in the tree: the host opens with an empty container.
        return null;
    }

    @Override
    public String getUrl() {
        return "ks://login/phoneOneKey";
    }
}
