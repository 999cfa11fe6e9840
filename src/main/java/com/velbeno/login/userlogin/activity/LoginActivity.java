package com.velbeno.login.userlogin.activity;

import android.app.Activity;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;

import app.exception.AppContext;
import loginresult.LoginCredential;
import toast.ToastHelper;

/**
 * A login screen whose pages can start a third-party sign-in; the page hands its result here.
 */
public abstract class LoginActivity extends PageNameHostActivity {

    public LoginActivity(String firstPage) {
        super(firstPage);
    }

    /**
     * A failed sign-in is told with a toast and the screen stays; otherwise the screen closes,
     * with RESULT_OK once a user is logged in.
     */
    public void handleLoginResult(LoginCredential credential, boolean success) {
        if (!success) {
            ToastHelper.show(AppContext.getString(R.string.login_failed));
            return;
        }
        setResult(QCurrentUser.me().isLogined() ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}
