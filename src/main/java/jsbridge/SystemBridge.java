/*
 * Declares the "system" bridge module of @BridgeMethod entries. Each entry either returns a value,
 * often with a returnKey in its annotation, or returns void and takes a BridgeCallback typed with
 * its result model; a few void entries take neither. Host objects such as Activity, Context and
 * BridgeContext appear as parameters without @BridgeParam, beside the keyed inputs and unnamed
 * model objects.
 */
package jsbridge;

import android.app.Activity;
import android.content.Context;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;
import app.work.violation.WorkViolationRecord;

import com.kwai.feature.api.platform.bridge.beans.JsDownloadParams;

import degrade.DegradeConfig;

import bridgemodel.DeviceStateResult;
import bridgemodel.BannerItem;
import bridgemodel.VerifyInvitationCodeParams;
import bridgemodel.DeviceInfo;
import bridgemodel.InviterTokenResult;
import address.LocationResult;
import bridgemodel.FuzzyLocationInfo;
import bridgemodel.NetworkInfo;
import bridgemodel.SimOperatorInfo;
import info.FollowStateResult;
import bridgemodel.FollowParams;
import bridgemodel.LocationParams;
import bridgemodel.AppInfo;

import app.bridge.context.BridgeContext;

public interface SystemBridge extends BridgeModule {

    @Override
    default String getModuleName() {
        return "system";
    }

    /**
     * The annotation string, not the Java name, is the bridge name here; renaming the method
     * leaves "installedAppVersion" unchanged.
     */
    @BridgeMethod("installedAppVersion")
    void  queryInstalledAppVersion(Activity activity, @BridgeParam("identifier") String identifier, BridgeCallback<Object> callback);

    /**
     * JsDownloadParams is also taken by installApk and download, so a change to that model's
     * fields reaches all three methods.
     */
    @BridgeMethod("downloadProgress")
    void downloadProgress(@BridgeParam JsDownloadParams params, BridgeCallback<Object> callback);



    @BridgeMethod("getNetworkType")
    NetworkInfo getNetworkType(Context context);

    @BridgeMethod("getSimOperatorInfo")
    SimOperatorInfo getSimOperatorInfo();

    @BridgeMethod("getDeviceInfo")
    DeviceInfo getDeviceInfo(Context context);

    /**
     * The bridge name "gete2" is lower-case while the Java method is getE2; the result comes back
     * as an untyped Object through the callback.
     */
    @BridgeMethod("gete2")
    void getE2(BridgeCallback<Object> callback);

    @BridgeMethod(value = "getAppInfo")
    AppInfo getAppInfo(Context context);

    @BridgeMethod("needDegrade")
    DegradeConfig needDegrade(@BridgeParam String scene);

    /**
     * Returns a primitive long under returnKey "serverTimeStamp", so the method itself can never
     * yield null.
     */
    @BridgeMethod(returnKey = "serverTimeStamp", value = "getServerTime")
    long getServerTime();


    /**
     * Answers through a DeviceStateResult callback rather than a return value, in the same shape
     * as isDeviceLandscape below.
     */
    @BridgeMethod("isPad")
    void isPad(BridgeCallback<DeviceStateResult> securityInfoBridgeCallback);

    @BridgeMethod("deviceIsLandscape")
    void isDeviceLandscape(BridgeCallback<DeviceStateResult> callback);

    @BridgeMethod(value = "getNavigationBarHeight", returnKey = "height")
    int getNavigationBarHeight(Context context);

    @BridgeMethod(value = "isHarmonyOs", returnKey = "isHarmonyOs")
    boolean isHarmonyOs();

    /**
     * getSystemLocationPermission, getLocationPermission and getUserLocationPermission all declare
     * returnKey "hasPermission"; only this first one takes a Context, the other two a biz key.
     */
    @BridgeMethod(value = "getSystemLocationPermission", returnKey = "hasPermission")
    boolean getSystemLocationPermission(Context activity);

    @BridgeMethod(value = "getLocationPermission", returnKey = "hasPermission")
    boolean getLocationPermission(@BridgeParam("biz") String biz);

    @BridgeMethod(value = "getUserLocationPermission", returnKey = "hasPermission")
    boolean getUserLocationPermission(@BridgeParam("biz") String biz);

    @BridgeMethod(value = "isUserLocationInCoolDownTime", returnKey = "inCoolDownTime")
    boolean isUserLocationInCoolDownTime(@BridgeParam("biz") String biz);

    /**
     * requestLocation and requestCurrentLocation share the LocationParams model and the
     * LocationResult callback, while requestLocationWithoutCustomDialog takes its inputs as four
     * separate keyed strings.
     */
    @BridgeMethod("requestLocation")
    void requestLocation(Context activity, @BridgeParam LocationParams params, BridgeCallback<LocationResult> bridgeCallback);

