package com.velbeno.login.userlogin.activity;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;
import com.velbeno.login.userlogin.fragment.ValmedexPhoneLoginFragment;

/**
 * Phone login screen; with the "login_force_email" extra (email login) it hosts the email page.
 */
public class PhoneLoginActivity extends LoginActivity {

    public PhoneLoginActivity() {
        super("KLAPP_PHONE_LOGIN");
    }

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = getIntent().getBooleanExtra("login_force_email", false)
                ? new ValmedexEmailLoginFragment() : new ValmedexPhoneLoginFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    /** The email page starts below the status bar itself (its root_view). */
    @Override
    public boolean isCustomImmersiveMode() {
        return getIntent().getBooleanExtra("login_force_email", false);
    }

    /** The page shown inside this screen, reported as its page name. */
    public void updateCurrentPage(String page) {
        setCurrentPage(page);
    }

    @Override
    public String getUrl() {
        return "ks://login/phone";
    }
}
