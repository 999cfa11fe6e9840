/*
 * Builds a fresh DeviceInfo on each call. App name and context come from KrnManager's context.
 * Product, version, ids and locale come from its EnvInfo. Manufacturer, model and OS release are
 * read from Build. Hardware identifiers come from SystemUtil. Screen, status bar and title bar
 * sizes come from DimensionUtils and a dimension resource. The static cachedVersionInfo is not
 * read or written here.
 */
package app.request2;

import app.env.EnvInfo;
import app.krn.KrnManager;
import util.DimensionUtils;
import util.InputUtils;
import util.StringUtils2;

import android.content.Context;
import android.os.Build;

import com.velbeno.utility.SystemUtil;

import krn.display.DisplayHookHelper;

public final class DeviceInfoCollector {

    public static VersionInfo cachedVersionInfo; public static DeviceInfo collectDeviceInfo() {

        DeviceInfo deviceInfo = new DeviceInfo();

        EnvInfo envInfo = KrnManager.get().getEnvInfo();
        Context context = KrnManager.get().getContext();

        deviceInfo.mAppName = context.getPackageName();
        deviceInfo.mProductName = envInfo.getProductName();
        deviceInfo.mAppVersion = envInfo.getAppVersion();

        String deviceManufacturer = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;

        // For example, manufacturer "maker" and model "X1" give "maker(X1)", while mModel keeps
        // just "X1".
        deviceInfo.mManufacturer = deviceManufacturer + "(" + deviceModel + ")";
        deviceInfo.mModel = deviceModel;
        // A release of "13" becomes "ANDROID_13".
        deviceInfo.mSystemVersion = "ANDROID_" + Build.VERSION.RELEASE;

        deviceInfo.mUUID = envInfo.getDeviceId();
        // Only the oaid passes through nullToEmpty; uuid and globalId are stored exactly as
        // EnvInfo returns them.
        deviceInfo.mOaid = StringUtils2.nullToEmpty(envInfo.getOaid());
        deviceInfo.mGlobalId = envInfo.getGlobalId();

        deviceInfo.mLocale = envInfo.getLocale();
        deviceInfo.mNetworkType = InputUtils.getNetworkType(context);


        // IMEI is fetched regardless of canReadDeviceIds, while that flag is passed to the MAC
        // lookup and gates the Android id below.
        deviceInfo.mImei = StringUtils2.sanitize(SystemUtil.getImei(context));
        deviceInfo.mMac = StringUtils2.sanitize(SystemUtil.getMacAddress(context, envInfo.canReadDeviceIds()));
        if (envInfo.canReadDeviceIds()) {
            deviceInfo.mAndroidId = SystemUtil.getAndroidId(context, "");
        } else {
            deviceInfo.mAndroidId = "";
        }

        deviceInfo.mScreenWidth = DimensionUtils.getScreenWidth(context);
        deviceInfo.mScreenHeight = DimensionUtils.getScreenHeight(context);
        deviceInfo.mStatusBarHeight = DimensionUtils.getStatusBarHeight(context);
        // title bar height dimension resource
        deviceInfo.mTitleBarHeight = DisplayHookHelper.getDimensionPixelOffsetHooked(context.getResources(), 2131165897);

        // Nothing is cached, so each call re-reads every source.
        return deviceInfo;
    }
}
