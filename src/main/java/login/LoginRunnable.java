/*
 * Carries out one login request and reports the outcome through a bridge callback. A logged-in
 * user gets success at once, or after a server token check when the request asks for one.
 * Otherwise run builds LoginPageParams and links a BehaviorSubject to a
 * LoginActivityResultListener through LoginResultConsumer. It then starts the login path picked by
 * the request's isOtherLogin flag and userType. The page that finishes pushes into the subject,
 * which sends the final success or error to the callback.
 */
package login;

import app.bridge2.BridgeCallback;

import jsbridge.BridgeResult;

import network.ResponseMapper;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.presenter.OtherLoginPresenter;
import com.velbeno.login.util.LoginLauncher;
import com.velbeno.login.util.LoginPageLauncher;

import loginmodel.LoginPageParams;

import login.ui.H5LoginAction;

import app.account.AccountPreferences;

import app.account2.AccountApi;

import app.login2.H5PhoneLoginTask;

import service.ServiceLocator;

import app.login3.LoginProtocolHelper;

import login3.LogParamsFactory;

import login4.OperatorLogin;

import wh0.LoginRequest2;

import app.loginpopup.LoginPopupHelper;

public final class LoginRunnable implements Runnable {
    /**
     * Request from the bridge; its loginSource, userType, isOtherLogin and checkFromServer fields
     * steer run.
     */
    public final LoginRequest2 request;

    public final BridgeCallback<Object> callback;

    public final OneKeyLoginProvider provider;

    public final GifshowActivity activity;

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, LoginRunnable.class, "1")) {
            if (QCurrentUser.me().isLogined()) {
                // The response is mapped with ResponseMapper; success reports an empty
                // BridgeResult and failure reports code -1 with the error text, through the two
                // consumers.
                if (request.checkFromServer) {
                    ((AccountApi) ServiceLocator.get(1559932927)).checkToken().map(new ResponseMapper<>()).subscribe(new UserInfoSuccessConsumer<>(callback), new UserInfoErrorConsumer<>(callback));
                } else {
                    callback.onSuccess(new BridgeResult());
                }
            } else {
                // Build the login page params for this request.
                Object patchParams = PatchProxy.applyOneRefs(request, provider, OneKeyLoginProvider.class, "5");
                LoginPageParams params;
                if (patchParams != PatchProxyResult.class) {
                    params = (LoginPageParams) patchParams;
                } else {
                    params = new LoginPageParams.Builder().build();
                    int loginSource = request.loginSource;
                    // A zero source becomes 51; a nonzero one goes through the name check, e.g.
                    // source 7 whose LogParamsFactory.getLoginSourceName returns "7" is stored as
                    // 0, while a source with a distinct name keeps its value.
                    if (loginSource == 0) {
                        loginSource = 51;
                    } else {
                        Object patchSource = PatchProxy.applyIntInt(LogParamsFactory.class, "9", null, loginSource, 0);
                        if (patchSource != PatchProxyResult.class) {
                            loginSource = ((Number) patchSource).intValue();
                        } else {
                            // Sources without a known name fall back to 0.
                            String sourceName = LogParamsFactory.getLoginSourceName(loginSource);
                            if (String.valueOf(loginSource).equals(sourceName)) {
                                loginSource = 0;
                            }
                        }
                    }
                    params.mLoginSource = loginSource;
                    params.mSourcePage = LoginPageParams.getStartPage();
                    params.mSourcePageSessionId = LoginPageParams.generateLoginSessionId();
                }
                LoginActivityResultListener listener = new LoginActivityResultListener(params, callback, activity);
                // The subject is subscribed before any page starts, so a value pushed by any
                // branch reaches LoginResultConsumer and then the callback.
                io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.create();
                subject.subscribe(new LoginResultConsumer<>(listener));
                LoginProtocolHelper.syncAgreementChecked();
                AccountPreferences.setLoginSource(params.mLoginSource);
                // isOtherLogin selects the native phone or app login pages; otherwise userType
                // selects a popup flow.
                if (request.isOtherLogin) {
                    // Map the user type to a phone login level.
                    String userType = request.userType;
                    Object patchType = PatchProxy.applyOneRefs(userType, provider, OneKeyLoginProvider.class, "6");
                    // The level stays 0 for null or unlisted userType; e.g. "history" gives 3 and
                    // a token fetch, "phone" gives 2, and anything else opens phone login with an
                    // UNIDENTIFIED source page.
                    int phoneLoginType = 0;
                    if (patchType != PatchProxyResult.class) {
                        phoneLoginType = ((Number) patchType).intValue();
                    } else if ("history".equals(userType)) {
                        phoneLoginType = 3;
                    } else if ("phone".equals(userType)) {
                        phoneLoginType = 2;
                    }
                    if (phoneLoginType >= 3) {
                        // LoginDialogCallback picks the page once the token fetch returns, and it
                        // receives the listener for the one-key page.
                        OperatorLogin.fetchToken(activity, new LoginDialogCallback<>(activity, params, listener, subject), 1);
                    } else if (phoneLoginType >= 2) {
                        // Level 2 skips the token fetch and picks between the app login and the
                        // phone login directly.
                        if (LoginPopupHelper.isAvailable(activity, params)) {
                            OtherLoginPresenter.startKwaiAppLogin(activity, LoginPageLauncher.FromPage.DIALOG_PHONE_ONE_KEY, params, subject);
                            LogParamsFactory.logEvent("KWAI_ACCOUNT_LOGIN", params);
                        } else {
                            OtherLoginPresenter.startPhoneLogin(activity, LoginPageLauncher.FromPage.DIALOG_PHONE_ONE_KEY, params, subject);
                            LogParamsFactory.logEvent("PHONE_NUMBER_LOGIN_PAGE", params);
                        }
                    } else {
                        OtherLoginPresenter.startPhoneLogin(activity, LoginPageLauncher.FromPage.UNIDENTIFIED, params, subject);
                        LogParamsFactory.logEvent("PHONE_NUMBER_LOGIN_PAGE", params);
                    }
                } else {
                    // A null userType becomes the empty string, which like any unlisted value
                    // reaches only the empty default case.
                    switch (request.userType != null ? request.userType:"") {
                        case "phone":
                            LogParamsFactory.logEvent("IPHONE_QUICK_LOGIN_OR_SIGN_UP_POPUP", params);
                            (new H5PhoneLoginTask(activity, params, subject)).start(true);
                            break;
                        case "history":
                            LogParamsFactory.logEvent("LAST_INFORMATION_ONE_CLICK_LOGIN_POPUP", params);
                            (new H5LoginAction(activity, params, subject)).start(false);
                            break;
                        case "kwai_user":
                            // kwai_user only logs the event; no page is started here.
                            LogParamsFactory.logEvent("KWAI_ACCOUNT_LOGIN_POPUP", params);
                            break;
                        case "default":
                            LogParamsFactory.logEvent("UNIFIED_SIGNUP_LOGIN", params);
                            // Only this path uses FullScreenLoginResultListener, which pushes into
                            // the subject after the page returns.
                            LoginLauncher.startLogin(activity, params, new FullScreenLoginResultListener(subject));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    public LoginRunnable(LoginRequest2 request, BridgeCallback<Object> callback, OneKeyLoginProvider provider, GifshowActivity activity) {
        super();
        this.request = request;
        this.callback = callback;
        this.provider = provider;
        this.activity = activity;
    }
}
