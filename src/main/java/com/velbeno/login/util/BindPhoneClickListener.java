/*
 * Dialog button handler that logs a confirm click with status 1 and starts phone binding for the
 * account in the login response. It uses that account's bind token and user id, requires
 * verification, hides the skip button and finishes the page once the phone is bound. The result
 * goes to PhoneBindResultListener with the given source, and the dialog is dismissed after the
 * bind page is requested.
 */
package com.velbeno.login.util;

import android.view.View;

import app.loginpopup.PhoneBindResultListener;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;

import popup.dialog.DialogViewCallback;

import app.login4.LoginHost;
import accountmodel.LoginResponse;
import service.ServiceLocator;

public final class BindPhoneClickListener
        implements DialogViewCallback {
    public final GifshowActivity activity;
    public final LoginResponse loginInfo;
    public final String source;

    public BindPhoneClickListener(GifshowActivity activity, LoginResponse response, String source) {
        this.activity = activity;
        this.loginInfo = response;
        this.source = source;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        LoginDialogUtil.clickStatusEvent(1, true);
        LoginHost loginHost = (LoginHost) ServiceLocator.get(-1712118428);
        BindPhoneParams.Builder builder = new BindPhoneParams.Builder();
        builder.setNeedVerify(true);
        builder.bindMode = 0;
        builder.setShowSkip(false);
        builder.setFinishOnBind(true);
        builder.setPageFlags(12);
        builder.setFirstStepPageStyle(BindPhoneParams.FirstStepPageStyle.ORIGIN_BIND_PAGE_FIRST);
        // mBindVerifyTokenInfo must be non-null; otherwise this line throws before the bind page
        // opens and the dialog stays up.
        builder.setBindToken(loginInfo.mBindVerifyTokenInfo.mBindToken);
        builder.setUserId(loginInfo.mBindVerifyTokenInfo.mUserId);
        loginHost.bindPhone(activity,
                builder.build(),
                null,
                "source_error",
                new PhoneBindResultListener(activity, source));
        dialog.dismiss(4);
    }
}
