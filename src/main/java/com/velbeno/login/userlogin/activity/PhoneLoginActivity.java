package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;
import com.velbeno.login.userlogin.fragment.ValmedexPhoneLoginFragment;

import app.activity3.FragmentHostActivity;

/**
 * Phone login screen; with the "login_force_email" extra (email login) it hosts the email page.
 */
public class PhoneLoginActivity extends FragmentHostActivity {
    public String currentPage = "KLAPP_PHONE_LOGIN";

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = getIntent().getBooleanExtra("login_force_email", false)
                ? new ValmedexEmailLoginFragment() : new ValmedexPhoneLoginFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    /** The page shown inside this screen, reported as its page name. */
    public void updateCurrentPage(String page) {
        this.currentPage = page;
    }

    @Override
    public String getPageName() {
        return currentPage;
    }

    @Override
    public String getUrl() {
        return "ks://login/phone";
    }
}
