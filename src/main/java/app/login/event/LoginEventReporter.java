/*
 * Assembles login and sign-up log packages and attaches them to a StatLogger created from a login
 * style or type plus an action name. For login results, element params start from
 * LogParamsFactory, gain a login_result_type and sometimes a status, and are turned into JSON
 * before the content and result packages are built. reportLoginResult feeds reportThirdPartyLogin,
 * which writes into the caller's content package, while reportLoginOrSignup builds its own content
 * from a LoginResponse.
 */
package app.login.event;

import app.account.AccountPreferences;
import app.exception.JsonBuilder;
import app.log.report.LoginResultProvider;

import accountmodel.LoginResponse;
import loginmodel.LoginPageParams;
import login3.LogParamsFactory;
import stat.StatLogger;
import util.StringUtils2;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.weapon.i.WeaponHI;
import com.velbeno.gifshow.log.LogManager;

import service.ServiceLocator;

public class LoginEventReporter {

    /**
     * Passes an empty resultType, so the result type comes from resultProvider whenever one is
     * given; with a null provider the empty string itself is written as login_result_type.
     */
    public static void reportLoginResult(ClientContent.ContentPackage contentPackage, boolean isSignUp, int loginStyle, int bindResultIsSuccess,
            String message, int loginTypeValue,
            LoginResultProvider resultProvider, LoginPageParams loginPageParams) {

        reportThirdPartyLogin(contentPackage, isSignUp, loginStyle, bindResultIsSuccess, message, loginTypeValue, resultProvider, "",
                loginPageParams);
    }

    /**
     * Writes into the caller's contentPackage and replaces any thirdPartyBindPackage it already
     * held, so earlier bind data on that object does not survive this call.
     */
    public static void reportThirdPartyLogin(ClientContent.ContentPackage contentPackage, boolean isSignUp, int loginStyle, int bindResultIsSuccess,
            String message, int loginTypeValue,
            LoginResultProvider resultProvider, String resultType, LoginPageParams loginPageParams) {
        StatLogger statLogger = StatLogger.create(loginStyle, "LOGIN_OR_SIGNUP");
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        JsonBuilder params = LogParamsFactory.createParams(loginPageParams);
        // An explicit resultType wins; the provider is consulted only when resultType is empty and
        // a provider exists, otherwise resultType is written as given, even when empty.
        if (StringUtils2.isEmpty(resultType) && resultProvider != null) {
            params.putString("login_result_type", resultProvider.getLoginResultType());
        } else {
            params.putString("login_result_type", resultType);
        }

        if (loginStyle == 7) {
            params.putString("status", isSignUp ? "LOGIN" : "SIGNUP");
        }

        // Params are serialized here, so any key put on the builder after this point would not
        // reach the element package.
        elementPackage.params = params.toJsonString();

        ClientContent.ThirdPartyBindPackage bindPackage = new ClientContent.ThirdPartyBindPackage();
        bindPackage.platform = loginTypeValue;
        contentPackage.thirdPartyBindPackage = bindPackage;

        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.code = bindResultIsSuccess;
        resultPackage.message = message;

        statLogger.setContentPackage(contentPackage);
        statLogger.setResultPackage(resultPackage);
        statLogger.setElementPackage(elementPackage);

        // Styles 8 and 7 each trigger one WeaponHI.t call with a fixed argument; every other style
        // triggers none.
        if (loginStyle == 8) {
            WeaponHI.t(1002);
        } else if (loginStyle == 7) {
            WeaponHI.t(17);
        }
    }

