/*
 * Hosts the operator one-key login page as its only root fragment and returns the screen's route.
 */
package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;
import com.velbeno.login.userlogin.fragment.PhoneOneKeyLoginV4Fragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Operator one-key login.
 */
public class PhoneOneKeyLoginV4Activity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        // A new fragment with no argument bundle; nothing from this screen's intent extras is
        // handed on.
        return new PhoneOneKeyLoginV4Fragment();
    }

    @Override
    public String getUrl() {
        return "ks://login/phoneOneKey";
    }
}
