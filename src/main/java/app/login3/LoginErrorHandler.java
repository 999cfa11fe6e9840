/*
 * Decides how the login stream continues after an error by returning an Observable for each error
 * it receives. LoginErrorChecker gets the first chance, with a numeric code chosen from the
 * third-party account name. An unhandled KwaiException with code 1190 becomes a
 * LoginErrorPublisher, which opens a verification page and emits that page's result. Other
 * KwaiException codes are reported, the account is logged out, and the error is re-emitted. Any
 * other exception is re-emitted as well.
 */
package app.login3;

import accountmodel.LoginResponse;

import app.login.error.LoginErrorChecker;
import app.login.event.AccountLogger;
import app.login.event.LoginEventReporter;
import app.login.event.LoginLogHelper;

import app.context.AppContextHolder;

import com.kwai.framework.network.access.exception.AntispamException;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.retrofit.model.KwaiException;

import thirdparty.ThirdPartyPlatform;

/**
 * Maps a login error to a replacement stream; the result is an empty stream when LoginErrorChecker handles
 * the error.
 */
public final class LoginErrorHandler implements io.reactivex.functions.Function {
    public final LoginFlow flow;

    @Override
    public final Object apply(Object o) {
        LoginFlow flow = this.flow;
        Throwable error = (Throwable) o;
        ThirdPartyPlatform account = flow.account;
        // Platform type passed on to the error checker
        int platformType = 0;
        if (account != null) {
            String name = account.getName();
            switch (name) {
                case "google":
                    platformType = 17;
                    break;
                case "weixin":
                    platformType = 6;
                    break;
                case "qq2.0":
                    platformType = 8;
                    break;
                case "sina2.0":
                    platformType = 7;
                    break;
                default:
                    break;
            }
        }
        boolean handled = LoginErrorChecker.handle(error, platformType);
        io.reactivex.Observable result = io.reactivex.Observable.empty();
        if (!handled) {
            if (!(error instanceof KwaiException)) {
                // AntispamException skips the generic exception handler but is still passed on as
                // an error stream.
                if (!(error instanceof AntispamException)) {
                    ExceptionHandler.handleException(AppContextHolder.CONTEXT, error);
                }
                result = io.reactivex.Observable.error(error);
            } else {
                KwaiException kwaiException = (KwaiException) error;
                int errorCode = kwaiException.mErrorCode;
                String errorMessage = kwaiException.mErrorMessage;
                String platformName = flow.account.getName();
                // A hotfix patch may replace the default account log
                if (!PatchProxy.applyVoidObjectInt(AccountLogger.class, "17", null, platformName, errorCode)) {
                    LoginLogHelper.logInfo(platformName + " error =  " + errorCode, "\u5e10\u53f7\u65e5\u5fd7");
                }
                // The server response body is read as a LoginResponse, and its country code
                // followed by its mobile number forms the phone passed on to the verification
                // page.
                LoginResponse response = (LoginResponse) kwaiException.mResponse.body();
                String phone = response.mMobileCountryCode + response.mMobile;
                // Any code other than 1190 ends the login: status 8 is reported, the account is
                // logged out, and the error goes downstream.
                if (errorCode != 1190) {
                    LoginEventReporter.reportLoginEvent(null, flow.account.getName(), errorCode, errorMessage, 8,
                            ((GifshowActivity) flow.activity).getPageName(), flow.loginHelper, flow.platform);
                    ExceptionHandler.handleException(AppContextHolder.CONTEXT, error);
                    ThirdPartyPlatform platform = flow.account;
                    if (platform != null) {
                        platform.logout();
                    }
                    result = io.reactivex.Observable.error(error);
                } else {
                    // Error 1190 continues through the verification page
                    result = io.reactivex.Observable.fromPublisher(new LoginErrorPublisher(flow, response, phone, errorMessage, error));
                }
            }
        }
        return result;
    }

    public LoginErrorHandler(LoginFlow flow) {
        this.flow = flow;
    }
}
