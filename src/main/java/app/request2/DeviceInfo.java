/*
 * Serializable Gson model of app and device details, each field written under its annotated JSON
 * key. Instances are filled by DeviceInfoCollector.collectDeviceInfo.
 */
package app.request2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo implements Serializable {

    @SerializedName("appName")
    public String mAppName;

    @SerializedName("product_name")
    public String mProductName;

    @SerializedName("appVersion")
    public String mAppVersion;

    /**
     * Holds manufacturer and model combined as "maker(model)", not the bare manufacturer.
     */
    @SerializedName("manufacturer")
    public String mManufacturer;

    @SerializedName("model")
    public String mModel;

    /**
     * Holds "ANDROID_" followed by the OS release.
     */
    @SerializedName("systemVersion")
    public String mSystemVersion;

    @SerializedName("uuid")
    public String mUUID;

    @SerializedName("oaid")
    public String mOaid;

    @SerializedName("globalId")
    public String mGlobalId;

    @SerializedName("locale")
    public String mLocale;

    @Deprecated
    @SerializedName("networkType")
    public String mNetworkType;

    @SerializedName("imei")
    public String mImei;

    @SerializedName("mac")
    public String mMac;

    /**
     * Empty string, not null, when the environment says device ids may not be read.
     */
    @SerializedName("androidId")
    public String mAndroidId;

    /**
     * Screen and bar sizes come from DimensionUtils and the title bar dimension resource.
     */
    @SerializedName("screenHeight")
    public int mScreenHeight;

    @SerializedName("screenWidth")
    public int mScreenWidth;

    @SerializedName("statusBarHeight")
    public int mStatusBarHeight;

    @SerializedName("titleBarHeight")
    public int mTitleBarHeight;
}
