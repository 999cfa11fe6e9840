package app.request2;

import java.io.Serializable;

import qj.c_2;

/**
 * Device description sent with requests. Each field is stored under the key named in its
 * annotation.
 */
public final class DeviceInfo implements Serializable {

    @c_2("appName")
    public String mAppName;

    @c_2("product_name")
    public String mProductName;

    @c_2("appVersion")
    public String mAppVersion;

    /**
     * Holds the manufacturer followed by the model in parentheses, not the manufacturer alone.
     */
    @c_2("manufacturer")
    public String mManufacturer;

    @c_2("model")
    public String mModel;

    @c_2("systemVersion")
    public String mSystemVersion;

    @c_2("uuid")
    public String mUUID;

    @c_2("oaid")
    public String mOaid;

    @c_2("globalId")
    public String mGlobalId;

    @c_2("locale")
    public String mLocale;

    @Deprecated
    @c_2("networkType")
    public String mNetworkType;

    /**
     * The IMEI and MAC values are passed through StringUtils2.sanitize before they are stored.
     */
    @c_2("imei")
    public String mImei;

    @c_2("mac")
    public String mMac;

    @c_2("androidId")
    public String mAndroidId;

    @c_2("screenHeight")
    public int mScreenHeight;

    @c_2("screenWidth")
    public int mScreenWidth;

    @c_2("statusBarHeight")
    public int mStatusBarHeight;

    @c_2("titleBarHeight")
    public int mTitleBarHeight;
}
