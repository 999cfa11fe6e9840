package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

import app.activity3.FragmentHostActivity;

/**
 * Google/email login screen; its fragments report the page they show through setCurrentPage.
 */
public class GoogleLoginActivity extends FragmentHostActivity {
    public String currentPage = "KLAPP_GOOGLE_LOGIN";

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = new ValmedexEmailLoginFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    public void setCurrentPage(String page) {
        this.currentPage = page;
    }

    @Override
    public String getPageName() {
        return currentPage;
    }

    @Override
    public String getUrl() {
        return "ks://login/google";
    }
}
