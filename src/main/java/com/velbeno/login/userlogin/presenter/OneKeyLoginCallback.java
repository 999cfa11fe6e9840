/*
 * Handles the result of the operator token fetch that OtherLoginPresenter starts when its
 * loginStep is 3 or more, and picks the login page to open next. It keeps no state of its own. It
 * reads the presenter's context, loginPageParams and otherLoginClickCallback when the result
 * arrives, so those must already be injected. Phone one-key login opens only when the fetch
 * succeeds and the pre-fetched phone is non-empty and differs from the stored phone. Every other
 * outcome falls back to launchLogin with source page DIALOG_HISTORY_ONE_KEY.
 */
package com.velbeno.login.userlogin.presenter;

import com.velbeno.login.util.LoginLauncher;
import com.velbeno.login.util.LoginPageLauncher;

import device.DeviceUtils;

import logincallback.LoginCallback;

import app.login.callback.ActivityResultEmitter;

import loginmodel.LoginResult;

import prefs.AccountPrefs;

import login4.OperatorLogin;

import util.StringUtils2;

public final class OneKeyLoginCallback implements LoginCallback {
    public final OtherLoginPresenter presenter;

    public OneKeyLoginCallback(OtherLoginPresenter otherLoginPresenter) {
        this.presenter = otherLoginPresenter;
    }

    @Override // logincallback.LoginCallback
    public final void onResult(boolean z, Object obj, String str) {
        LoginResult loginResult = (LoginResult) obj;
        if (z) {
            // Fall back to the regular login page when there is no pre-fetched phone or it matches the stored one
            if (StringUtils2.isEmpty(OperatorLogin.getPrePhone())
                    || DeviceUtils.matchesWildcard(
                            OperatorLogin.getPrePhone(), AccountPrefs.getStoredPhone())) {
                OtherLoginPresenter.launchLogin(
                        this.presenter.getContext(),
                        LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY,
                        this.presenter.loginPageParams,
                        this.presenter.otherLoginClickCallback);
            } else {
                // Reached only with a pre-fetched phone that does not match the stored one. The
                // presenter's click-callback subject is wrapped in an ActivityResultEmitter as the
                // result listener.
                LoginLauncher.startPhoneOneKeyLogin(
                        this.presenter.getContext(),
                        this.presenter.loginPageParams,
                        new ActivityResultEmitter(this.presenter.otherLoginClickCallback),
                        LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY);
            }
        } else {
            // A failed fetch takes the same fallback as the empty or matching phone case, with the
            // same source page and subject.
            OtherLoginPresenter.launchLogin(
                    this.presenter.getContext(),
                    LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY,
                    this.presenter.loginPageParams,
                    this.presenter.otherLoginClickCallback);
        }
    }
}
