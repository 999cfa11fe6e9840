/*
 * Holds one record of LocalStore's JSON file and converts it to and from JSON. toJson writes every
 * field but leaves out the null ones, and fromJson reads them back, filling defaults for keys that
 * are absent. extraInfo travels as a string and is parsed back through parseJson. getUniqueKey is
 * the key LocalStore matches records by when it replaces or deletes them. Every field is final
 * once the record is built, except flags, which fromJson sets afterwards.
 */
package app.bundle.cleanup;

import com.kwai.kxb.BundleSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One installed bundle as the local store keeps it: where it came from, its version, the zip it
 * was installed from and the directory it was unpacked into.
 */
public final class LocalBundleEntry {
    @NotNull
    public final String bundleId;
    @NotNull
    public final BundleSource source;
    public final int versionCode;
    @NotNull
    public final String versionName;
    @Nullable
    public final String url;
    @Nullable
    public final String md5;
    @Nullable
    public final String tag;
    @Nullable
    public final String installPath;
    /**
     * Is -1 when a stored record has no taskId key, since fromJson falls back to that.
     */
    public final long taskId;
    /**
     * Is 0 when a stored record has no publishStatus key.
     */
    public final int publishStatus;
    /**
     * A directory left over from an earlier install of this bundle, deleted by the next cleanup.
     */
    @Nullable
    public final String dirtyPath;
    @Nullable
    public final String diffUrl;
    @Nullable
    public final String diffMd5;
    @Nullable
    public final JSONObject extraInfo;
    @Nullable
    public final String filtersInfo;
    /**
     * The app's version code when the bundle was installed; 0 when unknown.
     */
    public final long installAppVersion;
    /**
     * No constructor sets this, so it starts at 0; fromJson fills it from the stored record after
     * construction, and toJson writes it back.
     */
    public int flags;

    /**
     * Stores each argument as given, without checks, and leaves flags at 0.
     */
    public LocalBundleEntry(@NotNull String bundleId, @NotNull BundleSource source, int versionCode,
            @NotNull String versionName, @Nullable String url, @Nullable String md5, @Nullable String tag,
            @Nullable String installPath, long taskId, int publishStatus, @Nullable String dirtyPath,
            @Nullable String diffUrl, @Nullable String diffMd5, @Nullable JSONObject extraInfo,
            @Nullable String filtersInfo, long installAppVersion) {
        this.bundleId = bundleId;
        this.source = source;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        this.md5 = md5;
        this.tag = tag;
        this.installPath = installPath;
        this.taskId = taskId;
        this.publishStatus = publishStatus;
        this.dirtyPath = dirtyPath;
        this.diffUrl = diffUrl;
        this.diffMd5 = diffMd5;
        this.extraInfo = extraInfo;
        this.filtersInfo = filtersInfo;
        this.installAppVersion = installAppVersion;
    }

    /**
     * Each set bit of mask leaves the matching argument out: 64 the tag and 1024 the dirty path.
     */
    public LocalBundleEntry(String bundleId, BundleSource source, int versionCode, String versionName, String url,
            String md5, String tag, String installPath, long taskId, int publishStatus, String dirtyPath,
            String diffUrl, String diffMd5, String extraInfo, String filtersInfo, long installAppVersion, int mask,
            DefaultConstructorMarker marker) {
        // Only bits 64 and 1024 of mask are read, and marker is never used. For example, mask 1088
        // (64 + 1024) drops both tag and dirtyPath, while mask 0 keeps every argument. extraInfo
        // arrives as a string, so an empty or malformed value becomes null here instead of
        // throwing.
        this(bundleId, source, versionCode, versionName, url, md5, (mask & 64) != 0 ? null : tag, installPath,
                taskId, publishStatus, (mask & 1024) != 0 ? null : dirtyPath, diffUrl, diffMd5,
                parseJson(extraInfo), filtersInfo, installAppVersion);
    }

