/*
 * Runs an identity-verification session on the device: it sets up shared SDK state, builds a JSON
 * description of the device, checks its inputs, launches a loading screen, and reports one final
 * result to the caller. The static init, delayInit and getMetaInfo prepare the shared state, and
 * each of them can start the others, so flags keep them from repeating work. verify records the
 * caller's callback, runs a series of checks, applies the options passed in extParams, and then
 * starts the portrait or landscape loading activity. Every outcome, from an early check or from
 * the screen's result callback, goes through sendResponse. sendResponse maps the code, logs a
 * summary event, calls the callback once, and then resets the shared singleton and the static
 * configuration for the next session.
 */
package com.veldavan.face.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import task.TaskQueue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.veldavan.face.R;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.ui.LandFaceLoadingActivity;
import com.veldavan.face.ui.PortFaceLoadingActivity;
import com.veldavan.face.utils.ClientConfigUtil;
import com.veldavan.face.verify.IVerifyResultCallBack;

import ui.ActivityTracker;
import ui.ToygerUiConfig;

import app.export.CacheCleaner;
import app.export.ConfigHelper;
import app.export.DefaultsUtil;
import app.export.ModelLoader;
import app.export.PrefsStore;
import app.export.ProguardChecker;
import app.export.ResourceHelper;
import app.export.StreamUtil;

import state.StateReset;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.AppContextHolder;

/**
 * The static fields and static methods are shared by all instances; ctx, zimCallback and
 * flowStartTime belong to one verify session on an instance.
 */
public class DTFacade {

    /**
     * Becomes true only after init has passed all of its checks; verify returns Z1036 while it is
     * false.
     */
    public static boolean isInited;
    /**
     * Device token shared across sessions; the async callbacks of initApdid overwrite it, and
     * getMetaInfo fills it from SgomInfoManager when it is empty.
     */
    public static String deviceToken;

    /**
     * 基础支持是否延时初始化
     */
    public static boolean sDelayInited;


    /**
     * Holds the application context, not the Activity passed in, so a session does not keep an
     * Activity alive; verify fails with Z1035 when this is null.
     */
    public Context ctx;
    /**
     * Receives exactly one DTResponse from sendResponse, which then sets this back to null.
     */
    public IDTCallback zimCallback = null;

    /**
     * Set just before the loading activity starts; sendResponse subtracts it from the current time
     * to report timeCost.
     */
    public long flowStartTime = 0L;

    /**
     * Any Throwable from the holder is swallowed, so this call never fails its caller.
     */
    public void updateContext(Context applicationContext) {
        try {
            AppContextHolder instance = AppContextHolder.getInstance();
            instance.setAppContext(applicationContext);
        } catch (Throwable e) {
        }
    }

    /**
     * 这里初始化其它库
     * 内部会校验,允许重复调用;
     *
     * @return true:方法已被调用 false:非重复调用,未初始化过;
     */
    public static boolean delayInit(final Context finalContext) {
        //避免死循环
        if (sDelayInited) {
            return true;
        }
        // The flag is set before any other work, because the apdid callbacks call getMetaInfo,
        // which calls delayInit again; that inner call then returns true at once instead of
        // recursing.
        sDelayInited = true;
        AppContextHolder instance = AppContextHolder.getInstance();
        // Uses the same fixed channel string that init and verify set.
        instance.setChannel("aliyun");
        RecordService.getInstance().reportLogs();
        initSgomInfo(finalContext);

        // The returned token is stored first, and then either callback overwrites it and rebuilds
        // the meta info, so the cached metaInfo follows the latest token.
        deviceToken = DTFacadeExt.initApdid(finalContext, new APICallback<String>() {
            @Override
            public void onSuccess(String s) {
                deviceToken = s;
                getMetaInfo(finalContext, null);
            }

            @Override
            public void onError(String errorCode, String msg, String extMsg) {
                // An empty token makes the rebuilt meta info fall back to
                // SgomInfoManager.getTokenResult.
                deviceToken = "";
                getMetaInfo(finalContext, null);
            }
        });
        // IPv6 stays true unless the holder already has a NetworkEnv, for example one set up by
        // init.
        boolean isIPv6 = true;
        NetworkEnv instance1 = AppContextHolder.getInstance().getNetworkEnv();
        if (instance1 != null) {
            isIPv6 = instance1.isIPv6;
        }
        DTFacadeFaceExt.initOthers(finalContext, isIPv6);
        ConfigHelper.initConfig(finalContext);
        // false tells verify that this call did the initialization; a repeat call returns true at
        // the guard above.
        return false;
    }


    /**
     * 在SDK侧仅持有开发方设定的ApplicationContext
     */
    public DTFacade(Context context) {
        // The holder keeps the context exactly as passed, while ctx keeps its application context;
        // a null context stays null and later makes verify return Z1035.
        AppContextHolder.getInstance().setAppContext(context);
        ctx = context != null ? context.getApplicationContext() : context;
    }

