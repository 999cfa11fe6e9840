package com.velbeno.login.userlogin.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.login.userlogin.fragment.RetrievePasswordFragment;
import com.velbeno.login.userlogin.fragment.RetrievePasswordFragment.RetrievePasswordPage;

import app.activity3.FragmentHostActivity;

/**
 * Email password reset: step 1 asks the email, step 2 the code sent to it, step 3 the new
 * password. The step fragments move on through showNextStep / onCodeEntered / onResetDone.
 */
public class RetrievePasswordActivity extends FragmentHostActivity {

    @Override
    public Fragment getRootFragment() {
        RetrievePasswordFragment fragment = new RetrievePasswordFragment();
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        return fragment;
    }

    /** Opens the step after the one shown, handing it data. */
    public void showNextStep(Bundle data) {
        Fragment current = getCurrentFragment();
        if (!(current instanceof RetrievePasswordFragment)) {
            return;
        }
        RetrievePasswordFragment host = (RetrievePasswordFragment) current;
        int next = host.pages.indexOf(host.selectedPage) + 1;
        if (next < host.pages.size()) {
            host.selectedPage = host.pages.get(next);
            host.selectPage(host.selectedPage, data);
        }
    }

    /** The verification code was entered: go to the new-password step with code and email. */
    public void onCodeEntered(Bundle data) {
        Fragment current = getCurrentFragment();
        if (current instanceof RetrievePasswordFragment) {
            ((RetrievePasswordFragment) current).selectedPage = RetrievePasswordPage.MAIL3;
            ((RetrievePasswordFragment) current).selectPage(RetrievePasswordPage.MAIL3, data);
        }
    }

    /** The password was reset: close the screen with a positive result. */
    public void onResetDone(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /** The back key turns back one step, as the steps' "‹" does; on the email step it leaves the page. */
    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        if (current instanceof RetrievePasswordFragment) {
            RetrievePasswordFragment host = (RetrievePasswordFragment) current;
            int step = host.pages.indexOf(host.selectedPage);
            if (step > 0) {
                host.selectedPage = host.pages.get(step - 1);
                host.selectPage(host.selectedPage, null);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public String getUrl() {
        return "ks://login/retrievePassword";
    }
}