    @Nullable
    public static JSONObject parseJson(@Nullable String json) {
        // A null or empty string gives null, and so does text that is not a valid JSON object.
        // Callers therefore cannot tell a missing value from a broken one.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    @NotNull
    public final String getBundleId() {
        return this.bundleId;
    }

    @NotNull
    public final BundleSource getSource() {
        return this.source;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @NotNull
    public final String getVersionName() {
        return this.versionName;
    }

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    @Nullable
    public final String getInstallPath() {
        return this.installPath;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    @Nullable
    public final String getDirtyPath() {
        return this.dirtyPath;
    }

    @Nullable
    public final String getFiltersInfo() {
        return this.filtersInfo;
    }

    public final long getInstallAppVersion() {
        return this.installAppVersion;
    }

    public final int getFlags() {
        return this.flags;
    }

    /**
     * Tells one stored record from another: the same version installed twice lands in two
     * directories.
     */
    @NotNull
    public final String getUniqueKey() {
        // With bundleId "home", versionCode 3 and installPath "/x/home/3", the key is
        // "home_3_/x/home/3". A null installPath is appended as the text "null".
        return this.bundleId + "_" + this.versionCode + "_" + this.installPath;
    }

    @NotNull
    public final JSONObject toJson() throws JSONException {
        // putOpt skips null values, so a null field leaves no key at all. fromJson reads a missing
        // key back as null or as its default.
        JSONObject json = new JSONObject();
        json.put("bundleId", this.bundleId);
        // The source is stored by its enum name. When reading, valueOf throws
        // IllegalArgumentException for a name the enum no longer has, and LocalStore's read
        // catches that along with its other exceptions.
        json.put("source", this.source.name());
        json.put("versionCode", this.versionCode);
        json.put("versionName", this.versionName);
        json.putOpt("url", this.url);
        json.putOpt("md5", this.md5);
        json.putOpt("tag", this.tag);
        json.putOpt("installPath", this.installPath);
        json.put("taskId", this.taskId);
        json.put("publishStatus", this.publishStatus);
        json.putOpt("dirtyPath", this.dirtyPath);
        json.putOpt("diffUrl", this.diffUrl);
        json.putOpt("diffMd5", this.diffMd5);
        // extraInfo is stored as a JSON string, not as a nested object, which is why fromJson
        // passes it through parseJson.
        json.putOpt("extraInfo", this.extraInfo == null ? null : this.extraInfo.toString());
        json.putOpt("filtersInfo", this.filtersInfo);
        json.put("installAppVersion", this.installAppVersion);
        json.put("flags", this.flags);
        return json;
    }

    @NotNull
    public static LocalBundleEntry fromJson(@NotNull JSONObject json) throws JSONException {
        // bundleId, source and versionCode are required: getString and getInt throw JSONException
        // when they are missing. versionName defaults to "", taskId to -1, and publishStatus and
        // installAppVersion to 0.
        LocalBundleEntry entry = new LocalBundleEntry(json.getString("bundleId"),
                BundleSource.valueOf(json.getString("source")), json.getInt("versionCode"),
                json.optString("versionName", ""), optString(json, "url"), optString(json, "md5"),
                optString(json, "tag"), optString(json, "installPath"), json.optLong("taskId", -1L),
                json.optInt("publishStatus"), optString(json, "dirtyPath"), optString(json, "diffUrl"),
                optString(json, "diffMd5"), parseJson(optString(json, "extraInfo")), optString(json, "filtersInfo"),
                json.optLong("installAppVersion"));
        entry.flags = json.optInt("flags");
        return entry;
    }

    @Nullable
    private static String optString(JSONObject json, String name) {
        // isNull is true both for a missing key and for an explicit JSON null, so both give null
        // here, not the empty string that optString alone would return.
        return json.isNull(name) ? null : json.optString(name);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints only the fields that identify the record, leaving out the urls, md5 values, tag,
        // extraInfo and flags.
        return "LocalBundleEntry(bundleId=" + this.bundleId + ", versionCode=" + this.versionCode + ", versionName="
                + this.versionName + ", source=" + this.source + ", taskId=" + this.taskId + ", installPath="
                + this.installPath + ")";
    }
}
