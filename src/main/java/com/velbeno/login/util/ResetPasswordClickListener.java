/*
 * Dialog button handler that logs a confirm click with status 3, dismisses the dialog and opens
 * the bind-phone dialog with the login response's reset-password country code and mobile. The
 * result goes to SecurityVerifyResultListener, along with the activity and the source string given
 * at construction.
 */
package com.velbeno.login.util;

import android.view.View;

import app.loginpopup.SecurityVerifyResultListener;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;

import popup.dialog.DialogViewCallback;

import app.login4.LoginHost;
import accountmodel.LoginResponse;
import service.ServiceLocator;

public final class ResetPasswordClickListener
        implements DialogViewCallback {
    public final GifshowActivity activity;
    public final LoginResponse loginInfo;
    public final String source;

    public ResetPasswordClickListener(GifshowActivity activity, LoginResponse response, String source) {
        this.activity = activity;
        this.loginInfo = response;
        this.source = source;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        LoginDialogUtil.clickStatusEvent(3, true);
        // Unlike in MobileCountryClickListener, both prefilled values here come from the
        // reset-password fields.
        dialog.dismiss(4);
        ((LoginHost) ServiceLocator.get(-1712118428))
                .showBindPhoneDialog(activity,
                        loginInfo.mResetPasswordMobileCountryCode,
                        0,
                        loginInfo.mResetPasswordMobile,
                        new SecurityVerifyResultListener(activity, source));
    }
}
