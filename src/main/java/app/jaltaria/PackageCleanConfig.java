/*
 * Gson-mapped package cleaning settings: three lists of path-and-policy entries plus tuning
 * values. The lists stay null when absent; the scalars keep their defaults.
 */
package app.jaltaria;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PackageCleanConfig {

    @com.google.gson.annotations.SerializedName("sdCardPackage")
    public List<PackageSizeInfo> mSdCardPackageSizeInfo;

    @com.google.gson.annotations.SerializedName("innerPackage")
    public List<PackageSizeInfo> mInnerPackageSizeInfo;

    @com.google.gson.annotations.SerializedName("gifshow")
    public List<PackageSizeInfo> mGifshowPackageSizeInfo;

    /**
     * TimeUnit.DAYS.toMillis(1) yields 86,400,000 milliseconds.
     */
    @com.google.gson.annotations.SerializedName("calIntervalMills")
    public long mCalIntervalMills = TimeUnit.DAYS.toMillis(1);

    @com.google.gson.annotations.SerializedName("isCalOptEnabled")
    public boolean mIsCalOptEnabled = true;

    /**
     * Defaults to a depth of 4 when the key is missing.
     */
    @com.google.gson.annotations.SerializedName("collectMaxDepth")
    public int mCollectMaxDepth = 4;

    /**
     * One entry pairing a path with an integer policy code.
     */
    public static class PackageSizeInfo {

        @com.google.gson.annotations.SerializedName("path")
        public String mPath;

        @com.google.gson.annotations.SerializedName("policy")
        public int mPolicy;
    }
}
