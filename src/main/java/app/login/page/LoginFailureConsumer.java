/*
 * Handles a failed password login on the login page, first telling the callback that the request
 * has finished. For a server exception it logs the code, reports onLoginFailed, tracks the failed
 * result and then branches on the code. The branches cover toasts, a wrong-password count that can
 * lead to a switch-to-captcha dialog, a forced retry through the host, a device-verification flow
 * and a multi-account selection page. Later outcomes come back through ErrorCallbackRunnable, the
 * dialog listeners, LoginRetryResultListener and PhoneVerifyResultListener, each built from the
 * same callback, host, form and params.
 */
package app.login.page;

import util.MainThreadRunner;
import util.StringUtils2;

import app.exception.AppContext;
import app.feed.ToastHelper;
import app.login.LoginState;
import app.login.event.AccountLogger;
import app.login.event.LoginLogHelper;
import app.login4.LoginHost;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.network.access.exception.AntispamException;
import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.library.widget.popup.dialog.DialogHelper;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.login.util.LoginPageLauncher;
import com.velbeno.retrofit.model.KwaiException;

import accountmodel.LoginResponse;
import loginmodel.LoginPageParams;
import loginpage.LoginPageRequest;
import logincallback.LoginResultCallback;
import io.reactivex.functions.Consumer;
import service.ServiceLocator;
import app.context.AppContextHolder;

public final class LoginFailureConsumer implements Consumer {
    /**
     * This class increments the host's passwordErrorCount, and CaptchaLoginSuccessConsumer and
     * CaptchaResetResultListener also read that count.
     */
    public final LoginPageHost presenter;

    public final LoginResultCallback callback;
    public final GeneralTracker.LoginType loginType;
    public final LoginState form;
    public final LoginPageParams loginParams;

    public LoginFailureConsumer(
            LoginPageHost presenter,
            LoginResultCallback loginResultCallback,
            GeneralTracker.LoginType loginType,
            LoginState loginState,
            LoginPageParams loginParams
    ) {
        this.presenter = presenter;
        this.callback = loginResultCallback;
        this.loginType = loginType;
        this.form = loginState;
        this.loginParams = loginParams;
    }

