/*
 * Gson-mapped lists of package paths for the "sdCardPackage" and "innerPackage" keys.
 */
package app.jaltaria;

import java.util.List;

public class PackageClearList {
    @com.google.gson.annotations.SerializedName("sdCardPackage")
    public List<String> mSdCard;

    @com.google.gson.annotations.SerializedName("innerPackage")
    public List<String> mInnerPackage;
}
