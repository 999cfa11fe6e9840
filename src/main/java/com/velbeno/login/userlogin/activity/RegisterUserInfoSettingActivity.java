/*
 * Hosts the new user's profile page, handing it the launching intent's extras as its arguments,
 * and returns the screen's route.
 */
package com.velbeno.login.userlogin.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.RegisterUserInfoSettingFragment;

import app.activity3.FragmentHostActivity;

/**
 * Login screen started by LoginPageLauncher: the new user's profile (nickname, gender, avatar).
 */
public class RegisterUserInfoSettingActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        RegisterUserInfoSettingFragment fragment = new RegisterUserInfoSettingFragment();
        // When the intent carries no extras an empty Bundle is set instead, so getArguments() on
        // the page is not null.
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        return fragment;
    }

    @Override
    public String getUrl() {
        return "ks://login/registerUserInfo";
    }
}
