package com.velbeno.login.userlogin.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.ValmeDexGoogleLoginFragment;

/**
 * Google login screen (its page goes on to the email login); its fragments report the page they
 * show through setCurrentPage.
 */
public class GoogleLoginActivity extends LoginActivity {

    public GoogleLoginActivity() {
        super("KLAPP_GOOGLE_LOGIN");
    }

    @Override
    public Fragment getRootFragment() {
        Fragment fragment = new ValmeDexGoogleLoginFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public String getUrl() {
        return "ks://login/google";
    }

    /** Its pages (the Google choice, the email registration) start below the status bar themselves. */
    @Override
    public boolean isCustomImmersiveMode() {
        return true;
    }

    /** The email login page its email choice opens (request 0) signed in: the screen closes with that result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
