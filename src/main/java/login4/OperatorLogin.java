/*
 * Drives operator one-tap phone login and its telemetry. fetchToken checks the SIM environment,
 * stamps startTime and stores the caller's callback in the static callback field before
 * prefetching. startLogin picks a path by operator type: the AuthnHelper flow, or the plugin flows
 * in loginCucc and loginCtcc. The plugin flows first make sure the plugin is initialised, parse
 * its JSON result, cache a LoginResult through AccountPreferences and report start and outcome
 * through reportLoginResult. Their outcomes, like fetchToken's early failure, end in
 * finishCallback, which logs timing and result, delivers it, and clears callback and startTime.
 */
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
    /**
     * Set by fetchToken and read by the plugin flows' handlers, which finish through this field
     * rather than the callback they were given; finishCallback sets it back to null.
     */
    public static LoginCallback<LoginResult> callback;
    /**
     * Epoch milliseconds at the start of the current attempt, set in fetchToken; finishCallback
     * derives the logged duration from it and then resets it to 0.
     */
    public static long startTime = 0L;
    /**
     * Becomes true after the first successful plugin initialisation in loginCtcc or loginCucc, so
     * later calls go straight to the token request; nothing here resets it.
     */
    public static boolean initialized;

    public static String getProtocolUrl(Context context) {
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, OperatorLogin.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Types 2 and 3 each get their own protocol URL; type 1 and any unknown type share one
        // constant.
        int operatorType = getOperatorType(context);
        return operatorType != 1 ? operatorType != 2 ? operatorType != 3 ? WebEntryUrls.CHINA_MOBILE_PROTOCOL : WebEntryUrls.CHINA_TELECOM_PROTOCOL : WebEntryUrls.CHINA_UNICOM_PROTOCOL : WebEntryUrls.CHINA_MOBILE_PROTOCOL;
    }

    public static String getOperatorCode(Context context) {
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, OperatorLogin.class, "11");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Only types 2 and 3 have their own code; type 1 and unknown types both return "46000".
        int operatorType = getOperatorType(context);
        return operatorType != 2 ? operatorType != 3 ? "46000" : "46003" : "46001";
    }

    public static String getAccessCode() {
        Object apply = PatchProxy.apply(null, OperatorLogin.class, "12");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Reads the model cached by the plugin flows; a missing model or a null field gives an
        // empty string, not null. getAccessToken and getPrePhone follow the same pattern.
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
        // Expiry is compared with System.currentTimeMillis(): an mExpiredTime 5000 ms in the
        // future gives true, equality still counts as valid, and a null model counts as expired.
        return loginResult != null && loginResult.mExpiredTime >= System.currentTimeMillis();
    }

    public static void reportPluginError(String message, String source, Context context) {
        if (PatchProxy.applyVoidThreeRefs(message, source, context, null, OperatorLogin.class, "23")) {
            return;
        }
        // The source argument names the flow, such as "CUCC", "INIT" or empty.
        reportEvent("biz_gateway_plugin_error", message, source, context);
    }

    public static void reportEvent(String tag, String message, String source, Context context) {
        if (PatchProxy.applyVoidFourRefs(tag, message, source, context, null, OperatorLogin.class, "24")) {
            return;
        }
        AsyncExecutor.execute(new NetworkStatusLogTask(context, message, source, tag));
    }

    @SuppressLint({"ObiwanSuggestUsage"})
    public static void loginCtcc(final Context context, final LoginCallback<LoginResult> loginCallback, final int type, final int scene) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(type), Integer.valueOf(scene), null, OperatorLogin.class, "6")) {
            return;
        }
        // An uninitialised plugin defers the call. The prefetch initialises it, and its success
        // handler sets initialized and re-enters this method with the same arguments, so the token
        // request runs only after initialisation has succeeded.
        if (!initialized) {
            prefetchAccessCode(context, new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "1")) {
                        return;
                    }
                    OperatorLogin.initialized = true;
                    OperatorLogin.loginCtcc(context, loginCallback, type, scene);
                }

                @Override
                public void onError(String error) {
                    if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "2")) {
                        return;
                    }
                    if (StringUtils2.isEmpty(error)) {
                        error = "Login_Plugin_Init_Error";
                    }
                    // An init failure finishes through the static callback rather than
                    // loginCallback, with a default message when the error text is empty.
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null, error, scene, type);
                }
            });
            // Reported on every uninitialised attempt, whether or not initialisation then
            // succeeds.
            reportPluginError("LoginSDK not init", "", context);
            return;
        }
        // Action 1 marks the start of the token request; the handlers below report 7 on success
        // and 8 on failure.
        reportLoginResult(context, 1, "", 0, "", type);
        try {
            ((LoginPlugin) ServiceLocator.get(1319177205)).telecomPreLogin(context, 5000, new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "1")) {
                        return;
                    }
                    LoginResult loginResult = new LoginResult();
                    // The default failure code, kept when the result is empty or the plugin's code
                    // is non-zero.
                    int code = -100002;
                    try {
                        // Reset at the start of each response so a true left over from an earlier
                        // attempt is not reported.
                        LoginEnvironment.authSuccess = false;
                        String msg;
                        if (!StringUtils2.isEmpty(result)) {
                            JSONObject jSONObject = new JSONObject(result);
                            code = jSONObject.optInt("code");
                            // Only code 0 counts as success: the result is cached and authSuccess
                            // is set. Any other code is replaced by -100002 and its message
                            // dropped, while finishCallback still receives the unfilled
                            // LoginResult with authSuccess false.
                            if (code == 0) {
                                loginResult.mAccessToken = jSONObject.optString("accessToken");
                                loginResult.mPrePhone = jSONObject.optString("mobile");
                                loginResult.mAccessCode = jSONObject.optString("accessCode");
                                loginResult.mExpiredTime = jSONObject.optLong("expires");
                                msg = jSONObject.optString("msg");
                                loginResult.operatorType = 3;
                                AccountPreferences.setPrePhoneNumModel(loginResult);
                                LoginEnvironment.authSuccess = true;
                            } else {
                                code = -100002;
                                msg = "";
                            }
                            OperatorLogin.finishCallback(OperatorLogin.callback, LoginEnvironment.authSuccess, loginResult, "", scene, type);
                        } else {
                            OperatorLogin.finishCallback(OperatorLogin.callback, false, null, "请求结果为空", scene, type);
                            msg = "";
                        }
                        // The plugin's msg goes into the authType slot of the report; mPrePhone is
                        // empty unless the response succeeded.
                        OperatorLogin.reportLoginResult(context, LoginEnvironment.authSuccess ? 7 : 8, msg, code, loginResult.mPrePhone, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A payload that fails to parse finishes as a failure with an empty
                        // message and is reported with action 8.
                        OperatorLogin.finishCallback(OperatorLogin.callback, false, null, "", scene, type);
                        OperatorLogin.reportLoginResult(context, 8, "", code, "", type);
                    }
                }

                @Override
                public void onError(String error) {
                    if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "2")) {
                        return;
                    }
                    String msg = "";
                    int code = -100002;
                    try {
                        // The error string is read as JSON with msg and code. If it does not
                        // parse, for example plain text, msg becomes the exception message and
                        // code stays -100002.
                        JSONObject jSONObject = new JSONObject(error);
                        msg = "" + jSONObject.optString("msg");
                        code = jSONObject.optInt("code", -100002);
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = msg + e.getMessage();
                    }
                    OperatorLogin.reportPluginError(msg, "", context);
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null, msg, scene, type);
                    // This path reports an empty description; msg only reaches reportPluginError
                    // and the callback.
                    OperatorLogin.reportLoginResult(context, 8, "", code, "", type);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown synchronously while looking up or calling the plugin finish with
            // the stack trace as the message.
            reportPluginError(Log.getStackTraceString(e), "", context);
            finishCallback(callback, false, null, Log.getStackTraceString(e), scene, type);
            reportLoginResult(context, 8, Log.getStackTraceString(e), -100002, "", type);
        }
    }

    @SuppressLint({"ObiwanSuggestUsage"})
    public static void loginCucc(final Context context, final LoginCallback<LoginResult> loginCallback, final int type, final int scene) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(type), Integer.valueOf(scene), null, OperatorLogin.class, "5")) {
            return;
        }
        // Same deferred-initialisation pattern as loginCtcc, with reports tagged "CUCC".
        if (!initialized) {
            prefetchAccessCode(context, new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "1")) {
                        return;
                    }
                    OperatorLogin.initialized = true;
                    OperatorLogin.loginCucc(context, loginCallback, type, scene);
                }

                @Override
                public void onError(String error) {
                    if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "2")) {
                        return;
                    }
                    if (StringUtils2.isEmpty(error)) {
                        error = "Login_Plugin_Init_Error";
                    }
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null, error, scene, type);
                }
            });
            reportPluginError("LoginSDK not init", "CUCC", context);
            return;
        }
        try {
            // Unlike loginCtcc, the start report and the plugin lookup sit inside the try.
            reportLoginResult(context, 1, "", 0, "", type);
            // A missing plugin is handled before any cast, finishing with code -100001 instead of
            // the usual -100002.
            if (ServiceLocator.get(1319177205) == null) {
                reportPluginError("plugin is null", "CUCC", context);
                finishCallback(callback, false, null, "Login_Plugin_Error", scene, type);
                reportLoginResult(context, 8, "Login_Plugin_Error", -100001, "", type);
                return;
            }
            ((LoginPlugin) ServiceLocator.get(1319177205)).unicomGetToken(context, 5000, new StringCallback() {
                @Override
                public void onSuccess(String result) {
                    if (PatchProxy.applyVoidOneRefs(result, this, getClass(), "1")) {
                        return;
                    }
                    try {
                        LoginResult loginResult = new LoginResult();
                        LoginEnvironment.authSuccess = false;
                        int code;
                        String msg;
                        if (!StringUtils2.isEmpty(result)) {
                            JSONObject jSONObject = new JSONObject(result);
                            loginResult.mAccessToken = jSONObject.optString("accessToken");
                            loginResult.mAccessCode = jSONObject.optString("accessCode");
                            loginResult.mPrePhone = jSONObject.optString("mobile");
                            loginResult.mExpiredTime = jSONObject.optLong("expires");
                            code = jSONObject.optInt("code");
                            msg = jSONObject.optString("msg");
                            loginResult.operatorType = 2;
                            // Every non-empty response is cached before its code is checked, so a
                            // response without code 100 still replaces the stored model.
                            AccountPreferences.setPrePhoneNumModel(loginResult);
                            // Only code 100 marks success here; unlike loginCtcc, the plugin's own
                            // code and msg are reported unchanged even on failure.
                            if (100 == code) {
                                LoginEnvironment.authSuccess = true;
                            }
                            OperatorLogin.finishCallback(OperatorLogin.callback, LoginEnvironment.authSuccess, loginResult, "", scene, type);
                        } else {
                            OperatorLogin.finishCallback(OperatorLogin.callback, false, null, "请求结果为空", scene, type);
                            code = -100002;
                            msg = "";
                        }
                        OperatorLogin.reportLoginResult(context, LoginEnvironment.authSuccess ? 7 : 8, msg, code, loginResult.mPrePhone, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception, including a JSON parse failure, finishes with a null
                        // result and the exception message.
                        OperatorLogin.finishCallback(OperatorLogin.callback, LoginEnvironment.authSuccess, null, "" + e.getMessage(), scene, type);
                        OperatorLogin.reportLoginResult(context, 8, e.getMessage(), -100002, "", type);
                    }
                }

                @Override
                public void onError(String error) {
                    if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "2")) {
                        return;
                    }
                    String msg = "";
                    int code = -100002;
                    try {
                        JSONObject jSONObject = new JSONObject(error);
                        msg = "" + jSONObject.optString("msg");
                        code = jSONObject.optInt("code", -100002);
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = msg + e.getMessage();
                    }
                    OperatorLogin.reportPluginError(msg, "CUCC", context);
                    OperatorLogin.finishCallback(OperatorLogin.callback, false, null, msg, scene, type);
                    // Unlike loginCtcc's error path, msg is also passed on as the report
                    // description.
                    OperatorLogin.reportLoginResult(context, 8, msg, code, "", type);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reportPluginError(Log.getStackTraceString(e), "CUCC", context);
            finishCallback(callback, false, null, "" + e.getMessage(), scene, type);
            reportLoginResult(context, 8, e.getMessage(), -100002, "", type);
        }
    }

    public static void startLogin(Context context, LoginCallback<LoginResult> loginCallback, int type, int scene) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(type), Integer.valueOf(scene), null, OperatorLogin.class, "3")) {
            return;
        }
        // Operator type 1 uses China Mobile's AuthnHelper, 2 the China Unicom plugin, 3 the China Telecom plugin
        int operatorType = getOperatorType(context);
        // Key index for the second security value; it stays 2 on the operator type 1 path.
        int keyIndex = 2;
        // Type 3 goes to loginCtcc, type 2 falls through both inner checks to loginCucc, and
        // unknown types fail at once through the passed callback.
        if (operatorType != 1) {
            if (operatorType != 2) {
                if (operatorType != 3) {
                    finishCallback(loginCallback, false, null, "未知的运营商", scene, type);
                    return;
                } else {
                    loginCtcc(context, loginCallback, type, scene);
                    return;
                }
            }
            loginCucc(context, loginCallback, type, scene);
        } else if (!(PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(type), Integer.valueOf(scene), null, OperatorLogin.class, "7"))) {
            try {
                AuthnHelper.getInstance(AppContextHolder.appContext).setOverTime(5000);
                AuthnHelper instance = AuthnHelper.getInstance(AppContextHolder.appContext);
                // The first security value is keyed by getNetworkType, which is 1 for operator
                // type 1.
                String securityValue = KSecurity.getSecurityValue(getNetworkType(context));
                Object applyOneRefs = PatchProxy.applyOneRefs(context, null, LoginEnvironment.class, "1");
                if (applyOneRefs != PatchProxyResult.class) {
                    keyIndex = ((Number) applyOneRefs).intValue();
                } else {
                    int operatorType2 = getOperatorType(context);
                    if (operatorType2 != 1) {
                        // Same shape as getNetworkType with other values: 1 keeps 2, 2 gives 6, 3
                        // gives 4, and anything else gives 0. On this branch a second read of type
                        // 1 leaves keyIndex at 2.
                        keyIndex = operatorType2 != 2 ? operatorType2 != 3 ? 0 : 4 : 6;
                    }
                }
                instance.loginAuth(securityValue, KSecurity.getSecurityValue(keyIndex), new TokenCompletionListener(context, type, scene));
            } catch (Exception e) {
                // Failures here finish through the static callback, not the loginCallback
                // argument.
                finishCallback(callback, false, null, "" + e.getMessage(), scene, type);
                e.printStackTrace();
            }
        }
    }

    public static void reportLoginResult(Context context, int action, String authType, int resultCode, String phone, int type) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoid(new Object[]{context, Integer.valueOf(action), authType, Integer.valueOf(resultCode), phone, Integer.valueOf(type)}, null, OperatorLogin.class, "16")) {
            return;
        }
        // Callers pass action 1 for start, 7 for success and 8 for failure. The authType argument
        // is free text, and callers put the plugin msg or exception text there.
        StatLogger logger = StatLogger.create(action, "ACCESSCODE");
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.ChinaMobileQuickLoginValidateResultPackage chinaMobileQuickLoginValidateResultPackage = new ClientContent.ChinaMobileQuickLoginValidateResultPackage();
        ClientContent.UserPackage userPackage = new ClientContent.UserPackage();
        // The result code is stored as text, so -100002 becomes "-100002"; channel records the
        // login type.
        chinaMobileQuickLoginValidateResultPackage.resultCode = StringUtils2.nullToEmpty("" + resultCode);
        chinaMobileQuickLoginValidateResultPackage.authTypeDescription = StringUtils2.nullToEmpty(authType);
        chinaMobileQuickLoginValidateResultPackage.channel = type;
        contentPackage.chinaMobileQuickLoginValidateResultPackage = chinaMobileQuickLoginValidateResultPackage;
        userPackage.identity = StringUtils2.nullToEmpty(phone);
        contentPackage.userPackage = userPackage;
        ClientContent.LoginSourcePackage loginSourcePackage = new ClientContent.LoginSourcePackage();
        loginSourcePackage.source = AccountPreferences.getLoginSource();
        contentPackage.loginSourcePackage = loginSourcePackage;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // Carrier details are gathered on AppSchedulers.io via CarrierInfoTask, and IspLogReporter
        // then logs the assembled packages. Errors go to an empty consumer, so a failed lookup
        // drops the report without notice. A patch may supply the Observable instead.
        Object applyOneRefs = PatchProxy.applyOneRefs(context, null, OperatorLogin.class, "17");
        (applyOneRefs != PatchProxyResult.class ? (Observable) applyOneRefs : Observable.fromCallable(new CarrierInfoTask(context)).subscribeOn(AppSchedulers.io)).subscribe(new IspLogReporter(elementPackage, type, logger, contentPackage), Functions.emptyConsumer());
    }

    public static void fetchToken(Context context, LoginCallback<LoginResult> loginCallback, int type) {
        if (PatchProxy.applyVoidObjectObjectInt(OperatorLogin.class, "1", null, context, loginCallback, type)) {
            return;
        }
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoidFourRefs(context, loginCallback, Integer.valueOf(type), 0, null, OperatorLogin.class, "2")) {
            return;
        }
        // Stamped before the environment check, so even the immediate failure below logs a
        // duration.
        startTime = System.currentTimeMillis();
        // An abnormal SIM state fails at once through the passed callback, before the static field
        // is set; scene is 0 on every path from fetchToken.
        if (isEnvironmentAbnormal(context)) {
            finishCallback(loginCallback, false, null, "客户端环境问题，可能原因：弱网|无SIM卡|安卓6.0设备不支持", 0, type);
            return;
        }
        // Stored before prefetching because the plugin flows' handlers finish through this static
        // field.
        callback = loginCallback;
        prefetchAccessCode(context, new AuthResultListener(context, loginCallback, type, 0));
        // Sent once the prefetch has been started; with the async switch on, this happens before
        // its outcome is known.
        reportEvent("biz_dva_gateway_success", "", "DVA_RELOAD", context);
    }

    public static void finishCallback(LoginCallback<LoginResult> loginCallback, boolean success, LoginResult loginResult, String message, int scene, int type) {
        if (PatchProxy.isSupport(OperatorLogin.class) && PatchProxy.applyVoid(new Object[]{loginCallback, Boolean.valueOf(success), loginResult, message, Integer.valueOf(scene), Integer.valueOf(type)}, null, OperatorLogin.class, "15")) {
            return;
        }
        // Operator type comes from the result when one is given, otherwise from the device's SIM.
        int operatorType = getOperatorType(AppContextHolder.getContext());
        if (loginResult != null) {
            operatorType = loginResult.operatorType;
        }
        // Milliseconds since fetchToken stamped startTime: a start at 10000 and a finish at 12500
        // logs 2500.
        long duration = System.currentTimeMillis() - startTime;
        // A LogParamsFactory patch can replace the whole TASK_GET_PHONE_TOKEN log; otherwise its
        // fields are built here.
        if (!PatchProxy.isSupport(LogParamsFactory.class) || !PatchProxy.applyVoid(new Object[]{Integer.valueOf(success ? 1 : 0), Long.valueOf(duration), Integer.valueOf(operatorType), Integer.valueOf(scene), Integer.valueOf(type)}, null, LogParamsFactory.class, "10")) {
            StatLogger logger = StatLogger.create(1, "TASK_GET_PHONE_TOKEN");
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "TASK_GET_PHONE_TOKEN";
            JsonBuilder paramsBuilder = JsonBuilder.create();
            paramsBuilder.putNumber("result", success ? 1 : 0);
            paramsBuilder.putNumber("duration", duration);
            paramsBuilder.putNumber("carrierType", operatorType);
            paramsBuilder.putNumber("fromCache", 0);
            paramsBuilder.putNumber("scene", scene);
            paramsBuilder.putNumber("type", type);
            // Read from the cached model, so after a failed attempt that did not overwrite the
            // cache, it can hold the number from an earlier one.
            paramsBuilder.putString("mobileNo", getPrePhone());
            elementPackage.params = paramsBuilder.toString();
            logger.log(elementPackage);
            float sampleRate = EventLogUtils.randomFloat;
        }
        // startTime is reset before delivery and the static callback is cleared after it, so a
        // later finish that reads the field finds null.
        startTime = 0L;
        // A null callback, for example once the static field is cleared, skips delivery, but the
        // log above is still written.
        if (loginCallback != null) {
            loginCallback.onResult(success, loginResult, message);
        }
        callback = null;
    }
}
