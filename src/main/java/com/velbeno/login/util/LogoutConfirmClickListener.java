/*
 * Dialog button handler that clears the stored quick-login token and logs the click with
 * logout_confirm_type "understand". It then dismisses the dialog with code 3 and opens a login
 * dialog, unless the extras ask to dismiss directly.
 */
package com.velbeno.login.util;

import android.view.View;

import app.loginpopup.LoginResultListener;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.exception.JsonBuilder;

import popup.dialog.DialogViewCallback;

import app.log.report.LogEventBuilder;

import java.util.Map;

import app.login4.LoginHost;
import accountmodel.LoginResponse;
import service.ServiceLocator;

public final class LogoutConfirmClickListener
        implements DialogViewCallback {
    public final LoginResponse loginInfo;
    public final GifshowActivity activity;
    public final Map extras;

    public LogoutConfirmClickListener(LoginResponse response, GifshowActivity activity, Map extras) {
        this.loginInfo = response;
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        // The token is cleared before the PatchProxy check, so it is cleared even when the proxy
        // handles the rest.
        LoginDialogUtil.clearQuickLoginToken(loginInfo);
        if (!PatchProxy.applyVoidThreeRefs(activity, dialog, extras, null, LoginDialogUtil.class, "5")) {
            LogEventBuilder logEventBuilder = LogEventBuilder.createAction("", "CLICK_CONFIM_KNOW_POP_WINDOWS");
            JsonBuilder jsonBuilder = JsonBuilder.create();
            jsonBuilder.putString("logout_confirm_type", "understand");
            logEventBuilder.setParams(jsonBuilder.toJsonString());
            logEventBuilder.send();
            dialog.dismiss(3);
            // Opens the login dialog unless DISMISS_DIRECTLY parses as true. For example, "true"
            // or "TRUE" skips it, while "false", "yes", a missing key or null extras open it.
            if (extras == null || extras.get("DISMISS_DIRECTLY") == null || !Boolean.parseBoolean(extras.get("DISMISS_DIRECTLY")
                    .toString())) {
                ((LoginHost) ServiceLocator.get(-1712118428))
                        .createLoginDialog(activity, "", "", 85, "", null, null, null, null)
                        .setStyle(0)
                        .setResultListener(new LoginResultListener(dialog, activity))
                        .launch();
            }
        }
    }
}