    @Override
    public final void accept(Object obj) {
        LoginPageHost loginPageHost = this.presenter;
        LoginResultCallback loginResultCallback = this.callback;
        GeneralTracker.LoginType loginType = this.loginType;
        LoginState loginState = this.form;
        LoginPageParams loginPageParams = this.loginParams;
        Throwable throwable = (Throwable) obj;
        // onRequestFinished runs first for every throwable, so the caller learns the request ended
        // even for antispam errors that get no other callback.
        loginResultCallback.onRequestFinished();
        if (throwable instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) throwable;
            int errorCode = kwaiException.mErrorCode;
            String errorMessage = kwaiException.mErrorMessage;
            AccountLogger.logPasswordError(errorCode);
            loginResultCallback.onLoginFailed(errorCode, errorMessage);
            GeneralTracker.INSTANCE.trackLoginResult(loginType.getTrackingName(), false, errorMessage, QCurrentUser.me().getId());
            // The body is read for every server error, but only codes 110, 1190 and 711 use it.
            LoginResponse loginResponse = (LoginResponse) kwaiException.mResponse.body();
            if (errorCode == -1) {
                ToastHelper.INSTANCE.showSuccessToast(AppContext.getString2(2131832039));
            } else if (errorCode == 110) {
                if (loginState.mCurrentPhoneInput) {
                    // Only phone input counts wrong passwords. Mail input leaves the count
                    // unchanged and always goes to onPasswordError below.
                    loginPageHost.passwordErrorCount++;
                }
                // The server's mPsdErrorCount is the limit. With a limit of 2, the first phone
                // failure raises the count to 1 and reports the error, and the second raises it to
                // 2 and opens the dialog instead.
                if (loginPageHost.passwordErrorCount < loginResponse.mPsdErrorCount || !loginState.mCurrentPhoneInput) {
                    // The error callback is posted to the UI thread instead of being called
                    // directly here.
                    MainThreadRunner.runOnUiThread(new ErrorCallbackRunnable(loginResultCallback, errorCode, errorMessage));
                } else {
                    // too many wrong passwords on phone login: offer switching to captcha login
                    if (!PatchProxy.applyVoid(null, AccountLogger.class, "11")) {
                        LoginLogHelper.logInfo("连续输错密码2次，尝试用验证码登录", "帐号日志");
                    }
                    if (!PatchProxy.applyVoidOneRefs(loginResultCallback, loginPageHost, LoginPageHost.class, "7")) {
                        loginResultCallback.onSwitchDialogShown();
                        // The dialog puts AccountDialogRetryListener on the positive button and
                        // LoginCancelClickListener on the negative one. onSwitchDialogShown is
                        // called before the dialog is built.
                        KSDialog.Builder builder = new KSDialog.Builder(loginPageHost.getActivity());
                        builder.setContentText(2131836985);
                        builder.setPositiveText(2131823715);
                        builder.setNegativeText(R.string.cancel);
                        builder.onNegative(new LoginCancelClickListener(loginResultCallback));
                        AccountDialogRetryListener accountDialogRetryListener = new AccountDialogRetryListener(loginResultCallback);
                        builder.onPositive(accountDialogRetryListener);
                        DialogHelper.show(builder);
                    }
                }
                // Every 110 error reaches the global handler, whether it ended in the callback or
                // in the dialog.
                ExceptionHandler.handleException(AppContextHolder.context, kwaiException);
            } else if (errorCode == 706) {
                // Code 706 retries the login through the host with the first argument true and the
                // same form, params and callback.
                loginPageHost.login(true, loginState, loginPageParams, loginResultCallback);
            } else if (errorCode != 711) {
                if (errorCode != 1190) {
                    // Code 20122 ends with no further action, 400002 shows a toast, and any other
                    // code goes to the global handler.
                    if (errorCode != 20122) {
                        if (errorCode == 400002) {
                            ToastHelper.INSTANCE.showSuccessToast(AppContext.getString2(2131832036));
                            return;
                        }
                        ExceptionHandler.handleException(AppContextHolder.context, kwaiException);
                        return;
                    }
                    return;
                }
                // For code 1190 the phone is built as in the 711 branch, and an empty token or
                // user id falls back to an empty string.
                String fullPhone = loginState.mCountryCode + loginState.mLoginPhoneAccount;
                if (!StringUtils2.isEmpty(loginResponse.mMobile)) {
                    fullPhone = loginResponse.mMobileCountryCode + loginResponse.mMobile;
                }
                String trustDeviceToken = StringUtils2.isEmpty(loginResponse.mVerifyTrustDeviceToken) ? "" : loginResponse.mVerifyTrustDeviceToken;
                String userId = !StringUtils2.isEmpty(loginResponse.mUserId) ? loginResponse.mUserId : "";
                LoginHost loginHost = (LoginHost) ServiceLocator.get(-1712118428);
                LoginPageRequest.Builder requestBuilder = new LoginPageRequest.Builder();
                requestBuilder.setPhone(fullPhone);
                requestBuilder.setForceVerify(true);
                requestBuilder.setVerifyTrustDeviceToken(trustDeviceToken);
                requestBuilder.setUserId(userId);
                requestBuilder.setLoginAfterVerify(true);
                requestBuilder.setVerifyType(3);
                requestBuilder.setFinishOnSuccess(true);
                requestBuilder.setPageSource(1);
                // The verification page is asked to log in after verifying and to finish on
                // success. LoginRetryResultListener then either reports success or logs in again
                // through the host.
                loginHost.createLoginHelper(loginPageHost.getActivity(), requestBuilder.build()).setSource(4).setResultListener(new LoginRetryResultListener(loginPageHost, loginResultCallback, loginState, loginPageParams)).start();
            } else {
                String fullPhone;
                if (StringUtils2.isEmpty(loginResponse.mMobile)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(loginState.mCountryCode);
                    sb.append(loginState.mLoginPhoneAccount);
                    fullPhone = sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(loginResponse.mMobileCountryCode);
                    sb2.append(loginResponse.mMobile);
                    fullPhone = sb2.toString();
                }
                // Code 711 opens the multi-account selection page with request code 8198.
                // MultiUserIntentFiller passes the response, login source and phone, and
                // PhoneVerifyResultListener handles the chosen account.
                LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.MULTI_LOGIN_ACCOUNT_SELECT);
                launcher.setContext(loginPageHost.getActivity());
                MultiUserIntentFiller multiUserIntentFiller = new MultiUserIntentFiller(loginResponse, loginPageParams, fullPhone);
                launcher.setIntentCallback(multiUserIntentFiller);
                launcher.setLoginParams(loginPageParams);
                launcher.setRequestCode(8198);
                PhoneVerifyResultListener phoneVerifyResultListener = new PhoneVerifyResultListener(loginResultCallback);
                launcher.setResultListener(phoneVerifyResultListener);
                launcher.launch();
            }
        } else if (throwable instanceof AntispamException) {
        } else {
            // Throwables that are neither server nor antispam errors go only to the global
            // handler, after onRequestFinished.
            ExceptionHandler.handleException(AppContextHolder.context, throwable);
        }
    }
}
