package model;

import com.google.gson.annotations.SerializedName;

/**
 * A package's patch, with the v2 incremental variant when the server has one.
 */
public class PatchPackage extends PatchPackageInfo {
    @SerializedName("v2IncrementalPkg")
    public PatchPackageInfo v2IncrementalPkg;
}
