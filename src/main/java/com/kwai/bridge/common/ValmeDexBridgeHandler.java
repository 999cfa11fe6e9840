/*
 * Serves as the native side of a JavaScript bridge. Each override answers one web-page request by
 * reading device, app, network or location state, or by starting an action such as sharing,
 * following, switching language, checking an invitation code or downloading a file. Results are
 * either returned directly or handed to a BridgeCallback, and download failures also arrive
 * through onSuccess, marked with an mResult of -1. Location requests share one listener pattern:
 * apply MunicipalityHelper, stamp the location time, and translate error codes with
 * mapLocationErrorCode. Downloads run in order: download asks for storage permission, its
 * consumers receive this handler, startDownloadTask enqueues a request and attaches the listener
 * from createDownloadListener, and that listener streams stage and percent updates.
 */
package com.kwai.bridge.common;

import util.DimensionUtils;
import util.InputUtils;
import com.velbeno.utility.RomUtils;
import util.ShareViewModel;
import util.StringUtils2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import action.OpenNotificationSettingsAction;
import app.bramevio.LoginHelper;
import account.LoginNavigator;
import androidx.annotation.NonNull;
import app.context.AppContextHolder;
import app.bridge.context.BridgeContext;
import platform.bridge.DownloadActionConsumer;
import platform.bridge.DownloadErrorConsumer;
import platform.bridge.InviterTokenCallback;
import platform.bridge.LocationCallback;
import platform.bridge.UiThreadRunnable;
import app.bridge3.BridgeParam;
import app.bridge2.BridgeCallback;
import kotlin.jvm.internal.Intrinsics;
import clock.ServerClock;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import debug.DebugConfig;
import degrade.DegradeConfig;
import app.upslide.UpSlideManager;
import deviceinfo.DeviceNameUtils;
import app.picker.ActionDialogFactory;
import geo.MunicipalityHelper;
import app.valmedex.CrossVerifyCallback;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.ValmeDexCrossUtils;
import app.valmedex.VerifyErrorConsumer;
import app.valmedex.VerifyFailureConsumer;
import app.valmedex.VerifyResponseCheckConsumer;
import app.valmedex.VerifyResponseConsumer;
import app.evmero.report.EvmeroLogger;
import language.LanguageManager;
import app.insets.NavigationBarHelper;
import app.insets.PendingTaskQueue;
import app.insets.SwitchTimeoutCoroutine;
import locationapi.LocationService;
import location.LocationListener;
import locationlog.LocationLog;
import place.ImageFileLimit;
import app.utils.LogUtil2;
import app.utils.NetworkUtil;
import app.toast2.ToastUtil;
import permission.PermissionFrequencyManager;
import app.share3.ShareDialogTask;
import prefs.AccountPrefs;
import storage.KeyValueStore;
import network.ResponseMapper;
import schedulers.AppSchedulers;
import service.ServiceLocator;
import app.valmedex.sharepanel.SharePanelHelper;
import cp.CacheDirProvider;
import app.feed.ToastHelper;
import kotlin.Pair;
import kotlin.TuplesKt;
import app.exception.LocaleUtils;
import app.exception.NavigationBarUtil;
import resource.ResourceUtils;
import app.work.violation.WorkViolationRecord;
import app.settings.Settings2;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.kwai.feature.api.platform.bridge.beans.JsDownloadParams;
import com.kwai.framework.location.CurrentLocationCityManager;
import com.kwai.framework.location.LocationPermissionUtils;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.perf.degrade.DegradeManager;
import com.kwai.framework.ui.popupmanager.dialog.StoragePermissionHelper;
import com.kwai.performance.fluency.ipcproxy.lib.SystemServiceProxy;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadLogger;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.valmedex.common.share.CopyLinkShareListener;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareFragment;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.WechatShareListener;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.payment.ValmeDexInviteDialogManager;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import jsbridge.SystemBridge;

import bridgemodel.AppInfo;
import bridgemodel.AppVersionInfo;
import bridgemodel.BannerItem;
import bridgemodel.DeviceInfo;
import bridgemodel.DeviceStateResult;
import bridgemodel.FollowParams;
import info.FollowStateResult;
import bridgemodel.FuzzyLocationInfo;
import bridgemodel.VerifyInvitationCodeParams;
import address.LocationResult;
import bridgemodel.LocationParams;
import bridgemodel.NetworkInfo;
import bridgemodel.SimOperatorInfo;
import bridgemodel.InviterTokenResult;

/**
 * Keeps no instance fields. All per-call state lives in locals, in the callbacks passed in, or in
 * the listener built for each download.
 */
public class ValmeDexBridgeHandler implements SystemBridge {
    /**
     * Read once when the class is loaded, and true when the switch has no value. A later change to
     * the switch does not reach startDownloadTask, which uses this flag to decide whether biz id
     * and page source are attached to a download.
     */
    public static final boolean enableBizExtraReport = SwitchConfigManager.getInstance().getBooleanValue("bcReportDownloadBizExtraInfo", true);

    @Override
    public int getNetworkQualityScore() {
        return NetworkQualityEstimator.getScore();
    }

