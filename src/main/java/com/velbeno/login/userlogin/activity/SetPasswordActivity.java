/*
 * Hosts the set-password page, handing it the launching intent's extras as its arguments, and
 * returns the screen's route.
 */
package com.velbeno.login.userlogin.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.SetPasswordFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher. Sets a new password for the signed-in account.
 */
public class SetPasswordActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        SetPasswordFragment fragment = new SetPasswordFragment();
        // With no extras on the intent an empty Bundle is set, so the fragment always has an
        // arguments bundle to read.
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        return fragment;
    }

    @Override
    public String getUrl() {
        return "ks://login/setPassword";
    }
}
