/*
 * Acts on the server's answer to whether a phone number can log in during the verify-code flow. If
 * it can, the consumer clears the new-user flag and runs the ordinary phone login with
 * loginCallback. Otherwise it marks the user as new and sends the country code, formatted number
 * and code to the verify-code login endpoint with verifyCallback. It also saves the number as the
 * last one used. Either way the prefetch options record the new-registration choice.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import java.util.HashMap;

import prefs.AccountPrefs;
import app.login.LoginState;
import app.account2.AccountApi;
import logincallback.LoginErrorCallback;
import app.login.page.LoginPageHost;
import app.login.page.PhoneLoginSuccessConsumer;
import accountmodel.LoginResponse;
import accountmodel.MobileCheckResult;
import app.login.util.MobileParams;
import io.reactivex.functions.Consumer;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import service.ServiceLocator;

public final class LoginResultConsumer implements Consumer<MobileCheckResult> {
    public final PhoneLoginPresenter2 page;

    public LoginResultConsumer(PhoneLoginPresenter2 phoneLoginPresenter2) {
        this.page = phoneLoginPresenter2;
    }

    public final void accept(MobileCheckResult loginCheckResult) {
        PhoneLoginPresenter2 presenter = this.page;
        if (loginCheckResult.mCanLogin) {
            presenter.newRegisterUser = false;
            // The final false is what separates this call from the one LoginErrorConsumer makes
            // after a failed check.
            presenter.performPhoneLogin(presenter.loginPageParams, presenter.buildLoginParams(), 27, presenter.loginCallback, false);
            PrefetchOptions prefetchOptions = presenter.prefetchOptions;
            if (prefetchOptions != null) {
                prefetchOptions.setNewRegister(false);
            }
        } else {
            presenter.newRegisterUser = true;
            LoginState loginState = presenter.buildLoginParams();
            LoginErrorCallback callback = presenter.verifyCallback;
            // inlined LoginPageHost request that logs in an unregistered phone number with its verify code
            if (!PatchProxy.applyVoidTwoRefs(loginState, callback, presenter, LoginPageHost.class, "9")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("mobileCountryCode", loginState.mCountryCode);
                params.put("mobile", MobileParams.format(loginState.mLoginPhoneAccount));
                params.put("mobileCode", loginState.mVerifyCode);
                // The request runs on the background scheduler and delivers on the main one; both
                // PhoneLoginSuccessConsumer and the page-package LoginErrorConsumer are given
                // verifyCallback.
                presenter.autoDispose(((AccountApi) ServiceLocator.get(1559932927)).loginByMobileVerifyCode(params).map(new ResponseMapper<LoginResponse>())
                        .subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN)
                        .subscribe(new PhoneLoginSuccessConsumer(loginState, callback), new app.login.page.LoginErrorConsumer(callback)));
                // The number and country code are saved as soon as the request is sent, before its
                // result is known; the phone is trimmed here.
                AccountPrefs.setLastLoginPhone(loginState.mLoginPhoneAccount.trim());
                AccountPrefs.setLastLoginCountryCode(loginState.mCountryCode);
            }
            PrefetchOptions prefetchOptions = presenter.prefetchOptions;
            if (prefetchOptions != null) {
                prefetchOptions.setNewRegister(true);
            }
        }
    }
}
