package prefetch.warmup;

/**
 * Plain data holder with no logic. Fields are public and mutable and stay null, 0 or false when
 * unset. mCdnStatJson is held as text, not parsed.
 */
public class CdnLoadStat {

    @qj.c_2("url")
    public String mUrl;

    @qj.c_2("host")
    public String mHost;

    @qj.c_2("ip")
    public String mIp;

    @qj.c_2("resourceType")
    public int mResourceType;

    @qj.c_2("loadStatus")
    public int mLoadStatus;

    @qj.c_2("totalCost")
    public long mTotalCost;

    @qj.c_2("totalFileSize")
    public long mTotalFileSize;

    @qj.c_2("downloadedSize")
    public long mDownloadedSize;

    @qj.c_2("networkCost")
    public long mNetworkCost;

    @qj.c_2("fileId")
    public String mFileId;

    @qj.c_2("extraMessage")
    public String mExtraMessage;

    @qj.c_2("isLastUrl")
    public boolean mIsLastUrl;

    @qj.c_2("retryTimes")
    public int mRetryTimes;

    @qj.c_2("cdnStatJson")
    public String mCdnStatJson;

    @qj.c_2("expectedSize")
    public long mExpectedSize;

    @qj.c_2("enableBrisaNorSample")
    public boolean mEnableBrisaNorSample;
}
