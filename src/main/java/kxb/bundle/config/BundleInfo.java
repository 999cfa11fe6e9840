/*
 * Holds one bundle entry read from JSON: its id and version, full and diff download addresses with
 * their checksums, and flags for offline, rollback, priority and immediate download. Each field is
 * a public final bound to a JSON key through SerializedName. The no-arg constructor first gives
 * every field a default, so a decoder that builds through it leaves keys missing from the JSON at
 * those values. Instances compare as values: equals, hashCode and toString all walk the same
 * eighteen fields in the same order, so entries with identical data collapse in sets and map keys.
 */
package kxb.bundle.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Several JSON keys differ from the field names: isGetNow feeds canDownloadImmediately, checksum
 * feeds md5, diffChecksum feeds diffMd5, filters feeds filtersInfo, pStatus feeds publishStatus
 * and version feeds versionCode. Renaming a field is safe, but editing a SerializedName value
 * changes which key is read.
 */
public final class BundleInfo {

    @NotNull
    @SerializedName("bundleId")
    public final String bundleId;
    @SerializedName("isGetNow")
    @Nullable
    public final Boolean canDownloadImmediately;

    @Nullable
    @SerializedName("diffChecksum")
    public final String diffMd5;

    @SerializedName("diffMode")
    @Nullable
    public final String diffMode;

    @SerializedName("diffUrl")
    @Nullable
    public final String diffUrl;

    @SerializedName("diffUrls")
    @Nullable
    public final List<String> diffUrls;

    @SerializedName("downloadPriority")
    @Nullable
    public final Integer downloadPriority;

    /**
     * Kept as a raw JsonElement, so its structure is not parsed here and its part in equals rests
     * on JsonElement's own equality.
     */
    @SerializedName("filters")
    @Nullable
    public final JsonElement filtersInfo;

    @Nullable
    @SerializedName("checksum")
    public final String md5;

    @SerializedName("offline")
    @Nullable
    public final Boolean offline;

    @SerializedName("pStatus")
    @Nullable
    public final Integer publishStatus;

    @SerializedName("rollback")
    @Nullable
    public final Boolean rollback;

    @SerializedName("taskId")
    @Nullable
    public final Long taskId;

    @SerializedName("url")
    @Nullable
    public final String url;

    @SerializedName("urls")
    @Nullable
    public final List<String> urls;

    @SerializedName("version")
    @Nullable
    public final Integer versionCode;

    @SerializedName("versionName")
    @Nullable
    public final String versionName;

    /**
     * Defaults: empty strings for the text fields, empty lists for both URL lists, -1 for
     * versionCode and taskId, 0 for downloadPriority and publishStatus, false for offline and
     * rollback, true for canDownloadImmediately, and null for diffMode, extraInfo and filtersInfo.
     */
    public BundleInfo() {
        this.bundleId = "";
        this.versionCode = -1;
        this.versionName = "";
        this.url = "";
        this.urls = CollectionsKt.emptyList();
        this.md5 = "";
        this.taskId = -1L;
        this.diffUrl = "";
        this.diffUrls = CollectionsKt.emptyList();
        this.diffMd5 = "";
        this.diffMode = null;
        // extraInfo is declared below the constructor, but Java lets a final field be assigned
        // here whatever its textual position.
        this.extraInfo = null;
        this.offline = Boolean.FALSE;
        this.downloadPriority = 0;
        this.rollback = Boolean.FALSE;
        this.canDownloadImmediately = Boolean.TRUE;
        this.filtersInfo = null;
        this.publishStatus = 0;
    }

    @Nullable
    @SerializedName("extraInfo")
    public final String extraInfo;

    /**
     * Only four fields have getters (bundleId, versionCode, offline, rollback); the rest are read
     * directly as public finals.
     */
    @NotNull
    public final String getBundleId() {
        return this.bundleId;
    }

    @Nullable
    public final Integer getVersionCode() {
        return this.versionCode;
    }

    @Nullable
    public final Boolean getOffline() {
        return this.offline;
    }

