package app.jaltaria;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PackageCleanConfig {

    /**
     * The three list fields have no default and stay null until assigned.
     */
    @qj.c_2("sdCardPackage")
    public List<PackageSizeInfo> mSdCardPackageSizeInfo;

    @qj.c_2("innerPackage")
    public List<PackageSizeInfo> mInnerPackageSizeInfo;

    @qj.c_2("gifshow")
    public List<PackageSizeInfo> mGifshowPackageSizeInfo;

    /**
     * Defaults to one day, 86,400,000 ms.
     */
    @qj.c_2("calIntervalMills")
    public long mCalIntervalMills = TimeUnit.DAYS.toMillis(1);

    @qj.c_2("isCalOptEnabled")
    public boolean mIsCalOptEnabled = true;

    /**
     * Default depth is 4.
     */
    @qj.c_2("collectMaxDepth")
    public int mCollectMaxDepth = 4;

    public static class PackageSizeInfo {

        @qj.c_2("path")
        public String mPath;

        @qj.c_2("policy")
        public int mPolicy;
    }
}