    /**
     * Registers the report sink that sends SgomInfoManager's events and exceptions to
     * RecordService, then initializes its environment; verify calls this again for every session.
     */
    public static void initSgomInfo(Context context) {
        SgomInfoManager.setContext(context, new SgomInfoManager.IReport() {
            @Override
            public void onReport(String node, String msg, Throwable exception, String... args) {
                // When an exception is present, the message and the stack trace are added to the
                // end of the args, so one level-4 event carries both.
                if (exception != null) {
                    List<String> newArgs = new ArrayList<>();
                    if (args != null && args.length > 0) {
                        // Arrays.asList returns a fixed-size list, so it is copied into an
                        // ArrayList that can take the two add calls below.
                        newArgs = new ArrayList<>(Arrays.asList(args));
                    }
                    // Example: args ["a","b"] with an empty msg become ["a","b","errMsg", <stack
                    // trace>].
                    newArgs.add(TextUtils.isEmpty(msg) ? "errMsg" : msg);
                    newArgs.add(RecordService.getStackTraceString(exception));
                    args = newArgs.toArray(new String[]{});
                }
                RecordService.getInstance().recordEvent(4, node, args);
            }

            @Override
            public void onException(Throwable throwable) {
                RecordService.getInstance().recordException(throwable);
            }
        });
        //初始化ENV
        SgomInfoManager.initEnv();

    }

    /**
     * @return 获取SDK相关信息
     */
    public static String getMetaInfo(Context context, Map<String, Object> params) {
        // Runs init first when it has not succeeded yet, then delayInit, which returns at once
        // after its first call; the result is a JSON string that is also cached on the holder.
        if (context != null && !isInited) {
            init(context, params);
        }
        if (context != null) {
            context = context.getApplicationContext();
        }
        // A null context reaches delayInit here unchanged.
        delayInit(context);
        JSONObject json = new JSONObject();
        String tmpStr;
        // Falls back to a synchronous token from SgomInfoManager when no apdid token has arrived
        // yet, and stores it for later calls.
        if (TextUtils.isEmpty(deviceToken)) {
            tmpStr = SgomInfoManager.getTokenResult(context);
            deviceToken = tmpStr;
        }
        json.put("apdidToken", deviceToken);
        String appName = context == null ? "" : context.getPackageName();
        json.put("appName", appName);
        String appVersion = "";
        try {
            // Any failure reading the package info leaves appVersion as an empty string.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Throwable e) {
        }
        json.put("appVersion", appVersion);
        json.put("deviceModel", Build.MODEL);
        json.put("deviceType", "android");
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("bioMetaInfo", "7.1.5:393216,0");
        json.put("zimVer", "1.0.0");
        json.put("sdkVersion", "2.3.42.3");
        // Reported as "Y" or "N" from the system feature flag.
        json.put("nfcSupport", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC) ? "Y" : "N");
        json.put("sessionId", RecordService.getInstance().getSessionId());
        try {
            json.put("voiceSdkVersion", "1.0.0");

        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }
        // initEnv returns the security version string; deepSecVersion and securityChannel are
        // added only when that string is non-empty.
        tmpStr = SgomInfoManager.initEnv();
        if (!TextUtils.isEmpty(tmpStr)) {
            json.put("securityVersion", tmpStr);
            if (!TextUtils.isEmpty(SgomInfoManager.getDeepSecVersion())) {
                json.put("deepSecVersion", SgomInfoManager.getDeepSecVersion());
            }
            tmpStr = SgomInfoManager.getSecChannel();
            if (!TextUtils.isEmpty(tmpStr)) {
                json.put("securityChannel", tmpStr);
            }
        }

