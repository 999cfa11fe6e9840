/*
 * Holds one bundle version as the update data describes it, on top of the id, version and task id
 * kept by BundleConfig. It carries the full download's url, mirror urls and md5, the patch's url,
 * urls and md5, and free-form extra info. The download fields are final and fixed by the
 * constructor; the rest are public mutable fields set afterwards, some with defaults.
 */
package kds.patch;

import com.kwai.kxb.update.model.DownloadPriority;

import java.util.List;

import bundle.config.BundleConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A bundle version the update interface offered: where to download it whole or as a patch, and
 * what the server says about it.
 */
public class RemoteBundleConfig extends BundleConfig {
    @NotNull
    public final String url;
    @Nullable
    public final List<String> urls;
    @NotNull
    public final String md5;
    @Nullable
    public final String diffUrl;
    @Nullable
    public final List<String> diffUrls;
    @Nullable
    public final String diffMd5;
    @Nullable
    public final String extraInfo;
    /**
     * Boxed Booleans, so null stays distinct from false and readers must handle three states.
     */
    @Nullable
    public Boolean offline;
    @Nullable
    public Boolean rollback;
    /**
     * Stays Middle unless set after construction.
     */
    @NotNull
    public DownloadPriority downloadPriority = DownloadPriority.Middle;
    public int priority;
    /**
     * True unless set otherwise after construction.
     */
    public boolean canDownloadImmediately = true;
    /**
     * Null until set; PatchApplier puts it into the message of the error it throws for a patch.
     */
    @Nullable
    public String diffMode;
    @Nullable
    public String filtersInfo;
    public int publishStatus;
    /**
     * The tag and version code the request carried for the installed copy of this bundle.
     */
    @Nullable
    public String tag;
    @Nullable
    public Integer patchVersion;

    /**
     * The first four arguments go to BundleConfig before any field here is set. url and md5 must
     * not be null; the patch fields, mirror lists and extra info may be.
     */
    public RemoteBundleConfig(@NotNull String bundleId, int versionCode, @NotNull String versionName, long taskId,
            @NotNull String url, @Nullable List<String> urls, @NotNull String md5, @Nullable String diffUrl,
            @Nullable List<String> diffUrls, @Nullable String diffMd5, @Nullable String extraInfo) {
        super(bundleId, versionCode, versionName, taskId);
        this.url = url;
        this.urls = urls;
        this.md5 = md5;
        this.diffUrl = diffUrl;
        this.diffUrls = diffUrls;
        this.diffMd5 = diffMd5;
        this.extraInfo = extraInfo;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getMd5() {
        return this.md5;
    }

    @Nullable
    public final String getDiffUrl() {
        return this.diffUrl;
    }

    @Nullable
    public final String getDiffMd5() {
        return this.diffMd5;
    }

    @Nullable
    public final String getDiffMode() {
        return this.diffMode;
    }

    @Nullable
    public final Boolean getOffline() {
        return this.offline;
    }

    @Nullable
    public final Boolean getRollback() {
        return this.rollback;
    }
}
