package login4;

import app.account.AccountPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import logincallback.LoginCallback;

import app.callback8.StringCallback;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.kuaishou.android.security.KSecurity;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.async.AsyncExecutor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;

import app.exception.JsonBuilder;

import app.context.AppContextHolder;

import io.reactivex.internal.functions.Functions;

import service.ServiceLocator;

import login3.LogParamsFactory;

import loginmodel.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.LoginPlugin;

import io.reactivex.Observable;

import app.log.report.EventLogUtils;

import schedulers.AppSchedulers;

import stat.StatLogger;

import util.StringUtils2;

public class OperatorLogin extends LoginEnvironment {
    public static LoginCallback<LoginResult> callback;
    public static long startTime = 0L;
    public static boolean initialized;

    public static String getProtocolUrl(Context context) {
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, OperatorLogin.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        int operatorType = getOperatorType(context);
        return operatorType != 1 ? operatorType != 2 ? operatorType != 3 ? WebEntryUrls.CHINA_MOBILE_PROTOCOL : WebEntryUrls.CHINA_TELECOM_PROTOCOL : WebEntryUrls.CHINA_UNICOM_PROTOCOL : WebEntryUrls.CHINA_MOBILE_PROTOCOL;
    }

    public static String getOperatorCode(Context context) {
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, OperatorLogin.class, "11");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        int operatorType = getOperatorType(context);
        return operatorType != 2 ? operatorType != 3 ? "46000" : "46003" : "46001";
    }

    public static String getAccessCode() {
        Object apply = PatchProxy.apply(null, OperatorLogin.class, "12");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        LoginResult loginResult = AccountPreferences.getPrePhoneNumModel(LoginResult.class);
        return loginResult != null ? StringUtils2.nullToEmpty(loginResult.mAccessCode) : "";
    }

    public static String getAccessToken() {
        Object apply = PatchProxy.apply(null, OperatorLogin.class, "13");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        LoginResult loginResult = AccountPreferences.getPrePhoneNumModel(LoginResult.class);
        return loginResult != null ? StringUtils2.nullToEmpty(loginResult.mAccessToken) : "";
    }

    public static String getPrePhone() {
        Object apply = PatchProxy.apply(null, OperatorLogin.class, "14");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        LoginResult loginResult = AccountPreferences.getPrePhoneNumModel(LoginResult.class);
        return loginResult != null ? StringUtils2.nullToEmpty(loginResult.mPrePhone) : "";
    }

    public static boolean hasValidToken() {
        Object apply = PatchProxy.apply(null, OperatorLogin.class, "20");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return isTokenNotExpired(AccountPreferences.getPrePhoneNumModel(LoginResult.class));
    }

    public static boolean isTokenNotExpired(LoginResult loginResult) {
        Object applyOneRefs = PatchProxy.applyOneRefs(loginResult, null, OperatorLogin.class, "21");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        return loginResult != null && loginResult.mExpiredTime >= System.currentTimeMillis();
    }

    public static void reportPluginError(String str, String str2, Context context) {
        if (PatchProxy.applyVoidThreeRefs(str, str2, context, null, OperatorLogin.class, "23")) {
            return;
        }
        reportEvent("biz_gateway_plugin_error", str, str2, context);
    }

    public static void reportEvent(String str, String str2, String str3, Context context) {
        if (PatchProxy.applyVoidFourRefs(str, str2, str3, context, null, OperatorLogin.class, "24")) {
            return;
        }
        AsyncExecutor.execute(new NetworkStatusLogTask(context, str2, str3, str));
    }

    @SuppressLint({"ObiwanSuggestUsage"})
    public static void loginCtcc(final Context context, final LoginCallback<LoginResult> loginCallback, final int i4, final int i5) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(i4), Integer.valueOf(i5), null, OperatorLogin.class, "6")) {
            return;
        }
        if (!initialized) {
            prefetchAccessCode(context, new StringCallback() {
                @Override
                public void onSuccess(String str) {
                    if (PatchProxy.applyVoidOneRefs(str, this, getClass(), "1")) {
                        return;
                    }
                    OperatorLogin.initialized = true;
                    OperatorLogin.loginCtcc(context, loginCallback, i4, i5);
                }

                @Override
                public void onError(String str) {
                    if (PatchProxy.applyVoidOneRefs(str, this, getClass(), "2")) {
                        return;
                    }
                    if (StringUtils2.isEmpty(str)) {
                        str = "Login_Plugin_Init_Error";
                    }
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null, str, i5, i4);
                }
            });
            reportPluginError("LoginSDK not init", "", context);
            return;
        }
        reportLoginResult(context, 1, "", 0, "", i4);
        try {
            ((LoginPlugin) ServiceLocator.get(1319177205)).telecomPreLogin(context, 5000, new StringCallback() {
                @Override
                public void onSuccess(String str) {
                    if (PatchProxy.applyVoidOneRefs(str, this, getClass(), "1")) {
                        return;
                    }
                    LoginResult loginResult = new LoginResult();
                    int code = -100002;
                    try {
                        LoginEnvironment.authSuccess = false;
                        String str2;
                        if (!StringUtils2.isEmpty(str)) {
                            JSONObject jSONObject = new JSONObject(str);
                            code = jSONObject.optInt("code");
                            if (code == 0) {
                                loginResult.mAccessToken = jSONObject.optString("accessToken");
                                loginResult.mPrePhone = jSONObject.optString("mobile");
                                loginResult.mAccessCode = jSONObject.optString("accessCode");
                                loginResult.mExpiredTime = jSONObject.optLong("expires");
                                str2 = jSONObject.optString("msg");
                                loginResult.operatorType = 3;
                                AccountPreferences.setPrePhoneNumModel(loginResult);
                                LoginEnvironment.authSuccess = true;
                            } else {
                                code = -100002;
                                str2 = "";
                            }
                            OperatorLogin.finishCallback(OperatorLogin.callback, LoginEnvironment.authSuccess, loginResult, "", i5, i4);
                        } else {
                            OperatorLogin.finishCallback(OperatorLogin.callback, false, null, "请求结果为空", i5, i4);
                            str2 = "";
                        }
                        OperatorLogin.reportLoginResult(context, LoginEnvironment.authSuccess ? 7 : 8, str2, code, loginResult.mPrePhone, i4);
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                        OperatorLogin.finishCallback(OperatorLogin.callback, false, null, "", i5, i4);
                        OperatorLogin.reportLoginResult(context, 8, "", code, "", i4);
                    }
                }

                @Override
                public void onError(String str) {
                    if (PatchProxy.applyVoidOneRefs(str, this, getClass(), "2")) {
                        return;
                    }
                    String str2 = "";
                    int code = -100002;
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        str2 = "" + jSONObject.optString("msg");
                        code = jSONObject.optInt("code", -100002);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        str2 = str2 + e4.getMessage();
                    }
                    OperatorLogin.reportPluginError(str2, "", context);
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null, str2, i5, i4);
                    OperatorLogin.reportLoginResult(context, 8, "", code, "", i4);
                }
            });
        } catch (Exception e4) {
            reportPluginError(Log.getStackTraceString(e4), "", context);
            finishCallback(callback, false, null, Log.getStackTraceString(e4), i5, i4);
            reportLoginResult(context, 8, Log.getStackTraceString(e4), -100002, "", i4);
        }
    }

    @SuppressLint({"ObiwanSuggestUsage"})
    public static void loginCucc(final Context context, final LoginCallback<LoginResult> loginCallback, final int i4, final int i5) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(i4), Integer.valueOf(i5), null, OperatorLogin.class, "5")) {
            return;
        }
        if (!initialized) {
            prefetchAccessCode(context, new StringCallback() {
                @Override
                public void onSuccess(String str) {
                    if (PatchProxy.applyVoidOneRefs(str, this, getClass(), "1")) {
                        return;
                    }
                    OperatorLogin.initialized = true;
                    OperatorLogin.loginCucc(context, loginCallback, i4, i5);
                }

                @Override
                public void onError(String str) {
                    if (PatchProxy.applyVoidOneRefs(str, this, getClass(), "2")) {
                        return;
                    }
                    if (StringUtils2.isEmpty(str)) {
                        str = "Login_Plugin_Init_Error";
                    }
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null, str, i5, i4);
                }
            });
            reportPluginError("LoginSDK not init", "CUCC", context);
            return;
        }
        try {
            reportLoginResult(context, 1, "", 0, "", i4);
            if (ServiceLocator.get(1319177205) == null) {
                reportPluginError("plugin is null", "CUCC", context);
                finishCallback(callback, false, null, "Login_Plugin_Error", i5, i4);
                reportLoginResult(context, 8, "Login_Plugin_Error", -100001, "", i4);
                return;
            }
            ((LoginPlugin) ServiceLocator.get(1319177205)).unicomGetToken(context, 5000, new StringCallback() {
                @Override
                public void onSuccess(String str) {
                    if (PatchProxy.applyVoidOneRefs(str, this, getClass(), "1")) {
                        return;
                    }
                    try {
                        LoginResult loginResult = new LoginResult();
                        LoginEnvironment.authSuccess = false;
                        int code;
                        String str2;
                        if (!StringUtils2.isEmpty(str)) {
                            JSONObject jSONObject = new JSONObject(str);
                            loginResult.mAccessToken = jSONObject.optString("accessToken");
                            loginResult.mAccessCode = jSONObject.optString("accessCode");
                            loginResult.mPrePhone = jSONObject.optString("mobile");
                            loginResult.mExpiredTime = jSONObject.optLong("expires");
                            code = jSONObject.optInt("code");
                            str2 = jSONObject.optString("msg");
                            loginResult.operatorType = 2;
                            AccountPreferences.setPrePhoneNumModel(loginResult);
                            if (100 == code) {
                                LoginEnvironment.authSuccess = true;
                            }
                            OperatorLogin.finishCallback(OperatorLogin.callback, LoginEnvironment.authSuccess, loginResult, "", i5, i4);
                        } else {
                            OperatorLogin.finishCallback(OperatorLogin.callback, false, null, "请求结果为空", i5, i4);
                            code = -100002;
                            str2 = "";
                        }
                        OperatorLogin.reportLoginResult(context, LoginEnvironment.authSuccess ? 7 : 8, str2, code, loginResult.mPrePhone, i4);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        OperatorLogin.finishCallback(OperatorLogin.callback, LoginEnvironment.authSuccess, null, "" + e4.getMessage(), i5, i4);
                        OperatorLogin.reportLoginResult(context, 8, e4.getMessage(), -100002, "", i4);
                    }
                }

                @Override
                public void onError(String str) {
                    if (PatchProxy.applyVoidOneRefs(str, this, getClass(), "2")) {
                        return;
                    }
                    String str2 = "";
                    int code = -100002;
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        str2 = "" + jSONObject.optString("msg");
                        code = jSONObject.optInt("code", -100002);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        str2 = str2 + e4.getMessage();
                    }
                    OperatorLogin.reportPluginError(str2, "CUCC", context);
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null, str2, i5, i4);
                    OperatorLogin.reportLoginResult(context, 8, str2, code, "", i4);
                }
            });
        } catch (Exception e4) {
            e4.printStackTrace();
            reportPluginError(Log.getStackTraceString(e4), "CUCC", context);
            finishCallback(callback, false, null, "" + e4.getMessage(), i5, i4);
            reportLoginResult(context, 8, e4.getMessage(), -100002, "", i4);
        }
    }

    public static void startLogin(Context context, LoginCallback<LoginResult> loginCallback, int i4, int i5) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(i4), Integer.valueOf(i5), null, OperatorLogin.class, "3")) {
            return;
        }
        // Operator type 1 uses China Mobile's AuthnHelper, 2 the China Unicom plugin, 3 the China Telecom plugin
        int operatorType = getOperatorType(context);
        int i6 = 2;
        if (operatorType != 1) {
            if (operatorType != 2) {
                if (operatorType != 3) {
                    finishCallback(loginCallback, false, null, "未知的运营商", i5, i4);
                    return;
                } else {
                    loginCtcc(context, loginCallback, i4, i5);
                    return;
                }
            }
            loginCucc(context, loginCallback, i4, i5);
        } else if (!(PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(i4), Integer.valueOf(i5), null, OperatorLogin.class, "7"))) {
            try {
                AuthnHelper.getInstance(AppContextHolder.appContext).setOverTime(5000);
                AuthnHelper instance = AuthnHelper.getInstance(AppContextHolder.appContext);
                String securityValue = KSecurity.getSecurityValue(getNetworkType(context));
                Object applyOneRefs = PatchProxy.applyOneRefs(context, null, LoginEnvironment.class, "1");
                if (applyOneRefs != PatchProxyResult.class) {
                    i6 = ((Number) applyOneRefs).intValue();
                } else {
                    int operatorType2 = getOperatorType(context);
                    if (operatorType2 != 1) {
                        i6 = operatorType2 != 2 ? operatorType2 != 3 ? 0 : 4 : 6;
                    }
                }
                instance.loginAuth(securityValue, KSecurity.getSecurityValue(i6), new TokenCompletionListener(context, i4, i5));
            } catch (Exception e4) {
                finishCallback(callback, false, null, "" + e4.getMessage(), i5, i4);
                e4.printStackTrace();
            }
        }
    }

    public static void reportLoginResult(Context context, int i4, String str, int i5, String str2, int i8) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoid(new Object[]{context, Integer.valueOf(i4), str, Integer.valueOf(i5), str2, Integer.valueOf(i8)}, null, OperatorLogin.class, "16")) {
            return;
        }
        StatLogger logger = StatLogger.create(i4, "ACCESSCODE");
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.ChinaMobileQuickLoginValidateResultPackage chinaMobileQuickLoginValidateResultPackage = new ClientContent.ChinaMobileQuickLoginValidateResultPackage();
        ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
        chinaMobileQuickLoginValidateResultPackage.resultCode = StringUtils2.nullToEmpty("" + i5);
        chinaMobileQuickLoginValidateResultPackage.authTypeDescription = StringUtils2.nullToEmpty(str);
        chinaMobileQuickLoginValidateResultPackage.channel = i8;
        contentPackage.chinaMobileQuickLoginValidateResultPackage = chinaMobileQuickLoginValidateResultPackage;
        userPackage.identity = StringUtils2.nullToEmpty(str2);
        contentPackage.userPackage = userPackage;
        ClientContent.LoginSourcePackage loginSourcePackage = new ClientContent.LoginSourcePackage();
        loginSourcePackage.source = AccountPreferences.getLoginSource();
        contentPackage.loginSourcePackage = loginSourcePackage;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, OperatorLogin.class, "17");
        (applyOneRefs != PatchProxyResult.class ? (Observable) applyOneRefs : Observable.fromCallable(new CarrierInfoTask(context)).subscribeOn(AppSchedulers.io)).subscribe(new IspLogReporter(elementPackage, i8, logger, contentPackage), Functions.emptyConsumer());
    }

    public static void fetchToken(Context context, LoginCallback<LoginResult> loginCallback, int i4) {
        if (PatchProxy.applyVoidObjectObjectInt(OperatorLogin.class, "1", null, context, loginCallback, i4)) {
            return;
        }
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(i4), 0, null, OperatorLogin.class, "2")) {
            return;
        }
        startTime = System.currentTimeMillis();
        if (isEnvironmentAbnormal(context)) {
            finishCallback(loginCallback, false, null, "客户端环境问题，可能原因：弱网|无SIM卡|安卓6.0设备不支持", 0, i4);
            return;
        }
        callback = loginCallback;
        prefetchAccessCode(context, new AuthResultListener(context, loginCallback, i4, 0));
        reportEvent("biz_dva_gateway_success", "", "DVA_RELOAD", context);
    }

    public static void finishCallback(LoginCallback<LoginResult> loginCallback, boolean z, LoginResult loginResult, String str, int i4, int i5) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoid(new Object[]{loginCallback, Boolean.valueOf(z), loginResult, str, Integer.valueOf(i4), Integer.valueOf(i5)}, null, OperatorLogin.class, "15")) {
            return;
        }
        int operatorType = getOperatorType(AppContextHolder.getContext());
        if (loginResult != null) {
            operatorType = loginResult.operatorType;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (!PatchProxy.isSupport(LogParamsFactory.class) || !PatchProxy.applyVoid(new Object[]{Integer.valueOf(z ? 1 : 0), Long.valueOf(duration), Integer.valueOf(operatorType), Integer.valueOf(i4), Integer.valueOf(i5)}, null, LogParamsFactory.class, "10")) {
            StatLogger logger = StatLogger.create(1, "TASK_GET_PHONE_TOKEN");
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "TASK_GET_PHONE_TOKEN";
            JsonBuilder paramsBuilder = JsonBuilder.create();
            paramsBuilder.putNumber("result", z ? 1 : 0);
            paramsBuilder.putNumber("duration", duration);
            paramsBuilder.putNumber("carrierType", operatorType);
            paramsBuilder.putNumber("fromCache", 0);
            paramsBuilder.putNumber("scene", i4);
            paramsBuilder.putNumber("type", i5);
            paramsBuilder.putString("mobileNo", getPrePhone());
            elementPackage.params = paramsBuilder.toString();
            logger.log(elementPackage);
            float sampleRate = EventLogUtils.randomFloat;
        }
        startTime = 0L;
        if (loginCallback != null) {
            loginCallback.onResult(z, loginResult, str);
        }
        callback = null;
    }
}
