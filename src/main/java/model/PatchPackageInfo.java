package model;

import com.google.gson.annotations.SerializedName;

/**
 * A patch the server offers for a package: the version it applies to, its url and md5.
 */
public class PatchPackageInfo {
    @SerializedName("md5")
    public String md5 = "";
    @SerializedName("sourceVersion")
    public int sourceVersion;
    public String patchPackageUrl;
}
