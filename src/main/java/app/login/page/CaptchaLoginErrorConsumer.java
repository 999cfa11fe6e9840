/*
 * Handles a failed captcha login by sorting the throwable into a server error, an antispam error
 * or anything else, and reporting each case to the LoginSuccessCallback. For server error 711 it
 * instead opens the multi-account selection page with request code 8198.
 * MultiUserPhoneIntentFiller fills that page's intent, and CaptchaResetResultListener later
 * reports either success or the saved error. The host, form, params and callback are fixed at
 * construction and passed on to those helper objects.
 */
package app.login.page;

import app.login.LoginState;
import app.login.event.AccountLogger;

import com.kwai.framework.network.access.exception.AntispamException;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.login.util.LoginPageLauncher;
import com.velbeno.retrofit.model.KwaiException;

import accountmodel.LoginResponse;
import util.StringUtils2;
import loginmodel.LoginPageParams;
import logincallback.LoginSuccessCallback;
import io.reactivex.functions.Consumer;
import app.context.AppContextHolder;

public final class CaptchaLoginErrorConsumer implements Consumer {

    public final LoginPageHost presenter;
    public final LoginState form;
    public final LoginPageParams loginParams;
    public final LoginSuccessCallback callback;


    public CaptchaLoginErrorConsumer(LoginPageHost loginPageHost, LoginState loginState, LoginPageParams loginPageParams, LoginSuccessCallback loginSuccessCallback) {
        this.presenter = loginPageHost;
        this.form = loginState;
        this.loginParams = loginPageParams;
        this.callback = loginSuccessCallback;
    }

    @Override
    public final void accept(Object obj) {
        LoginPageHost loginPageHost = this.presenter;
        LoginState loginState = this.form;
        LoginPageParams loginPageParams = this.loginParams;
        LoginSuccessCallback loginSuccessCallback = this.callback;
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) throwable;
            int errorCode = kwaiException.mErrorCode;
            String errorMessage = kwaiException.mErrorMessage;
            // The response body is read before the code check, but only the 711 branch uses it, to
            // pick the phone and to seed the selection page.
            LoginResponse loginResponse = (LoginResponse) kwaiException.mResponse.body();
            // Every server error is logged here with the first flag true, before any branch is
            // taken.
            AccountLogger.logCaptchaResult(true, errorCode);
            if (errorCode != 711) {
                // Code 20122 reports the failure without calling the global exception handler.
                // Every other non-711 code goes through both the handler and onFailure.
                if (errorCode != 20122) {
                    ExceptionHandler.handleException(AppContextHolder.context, throwable);
                    loginSuccessCallback.onFailure(kwaiException.mErrorCode, kwaiException.mErrorMessage);
                    return;
                }
                loginSuccessCallback.onFailure(errorCode, errorMessage);
                return;
            }
            // The phone defaults to the form's country code plus account, so form values "44" and
            // "700" give "44700". A non-empty mobile in the response replaces that value with the
            // response's own code and number.
            String fullPhone = loginState.mCountryCode + loginState.mLoginPhoneAccount;
            if (!StringUtils2.isEmpty(loginResponse.mMobile)) {
                fullPhone = loginResponse.mMobileCountryCode + loginResponse.mMobile;
            }
            LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.MULTI_LOGIN_ACCOUNT_SELECT);
            launcher.setContext(loginPageHost.getActivity());
            MultiUserPhoneIntentFiller multiUserPhoneIntentFiller = new MultiUserPhoneIntentFiller(loginResponse, fullPhone);
            launcher.setIntentCallback(multiUserPhoneIntentFiller);
            launcher.setLoginParams(loginPageParams);
            launcher.setRequestCode(8198);
            // The listener keeps errorCode and errorMessage so that a non-OK result from the
            // selection page can still report this failure.
            CaptchaResetResultListener captchaResetResultListener = new CaptchaResetResultListener(loginPageHost, loginResponse, loginState, loginPageParams, loginSuccessCallback, errorCode, errorMessage);
            launcher.setResultListener(captchaResetResultListener);
            launcher.launch();
        } else if (throwable instanceof AntispamException) {
            loginSuccessCallback.onAntispam();
        } else {
            // Failures that are not server errors report code 0 with the throwable's message, and
            // only then reach the global handler.
            loginSuccessCallback.onFailure(0, throwable.getMessage());
            ExceptionHandler.handleException(AppContextHolder.context, throwable);
        }
    }
}
