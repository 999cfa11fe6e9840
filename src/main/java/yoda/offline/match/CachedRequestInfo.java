package yoda.offline.match;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import response.OfflineBizConfig;

/**
 * A package's latest info from the server, kept in memory per hyId while it is downloaded,
 * patched and installed.
 */
public final class CachedRequestInfo {
    @NotNull
    @JvmField
    public final String hyId;
    @JvmField
    public int version;
    @JvmField
    public int loadType;
    @JvmField
    public int packageType;
    @NotNull
    @JvmField
    public String packageUrl = "";
    @NotNull
    @JvmField
    public String md5 = "";
    @JvmField
    public boolean isImportant;
    @JvmField
    public int updateMode;
    /**
     * file -> domain it is served under.
     */
    @NotNull
    @JvmField
    public Map<String, String> domainFileMap = new LinkedHashMap<>();
    @Nullable
    @JvmField
    public String status;
    @JvmField
    public boolean isThrottled;
    @JvmField
    public boolean isCommon;
    @Nullable
    @JvmField
    public OfflineBizConfig offlineBizConfig;
    @Nullable
    @JvmField
    public String noDiffCode;
    @Nullable
    @JvmField
    public PatchInfo patch;
    @JvmField
    public int oldVersion = -1;
    @Nullable
    @JvmField
    public String delCode;
    @Nullable
    @JvmField
    public Long delTime;
    /**
     * When the package last failed to match a request; passed to the downloader as lastAccessTime.
     */
    @Nullable
    @JvmField
    public Long misMatchTime;
    @JvmField
    public long downloadCostTime;
    /**
     * The result type of the last failed download.
     */
    @Nullable
    @JvmField
    public String downloadFailCode;
    /**
     * In seconds.
     */
    @JvmField
    public long lastRefreshTime;
    /**
     * Set once a pending patch has been given up for a broken package.
     */
    @JvmField
    public boolean isHandled;

    public CachedRequestInfo(@NotNull String hyId) {
        this.hyId = hyId;
    }

    /**
     * Clears what a previous download attempt left on freshly fetched info.
     */
    public void prepare() {
        isHandled = false;
        downloadCostTime = 0L;
    }

    public void markHandled() {
        isHandled = true;
    }

    public void markDownloadFailed() {
        status = "DOWNLOAD_FAILED";
    }

    public void setPatch(@Nullable PatchInfo patch) {
        this.patch = patch;
    }

    public void updatePatchState(@Nullable PatchInfo patch) {
        this.patch = patch;
    }

    public void updateDelCode(@Nullable String delCode) {
        this.delCode = delCode;
        this.delTime = System.currentTimeMillis();
    }

    /**
     * Important packages are downloaded first (a lower priority runs first).
     */
    public int downloadPriority() {
        return isImportant ? 0 : 1;
    }

    /**
     * A package found broken is fetched again only on a supported device.
     */
    public boolean needRefresh(boolean deviceSupported) {
        return deviceSupported;
    }

    /**
     * The local copy is broken, so the refresh fetches the whole package rather than a patch.
     */
    public void onRefresh() {
        patch = null;
        isHandled = false;
    }
}
