/*
 * Static helpers for the login dialogs. They show error toasts, clear the stored quick-login
 * token, build status events, run a token quick login and finish a login from a response. The
 * click listeners call clickStatusEvent with statuses 1 to 4. quickLogin drives PlatformLogin and
 * closes the given dialog from its callbacks; on error it also finishes the activity unless the
 * activity must stay open. Each method first offers the call to PatchProxy and returns at once
 * when PatchProxy handles it.
 */
package com.velbeno.login.util;

import app.account.AccountPreferences;

import com.kwai.framework.activitycontext.ActivityContext;

import aegon.chrome.net.NetworkException;

import android.annotation.SuppressLint;

import app.context.AppContextHolder;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.network.access.exception.AntispamException;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import app.exception.JsonBuilder;

import app.log.report.LogEventBuilder;
import logconfig.LogConfig;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import callback.LoginCallback;
import accountmodel.LoginResponse;
import android.app.Activity;
import loginresult.LoginResultHandler;
import service.ServiceLocator;
import util.StringUtils2;
import app.toast2.ToastUtil;
import app.login.platform.PlatformLogin;

public class LoginDialogUtil {

    public static void handleLoginError(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, null, LoginDialogUtil.class, "12")) {
            return;
        }
        // Unwraps to the deepest cause with Guava's Throwables.getRootCause, so a NetworkException
        // wrapped in other exceptions still shows the toast; any other root cause shows nothing.
        Throwable cause = com.google.common.base.Throwables.getRootCause(throwable);
        if (cause instanceof NetworkException || cause instanceof UnknownHostException) {
            ToastUtil.show(2131887154,
                    AppContextHolder.getContext().getString(2131839058),
                    true);
        }
    }

    public static void clearQuickLoginToken(LoginResponse loginInfo) {
        if (PatchProxy.applyVoidOneRefs(loginInfo, null, LoginDialogUtil.class, "6")) {
            return;
        }
        // The stored token is cleared only when this response carried a non-empty quick-login
        // token; a null response or an empty token leaves storage untouched. Clearing sets an
        // empty token and an expiry time of 0.
        if (loginInfo != null && !StringUtils2.isEmpty(loginInfo.mQuickLoginToken)) {
            AccountPreferences.setQuickLoginToken("");
            AccountPreferences.setQuickLoginTokenExpireTime(0L);
        }

    }

    public static void logLoginStatus(int status) {
        if (PatchProxy.applyVoidInt(LoginDialogUtil.class, "11", null, status)) {
            return;
        }
        float sampleRate = LogConfig.sampleRate;
    }

    public static void logSecondaryStatus(int status) {
        if (PatchProxy.applyVoidInt(LoginDialogUtil.class, "9", null, status)) {
            return;
        }
        float sampleRate = LogConfig.sampleRate;
    }

    public static void showStatusEvent(int status) {
        if (PatchProxy.applyVoidInt(LoginDialogUtil.class, "10", null, status)) {
            return;
        }
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        // Example: status 3 gives params "status = 3" on page 30064, with element action 30311.
        urlPackage.page = 30064;
        urlPackage.params = "status = " + status;
        elementPackage.action = 30311;
        showEvent.elementPackage = elementPackage;
        float sampleRate = LogConfig.sampleRate;
    }

    public static void clickStatusEvent(int status, boolean isConfirm) {
        if (PatchProxy.applyVoidIntBoolean(LoginDialogUtil.class, "8", null, status, isConfirm)) {
            return;
        }
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        urlPackage.page = 30064;
        urlPackage.params = "status = " + status;
        // The four click listeners pass true, so they log action 828; false gives 1091.
        elementPackage.action = isConfirm ? 828 : 1091;
        float sampleRate = LogConfig.sampleRate;
    }

    @SuppressLint("ObiwanSuggestUsage")
    public static void quickLogin(GifshowActivity activity, KSDialog dialog, LoginResponse loginInfo, Map<String, Object> extras) {
        if (PatchProxy.applyVoidFourRefsWithListener(activity, dialog, loginInfo, extras, null, LoginDialogUtil.class, "4")) {
            return;
        }
        // Logs the click with logout_confirm_type "quit_logout" before logging in, and logs it
        // again on every retry, because onRetry re-enters this method.
        LogEventBuilder logEventBuilder = LogEventBuilder.createAction("", "CLICK_CONFIM_KNOW_POP_WINDOWS");
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.putString("logout_confirm_type", "quit_logout");
        logEventBuilder.setParams(jsonBuilder.toJsonString());
        logEventBuilder.send();
        // PlatformLogin receives this map, so the map is created here when absent; on a retry it
        // already exists and is reused.
        if (loginInfo.mTokenLoginInfo == null) {
            loginInfo.mTokenLoginInfo = new HashMap<>(4);
        }

        ((PlatformLogin) ServiceLocator.get(7))
                .login(activity,
                        "",
                        loginInfo.mTokenLoginInfo,
                        true,
                        new LoginCallback() {
                            @Override
                            public void onSuccess(LoginResponse loginResponse) {
                                if (PatchProxy.applyVoidOneRefs(loginResponse, this, getClass(), "1")) {
                                    return;
                                }
                                LoginDialogUtil.logLoginStatus(7);
                                try {
                                    // A null extras map, a missing "login_type" key or a
                                    // non-numeric value throws here, and -1 is stored as the login
                                    // source instead. Example: "3" stores 3.
                                    AccountPreferences.setLoginSource(Integer.parseInt(extras.get("login_type").toString()));
                                } catch (Exception e) {
                                    AccountPreferences.setLoginSource(-1);
                                    e.printStackTrace();
                                }
                                // The dialog is dismissed before LoginResultHandler takes over,
                                // with source "other" and no phone-bind failure.
                                dialog.dismiss(4);
                                LoginResultHandler.onLoginSuccess(activity, loginResponse, false, null, "other", false);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                if (PatchProxy.applyVoidOneRefs(errorMsg, this, getClass(), "3")) {
                                    return;
                                }
                                LoginDialogUtil.logLoginStatus(8);
                                dialog.dismiss(4);
                            }

                            @Override
                            public void onRetry(String errorMsg) {
                                if (PatchProxy.applyVoidOneRefs(errorMsg, this, getClass(), "2")) {
                                    return;
                                }
                                // Retries with the same arguments, so the same dialog and token
                                // map are used again, and each retry repeats the click log and the
                                // login call.
                                LoginDialogUtil.quickLogin(activity, dialog, loginInfo, extras);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (PatchProxy.applyVoidOneRefs(throwable, this, getClass(), "4")) {
                                    return;
                                }
                                LoginDialogUtil.logLoginStatus(8);
                                // Antispam errors are not passed to the exception handler, while
                                // any other error is; both kinds still log status 8 and close the
                                // dialog.
                                if (!(throwable instanceof AntispamException)) {
                                    ExceptionHandler.handlePendingActivityException(AppContextHolder.CONTEXT, throwable);
                                }
                                dialog.dismiss(4);
                                // The activity is finished with RESULT_OK only when
                                // ActivityContext does not ask to keep it open.
                                if (!ActivityContext.getInstance().shouldKeepOpen(activity)) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }
                        });
        // This runs as soon as login returns, before any of the callbacks above fire.
        PatchProxy.onMethodExit(LoginDialogUtil.class, "4");
    }

    public static boolean isRecoverableErrorCode(int errorCode) {
        // Returns true only for these six codes; for example, 20026 returns true and 20030 returns
        // false.
        if (errorCode == 20026
                || errorCode == 20027
                || errorCode == 20028
                || errorCode == 20029
                || errorCode == 20081
                || errorCode == 20122) {
            return true;
        }
        return false;
    }

    public static void loginWithSource(GifshowActivity activity,
                                       LoginResponse response,
                                       String snsModelType,
                                       boolean isPhoneBindFail) {
        // PatchProxy is consulted only when isSupport2 reports support for this method.
        if (PatchProxy.isSupport2(LoginDialogUtil.class, "3") && PatchProxy.applyVoidFourRefsWithListener(activity,
                response,
                snsModelType,
                isPhoneBindFail,
                null,
                LoginDialogUtil.class,
                "3")) {
            return;
        }
        LoginResultHandler helper = new LoginResultHandler();
        // The response is processed and stored before onLoginSuccess receives it, along with
        // snsModelType and isPhoneBindFail.
        helper.processResponse(response);
        helper.storeResponse(response);
        LoginResultHandler.onLoginSuccess(activity, response, false, null, snsModelType, isPhoneBindFail);
        PatchProxy.onMethodExit(LoginDialogUtil.class, "3");
    }
}
