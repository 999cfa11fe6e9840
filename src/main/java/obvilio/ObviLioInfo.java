/*
 * Describes one installed bundle: its id, version code and name, and install directory. It also
 * holds a mutable source, task id, cache type, flags, extra JSON, filter text and the
 * LocalBundleEntry it came from. The nested factory fills all of these from a LocalBundleEntry.
 * SerializedName annotations give Gson its JSON keys; unannotated fields use their own names.
 */
package obvilio;

import app.bundle.cleanup.LocalBundleEntry;

import com.kwai.kxb.BundleSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class ObviLioInfo {
    /**
     * A shared factory built with the marker constructor.
     */
    public static final BundleInfoFactory FACTORY = new BundleInfoFactory(null);

    @SerializedName("BundleId")
    public final String bundleId;

    @SerializedName("BundleVersionCode")
    public final int versionCode;

    @SerializedName("BundleVersionName")
    public final String versionName;

    public final String installDirPath;

    @SerializedName("source")
    public BundleSource source;

    @SerializedName("taskId")
    public long taskId;

    public JSONObject extraInfo;

    @SerializedName("cacheType")
    public String cacheType;

    public String filtersInfo;

    public int flags;

    public LocalBundleEntry entity;

    /**
     * Defaults are source REMOTE, taskId -1 and cacheType "UNKNOWN". extraInfo, filtersInfo and
     * entity stay null, and flags stays 0.
     */
    public ObviLioInfo(String bundle_id, int version_code, String version_name, String install_dir_path) {

        this.bundleId = bundle_id;
        this.versionCode = version_code;
        this.versionName = version_name;
        this.installDirPath = install_dir_path;
        this.source = BundleSource.REMOTE;
        this.taskId = -1L;

        this.cacheType = "UNKNOWN";
    }

    // Each set bit of mask replaces the matching argument with its default value
    public ObviLioInfo(String bundle_id, int version_code, String version_name, String install_dir_path, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) replaces bundle_id and version_name with "" and keeps
        // version_code and install_dir_path.
        this((mask & 1) != 0 ? "" : bundle_id,
                (mask & 2) != 0 ? 0 : version_code,
                (mask & 4) != 0 ? "" : version_name,
                (mask & 8) != 0 ? "" : install_dir_path);
    }

    public ObviLioInfo() {
        // Mask 15 sets all four bits, giving "", 0, "" and "" whatever arguments are passed.
        this(null, 0, null, null, 15, null);
    }

    public static final class BundleInfoFactory {

        public BundleInfoFactory() {
        }

        public BundleInfoFactory(DefaultConstructorMarker marker) {
        }

        /**
         * A null install path becomes "". Source, task id, flags, extraInfo, filtersInfo and the
         * entry itself are copied after construction, and cacheType is taken exactly as passed.
         */
        @NotNull
        public final ObviLioInfo create(@NotNull LocalBundleEntry localBundleEntry, @NotNull String cacheTypeStr) {
            ObviLioInfo obviLioInfo;
            String bundleId = localBundleEntry.getBundleId();
            int getVersionCode = localBundleEntry.getVersionCode();
            String getVersionName = localBundleEntry.getVersionName();
            String getInstallPath = localBundleEntry.getInstallPath();
            obviLioInfo = new ObviLioInfo(bundleId,
                    getVersionCode,
                    getVersionName,
                    getInstallPath == null ? "" : getInstallPath);

            obviLioInfo.setSource(localBundleEntry.getSource());
            obviLioInfo.setTaskId(localBundleEntry.getTaskId());
            int getFlag = localBundleEntry.getFlags();
            obviLioInfo.flags = getFlag;
            obviLioInfo.extraInfo = localBundleEntry.extraInfo;
            obviLioInfo.filtersInfo = localBundleEntry.getFiltersInfo();

            obviLioInfo.entity = localBundleEntry;

            obviLioInfo.cacheType = cacheTypeStr;

            return obviLioInfo;
        }

        // Bit 2 of mask selects the default cache type "DISK"
        public static ObviLioInfo createWithDefaults(BundleInfoFactory bundleInfoFactory, LocalBundleEntry localBundleEntry, String cacheTypeStr, int mask, Object marker) {
            // Example: mask 2 gives "DISK" whatever cacheTypeStr holds, while mask 0 keeps
            // cacheTypeStr.
            return bundleInfoFactory.create(localBundleEntry, (mask & 2) != 0 ? "DISK" : cacheTypeStr);
        }
    }


    @NotNull
    public final String getBundleId() {
        return this.bundleId;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @NotNull
    public final String getVersionName() {
        return this.versionName;
    }

    @NotNull
    public final String getInstallDirPath() {
        return this.installDirPath;
    }

    @NotNull
    public final BundleSource getSource() {
        return this.source;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    @Nullable
    public final JSONObject getExtraInfo() {
        return this.extraInfo;
    }

    @NotNull
    public final String getCacheType() {
        return this.cacheType;
    }

    @Nullable
    public final String getFiltersInfo() {
        return this.filtersInfo;
    }

    public final int getFlags() {
        return this.flags;
    }

    @NotNull
    public final LocalBundleEntry getEntity() {
        return this.entity;
    }

    public final void setSource(@NotNull BundleSource bundleSource) {
        this.source = bundleSource;
    }

    public final void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    @Override
    @NotNull
    public String toString() {
        // The text leaves out cacheType, flags and entity.
        return "ObviLioInfo(bundleId=" + this.bundleId
                + ", versionCode=" + this.versionCode
                + ", versionName=" + this.versionName
                + ", installDirPath=" + this.installDirPath
                + ", source=" + this.source
                + ", taskId=" + this.taskId
                + ", extraInfo=" + this.extraInfo
                + ", filtersInfo=" + this.filtersInfo + ")";
    }
}
