package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The device as the getDeviceInfo bridges describe it. The platform module fills the screen,
 * identity and app fields, the system module the result, system, model, name and IMEI; what a
 * module leaves unset is left out of the answer.
 */
public class DeviceInfo implements Serializable {
    @SerializedName("result")
    public Integer mResult;
    @SerializedName("sys")
    public String mSys;
    @SerializedName("mod")
    public String mMod;
    @SerializedName("deviceName")
    public String mDeviceName;
    @SerializedName("appVersion")
    public String mAppVersion;
    @SerializedName("manufacturer")
    public String mManufacturer;
    @SerializedName("model")
    public String mModel;
    @SerializedName("systemVersion")
    public String mSystemVersion;
    @SerializedName("uuid")
    public String mUUID;
    @SerializedName("locale")
    public String mLocale;
    @SerializedName("networkType")
    public String mNetworkType;
    @SerializedName("imei")
    public String mImei;
    @SerializedName("oaid")
    public String mOaid;
    @SerializedName("androidId")
    public String mAndroidId;
    @SerializedName("mac")
    public String mMac;
    @SerializedName("screenWidth")
    public Integer mScreenWidth;
    @SerializedName("screenHeight")
    public Integer mScreenHeight;
    @SerializedName("statusBarHeight")
    public Integer mStatusBarHeight;
    @SerializedName("titleBarHeight")
    public Integer mTitleBarHeight;
    @SerializedName("statusBarHeightWithoutDPI")
    public Integer mStatusBarHeightWithoutDPI;
    @SerializedName("titleBarHeightWithoutDPI")
    public Integer mTitleBarHeightWithoutDPI;
    @SerializedName("carrierName")
    public String carrierName;
    @SerializedName("globalId")
    public String mGlobalId;
    @SerializedName("canUpgrade")
    public Boolean canUpgrade;
}
