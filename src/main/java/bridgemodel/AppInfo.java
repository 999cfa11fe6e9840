/*
 * Gson reads and writes each public field under the key in its SerializedName, so the page sees
 * those keys, not the field names; it is Serializable so it can also be passed as a whole.
 */
package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What the system module's getAppInfo answers about the app, its user and its language.
 */
public class AppInfo implements Serializable {
    /**
     * A primitive int, so it is never null: an unset result goes out as 0.
     */
    @SerializedName("result")
    public int mResult;
    @SerializedName("kpn")
    public String mKpn;
    @SerializedName("kpf")
    public String mKpf;
    @SerializedName("userId")
    public String mUserId;
    @SerializedName("deviceId")
    public String mDeviceId;
    @SerializedName("c")
    public String mC;
    @SerializedName("ver")
    public String mVer;
    @SerializedName("appVer")
    public String mAppVer;
    @SerializedName("language")
    public String mLanguage;
    @SerializedName("valmeDexLanguage")
    public String mValmeDexLanguage;
    @SerializedName("supportLanguage")
    public List<String> mSupportLanguage;
    @SerializedName("countryCode")
    public String mCountryCode;
    @SerializedName("bundleId")
    public String mBundleId;
}