    /**
     * Builds its own content package instead of taking one. resultProvider is dereferenced without
     * a null check whenever resultType is empty, so such callers must pass a provider.
     */
    public static void reportLoginOrSignup(LoginResponse response, String loginType,
            int bindResultIsSuccess, String message, int loginStyle, LoginResultProvider resultProvider,
            LoginPageParams loginPageParams, String resultType) {
        StatLogger statLogger = StatLogger.create(loginStyle, "LOGIN_OR_SIGNUP");
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        JsonBuilder params = LogParamsFactory.createParams(loginPageParams);
        if (StringUtils2.isEmpty(resultType)) {
            params.putString("login_result_type", resultProvider.getLoginResultType());
        } else {
            params.putString("login_result_type", resultType);
        }

        // Status needs both style 7 and a response; a new third-party user is logged as SIGNUP,
        // anyone else as LOGIN.
        if (loginStyle == 7 && response != null) {
            params.putString("status", response.mIsNewThirdPlatformUser ? "SIGNUP" : "LOGIN");
        }

        elementPackage.params = params.toJsonString();

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
        sourcePackage.source = AccountPreferences.getLoginSource();
        // Falls back to an empty string when loginPageParams is missing or its extra info is null.
        sourcePackage.sourceExtInfo = loginPageParams == null ? "" : StringUtils2.emptyIfNull(loginPageParams.mExtraInfoParams);
        contentPackage.loginSourcePackage = sourcePackage;

        ClientContent.ThirdPartyBindPackage bindPackage = new ClientContent.ThirdPartyBindPackage();
        // The platform code comes from the login type name, for example "qq2.0" gives 6 and an
        // unrecognised name gives 0.
        bindPackage.platform = getPlatformBySignUpInfoForLocal(loginType);
        contentPackage.thirdPartyBindPackage = bindPackage;

        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.code = bindResultIsSuccess;
        resultPackage.message = message;

        ClientContent.BatchUserPackage batchUserPackage = new ClientContent.BatchUserPackage();
        ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
        // The user package is attached only for a response with a non-empty user id; otherwise the
        // content package carries no batch user data.
        if (response != null && response.mUserInfo != null && !StringUtils2.isEmpty(response.mUserInfo.mId)) {
            userPackage.identity = response.mUserInfo.mId;
            batchUserPackage.userPackage = new ClientContent.UserPackage[]{userPackage};
            contentPackage.batchUserPackage = batchUserPackage;
        }
        statLogger.setResultPackage(resultPackage);
        statLogger.setContentPackage(contentPackage);
        statLogger.setElementPackage(elementPackage);
    }

    /**
     * Maps a login type name to a platform code: "weixin" 5, "qq2.0" 6, "sina2.0" 7, anything else
     * 0. An empty type returns 0 before the switch, which would throw NullPointerException on a
     * null String.
     */
    private static int getPlatformBySignUpInfoForLocal(String type) {
        if (StringUtils2.isEmpty(type)) {
            return 0;
        }
        int platform = 0;
        switch (type) {
            case "weixin":
                platform = 5;
                break;
            case "qq2.0":
                platform = 6;
                break;
            case "sina2.0":
                platform = 7;
                break;
            default:
                break;
        }
        return platform;
    }

    /**
     * The type becomes the StatLogger's first argument, a null message is logged as an empty
     * string, and the result code is left at its default.
     */
    public static void reportQuickLoginClick(ClientContent.ContentPackage contentPackage, int type, String message) {
        StatLogger statLogger = StatLogger.create(type, "CLICK_LOCAL_QUICK_LOGIN");

        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.message = StringUtils2.emptyIfNull(message);

        statLogger.setContentPackage(contentPackage);
        statLogger.setResultPackage(resultPackage);
    }

    public static void reportClickArea(String action2, String clickArea, ClientContent.ContentPackage contentPackage) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action2;
        JsonBuilder params = JsonBuilder.create();
        params.putString("click_area", clickArea);

        elementPackage.params = params.toJsonString();
    }

    public static void reportAgreePrivacyPolicy(boolean isAgree, LoginPageParams loginPageParams) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "AGREE_PRIVACY_POLICY";
        JsonBuilder params = JsonBuilder.create();
        // Status is "agree" or "disagree"; the session id key is added only when page params are
        // present, and the finished click event goes to LogManager.logClickEvent.
        params.putString("status", isAgree ? "agree" : "disagree");

        if (loginPageParams != null) {
            params.putString("start_login_session_id", loginPageParams.mSourcePageSessionId);
        }

        elementPackage.params = params.toJsonString();
        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.type = 1;
        clickEvent.elementPackage = elementPackage;
        ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
    }
}
