/*
 * Serializable Gson model of two integer versions, keyed krn_sdk_version and basic_bundle_version.
 */
package app.request2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VersionInfo implements Serializable {
    @SerializedName("krn_sdk_version")
    public int mKrnSdkVersion;

    @SerializedName("basic_bundle_version")
    public int mBasicBundleVersion;
}
