/*
 * Routes the user to a login page once an operator-token fetch ends. On success, a non-empty
 * pre-phone that does not match the wildcard pattern from AccountPrefs opens phone one-key login.
 * In every other case, including failure, it opens kwai-app login when
 * LoginPopupHelper.isAvailable allows it, and otherwise the phone login page. Each route starts
 * from DIALOG_HISTORY_ONE_KEY and logs its own event, with the params given at construction.
 */
package login;

import util.StringUtils2;

import device.DeviceUtils;
import app.loginpopup.LoginPopupHelper;
import prefs.AccountPrefs;
import login3.LogParamsFactory;
import login4.OperatorLogin;
import loginmodel.LoginPageParams;
import loginmodel.LoginResult;
import logincallback.LoginCallback;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.presenter.OtherLoginPresenter;
import com.velbeno.login.util.LoginLauncher;
import com.velbeno.login.util.LoginPageLauncher;

public final class OneKeyLoginCallback<T> implements LoginCallback {
    public final GifshowActivity activity;
    public final LoginPageParams params;

    public OneKeyLoginCallback(GifshowActivity gifshowActivity, LoginPageParams loginPageParams) {
        this.activity = gifshowActivity;
        this.params = loginPageParams;
    }

    @Override
    public final void onResult(boolean z12, Object result, String str) {
        // The result object is cast only for the patch check; the routing below ignores it and
        // reads the pre-phone from OperatorLogin.
        if (PatchProxy.applyVoidBooleanObjectObject(OneKeyLoginCallback.class, "1", this, z12, (LoginResult) result, str)) {
            return;
        }
        // A successful fetch alone does not open one-key login; the pre-phone checks below must
        // also pass.
        if (z12) {
            // Example: an empty pre-phone, or one that matches the stored wildcard pattern, skips
            // one-key login and falls through to the availability check.
            if (!StringUtils2.isEmpty(OperatorLogin.getPrePhone())
                    && !DeviceUtils.matchesWildcard(OperatorLogin.getPrePhone(), AccountPrefs.getMatchPattern())) {
                LoginLauncher.startPhoneOneKeyLogin(activity, params, null, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY);
                LogParamsFactory.logEvent("PHONE_QUICK_LOGIN_PAGE", params);
                return;
            }
            // Same fallback as the failure branch below, so any change to one should be made to
            // both.
            if (LoginPopupHelper.isAvailable(activity, params)) {
                OtherLoginPresenter.startKwaiAppLogin(activity, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, params, null);
                LogParamsFactory.logEvent("KWAI_ACCOUNT_LOGIN", params);
                return;
            } else {
                OtherLoginPresenter.startPhoneLogin(activity, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, params, null);
                LogParamsFactory.logEvent("PHONE_NUMBER_LOGIN_PAGE", params);
                return;
            }
        }
        // A failed token fetch never offers phone one-key login.
        if (LoginPopupHelper.isAvailable(activity, params)) {
            OtherLoginPresenter.startKwaiAppLogin(activity, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, params, null);
            LogParamsFactory.logEvent("KWAI_ACCOUNT_LOGIN", params);
        } else {
            OtherLoginPresenter.startPhoneLogin(activity, LoginPageLauncher.FromPage.DIALOG_HISTORY_ONE_KEY, params, null);
            LogParamsFactory.logEvent("PHONE_NUMBER_LOGIN_PAGE", params);
        }
    }


}
