/*
 * Dialog button handler that logs a confirm click with status 4, dismisses the dialog and opens
 * the bind-phone dialog. The new dialog is prefilled from the login response's mMobileCountryCode
 * and mResetPasswordMobile. The bind result goes to AccountResultListener, together with this
 * listener's mobile and the login response.
 */
package com.velbeno.login.util;

import android.view.View;

import app.loginpopup.AccountResultListener;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;

import popup.dialog.DialogViewCallback;

import app.login4.LoginHost;
import accountmodel.LoginResponse;
import service.ServiceLocator;

public final class MobileCountryClickListener
        implements DialogViewCallback {
    public final GifshowActivity activity;
    public final LoginResponse loginInfo;
    public final String mobile;

    public MobileCountryClickListener(GifshowActivity activity, LoginResponse response, String mobile) {
        this.activity = activity;
        this.loginInfo = response;
        this.mobile = mobile;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        LoginDialogUtil.clickStatusEvent(4, true);
        // This dialog is dismissed before the bind-phone dialog is requested.
        dialog.dismiss(4);
        ((LoginHost) ServiceLocator.get(-1712118428))
                .showBindPhoneDialog(activity,
                        loginInfo.mMobileCountryCode,
                        0,
                        loginInfo.mResetPasswordMobile,
                        new AccountResultListener(activity,
                                mobile,
                                loginInfo));
    }
}
