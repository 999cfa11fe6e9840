/*
 * Gson model of the params config; a field missing from the JSON keeps its empty tag or disabled
 * IPv6 default.
 */
package app.deviceinfo;

import com.google.gson.annotations.SerializedName;

public final class ParamsConfig {
    @SerializedName("uQaTag")
    public String uQaTag = "";

    @SerializedName("enableIPv6OnAllApi")
    public boolean mEnabledIpv6OnAllApi = false;
}
