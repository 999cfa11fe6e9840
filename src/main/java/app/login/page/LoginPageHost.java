package app.login.page;

import android.view.View;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;

import java.util.HashMap;

import accountmodel.LoginResponse;
import accountmodel.MobileCheckResult;
import app.account2.AccountApi;
import app.context.AppContextHolder;
import app.login.LoginState;
import app.login3.CountDownHelper;
import app.login3.LoginProtocolHelper;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import logincallback.LoginResultCallback;
import logincallback.LoginSuccessCallback;
import loginmodel.LoginPageParams;
import network.ResponseMapper;
import nf2.LoginCompleteEvent;
import schedulers.AppSchedulers;
import service.ServiceLocator;
import util.CountdownProvider;

/**
 * Base of the login pages' presenters: sends the password and verify-code logins through
 * AccountApi, hands each outcome to the page's callback through the page consumers, and counts the
 * wrong passwords of phone login.
 */
public class LoginPageHost extends PresenterV2 {

    /** Wrong passwords counted by LoginFailureConsumer on phone login; nothing resets it. */
    public int passwordErrorCount;

    /**
     * Password login: by phone number when the state says the phone was typed, otherwise by mail.
     * The flag is true only for the repeat after error 706; AccountApi's login calls take no field
     * for it.
     */
    public void login(boolean retry, LoginState loginState, LoginPageParams loginPageParams, LoginResultCallback callback) {
        AccountApi api = (AccountApi) ServiceLocator.get(1559932927);
        HashMap<String, String> params = new HashMap<>();
        params.put("password", loginState.mLoginPassword);
        Observable<LoginResponse> request;
        GeneralTracker.LoginType loginType;
        if (loginState.mCurrentPhoneInput) {
            params.put("mobileCountryCode", loginState.mCountryCode);
            params.put("mobile", loginState.mLoginPhoneAccount);
            request = api.loginByMobile(params).map(new ResponseMapper<LoginResponse>());
            loginType = GeneralTracker.LoginType.PHONE_LOGIN;
        } else {
            params.put("sid", AppContextHolder.sid);
            params.put("email", loginState.mLoginMailAccount);
            request = api.loginByEmailPassword(params).map(new ResponseMapper<LoginResponse>());
            loginType = GeneralTracker.LoginType.FULLSCREEN_LOGIN;
        }
        autoDispose(request.subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN)
                .subscribe(new LoginSuccessConsumer(callback, loginState, loginType),
                        new LoginFailureConsumer(this, callback, loginType, loginState, loginPageParams)));
    }

    /**
     * Verify-code login of an existing phone account, with the same keys as the new-number login
     * in LoginResultConsumer. The type and the flag are not sent: AccountApi's call takes no field
     * for them.
     */
    public void performPhoneLogin(LoginPageParams loginPageParams, LoginState loginState, int type, LoginSuccessCallback callback, boolean retry) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobileCountryCode", loginState.mCountryCode);
        params.put("mobile", loginState.mLoginPhoneAccount);
        params.put("mobileCode", loginState.mVerifyCode);
        autoDispose(((AccountApi) ServiceLocator.get(1559932927)).loginByMobileVerifyCode(params)
                .map(new ResponseMapper<LoginResponse>())
                .subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN)
                .subscribe(new CaptchaLoginSuccessConsumer(this, loginState, loginPageParams, callback),
                        new CaptchaLoginErrorConsumer(this, loginState, loginPageParams, callback)));
    }

    /** This page's agreement checkbox (protocol_checkbox). */
    public KwaiImageView getProtocolCheckbox() {
        return getRootView().findViewById(com.kwai.kling.R.id.protocol_checkbox);
    }

    /** Whether the login agreement on this page's checkbox (protocol_checkbox) is accepted. */
    public boolean isProtocolChecked() {
        View checkbox = getRootView().findViewById(com.kwai.kling.R.id.protocol_checkbox);
        return LoginProtocolHelper.isAgreementChecked(checkbox);
    }

    /** Whether the number can log in to an existing account (MobileCheckResult.mCanLogin). */
    public Observable<MobileCheckResult> checkPhoneLogin(String countryCode, String phone) {
        return ((AccountApi) ServiceLocator.get(1559932927)).checkMobile(countryCode, phone)
                .map(new ResponseMapper<MobileCheckResult>())
                .subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN);
    }

    /**
     * Sends the verify code of the given type to the number. Once it is sent the page hears
     * loginComplete, and the resend countdown runs on countDownListener from 60 seconds; a send that
     * fails ends it at once (the page's fetch label, turned off for the send, comes back). The last flag
     * is not sent: AccountApi's call takes no field for it.
     */
    public void sendSmsCode(int type, String countryCode, String phone, CountDownHelper.Listener countDownListener,
            Consumer<LoginCompleteEvent> loginComplete, boolean z) {
        autoDispose(((AccountApi) ServiceLocator.get(1559932927)).requestMobileCode(countryCode, phone, type)
                .map(new ResponseMapper<>())
                .subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN)
                .subscribe(response -> {
                    loginComplete.accept(new LoginCompleteEvent());
                    countDownListener.onProgress(60);
                    autoDispose(CountdownProvider.Holder.countdownProvider.timer(60000L).subscribe(millis -> {
                        if (millis == 0L) {
                            countDownListener.onFinish();
                        } else {
                            countDownListener.onProgress((int) (millis / 1000));
                        }
                    }));
                }, throwable -> {
                    ExceptionHandler.handleException(AppContextHolder.context, throwable);
                    countDownListener.onFinish();
                }));
    }
}
