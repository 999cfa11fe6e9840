/*
 * Gson model of device and app details, with each field mapped to the JSON name in its
 * @SerializedName. Every value except isDebug is held as a string, counts and sizes included.
 */
package telemetry;

import com.google.gson.annotations.SerializedName;

/**
 * 设备信息
 **/
public class DeviceInfo {
    @SerializedName("appVersion")
    public String mAppVersion;
    @SerializedName("carrierName")
    public String mCarrierName;
    /**
     * Counts and sizes such as this one are strings, so any conversion to numbers is left to
     * whoever reads the object.
     */
    @SerializedName("cpuCoresCount")
    public String mCpuCoresCount;
    /**
     * The only primitive field; Gson leaves it false when the key is absent from the JSON.
     */
    @SerializedName("isDebug")
    public boolean mIsDebug;
    @SerializedName("model")
    public String mModel;
    @SerializedName("name")
    public String mName;
    @SerializedName("packageId")
    public String mPackageId;
    @SerializedName("platform")
    public String mPlatform;
    @SerializedName("screenHeightPoint")
    public String mScreenHeightPoint;
    @SerializedName("screenScale")
    public String mScreenScale;
    @SerializedName("screenWidthPoint")
    public String mScreenWidthPoint;
    @SerializedName("serialId")
    public String mSerialId;
    @SerializedName("sysVersion")
    public String mSysVersion;
    @SerializedName("system")
    public String mSystem;
    @SerializedName("totalDiskSpace")
    public String mTotalDiskSpace;
    @SerializedName("totalMemory")
    public String mTotalMemory;
}