        tmpStr = DTFacadeFaceExt.getFaceGuardVersion();
        if (!TextUtils.isEmpty(tmpStr)) {
            json.put("guardVersion", tmpStr);
        }
        // guardToken is added only once verify has stored a non-empty info cache on the holder.
        if (!TextUtils.isEmpty(AppContextHolder.getInstance().getInfoCache())) {
            json.put("guardToken", AppContextHolder.getInstance().getGuardToken());
        }
        String metaInfo = json.toJSONString();
        // The holder keeps the last JSON built, and each later call replaces it.
        AppContextHolder.getInstance().metaInfo = metaInfo;
        return metaInfo;
    }

    /**
     * Returns -1 for a null context, 0 when already initialized or on success, -3 when a required
     * class cannot be loaded, and -2 when validateSdk reports an error.
     */
    public static int init(Context context, Map<String, Object> params) {

        if (context == null) {
            return -1;
        }
        context = context.getApplicationContext();
        // The context and PrefsStore are refreshed even when init has already run, before the
        // isInited check.
        AppContextHolder.getInstance().setContext(context);
        PrefsStore.init(context);

        if (isInited) {
            return 0;
        }
        AppContextHolder.getInstance().setChannel("aliyun");

        boolean isIPv6 = true;
        // isIPv6 defaults to true; only a Boolean value under "isIPv6" changes it, and a value of
        // any other type is ignored.
        if (params != null && params.containsKey("isIPv6")) {
            Object object = params.get("isIPv6");
            if (object instanceof Boolean) {
                isIPv6 = ((Boolean) object).booleanValue();
            }
        }
        DTFacadeExt.initNetwork(isIPv6);
        DTFacadeExt.initNetworkProxy(context);

        String urlParams = context.getPackageName();
        RecordService.getInstance().initSDK(context, urlParams);
        //防混淆破坏检测
        String classErrorMessage = null;
        // Loads three SDK classes by their full names; the first class that fails stops the
        // sequence, and its message becomes classErrorMessage.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("com.veldavan.face.");
            sb.append("api.");
            sb.append("IDTCrashCallback");
            Class.forName(sb.toString());
            sb.setLength(0);
            sb.append("com.veldavan.face.");
            sb.append("network.");
            sb.append("APICallback");
            Class.forName(sb.toString());
            sb.setLength(0);
            sb.append("com.veldavan.face.");
            sb.append("config.");
            sb.append("DeviceSetting");
            Class.forName(sb.toString());

        } catch (Throwable throwable) {
            classErrorMessage = throwable.getMessage();
        }
        // A failed lookup whose message is empty is not caught by this check.
        if (!TextUtils.isEmpty(classErrorMessage)) {
            return -3;
        }
        // validateSdk returns an error text, and any non-empty text keeps isInited false.
        if (!TextUtils.isEmpty(DTFacadeExt.validateSdk())) {
            return -2;
        }

        isInited = true;

        return 0;
    }

    /**
     * Delivers the final result and tears the session down; the teardown runs even when no
     * callback is registered, so early exits and repeated calls reset the shared state too.
     */
    public void sendResponse(String msg, String code) {
        // A null or empty code becomes Z1000, so the startsWith and equals calls below never see
        // null.
        if (TextUtils.isEmpty(code)) {
            //不至于不传
            code = "Z1000";
        }
        if (zimCallback != null) {
            DTResponse response = new DTResponse();
            response.reason = code;
            response.msg = msg;
            response.id = msg;
            response.deviceToken = AppContextHolder.getInstance().deviceToken;
            String retMessage = "";
            String reason = code;
            // The "VerifyError|" prefix is removed only to look up the message; response.reason is
            // changed further down.
            if (code.startsWith("VerifyError|")) {
                reason = code.replace("VerifyError|", "");
            }
            // Messages stored on the holder come first; the bundled asset is read only when no
            // message is found there.
            retMessage = AppContextHolder.getInstance().resultMessages.get(reason);
            if (TextUtils.isEmpty(retMessage)) {
                try {
                    AssetManager assets = AppContextHolder.getInstance().context.getResources().getAssets();
                    InputStream open = assets.open("dtf_code_config.json");
                    String decode = StreamUtil.readString(open);
                    JSONObject jsonObject = JSON.parseObject(decode);
                    if (jsonObject.containsKey(reason)) {
                        // Tries the plain code and then the code with "-Android" added, and
                        // appends the code in brackets; when neither key exists, a level-4 config
                        // event is logged and the message stays empty.
                        retMessage = jsonObject.getString(reason) + "（" + reason + ")";
                    } else if (jsonObject.containsKey(reason + "-Android")) {
                        retMessage = jsonObject.getString(reason + "-Android") + "（" + reason + ")";
                    } else {
                        RecordService.getInstance().recordEvent(4, "errConfigParseError", "msg", reason + "'s reason is not exist.");
                    }
                } catch (Throwable e) {
                }
            }
            response.retMessageSub = retMessage;
            // The extension sees the response before response.code is set by the mapping below.
            DTFacadeFaceExt.updateResult(response);
            // Maps string codes to numeric ones. Example: "VerifyError|Z5128" gives code 2006 and
            // reason "Z5128". Because that reason starts with "Z51", flowCode is reported as
            // faceVerify or nfcVerify. A code that matches no group gives 1001.
            if ("Z5120".equals(code) || "Z6000".equals(code)) {
                response.code = 1000;
            } else if (code.startsWith("VerifyError|") || code.equals("A7001")) {
                // "A7001" has no "|", so split gives one element and the reason stays "A7001".
                String[] split = code.split("\\|");
                if (split.length == 2) {
                    response.reason = split[1];
                }
                response.code = 2006;
            } else if ("Z1025".equals(code) || "Z1026".equals(code) || "Z1027".equals(code) || "Z1011".equals(code) || "Z1012".equals(code) || "Z1028".equals(code)
                    || Integer.toString(2002).equals(code) || "Z1040".equals(code) || "Z1042".equals(code) || "Z1043".equals(code) || "Z5116".equals(code) || "Z6002".equals(code)) {
                response.code = 2002;
            } else if ("Z1008".equals(code) || "Z1009".equals(code) || "Z1005".equals(code) || "Z1006".equals(code)
            || "Z1013".equals(code) || "Z1041".equals(code) || "Z1044".equals(code) || "Z3001".equals(code)) {
                response.code = 1003;
            } else if ("2003".equals(code)) {
                response.code = Integer.parseInt("2003");
            } else {
                response.code = 1001;
            }


            // The list alternates key and value, the form recordEvent takes for the finalResult
            // event.
            ArrayList<String> list = new ArrayList<String>();
            list.add("code");
            list.add(String.valueOf(response.code));
            list.add("reason");
            list.add(response.reason);
            list.add("msg");
            list.add(response.msg);
            list.add("retMessageSub");
            list.add(response.retMessageSub);

            // When the model is not ready, the log names where it was expected: the saved URL,
            // else the local model file path, else the literal key.
            if (!ModelLoader.isModelReady(this.ctx)) {
                String url = PrefsStore.getString("faceModelURL", null);
                if (url == null) {
                    File file = ModelLoader.getModelFile(this.ctx);
                    if (file != null) {
                        url = file.getAbsolutePath();
                    } else {
                        url = "faceModelURL";
                    }
                }
                list.add("faceModelURL");
                list.add(url);
            }

            list.add("encrypted");
            list.add(AppContextHolder.getInstance().isEncrypted() ? "1" : "0");
            //增加总体耗时
            list.add("timeCost");
            // For early exits in verify, flowStartTime still holds the value from a previous
            // session, or 0.
            list.add(String.valueOf(System.currentTimeMillis() - flowStartTime));

            AppContextHolder holder = AppContextHolder.getInstance();
            // An empty flowCode is saved back to the holder as "init" before the Z51 override is
            // applied to the local copy.
            if (TextUtils.isEmpty(holder.flowCode)) {
                holder.flowCode = "init";
            }
            String flowCode = holder.flowCode;

            // Z51开头的错误码覆盖 flowCode
            if (response.reason.startsWith("Z51")) {
                if (AppContextHolder.getInstance().isNfcVerify()) {
                    flowCode = "nfcVerify";
                } else {
                    flowCode = "faceVerify";
                }
            }
            // NFC sessions also report how many reads were attempted.
            if (AppContextHolder.getInstance().isNfcVerify()) {
                list.add("nfcReadCount");
                list.add(AppContextHolder.getInstance().nfcReadCount);
            }

            // The multifactor progress is logged only when a multifactor object exists, and each
            // value only when it is non-empty.
            if (AppContextHolder.getInstance().getMultifactor() != null) {
                String multifactorCurrent = AppContextHolder.getInstance().multifactorCurrent;
                if (!TextUtils.isEmpty(multifactorCurrent)) {
                    list.add("multifactorCurrent");
                    list.add(multifactorCurrent);
                }
                String multifactorTotal = AppContextHolder.getInstance().multifactorTotal;
                if (!TextUtils.isEmpty(multifactorTotal)) {
                    list.add("multifactorTotal");
                    list.add(multifactorTotal);
                }
            }

            if (!TextUtils.isEmpty(flowCode)) {
                list.add("flowCode");
                list.add(String.valueOf(flowCode));
            }

            // The summary is logged before the callback, so the event is recorded even if the
            // callback throws.
            RecordService.getInstance().recordEvent(2, "finalResult", list.toArray(new String[list.size()]));

            zimCallback.response(response);
        }
        // The cleanup below runs whether or not a callback was registered, and logs any queued
        // tasks that are dropped.
        if (TaskQueue.tasks.size() > 0) {
            RecordService.getInstance().recordEvent(2, "VerifyTask", "leftTask", String.valueOf(TaskQueue.tasks.size()));
        }
        TaskQueue.tasks.clear();
        RecordService.getInstance().zimEnd();
        SgomInfoManager.release();
        DTFacadeFaceExt.release();
        // Clearing the callback makes a later sendResponse skip delivery but still run the reset.
        zimCallback = null;

        //清除静态数据
        AppContextHolder instance = AppContextHolder.getInstance();
        instance.listener = null;
        instance.activityRef = null;
        instance.faceListener = null;
        instance.cacheHolder = null;
        instance.modelInfo = null;
        instance.verifyHandler = null;
        // The defaults are restored rather than set to null, unlike the fields above.
        instance.defaultConfig = DefaultsUtil.getDefaults();
        instance.faceResult = null;
        instance.sessionData = null;
        instance.sessionState = null;
        //清空缓存服务
        instance.cache = null;
        CacheCleaner.clearAll();
        instance.resultMessages.clear();
        try {
            WeakReference<Context> contextRef = instance.contextRef;
            if (contextRef != null) {
                contextRef.clear();
            }
        } catch (Throwable throwable) {
        }

        // These static client settings go back to their starting sentinels, -1 or 0, so the next
        // session's server config starts clean.
        ClientConfigUtil.antSdkMode = -1;
        ClientConfigUtil.voiceEnabled = 0;
        ClientConfigUtil.v36CollectMode = 0;
        ClientConfigUtil.readAloudCorrection = 0;
        ClientConfigUtil.voiceSynthesis = -1;
        ClientConfigUtil.abilityVersion = 0;
        ClientConfigUtil.previewFrameRate = -1;
        ClientConfigUtil.faceCountLimitCode = -1;
        instance.isSdkReady = false;
        instance.isNfcReading = false;
        instance.sessionId = "";
        instance.loadingStatus = -1;
        instance.startTime = -1;
        instance.resultList = null;
        //默认空流程
        instance.flowCode = "";
        // The counters are reset to the string "0", the same form they are logged in above.
        instance.nfcReadCount = "0";
        instance.multifactorTotal = "0";
        instance.multifactorCurrent = "0";
        instance.extraInfo = "";
        instance.lastTask = null;

        //清空请求唯一标示
        ConfigHelper.clearRequestId();
        //状态重置
        StateReset.reset();

        // Only code Z1045 also finishes the tracked activity, and only after all of the state is
        // reset.
        if ("Z1045".equals(code)) {
            ActivityTracker.getInstance().finish();
        }
    }

    public void release() {

    }

    /**
     * Prepares models and config before verify; a null context reports NULL-PARAMS with the
     * session id as the message, and then returns.
     */
    public static void preload(final Context context, Map<String, Object> params, final APICallback<String> callback) {
        //同init
        if (context == null) {
            // With a null callback, a null context is ignored silently.
            if (callback != null) {
                String sessionId = RecordService.getInstance().getSessionId();
                callback.onError("NULL-PARAMS", sessionId, null);
            }
            return;
        }
        AppContextHolder.getInstance().setContext(context.getApplicationContext());
        PrefsStore.init(context);
        // Only String values are used, so each model list has zero or one URL.
        Object modelUrl = params != null ? params.get("modelURL") : null;
        List<String> modelUrls = new ArrayList<String>();
        if (modelUrl != null && modelUrl instanceof String) {
            modelUrls.add((String) modelUrl);
        }

        Object qualityModelUrl = params != null ? params.get("qualityModelURL") : null;
        List<String> qualityModelUrls = new ArrayList<String>();
        if (qualityModelUrl != null && qualityModelUrl instanceof String) {
            qualityModelUrls.add((String) qualityModelUrl);
        }

        // The model loader receives the callback, so success and failure are reported from there,
        // not from this method.
        ModelLoader.loadModels(context, modelUrls, qualityModelUrls, true, callback);
        ConfigHelper.applyConfig(params, "preload");
        ConfigHelper.initConfig(context);

    }


    /**
     * Runs its checks in a fixed order: Z1035 for no context, Z1024 when a session is already
     * working, Z1056 for a missing class, the validateSdk code, Z1036 when not initialized, and
     * Z1037 for an empty infoCache. Each check returns through sendResponse.
     */
    public void verify(String infoCache, boolean sessionFlag, HashMap<String, String> extParams, IDTCallback zimCallback) {
        // The callback is stored first, so that even the earliest failure below reaches the
        // caller.
        this.zimCallback = zimCallback;

        if (this.ctx == null) {
            sendResponse(infoCache, "Z1035");
            return;
        }

        // A session already running is finished and its work state reset, after this call's own
        // Z1024 response.
        if (ActivityTracker.getInstance().isWorking()) {
            sendResponse(infoCache, "Z1024");
            ActivityTracker.getInstance().finish();
            DTFacadeFaceExt.initWorkState();
            return;
        }

        // Each group of resource entries has its own try, so a failure logs resourceEx and the
        // other groups still register.
        final HashMap<String, Integer> resourcesReplaceMap = new HashMap<String, Integer>();
        try {
            resourcesReplaceMap.put("toyger_circle_progress_foreground", R.color.color_surface_brand);
        } catch (Throwable t) {
            RecordService.getInstance().recordEvent(2, "resourceEx", "errMsg", Log.getStackTraceString(t));
        }
        try {
            resourcesReplaceMap.put("dtf_audio_on", R.drawable.dtf_audio_on);
        } catch (Throwable t) {
            RecordService.getInstance().recordEvent(2, "resourceEx", "errMsg", Log.getStackTraceString(t));
        }
        try {
            resourcesReplaceMap.put("comm_stage_icon", R.drawable.comm_stage_icon);
            resourcesReplaceMap.put("comm_stage_finish_icon", R.drawable.comm_stage_finish_icon);

            resourcesReplaceMap.put("dtf_ocr_icon_notice", R.drawable.dtf_ocr_icon_notice);
            resourcesReplaceMap.put("ocr_take_photo_confirm", R.drawable.ocr_take_photo_confirm);
            resourcesReplaceMap.put("dtf_ocr_theme", R.color.dtf_ocr_theme);
            resourcesReplaceMap.put("dtf_ocr_notice_bg", R.color.dtf_ocr_notice_bg);
        } catch (Throwable t) {
            RecordService.getInstance().recordEvent(2, "resourceEx", "errMsg", Log.getStackTraceString(t));
        }
        //NFC新UI
        try {
            resourcesReplaceMap.put("dtf_color_signal", R.color.dtf_color_signal);
            resourcesReplaceMap.put("dtf_color_signal_gray", R.color.dtf_color_signal_gray);
            resourcesReplaceMap.put("dtf_color_reading_signal_gray", R.color.dtf_color_reading_signal_gray);
            resourcesReplaceMap.put("dtf_color_nfc_main_color", R.color.dtf_color_nfc_main_color);
            resourcesReplaceMap.put("dtf_read_success", R.drawable.dtf_read_success);
            resourcesReplaceMap.put("dtf_read_error", R.drawable.dtf_read_error);
            resourcesReplaceMap.put("dtf_finger", R.drawable.dtf_finger);
            resourcesReplaceMap.put("dtf_idcard", R.drawable.dtf_idcard);
            resourcesReplaceMap.put("dtf_nfc_reading_bg", R.drawable.dtf_nfc_reading_bg);
        } catch (Throwable t) {
            RecordService.getInstance().recordEvent(2, "resourceEx", "errMsg", Log.getStackTraceString(t));
        }

        ResourceHelper.setResourceMap(resourcesReplaceMap);


        AppContextHolder.getInstance().setChannel("aliyun");
        RecordService.getInstance().init(this.ctx, infoCache);
        // A missing class from either checker ends the session with Z1056, after logging the class
        // name.
        String errClass = ProguardChecker.checkClasses();
        if (TextUtils.isEmpty(errClass)) {
            errClass = DTFacadeExt.checkClass();
        }

        if (!TextUtils.isEmpty(errClass)) {
            RecordService.getInstance().recordEvent(2, "proguardCheck", "classNotFoundException", errClass);
            sendResponse(infoCache, "Z1056");
            return;
        }

        // The error text from validateSdk is passed on as the result code.
        String errMsg = DTFacadeExt.validateSdk();
        if (!TextUtils.isEmpty(errMsg)) {
            sendResponse(infoCache, errMsg);
            return;
        }

        //错误码使用1036
        if (!isInited) {
            sendResponse(infoCache, "Z1036");
            return;
        }

        // 校验必要参数
        if (infoCache == null || infoCache.isEmpty()) {
            sendResponse(infoCache, "Z1037");
            return;
        }

        initSgomInfo(ctx);

        // On the first call delayInit has already requested a token, so this runs only if that
        // token is empty; on later sessions delayInit returns true and a fresh token is always
        // requested.
        if (delayInit(ctx) || TextUtils.isEmpty(deviceToken)) {
            deviceToken = DTFacadeExt.initApdid(ctx, new APICallback<String>() {
                @Override
                public void onSuccess(String s) {
                    deviceToken = s;
                    getMetaInfo(ctx, null);
                }

                @Override
                public void onError(String errorCode, String msg, String extMsg) {
                    deviceToken = "";
                    getMetaInfo(ctx, null);
                }
            });
        }

        //verify流程相关需要重置状态
        DTFacadeExt.verifyInit();
        // The per-session resets run before the info cache and the callbacks for this session are
        // stored.
        DTFacadeFaceExt.init();
        DTFacadeWishExt.init();
        DTFacadeExt.initNetworkProxy(ctx);

        DTFacadeFaceExt.initWorkState();

        // The info cache is published to the frame-info statics, and info_got is cleared further
        // down.
        FaceDataFrameInfo.info_cache = infoCache;

        // add event record
        ArrayList<String> params = new ArrayList<String>();
        params.add("status");
        params.add(TextUtils.isEmpty(deviceToken) ? "false" : "true");
        params.add("token");
        params.add(TextUtils.isEmpty(deviceToken) ? "NULL" : deviceToken);
        params.add("archABI");
        params.add(Build.CPU_ABI);

        // Each extra parameter is logged as key and value, and empty values are logged as "NULL".
        if (extParams != null) {
            for (String key : extParams.keySet()) {
                params.add(key);
                String value = extParams.get(key);
                if (TextUtils.isEmpty(value)) {
                    value = "NULL";
                }
                params.add(value);
            }
        }


        RecordService.getInstance().recordEvent(2, "verifyGetSession", params.toArray(new String[0]));

        // The session is reset before the new info cache and context are stored on the holder.
        AppContextHolder.getInstance().resetSession(null);
        AppContextHolder.getInstance().setInfoCache(infoCache);
        AppContextHolder.getInstance().setContext(this.ctx);
        SgomInfoManager.updateSgomInfo(1544293176, null);

        FaceDataFrameInfo.info_got = false;

        // The session flag given by the caller is stored on the holder.
        AppContextHolder.getInstance().setSessionFlag(sessionFlag);

        //判断定制UI
        if (extParams != null) {
            //桥接换肤
            if (extParams.containsKey("ext_params_key_ocr_bottom_button_color")) {
                // Color.parseColor is called only to validate: an unparseable value throws and
                // sets the color to null, so the UI uses its default.
                String strValue = extParams.get("ext_params_key_ocr_bottom_button_color");
                if (!TextUtils.isEmpty(strValue)) {
                    try {
                        Color.parseColor(strValue);
                        ToygerUiConfig.ocrButtonColor = strValue;
                    } catch (Exception e) {
                        ToygerUiConfig.ocrButtonColor = null;
                    }
                } else {
                    ToygerUiConfig.ocrButtonColor = null;
                }
            }

            if (extParams.containsKey("ext_params_key_face_progress_color")) {
                String strValue = extParams.get("ext_params_key_face_progress_color");
                if (!TextUtils.isEmpty(strValue)) {
                    try {
                        Color.parseColor(strValue);
                        ToygerUiConfig.faceProgressColor = strValue;
                    } catch (Exception e) {
                        ToygerUiConfig.faceProgressColor = null;
                    }
                } else {
                    ToygerUiConfig.faceProgressColor = null;
                }
            }

            if (extParams.containsKey("ext_params_key_top_tip_index")) {
                String strValue = extParams.get("ext_params_key_top_tip_index");
                // Only the tip index value for scanCompare changes topTipText; any other value
                // leaves the earlier text unchanged.
                if (!TextUtils.isEmpty(strValue) && strValue != null) {
                    if ("ext_params_key_tip_index_tt".equals(strValue)) {
                        ToygerUiConfig.topTipText = ConfigHelper.getString(AppContextHolder.getInstance().getActivity(), "scanCompare", R.string.dtf_hand_out_scan_orc);
                    }
                }
            }

            // Without the key, or with any value other than "true", WebView rendering is turned
            // off.
            if (extParams.containsKey("ext_params_key_open_webview_render")) {
                Object ret = extParams.get("ext_params_key_open_webview_render");
                if ("true".equals(ret)) {
                    ToygerUiConfig.openWebViewRender = true;
                } else {
                    ToygerUiConfig.openWebViewRender = false;
                }
            } else {
                ToygerUiConfig.openWebViewRender = false;
            }

            if (extParams.containsKey("params_key_need_permission_toast")) {
                // When the key is present the duration starts at 2000 ms; a parsed duration
                // replaces it only when the toast is enabled, and a parse failure is logged and
                // keeps 2000.
                ToygerUiConfig.permissionToastDuration = 2L * 1000;
                String ret = extParams.get("params_key_need_permission_toast");
                if ("true".equals(ret)) {
                    try {
                        String duration = extParams.get("params_key_need_permission_toast_duration");
                        if (!TextUtils.isEmpty(duration)) {
                            ToygerUiConfig.permissionToastDuration = Long.parseLong(extParams.get("params_key_need_permission_toast_duration"));
                        }
                    } catch (Throwable ex) {
                        RecordService.getInstance().recordException(ex);
                    }
                    ToygerUiConfig.needPermissionToast = true;
                } else {
                    ToygerUiConfig.needPermissionToast = false;
                }
            } else {
                ToygerUiConfig.needPermissionToast = false;
            }

            if (extParams.containsKey("params_key_need_face_notice")) {
                Object ret = extParams.get("params_key_need_face_notice");
                if ("true".equals(ret)) {
                    ToygerUiConfig.needFaceNotice = true;
                } else {
                    ToygerUiConfig.needFaceNotice = false;
                }
            } else {
                ToygerUiConfig.needFaceNotice = false;
            }

            //给桥接接口的初始化时间
            if (extParams.containsKey("ext_params_key_timeout_for_init")) {
                String value = extParams.get("ext_params_key_timeout_for_init");
                // Example: "0" is raised to 1, "abc" or a missing value gives
                // NumberFormatException and falls back to 20, and "45" is kept.
                int time = 20;
                try {
                    time = Integer.parseInt(value);
                    if (time < 1) {
                        time = 1;
                    }
                } catch (NumberFormatException e) {
                    time = 20;
                }
                AppContextHolder.getInstance().setInitTimeout(time);
            } else {
                AppContextHolder.getInstance().setInitTimeout(20);
            }
            //给桥接接口的执行间隔
            if (extParams.containsKey("ext_params_key_timeout_for_verify")) {
                String value = extParams.get("ext_params_key_timeout_for_verify");
                int time = 20;
                try {
                    time = Integer.parseInt(value);
                    if (time < 1) {
                        time = 1;
                    }
                } catch (NumberFormatException e) {
                    time = 20;
                }
                AppContextHolder.getInstance().setVerifyTimeout(time);
            } else {
                AppContextHolder.getInstance().setVerifyTimeout(20);
            }

            // Only the exact value "false" changes fullscreen; any other value leaves the holder's
            // setting as it is.
            if (extParams.containsKey("ext_params_key_open_fullscreen")) {
                String value = extParams.get("ext_params_key_open_fullscreen");
                if ("false".equals(value)) {
                    AppContextHolder.getInstance().setFullscreen(false);
                }
            }

            // The language is forwarded through ConfigHelper tagged "verify", the same way preload
            // passes its params tagged "preload".
            if (extParams.containsKey("ext_params_key_languageFromApp")) {
                HashMap<String, Object> configParams = new HashMap<String, Object>();
                String value = extParams.get("ext_params_key_languageFromApp");
                configParams.put("ext_params_key_languageFromApp", value);
                ConfigHelper.applyConfig(configParams, "verify");
            }

            // parseBoolean gives true only for "true" in any case; null or other text gives false.
            if (extParams.containsKey("ext_params_key_ok_http_opt")) {
                boolean config = false;
                try {
                    String value = extParams.get("ext_params_key_ok_http_opt");
                    config = Boolean.parseBoolean(value);
                } catch (Throwable ex) {
                    RecordService.getInstance().recordEvent(4, "errMsg", Log.getStackTraceString(ex));
                }
                AppContextHolder.getInstance().setOkHttpOpt(config);
            }
        } else {
            //清楚历史数据影响
            ToygerUiConfig.ocrButtonColor = null;
            ToygerUiConfig.faceProgressColor = null;
            ToygerUiConfig.topTipText = "";
            ToygerUiConfig.openWebViewRender = false;
            ToygerUiConfig.needPermissionToast = false;
            AppContextHolder.getInstance().setInitTimeout(20);
            AppContextHolder.getInstance().setVerifyTimeout(20);
            //重置桥接信息
            AppContextHolder.getInstance().setDefaults(DefaultsUtil.getDefaults());

        }

        // 最后重新获取MetaInfo数据,然后进入实人认证
        String metaInfo = getMetaInfo(this.ctx, null);
        // Launches from the holder's activity when there is one, otherwise from the application
        // context.
        Context activity = AppContextHolder.getInstance().getActivity();
        if (activity == null) {
            activity = this.ctx;
        }

        Intent intent = null;
        // Only the land value selects the landscape screen and is passed on as an extra; any other
        // value gives portrait.
        if (extParams != null && extParams.containsKey("ext_params_key_screen_orientation")) {
            if (extParams.get("ext_params_key_screen_orientation").equals("ext_params_val_screen_land")) {
                intent = new Intent(activity, LandFaceLoadingActivity.class);
                intent.putExtra("ext_params_key_screen_orientation", extParams.get("ext_params_key_screen_orientation"));
                AppContextHolder.getInstance().setLandscape(true);
            } else {
                intent = new Intent(activity, PortFaceLoadingActivity.class);
                AppContextHolder.getInstance().setLandscape(false);
            }
        } else {
            intent = new Intent(activity, PortFaceLoadingActivity.class);
            AppContextHolder.getInstance().setLandscape(false);
        }


        intent.putExtra("toyger_meta_info", metaInfo);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("comeFrom", DTFacade.class.getName());
        // The screens end the session through this callback; msg is not used, and the info cache
        // comes from the holder.
        AppContextHolder.getInstance().setResultCallback(new IVerifyResultCallBack() {

            @Override
            public void sendResAndExit(final String code, final String msg) {
                // Off the main thread, the call posts itself to the main looper, where it runs
                // again and takes this branch, so sendResponse always runs on the main thread.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    DTFacade.this.sendResponse(AppContextHolder.getInstance().getInfoCache(), code);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            sendResAndExit(code, msg);
                        }
                    });
                }
            }
        });

        // The extension gets the intent before it is started; flowStartTime is then taken
        // immediately before the launch, so timeCost covers the screens' work.
        DTFacadeFaceExt.initCallBack(this, extParams, intent);

        // 记录开始的时间
        this.flowStartTime = System.currentTimeMillis();
        // 启动界面
        activity.startActivity(intent);
    }


}