    @Override
    public long getServerTime() {
        return ServerClock.currentTimeMillis();
    }

    @Override
    public boolean getIsGPSOpen() {
        return LocationPermissionUtils.isGpsEnabled();
    }

    @Override
    public boolean isHarmonyOs() {
        return RomUtils.isHarmonyOs();
    }

    @Override
    public SimOperatorInfo getSimOperatorInfo() {
        SimOperatorInfo simOperatorInfo = new SimOperatorInfo();
        // The network and SIM operator strings are mapped separately, so the two fields can
        // differ. For example, network "46001" and SIM "46000" fall into different groups and get
        // different labels.
        simOperatorInfo.networkOperatorType = mapOperatorType(SystemServiceProxy.getNetworkOperator());
        simOperatorInfo.simOperatorType = mapOperatorType(SystemServiceProxy.getSimOperator());
        return simOperatorInfo;
    }

    @Override
    public void isDeviceLandscape(final BridgeCallback<DeviceStateResult> cb2) {
        DeviceStateResult deviceStateResult = new DeviceStateResult();
        // Every result object built in this class sets mResult to 1 on success. The callback fires
        // synchronously, before this method returns.
        deviceStateResult.mResult = 1;
        deviceStateResult.isLandscape = UpSlideManager.isLandscape();
        cb2.onSuccess(deviceStateResult);
    }