    @BridgeMethod("requestLocationWithoutCustomDialog")
    void requestLocationWithoutCustomDialog(Context activity, @BridgeParam("biz") String biz, @BridgeParam("statKey") String statKey, @BridgeParam("alertScene") String alertScene, @BridgeParam("updateLocationScene") String updateLocationScene, BridgeCallback<LocationResult> bridgeCallback);

    /**
     * Unlike the other location requests here, it answers with FuzzyLocationInfo rather than
     * LocationResult.
     */
    @BridgeMethod("requestGCJ02LocationForExternalEntity")
    void requestGCJ02LocationForExternalEntity(Context activity, @BridgeParam("identifier") String identifier, @BridgeParam("scene") String scene, BridgeCallback<FuzzyLocationInfo> bridgeCallback);

    /**
     * The only location request here that takes no Context; it is keyed by biz alone.
     */
    @BridgeMethod("getLocationCityInfo")
    void getLocationCityInfo(@BridgeParam("biz") String biz, BridgeCallback<LocationResult> bridgeCallback);

    @BridgeMethod("requestCurrentLocation")
    void requestCurrentLocation(Context activity, @BridgeParam LocationParams locationRequestParams, BridgeCallback<LocationResult> bridgeCallback);

    @BridgeMethod("openSettingNotification")
    void openSettingNotification(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod(returnKey = "permitted", value = "getPushPermission")
    boolean getPushPermission(Context context);

    /**
     * The only method in this module that sets notifySuccess = true; it returns void and takes no
     * callback.
     */
    @BridgeMethod(value = "collapseKeyboard", notifySuccess = true)
    void collapseKeyboard(Activity activity);

    @BridgeMethod(value = "getIsGPSOpen", returnKey = "isGPSOpen")
    boolean getIsGPSOpen();

    /**
     * shareInvitationCode, showSuccessToast and showInvitationCodeAlert are the three methods here
     * with forceMainThread = true, and all three return void with no callback.
     */
    @BridgeMethod(value = "shareInvitationCode", forceMainThread = true)
    void shareInvitationCode(Activity activity, @BridgeParam("code") String code);

    /**
     * The key "register" binds to the Java parameter listen; as a primitive boolean it always
     * holds a value and cannot be null.
     */
    @BridgeMethod("shakeDetection")
    void shakeDetection(BridgeContext bridgeContext, @BridgeParam("register") boolean listen);

    @BridgeMethod(value = "isBottomNavigationBarShown", returnKey = "shown")
    boolean isBottomNavigationBarShown(Context context, @BridgeParam("needDefCheck") boolean needDefCheck);

    @BridgeMethod("switchLanguage")
    void switchLanguage(Activity activity, @BridgeParam("language") String language, BridgeCallback<Object> callback);

    @BridgeMethod("openPushPermission")
    void openPushPermission(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod(returnKey = "score", value = "getNetworkQualityScore")
    int getNetworkQualityScore();


    /**
     * The type FollowParams, not the parameter name resourceLoadInfo, fixes what this method
     * takes.
     */
    @BridgeMethod("changeFollowState")
    void changeFollowState(@BridgeParam FollowParams resourceLoadInfo, BridgeCallback<FollowStateResult> callback);

    @BridgeMethod(value = "showSuccessToast", forceMainThread = true)
    void showSuccessToast(@BridgeParam("msg")String msg);


    @BridgeMethod("reportElementClick")
    void reportElementClick(@BridgeParam WorkViolationRecord rlmRpcReportElementClickRequest);


    @BridgeMethod("installApk")
    void installApk(@BridgeParam JsDownloadParams params);

    /**
     * Takes a whole params model and answers with an InviterTokenResult through the callback.
     */
    @BridgeMethod("verifyInvitationCode")
    void verifyInvitationCode(@BridgeParam VerifyInvitationCodeParams params, BridgeCallback<InviterTokenResult> callback);

    /**
     * The only method in this module that takes both a BridgeContext and an Activity, alongside
     * the JsDownloadParams it shares with downloadProgress and installApk.
     */
    @BridgeMethod("download")
    void download(BridgeContext context, Activity activity, @BridgeParam JsDownloadParams params, BridgeCallback<Object> callback);

    @BridgeMethod("deleteAccount")
    void deleteAccount(Activity cxt);

    @BridgeMethod(value = "showInvitationCodeAlert", forceMainThread = true)
    void showInvitationCodeAlert(@BridgeParam BannerItem data);
}
