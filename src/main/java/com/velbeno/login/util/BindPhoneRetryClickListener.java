/*
 * Runs the same bind flow as BindPhoneClickListener, but logs status 2 and leaves bindMode unset.
 * Its result goes to DialogResultListener, which is handed both the login response and this
 * dialog. mBindVerifyTokenInfo must be non-null for the bind token and user id to be read.
 */
package com.velbeno.login.util;

import android.view.View;

import app.loginpopup.DialogResultListener;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;

import popup.dialog.DialogViewCallback;

import app.login4.LoginHost;
import accountmodel.LoginResponse;
import service.ServiceLocator;

public final class BindPhoneRetryClickListener
        implements DialogViewCallback {
    public final GifshowActivity activity;
    public final LoginResponse loginInfo;
    public final String source;

    public BindPhoneRetryClickListener(GifshowActivity activity, LoginResponse response, String source) {
        this.activity = activity;
        this.loginInfo = response;
        this.source = source;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        LoginDialogUtil.clickStatusEvent(2, true);
        LoginHost loginHost = (LoginHost) ServiceLocator.get(-1712118428);
        BindPhoneParams.Builder builder = new BindPhoneParams.Builder();
        builder.setNeedVerify(true);
        builder.setShowSkip(false);
        builder.setFinishOnBind(true);
        builder.setPageFlags(12);
        builder.setFirstStepPageStyle(BindPhoneParams.FirstStepPageStyle.ORIGIN_BIND_PAGE_FIRST);
        builder.setBindToken(loginInfo.mBindVerifyTokenInfo.mBindToken);
        builder.setUserId(loginInfo.mBindVerifyTokenInfo.mUserId);
        loginHost.bindPhone(activity,
                builder.build(),
                null,
                "source_error",
                new DialogResultListener(activity, source, loginInfo, dialog));
        // The dialog is dismissed after bindPhone returns, whatever the outcome of the binding.
        dialog.dismiss(4);
    }
}