    @Override
    public DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.mResult = 1;
        deviceInfo.mSys = AppContextHolder.sys;
        deviceInfo.mMod = AppContextHolder.model;
        deviceInfo.mDeviceName = DeviceNameUtils.getDeviceName(context);
        // Every field is filled on each call from static holder values and live lookups; nothing
        // is cached here.
        deviceInfo.mImei = SystemUtil.getImei(context);
        return deviceInfo;
    }

    @Override
    public void showSuccessToast(String message) {
        ToastHelper.INSTANCE.showSuccessToast(message);
    }

    @Override
    public boolean getSystemLocationPermission(Context context) {
        // Needs both the runtime location permission and GPS. A granted permission with GPS
        // switched off still reports false.
        return LocationPermissionUtils.hasSystemLocationPermission(context) && LocationPermissionUtils.isGpsEnabled();
    }

    @Override
    public void collapseKeyboard(Activity activity) {
        DimensionUtils.hideKeyboard(activity);
    }

    @Override
    public DegradeConfig needDegrade(String strategyId) {
        return DegradeManager.getConfig(strategyId);
    }

    @Override
    public boolean getLocationPermission(String timeStamp) {
        // Like getSystemLocationPermission, but the permission check takes the page's timestamp.
        // GPS must also be on for a true result.
        return LocationPermissionUtils.hasLocationPermission(timeStamp) && LocationPermissionUtils.isGpsEnabled();
    }

    @Override
    public NetworkInfo getNetworkType(Context context) {
        NetworkInfo networkInfo = new NetworkInfo();
        networkInfo.mResult = 1;
        networkInfo.mNet = NetworkUtil.getNetworkType(context);
        return networkInfo;
    }

    @Override
    public int getNavigationBarHeight(Context context) {
        // The height is measured in pixels and converted to dp before it is returned to the page.
        return DimensionUtils.pxToDp(context, DimensionUtils.getNavigationBarHeightPx(context));
    }

    @Override
    public boolean isUserLocationInCoolDownTime(final String biz) {
        PermissionFrequencyManager frequencyManager = PermissionFrequencyManager.getInstance();
        return !(!TextUtils.isEmpty("") ? true : frequencyManager.isIntervalPassed("location", false, biz));
    }

    @Override
    public void deleteAccount(final Activity activity) {
        LoginHelper loginHelper = LoginHelper.INSTANCE;
        // Robust hotfix hook; a patched implementation replaces the body below
        if (!PatchProxy.applyVoidOneRefs(activity, loginHelper, LoginHelper.class, "8") && activity != null) {
            // Runs only when the activity is non-null and no patch handled the call. Logout comes
            // first, then the toast, and the login page opens last.
            loginHelper.logout(activity, false);
            ToastUtil.show(2131887150, ResourceUtils.getString(2131831425));
            LoginNavigator.INSTANCE.openLoginPage(activity);
        }
    }

    @Override
    public void isPad(final BridgeCallback<DeviceStateResult> cb2) {
        DeviceStateResult result = new DeviceStateResult();
        result.mResult = 1;
        result.isPad = UpSlideManager.isPadDevice();
        cb2.onSuccess(result);
    }

    // Maps an MCC+MNC operator code to its carrier
    public final String mapOperatorType(final String operatorCode) {
        if ("46000".equals(operatorCode) || "46002".equals(operatorCode) || "46004".equals(operatorCode) || "46007".equals(operatorCode) || "46008".equals(operatorCode)) {
            return "CMCC";
        }
        if ("46001".equals(operatorCode) || "46006".equals(operatorCode) || "46009".equals(operatorCode)) {
            return "CUCC";
        }
        if ("46003".equals(operatorCode) || "46005".equals(operatorCode) || "46011".equals(operatorCode)) {
            return "CTCC";
        }
        return "UN_KNOW";
    }

    @Override
    public void showInvitationCodeAlert(BannerItem bannerItem) {
        // A null banner shows nothing and throws nothing.
        if (bannerItem == null) {
            return;
        }
        // Types 0, 1, 2, 6 and 7 each select one alert type. The checks are separate ifs on
        // distinct values, so at most one alert shows, and any other type shows none.
        if (bannerItem.getType() == 0) {
            ValmeDexInviteDialogManager.showAlert(ValmeDexInviteDialogManager.KLInvitationPlanAlertType.CodeApplied);
        }
        if (bannerItem.getType() == 1) {
            ValmeDexInviteDialogManager.showAlert(ValmeDexInviteDialogManager.KLInvitationPlanAlertType.Purchased);
        }
        if (bannerItem.getType() == 2) {
            ValmeDexInviteDialogManager.showAlert(ValmeDexInviteDialogManager.KLInvitationPlanAlertType.OwnCode);
        }
        if (bannerItem.getType() == 6) {
            ValmeDexInviteDialogManager.showAlert(ValmeDexInviteDialogManager.KLInvitationPlanAlertType.CodeSpring);
        }
        if (bannerItem.getType() == 7) {
            ValmeDexInviteDialogManager.showAlert(ValmeDexInviteDialogManager.KLInvitationPlanAlertType.CodeSpring7);
        }
    }

    @Override
    public boolean getUserLocationPermission(String timeStamp) {
        // Returns the frequency manager's limit check for the "location" key and this timestamp;
        // no OS permission is queried.
        return PermissionFrequencyManager.getInstance().isFrequencyLimited("location", timeStamp);
    }

    @Override
    public boolean isBottomNavigationBarShown(Context context, boolean getNative) {
        // A getNative value of true selects the strict navigation-bar check; false selects the
        // plain one.
        return getNative ? NavigationBarUtil.isNavigationBarEnabledStrict(context) : NavigationBarUtil.isNavigationBarEnabled(context);
    }

    @Override
    public AppInfo getAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        appInfo.mResult = 1;
        appInfo.mKpn = AppContextHolder.kpn;
        appInfo.mKpf = "ANDROID_PHONE";
        // With no signed-in user, the user id is an empty string rather than null.
        appInfo.mUserId = QCurrentUser.ME == null ? "" : QCurrentUser.ME.getId();
        appInfo.mDeviceId = AppContextHolder.deviceId;
        // Upper-casing with Locale.US keeps the channel independent of the device locale. The same
        // applies to the country code below.
        appInfo.mC = AppContextHolder.channel.toUpperCase(Locale.US);
        try {
            // Keeps the version up to its second dot. For "12.3.40", the first dot is at index 2
            // and the next at 4, giving "12.3". With one dot or none, indexOf returns -1,
            // substring throws, and the catch falls back to the full version name.
            appInfo.mVer = AppContextHolder.versionName.substring(0, AppContextHolder.versionName.indexOf(".", AppContextHolder.versionName.indexOf(".") + 1));
        } catch (Exception e) {
            appInfo.mVer = AppContextHolder.versionName;
        }
        appInfo.mAppVer = AppContextHolder.versionName;
        appInfo.mLanguage = LanguageManager.getLanguageTag(LocaleUtils.getCurrentLocale());
        // Both language fields get the same tag, taken from the current locale.
        appInfo.mValmeDexLanguage = LanguageManager.getLanguageTag(LocaleUtils.getCurrentLocale());
        // The supported languages are copied into a new ArrayList owned by this result.
        appInfo.mSupportLanguage = new ArrayList<>(LanguageManager.getSupportedLanguages());
        appInfo.mCountryCode = AccountPrefs.getCountryCode().toUpperCase(Locale.US);
        appInfo.mBundleId = AppContextHolder.getApplication().getPackageName();
        return appInfo;
    }

    @Override
    public void reportElementClick(WorkViolationRecord params) {
        Settings2.Companion companion = Settings2.Companion;
        // When the patch proxy does not handle the call, the record's seven fields are packed into
        // a map and logged as a "REPORT" click event. The "type" entry comes from Settings2.label,
        // not from params.
        if (!PatchProxy.applyVoidOneRefs(params, companion, Settings2.Companion.class, "2")) {
            Intrinsics.checkNotNullParameter(params, "params");
            Pair[] pairs = new Pair[7];
            pairs[0] = TuplesKt.to("work_id", params.getWorkId());
            pairs[1] = TuplesKt.to("type", Settings2.label);
            pairs[2] = TuplesKt.to("work_violation", params.getWorkViolation());
            pairs[3] = TuplesKt.to("abnormal_effect", params.getAbnormalEffect());
            pairs[4] = TuplesKt.to("content", params.getContent());
            pairs[5] = TuplesKt.to("is_success", params.isSuccess());
            pairs[6] = TuplesKt.to("reason", params.getReason());
            EvmeroLogger.logClickEvent("REPORT", EvmeroLogger.toParamsString(MapsKt.mapOf(pairs)));
        }
    }

    @Override
    public void getLocationCityInfo(String scene, final BridgeCallback<LocationResult> cb2) {
        // Reads only the location cached for this scene; no new fix is requested.
        ImageFileLimit locationResult = LocationService.getCachedLocation(scene);
        if (locationResult == null) {
            // A missing cache is reported as onSuccess(null), so the page has to treat a null
            // result as no location.
            cb2.onSuccess(null);
            return;
        }
        // The cached result is converted by the municipality rule, then stamped with the service's
        // last location time.
        LocationResult locationInfo = MunicipalityHelper.applyMunicipalityRule(locationResult);
        locationInfo.locationTime = LocationService.getLocationTime();
        cb2.onSuccess(locationInfo);
    }

    @Override
    public void openPushPermission(final Activity activity, final BridgeCallback<Object> cb2) {
        boolean success;
        try {
            // Opens the system details page for this app's package. Any exception, including a
            // null activity or no matching settings screen, becomes onError(-1, "", null), so cb2
            // is called exactly once.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(ShareViewModel.fromParts("package", AppContextHolder.getApplication().getPackageName(), null));
            activity.startActivity(intent);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        if (success) {
            cb2.onSuccess(null);
        } else {
            cb2.onError(-1, "", null);
        }
    }

    @Override
    public boolean getPushPermission(Context context) {
        return false;
    }

    @Override
    public void openSettingNotification(final Activity activity, final BridgeCallback<Object> cb2) {
        try {
            // onSuccess is sent only if run returns without throwing. On an exception, onError(-1)
            // is sent and the early return stops success from also being reported.
            new OpenNotificationSettingsAction(activity).run();
        } catch (Exception e) {
            cb2.onError(-1, "", null);
            return;
        }
        cb2.onSuccess(null);
    }

    @Override
    public void changeFollowState(FollowParams params, final BridgeCallback<FollowStateResult> cb2) {
        // Follow and unfollow get the same arguments, with an empty fourth value. cb2 is passed
        // straight through, so the follow utilities, not this method, report the result.
        if (params.isFollow()) {
            ValmeDexFollowUtils.Companion.followUser(params.getFollowingUserId(), params.getFollowScene(), params.getFollowId(), "", cb2);
        } else {
            ValmeDexFollowUtils.Companion.unfollowUser(params.getFollowingUserId(), params.getFollowScene(), params.getFollowId(), "", cb2);
        }
    }

    @Override
    @JavascriptInterface
    public void downloadProgress(JsDownloadParams params, final BridgeCallback<Object> cb2) {
        DownloadManager downloadManager = DownloadManager.getInstance();
        // The download URL is the key for finding a task. A URL with no registered task is
        // answered from a freshly built result.
        Integer taskId = downloadManager.getTaskId(params.mUrl);
        if (taskId == null) {
            JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
            // The stage becomes "pause" when the new result's percent is 0 or the network is down;
            // otherwise it stays null. mResult is 1 in both cases.
            downloadProgressResult.mStage = downloadProgressResult.mPercent == 0 || !InputUtils.isNetworkConnected(AppContextHolder.context) ? "pause" : null;
            downloadProgressResult.mResult = 1;
            cb2.onSuccess(downloadProgressResult);
            return;
        }
        if (DebugConfig.logLevel != 0) {
            DownloadLogger.log("DownloadManager", "isPaused");
        }
        // A task id with no task in taskMap counts as not paused.
        DownloadTask task = downloadManager.taskMap.get(taskId.intValue());
        boolean isPaused = task != null && task.isPaused();
        JsDownloadParams.DownloadProgressResult downloadProgressResult2 = new JsDownloadParams.DownloadProgressResult();
        // Only paused or not paused is reported here; the percent keeps the result object's
        // default.
        downloadProgressResult2.mStage = isPaused ? "pause" : null;
        downloadProgressResult2.mResult = 1;
        cb2.onSuccess(downloadProgressResult2);
    }

    @Override
    public void shareInvitationCode(final Activity activity, final String code) {
        String resourceUrl = "https://share.example/h5-app/invitation?code=" + code;
        String shareText = "这个视频生成工具超好用！使用我的邀请码 " + code + " 成为新会员，首月可额外加赠 50% 创作积分（灵感值），快来让灵感成真～" + resourceUrl;
        ValmeDexShareUtil.SharedItem params = new ValmeDexShareUtil.SharedItem(false, ValmeDexSkitWorkMixData.Type.UNKNOWN, "使用我的示例AI专属邀请码，会员首月灵感值加赠50%", "示例AI 灵感成真 全球领先的图片视频生成与编辑工具，使用推荐码成为示例AI新会员", "https://cdn.example/kos/nlav111560/50disaccount_cn.png", "", false, resourceUrl, false, "", shareText, null, null);
        ValmeDexShareUtil shareUtil = ValmeDexShareUtil.INSTANCE;
        // The cast requires a GifshowActivity; any other activity throws ClassCastException before
        // anything is logged or shown.
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        if (!PatchProxy.applyVoidFourRefsWithListener(gifshowActivity, params, code, resourceUrl, shareUtil, ValmeDexShareUtil.class, "12")) {
            Intrinsics.checkNotNullParameter(gifshowActivity, "activity");
            Intrinsics.checkNotNullParameter(params, "item");
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(resourceUrl, "resourceUrl");
            // The panel-shown event is logged before the channels are built.
            EvmeroLogger.logShowEvent("SHARE_CODE_PANEL", MapsKt.emptyMap());
            ArrayList<ValmeDexShareFragment.ShareItem> channels = new ArrayList<>();
            IWXAPI wxApi = shareUtil.getWxApi();
            // The chat-share entry is added only when the API object exists and reports its app as
            // installed. Copy-link is always added and the poster entry comes last, so the panel
            // has two or three entries in a fixed order.
            if (wxApi != null && wxApi.isWXAppInstalled()) {
                channels.add(shareUtil.createWechatShareOption("邀请有礼", "奖励积分", params.getCoverUrl(), params.getResourceUrl(), new WechatShareListener(gifshowActivity)));
            }
            channels.add(shareUtil.createCopyLinkOption(gifshowActivity, params, new CopyLinkShareListener(gifshowActivity)));
            Object patchResult = PatchProxy.applyThreeRefs(gifshowActivity, code, resourceUrl, shareUtil, ValmeDexShareUtil.class, "13");
            // A result other than PatchProxyResult.class means a patch supplied the poster entry.
            // Otherwise a default entry is built that runs ShareDialogTask with the code and URL.
            channels.add(patchResult != PatchProxyResult.class ? (ValmeDexShareFragment.ShareItem) patchResult
                    : new ValmeDexShareFragment.ShareItem("生成海报", 2131232715, new ShareDialogTask(gifshowActivity, code, resourceUrl)));
            SharePanelHelper.Companion.create(gifshowActivity, channels).showSharePanel();
            PatchProxy.onMethodExit(ValmeDexShareUtil.class, "12");
        }
    }

    @Override
    public void verifyInvitationCode(VerifyInvitationCodeParams taskCache, final BridgeCallback<InviterTokenResult> cb2) {
        String code = taskCache.getCode();
        // A null or empty code returns without calling cb2, so the page gets no answer at all.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // cb2 is wrapped once here, and both verification paths report through this wrapper.
        InviterTokenCallback callback = new InviterTokenCallback(cb2);
        // Codes starting with "7B" belong to the cross-domain flow
        if (code.startsWith("7B")) {
            if (!PatchProxy.applyVoidTwoRefs(code, callback, null, ValmeDexCrossUtils.class, "3")) {
                KLogger.info("ValmeDexCrossUtils", "verifyCross");
                // With the disableCrossDomain switch on (default off), the cross flow ends at once
                // with onSuccess(-1, "") and makes no network request.
                if (SwitchConfigManager.getInstance().getBooleanValue("disableCrossDomain", false)) {
                    callback.onSuccess(-1, "");
                } else {
                    ValmeDexCrossUtils crossUtils = ValmeDexCrossUtils.instance;
                    // verifyInvitation takes no code, so the code reaches the cross flow only
                    // through this callback.
                    CrossVerifyCallback crossVerifyCallback = new CrossVerifyCallback(code, callback);
                    if (!PatchProxy.applyVoidOneRefs(crossVerifyCallback, crossUtils, ValmeDexCrossUtils.class, "2")) {
                        // The request is subscribed on the background scheduler and its response
                        // goes through ResponseMapper. Success and failure both come back on the
                        // main thread, to the check consumer and the failure consumer
                        // respectively.
                        ValmeDexApiFactory.getService().verifyInvitation().subscribeOn(AppSchedulers.background()).map(new ResponseMapper<>())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new VerifyResponseCheckConsumer(crossVerifyCallback), new VerifyFailureConsumer(crossVerifyCallback));
                    }
                }
            }
        } else if (!PatchProxy.applyVoidTwoRefs(code, callback, null, ValmeDexCrossUtils.class, "1")) {
            // Codes without the "7B" prefix go straight to verifyInvitationCode, using the same
            // threading and mapping as the cross flow.
            ValmeDexApiFactory.getService().verifyInvitationCode(code).subscribeOn(AppSchedulers.background()).map(new ResponseMapper<>())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyResponseConsumer(callback), new VerifyErrorConsumer(callback));
        }
    }

    @Override
    public void requestLocationWithoutCustomDialog(Context activity, String biz, String alertScene, String title, String content, final BridgeCallback<LocationResult> cb2) {
        // Handles success and error the same way as createLocationCallback: municipality rule,
        // time stamp, and mapped error code.
        LocationListener locationCallback = new LocationListener() {
            @Override
            public void onLocationSuccess(boolean fromCache, @NonNull ImageFileLimit locationResult) {
                LocationResult locationInfo = MunicipalityHelper.applyMunicipalityRule(locationResult);
                locationInfo.locationTime = LocationService.getLocationTime();
                cb2.onSuccess(locationInfo);
            }

            @Override
            public void onError(int code, String msg) {
                cb2.onError(ValmeDexBridgeHandler.this.mapLocationErrorCode(code), msg, null);
            }
        };
        ActionDialogFactory actionDialogFactory = new ActionDialogFactory();
        // Although the method name says otherwise, this calls the manager's custom-dialog request
        // with an ActionDialogFactory. Arguments go in the order biz, content, title, alertScene.
        CurrentLocationCityManager.getInstance().requestLocationWithCustomDialog(biz, content, title, alertScene, locationCallback, actionDialogFactory);
    }

    @Override
    public void download(BridgeContext bridgeContext, final Activity activity, final JsDownloadParams params, final BridgeCallback<Object> cb2) {
        // Storage write permission is requested first. Both consumers receive this handler, the
        // params and cb2, so the download or its failure report is driven from their side.
        StoragePermissionHelper.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new DownloadActionConsumer(this, params, bridgeContext, activity, cb2), new DownloadErrorConsumer(this, cb2, params));
    }

    @Override
    public void requestGCJ02LocationForExternalEntity(Context context, final String scene, final String locType, BridgeCallback<FuzzyLocationInfo> cb2) {
        LocationLog.getInstance().info("fuzzyLocation", "enter");
        LocationCallback locationCallback = new LocationCallback(this, cb2);
        // A null scene or locType is answered at once with error -1 and "no valid param", without
        // any location request.
        if (scene == null || locType == null) {
            locationCallback.onError(-1, "no valid param");
        } else {
            // scene and locType are each passed twice, in the order scene, locType, locType,
            // scene.
            LocationService.requestLocation(scene, locType, locType, scene, true, locationCallback);
        }
    }

    @Override
    public void requestLocation(Context context, @BridgeParam LocationParams param, final BridgeCallback<LocationResult> cb2) {
        LocationListener locationCallback = createLocationCallback(cb2);
        // If either title or content is non-empty, the dialog variant is used; when both are
        // empty, the plain request runs with the same scenes and flags.
        if (!StringUtils2.isEmpty(param.title) || !StringUtils2.isEmpty(param.content)) {
            LocationService.requestLocationWithDialog(param.biz, param.title, param.content, param.updateLocationScene, param.alertScene, param.statKey, param.noReGeoCode, locationCallback);
        } else {
            LocationService.requestLocation(param.biz, param.updateLocationScene, param.alertScene, param.statKey, param.noReGeoCode, locationCallback);
        }
    }

    @Override
    public void switchLanguage(Activity activity, String language, final BridgeCallback<Object> cb2) {
        Intrinsics.checkNotNullParameter(language, "languages");
        if (Intrinsics.areEqual(language, Locale.SIMPLIFIED_CHINESE.getLanguage())) {
            LanguageManager.setLanguage(1, false);
        } else if (Intrinsics.areEqual(language, Locale.JAPANESE.getLanguage())) {
            LanguageManager.setLanguage(4, false);
        } else if (Intrinsics.areEqual(language, Locale.KOREAN.getLanguage())) {
            LanguageManager.setLanguage(5, false);
        } else {
            LanguageManager.setLanguage(3, false);
        }
        LocaleUtils.updateLocale(AppContextHolder.context, LanguageManager.resolveLocale(LocaleUtils.getCurrentLocale()));
        KeyValueStore.INSTANCE.putBoolean("reportCurLanguage", true);
        NavigationBarHelper.INSTANCE.showCurrentProgressFragment("");
        PendingTaskQueue taskQueue = PendingTaskQueue.INSTANCE;
        UiThreadRunnable onComplete = new UiThreadRunnable(activity);
        if (!PatchProxy.applyVoidLongObject(PendingTaskQueue.class, "5", taskQueue, 5000L, onComplete)) {
            Intrinsics.checkNotNullParameter(onComplete, "onComplete");
            Object patchResult = PatchProxy.apply(taskQueue, PendingTaskQueue.class, "2");
            kotlinx.coroutines.BuildersKt.launch((CoroutineScope) (patchResult == PatchProxyResult.class ? PendingTaskQueue.scopeLazy.getValue() : patchResult), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new SwitchTimeoutCoroutine(5000L, onComplete, null));
        }
    }

    @Override
    public void requestCurrentLocation(Context context, @BridgeParam LocationParams param, final BridgeCallback<LocationResult> cb2) {
        // A null param is only logged; cb2 is never called, so the page gets no answer.
        if (param == null) {
            LocationLog.getInstance().warn("JsLocationParams getCurrentLocation:", "request param is empty");
            return;
        }
        LocationListener locationCallback = createLocationCallback(cb2);
        // Uses a fixed provider string and a true flag, together with the page's noReGeoCode
        // choice.
        LocationService.requestCurrentLocation(param.biz, param.updateLocationScene, param.statKey, locationCallback, "amap", true, param.noReGeoCode);
    }

    public LocationListener createLocationCallback(final BridgeCallback<LocationResult> cb2) {
        // Shared listener for requestLocation and requestCurrentLocation. On success it applies
        // the municipality rule and stamps the time; on error it forwards the message with the
        // mapped code.
        return new LocationListener() {
            @Override
            public void onLocationSuccess(boolean fromCache, @NonNull ImageFileLimit locationResult) {
                LocationResult locationInfo = MunicipalityHelper.applyMunicipalityRule(locationResult);
                locationInfo.locationTime = LocationService.getLocationTime();
                cb2.onSuccess(locationInfo);
            }

            @Override
            public void onError(int code, String msg) {
                cb2.onError(ValmeDexBridgeHandler.this.mapLocationErrorCode(code), msg, null);
            }
        };
    }

    /**
     * 10014 and 10013 pass through unchanged and 10017 becomes 10015. Every other code, including
     * 10015 itself, becomes -1. Example: onError(10017, msg) leads to cb2.onError(10015, msg,
     * null).
     */
    public int mapLocationErrorCode(int jsErrorCode) {
        if (jsErrorCode == 10014) {
            return 10014;
        }
        if (jsErrorCode == 10013) {
            return 10013;
        }
        if (jsErrorCode == 10017) {
            return 10015;
        }
        return -1;
    }

    @Override
    public void shakeDetection(BridgeContext context, boolean isEnable) {
    }

    @Override
    public void getE2(BridgeCallback<Object> cb2) {
    }

    @Override
    public void installApk(final JsDownloadParams params) {
    }

    @Override
    public void queryInstalledAppVersion(final Activity activity, String packageName, final BridgeCallback<Object> cb2) {
        // The package info lookup runs only for an installed app.
        boolean isInstalled = SystemUtil.isAppInstalled(activity, packageName);
        String versionName = null;
        if (isInstalled) {
            try {
                // If the package disappears between the install check and this lookup,
                // NameNotFoundException is caught and versionName stays null.
                versionName = SystemServiceProxy.getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: versionName stays null
            }
        }
        // A null version, from either cause, is reported as onError(432, null, null) with no
        // message.
        if (versionName != null) {
            cb2.onSuccess(new AppVersionInfo(versionName));
        } else {
            cb2.onError(432, null, null);
        }
    }

    public final void startDownloadTask(BridgeContext bridgeContext, final Activity activity, DownloadManager downloadManager, boolean checkFileExist, boolean isGamePackage, final JsDownloadParams params, final BridgeCallback<Object> cb2, QPhoto photo) {
        // The request is keyed by params.mUrl, which is also the key downloadProgress uses to find
        // the task later.
        final DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(params.mUrl);
        DownloadTask.DownloadBizExtra downloadBizExtra = null;
        // Biz extras are attached only when a bridge context exists and the flag is on. A missing
        // biz id or page source becomes an empty string.
        if (bridgeContext != null && enableBizExtraReport) {
            downloadBizExtra = new DownloadTask.DownloadBizExtra();
            downloadBizExtra.setExtraValue("bc_biz", StringUtils2.emptyIfNull(bridgeContext.getBizId()));
            downloadBizExtra.setExtraValue("bc_page_source", StringUtils2.emptyIfNull(bridgeContext.getPageSource()));
        }
        request.setBizInfo(":kl-features:platform:common-bridges", "dynamic_bridge", downloadBizExtra);
        request.setNeedCDNReport(true);
        request.setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE);
        // Images and videos are saved to the public DCIM directory, so the scan broadcast sent in
        // completed can add them to the gallery.
        if (JsDownloadParams.DownloadFileType.IMAGE == params.mFileType || JsDownloadParams.DownloadFileType.VIDEO == params.mFileType) {
            request.setDestinationDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath());
        }
        request.setIsNotForceReDownload(params.notForceReDownload);
        request.setCustomExtension(params.mCustomExtension);
        // The setters here run after the earlier ones and override them. A game package therefore
        // always downloads into the ".game_apk_cache" cache directory with notForceReDownload set
        // to true, whatever params requested.
        if (isGamePackage) {
            request.setDestinationDir(((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir(".game_apk_cache").getPath());
            request.setIsNotForceReDownload(true);
        }
        // A hidden notification uses visibility 0; otherwise the value is 3.
        if (params.mNotificationHidden) {
            request.setNotificationVisibility(0);
        } else {
            request.setNotificationVisibility(3);
        }
        request.setAllowedNetworkTypes(3);
        // enqueue returns the task id, and the listener built for this page's callback is
        // registered against that id.
        int taskId = downloadManager.enqueue(request);
        Set<String> urls = DownloadManager.urlSet;
        downloadManager.addListener(taskId, createDownloadListener(activity, params, cb2));
    }

    public final DownloadListener createDownloadListener(final Activity activity, final JsDownloadParams params, final BridgeCallback<Object> cb2) {
        return new DownloadListener() {
            // Time of the last progress report, starting at 0, so the first progress call always
            // passes the 500 ms check.
            public long lastProgressTime = 0L;

            @Override
            public void started(DownloadTask task) {
                // "start" is sent only for a fresh task with zero bytes so far. A task that starts
                // with bytes already downloaded sends nothing here.
                if (task.getSoFarBytes() != 0) {
                    return;
                }
                JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
                downloadProgressResult.mStage = "start";
                downloadProgressResult.mPercent = 0;
                downloadProgressResult.mResult = 1;
                cb2.onSuccess(downloadProgressResult);
            }

            @Override
            public void progress(DownloadTask task, long sofar, long total) {
                // throttle progress reports to one per 500 ms
                if (System.currentTimeMillis() - this.lastProgressTime > 500) {
                    JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
                    downloadProgressResult.mStage = "progress";
                    // The float division scales to a whole percent: 2,500,000 of 10,000,000 bytes
                    // gives 0.25 × 100 = 25. With a total of 0, the division yields NaN (cast to
                    // 0) or Infinity (cast to Integer.MAX_VALUE).
                    int progress = (int) ((((float) sofar) / ((float) total)) * 100.0f);
                    try {
                        downloadProgressResult.mPercent = progress;
                    } catch (Exception e) {
                        downloadProgressResult.mPercent = 0;
                        LogUtil2.logThrowable(e);
                    }
                    downloadProgressResult.mResult = 1;
                    cb2.onSuccess(downloadProgressResult);
                    // The timestamp is taken after sending, so the 500 ms gap is measured from the
                    // end of the previous report.
                    this.lastProgressTime = System.currentTimeMillis();
                }
            }

            @Override
            public void completed(DownloadTask task) {
                JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
                downloadProgressResult.mStage = "complete";
                downloadProgressResult.mPercent = 100;
                downloadProgressResult.mResult = 1;
                // "complete" with 100 is sent before the media scan. A failure in the scan or
                // toast is only printed and cannot stop the page from seeing completion.
                cb2.onSuccess(downloadProgressResult);
                try {
                    if (JsDownloadParams.DownloadFileType.IMAGE == params.mFileType || JsDownloadParams.DownloadFileType.VIDEO == params.mFileType) {
                        String localUri = task.getTargetFilePath();
                        // The scan-file broadcast asks the system media scanner to index the saved
                        // image or video.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(android.net.Uri.fromFile(new File(localUri)));
                        activity.sendBroadcast(intent);
                        ToastUtil.show(2131887156, AppContextHolder.context.getString(2131840984, task.getTargetFilePath()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void paused(DownloadTask task, long sofar, long total) {
                JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
                downloadProgressResult.mStage = "pause";
                // Same percent formula as progress. Pause reports are not throttled and keep
                // mResult at 1.
                int progress = (int) ((((float) sofar) / ((float) total)) * 100.0f);
                try {
                    downloadProgressResult.mPercent = progress == 0 ? 0 : progress;
                } catch (Exception e) {
                    downloadProgressResult.mPercent = 0;
                    LogUtil2.logThrowable(e);
                }
                downloadProgressResult.mResult = 1;
                cb2.onSuccess(downloadProgressResult);
            }

            @Override
            public void error(DownloadTask task, Throwable throwable) {
                JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
                downloadProgressResult.mStage = "fail";
                downloadProgressResult.mPercent = 0;
                // Failures reach the page through onSuccess, with stage "fail", mResult -1 and the
                // throwable's message, in the same stream as progress.
                downloadProgressResult.mMsg = throwable.getMessage();
                downloadProgressResult.mResult = -1;
                cb2.onSuccess(downloadProgressResult);
            }

            @Override
            public void canceled(DownloadTask task) {
                JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
                downloadProgressResult.mStage = "cancel";
                downloadProgressResult.mPercent = 0;
                downloadProgressResult.mResult = 1;
                cb2.onSuccess(downloadProgressResult);
            }

            @Override
            public void warn(DownloadTask task) {
                JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
                // warn reports stage "resume" with mResult -1 and a string-resource message.
                // resumed, below, also uses "resume" but with mResult 1 and a real percent.
                downloadProgressResult.mStage = "resume";
                downloadProgressResult.mPercent = 0;
                downloadProgressResult.mMsg = AppContextHolder.context.getString(2131839307);
                downloadProgressResult.mResult = -1;
                cb2.onSuccess(downloadProgressResult);
            }

            @Override
            public void resumed(DownloadTask task, long sofar, long total) {
                JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
                downloadProgressResult.mStage = "resume";
                // Percent uses the same formula as progress, so resuming at 7,500,000 of
                // 10,000,000 bytes reports 75.
                int progress = (int) ((((float) sofar) / ((float) total)) * 100.0f);
                try {
                    downloadProgressResult.mPercent = progress == 0 ? 0 : progress;
                } catch (Exception e) {
                    downloadProgressResult.mPercent = 0;
                    LogUtil2.logThrowable(e);
                }
                downloadProgressResult.mResult = 1;
                cb2.onSuccess(downloadProgressResult);
            }
        };
    }

    /**
     * Builds the same shape as the listener's error result, but with a caller-supplied message. It
     * is sent through onSuccess with mResult -1 and stage "fail".
     */
    public final void reportDownloadFailure(final BridgeCallback<Object> cb2, final JsDownloadParams params, String message) {
        JsDownloadParams.DownloadProgressResult downloadProgressResult = new JsDownloadParams.DownloadProgressResult();
        downloadProgressResult.mStage = "fail";
        downloadProgressResult.mPercent = 0;
        downloadProgressResult.mMsg = message;
        downloadProgressResult.mResult = -1;
        cb2.onSuccess(downloadProgressResult);
    }
}
