/*
 * Plain Gson-mapped record of one CDN resource load: the URL, host and IP used, integer type and
 * status codes, byte sizes, time costs, retry count and free-text notes. It has no logic; callers
 * fill the public fields directly, and each JSON key is the field name without its m prefix.
 */
package prefetch.warmup;

public class CdnLoadStat {

    @com.google.gson.annotations.SerializedName("url")
    public String mUrl;

    @com.google.gson.annotations.SerializedName("host")
    public String mHost;

    @com.google.gson.annotations.SerializedName("ip")
    public String mIp;

    @com.google.gson.annotations.SerializedName("resourceType")
    public int mResourceType;

    @com.google.gson.annotations.SerializedName("loadStatus")
    public int mLoadStatus;

    @com.google.gson.annotations.SerializedName("totalCost")
    public long mTotalCost;

    @com.google.gson.annotations.SerializedName("totalFileSize")
    public long mTotalFileSize;

    @com.google.gson.annotations.SerializedName("downloadedSize")
    public long mDownloadedSize;

    @com.google.gson.annotations.SerializedName("networkCost")
    public long mNetworkCost;

    @com.google.gson.annotations.SerializedName("fileId")
    public String mFileId;

    @com.google.gson.annotations.SerializedName("extraMessage")
    public String mExtraMessage;

    @com.google.gson.annotations.SerializedName("isLastUrl")
    public boolean mIsLastUrl;

    @com.google.gson.annotations.SerializedName("retryTimes")
    public int mRetryTimes;

    /**
     * Held as a String, so Gson writes it as one escaped string value rather than as a nested
     * object.
     */
    @com.google.gson.annotations.SerializedName("cdnStatJson")
    public String mCdnStatJson;

    @com.google.gson.annotations.SerializedName("expectedSize")
    public long mExpectedSize;

    @com.google.gson.annotations.SerializedName("enableBrisaNorSample")
    public boolean mEnableBrisaNorSample;
}