    @Nullable
    public final Boolean getRollback() {
        return this.rollback;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BundleInfo)) {
            return false;
        }
        BundleInfo bundleInfo = (BundleInfo) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so lists match
        // only element by element in order: the same URLs in a different order make the entries
        // unequal.
        return Intrinsics.areEqual(this.bundleId, bundleInfo.bundleId) && Intrinsics.areEqual(this.versionCode, bundleInfo.versionCode) && Intrinsics.areEqual(this.versionName, bundleInfo.versionName) && Intrinsics.areEqual(this.url, bundleInfo.url) && Intrinsics.areEqual(this.urls, bundleInfo.urls) && Intrinsics.areEqual(this.md5, bundleInfo.md5) && Intrinsics.areEqual(this.taskId, bundleInfo.taskId) && Intrinsics.areEqual(this.diffUrl, bundleInfo.diffUrl) && Intrinsics.areEqual(this.diffUrls, bundleInfo.diffUrls) && Intrinsics.areEqual(this.diffMd5, bundleInfo.diffMd5) && Intrinsics.areEqual(this.diffMode, bundleInfo.diffMode) && Intrinsics.areEqual(this.extraInfo, bundleInfo.extraInfo) && Intrinsics.areEqual(this.offline, bundleInfo.offline) && Intrinsics.areEqual(this.downloadPriority, bundleInfo.downloadPriority) && Intrinsics.areEqual(this.rollback, bundleInfo.rollback) && Intrinsics.areEqual(this.canDownloadImmediately, bundleInfo.canDownloadImmediately) && Intrinsics.areEqual(this.filtersInfo, bundleInfo.filtersInfo) && Intrinsics.areEqual(this.publishStatus, bundleInfo.publishStatus);
    }

    @Override
    public int hashCode() {
        // Folds the eighteen fields in the same order as equals, multiplying by 31 after each and
        // counting a null as 0. Equal entries therefore hash alike. Example: with publishStatus 5
        // and every other field null, the result is 5. Large sums wrap silently in int arithmetic.
        String bundleId = this.bundleId;
        // i stays 0 when publishStatus is null and otherwise takes its hash.
        int i = 0;
        int hashCode = (bundleId != null ? bundleId.hashCode() : 0) * 31;
        Integer versionCode = this.versionCode;
        int hashCode2 = (hashCode + (versionCode != null ? versionCode.hashCode() : 0)) * 31;
        String versionName = this.versionName;
        int hashCode3 = (hashCode2 + (versionName != null ? versionName.hashCode() : 0)) * 31;
        String url = this.url;
        int hashCode4 = (hashCode3 + (url != null ? url.hashCode() : 0)) * 31;
        List<String> urls = this.urls;
        int hashCode5 = (hashCode4 + (urls != null ? urls.hashCode() : 0)) * 31;
        String md5 = this.md5;
        int hashCode6 = (hashCode5 + (md5 != null ? md5.hashCode() : 0)) * 31;
        Long taskId = this.taskId;
        int hashCode7 = (hashCode6 + (taskId != null ? taskId.hashCode() : 0)) * 31;
        String diffUrl = this.diffUrl;
        int hashCode8 = (hashCode7 + (diffUrl != null ? diffUrl.hashCode() : 0)) * 31;
        List<String> diffUrls = this.diffUrls;
        int hashCode9 = (hashCode8 + (diffUrls != null ? diffUrls.hashCode() : 0)) * 31;
        String diffMd5 = this.diffMd5;
        int hashCode10 = (hashCode9 + (diffMd5 != null ? diffMd5.hashCode() : 0)) * 31;
        String diffMode = this.diffMode;
        int hashCode11 = (hashCode10 + (diffMode != null ? diffMode.hashCode() : 0)) * 31;
        String extraInfo = this.extraInfo;
        int hashCode12 = (hashCode11 + (extraInfo != null ? extraInfo.hashCode() : 0)) * 31;
        Boolean offline = this.offline;
        int hashCode13 = (hashCode12 + (offline != null ? offline.hashCode() : 0)) * 31;
        Integer downloadPriority = this.downloadPriority;
        int hashCode14 = (hashCode13 + (downloadPriority != null ? downloadPriority.hashCode() : 0)) * 31;
        Boolean rollback = this.rollback;
        int hashCode15 = (hashCode14 + (rollback != null ? rollback.hashCode() : 0)) * 31;
        Boolean canDownloadImmediately = this.canDownloadImmediately;
        int hashCode16 = (hashCode15 + (canDownloadImmediately != null ? canDownloadImmediately.hashCode() : 0)) * 31;
        JsonElement filtersInfo = this.filtersInfo;
        int hashCode17 = (hashCode16 + (filtersInfo != null ? filtersInfo.hashCode() : 0)) * 31;
        Integer publishStatus = this.publishStatus;
        if (publishStatus != null) {
            i = publishStatus.hashCode();
        }
        // The last field is added without a further multiply by 31, the same as any 31-based fold.
        return hashCode17 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints Java field names rather than JSON keys, for example md5 rather than checksum, in
        // the same order as equals.
        return "BundleInfo(bundleId=" + this.bundleId + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", url=" + this.url + ", urls=" + this.urls + ", md5=" + this.md5 + ", taskId=" + this.taskId + ", diffUrl=" + this.diffUrl + ", diffUrls=" + this.diffUrls + ", diffMd5=" + this.diffMd5 + ", diffMode=" + this.diffMode + ", extraInfo=" + this.extraInfo + ", offline=" + this.offline + ", downloadPriority=" + this.downloadPriority + ", rollback=" + this.rollback + ", canDownloadImmediately=" + this.canDownloadImmediately + ", filtersInfo=" + this.filtersInfo + ", publishStatus=" + this.publishStatus + ")";
    }
}
