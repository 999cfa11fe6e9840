/*
 * Reports login outcomes as "LOGIN_OR_SIGNUP" stat events. The three static entry points map a
 * kind of outcome to fixed arguments and funnel into reportLoginResult on INSTANCE.
 * reportLoginResult builds element, content and result packages from the login page params, the
 * result type, the stored login source and the platform. Any exception thrown while building them
 * is caught, so callers never see it.
 */
package app.login.event;

import app.account.AccountPreferences;
import app.exception.JsonBuilder;
import app.log.report.EventLogUtils;
import app.log.report.LoginResultProvider;
import stat.StatLogger;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import accountmodel.LoginResponse;

import loginmodel.LoginPageParams;

import login3.LogParamsFactory;

import util.StringUtils2;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultLogger {
    @NotNull
    public static final LoginResultLogger INSTANCE = new LoginResultLogger();

    @JvmStatic
    public static final void logLoginWithParams(@NotNull LoginResultProvider logger, @NotNull LoginPageParams loginParams) {
        if (PatchProxy.applyVoidTwoRefs(logger, loginParams, null, LoginResultLogger.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(loginParams, "loginParams");
        // A params-only report uses type 7, code 0, an empty message, no explicit result type and
        // platform 45.
        INSTANCE.reportLoginResult(null, 0, "", 7, logger, loginParams, null, 45);
    }

    @JvmStatic
    public static final void logLoginSuccess(@NotNull LoginResultProvider logger, @NotNull LoginPageParams loginParams, @Nullable String resultType, int platform) {
        if (PatchProxy.isSupport(LoginResultLogger.class) && PatchProxy.applyVoidFourRefs(logger, loginParams, resultType, Integer.valueOf(platform), null, LoginResultLogger.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(loginParams, "loginParams");
        // A success report uses type 1 and takes the caller's resultType and platform. A null
        // resultType falls back to the provider's value inside reportLoginResult.
        INSTANCE.reportLoginResult(null, 0, "", 1, logger, loginParams, resultType, platform);
    }

    /**
     * type becomes the StatLogger's first argument, while code and message go into the result
     * package unchanged. The response parameter is not read in the body.
     */
    public final void reportLoginResult(LoginResponse response, int code, String message, int type, LoginResultProvider logger, LoginPageParams loginParams, String resultType, int platform) {
        if (PatchProxy.isSupport(LoginResultLogger.class) && PatchProxy.applyVoid(new Object[]{null, Integer.valueOf(code), message, Integer.valueOf(type), logger, loginParams, resultType, Integer.valueOf(platform)}, this, LoginResultLogger.class, "9")) {
            return;
        }
        // Everything below is wrapped in a try block. A Throwable raised anywhere, including from
        // LogParamsFactory when loginParams is null, is caught below, and the method still returns
        // normally.
        try {
            Result.Companion companion = Result.Companion;
            StatLogger statLogger = StatLogger.create(type, "LOGIN_OR_SIGNUP");
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            JsonBuilder jsonBuilder = LogParamsFactory.createParams(loginParams);
            // An explicit resultType takes precedence. Only when it is null is
            // logger.getLoginResultType() asked, so logger must be non-null on that path.
            if (resultType != null) {
                jsonBuilder.putString("login_result_type", resultType);
            } else {
                jsonBuilder.putString("login_result_type", logger.getLoginResultType());
            }
            elementPackage.params = jsonBuilder.toJsonString();
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            contentPackage.loginSourcePackage = new ClientContent.LoginSourcePackage();
            contentPackage.loginSourcePackage.source = AccountPreferences.getLoginSource();
            // A null loginParams gives an empty sourceExtInfo. Otherwise its extra info is encoded
            // with StringUtils2.encode.
            contentPackage.loginSourcePackage.sourceExtInfo = loginParams == null ? "" : StringUtils2.encode(loginParams.mExtraInfoParams);
            contentPackage.thirdPartyBindPackage = new ClientContent.ThirdPartyBindPackage();
            // The platform is stored as given. The static entry points pass either the caller's
            // value or 45.
            contentPackage.thirdPartyBindPackage.platform = platform;
            ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
            resultPackage.code = code;
            resultPackage.message = message;
            new ClientContent.BatchUserPackage();
            new ClientContent.UserPackage();
            statLogger.setResultPackage(resultPackage);
            statLogger.setContentPackage(contentPackage);
            statLogger.setElementPackage(elementPackage);
            float randomFloat = EventLogUtils.randomFloat;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(th);
        }
    }

    @JvmStatic
    public static final void logLoginFailure(int errorCode, @NotNull String errorMsg, @NotNull LoginResultProvider logger) {
        if (PatchProxy.applyVoidIntObjectObject(LoginResultLogger.class, "3", null, errorCode, errorMsg, logger)) {
            return;
        }
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        Intrinsics.checkNotNullParameter(logger, "logger");
        // A failure report uses type 8 with the caller's code and message. It passes null
        // loginParams and null resultType, so the result type always comes from logger, and the
        // platform is 45.
        INSTANCE.reportLoginResult(null, errorCode, errorMsg, 8, logger, null, null, 45);
    }
}
