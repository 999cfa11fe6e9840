package kxb.bundle.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pj.g_2;

import qj.c_2;

import zi2.l0_2;
import ci2.w_2;

/**
 * Every field takes part in equals, hashCode and toString, so a new field must be added to all
 * three.
 */
public final class BundleInfo {

    @NotNull
    @c_2("bundleId")
    public final String bundleId;
    @c_2("isGetNow")
    @Nullable
    public final Boolean canDownloadImmediately;

    @Nullable
    @c_2("diffChecksum")
    public final String diffMd5;

    @c_2("diffMode")
    @Nullable
    public final String diffMode;

    @c_2("diffUrl")
    @Nullable
    public final String diffUrl;

    @c_2("diffUrls")
    @Nullable
    public final List<String> diffUrls;

    @c_2("downloadPriority")
    @Nullable
    public final Integer downloadPriority;

    @c_2("filters")
    @Nullable
    public final g_2 filtersInfo;

    @Nullable
    @c_2("checksum")
    public final String md5;

    @c_2("offline")
    @Nullable
    public final Boolean offline;

    @c_2("pStatus")
    @Nullable
    public final Integer publishStatus;

    @c_2("rollback")
    @Nullable
    public final Boolean rollback;

    @c_2("taskId")
    @Nullable
    public final Long taskId;

    @c_2("url")
    @Nullable
    public final String url;

    @c_2("urls")
    @Nullable
    public final List<String> urls;

    @c_2("version")
    @Nullable
    public final Integer versionCode;

    @c_2("versionName")
    @Nullable
    public final String versionName;

    public BundleInfo() {
        this.bundleId = "";
        this.versionCode = -1;
        this.versionName = "";
        this.url = "";
        this.urls = w_2.H();
        this.md5 = "";
        this.taskId = -1L;
        this.diffUrl = "";
        this.diffUrls = w_2.H();
        this.diffMd5 = "";
        this.diffMode = null;
        this.extraInfo = null;
        this.offline = Boolean.FALSE;
        this.downloadPriority = 0;
        this.rollback = Boolean.FALSE;
        // Unlike offline and rollback, this flag defaults to true.
        this.canDownloadImmediately = Boolean.TRUE;
        this.filtersInfo = null;
        this.publishStatus = 0;
    }

    @Nullable
    @c_2("extraInfo")
    public final String extraInfo;

    /**
     * Only bundleId, versionCode, offline and rollback have getters. The other fields are read
     * directly.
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
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof BundleInfo)) {
            return false;
        }
        BundleInfo bundleInfo = (BundleInfo) obj;
        // Compares all 18 fields. Two infos with the same bundleId and versionCode but a different
        // taskId are not equal.
        return l0_2.g(this.bundleId, bundleInfo.bundleId) && l0_2.g(this.versionCode, bundleInfo.versionCode) && l0_2.g(this.versionName, bundleInfo.versionName) && l0_2.g(this.url, bundleInfo.url) && l0_2.g(this.urls, bundleInfo.urls) && l0_2.g(this.md5, bundleInfo.md5) && l0_2.g(this.taskId, bundleInfo.taskId) && l0_2.g(this.diffUrl, bundleInfo.diffUrl) && l0_2.g(this.diffUrls, bundleInfo.diffUrls) && l0_2.g(this.diffMd5, bundleInfo.diffMd5) && l0_2.g(this.diffMode, bundleInfo.diffMode) && l0_2.g(this.extraInfo, bundleInfo.extraInfo) && l0_2.g(this.offline, bundleInfo.offline) && l0_2.g(this.downloadPriority, bundleInfo.downloadPriority) && l0_2.g(this.rollback, bundleInfo.rollback) && l0_2.g(this.canDownloadImmediately, bundleInfo.canDownloadImmediately) && l0_2.g(this.filtersInfo, bundleInfo.filtersInfo) && l0_2.g(this.publishStatus, bundleInfo.publishStatus);
    }

    /**
     * Each step is h = (h + fieldHash) * 31 in the same field order as equals, and the last field
     * is added without the multiply. A null field adds 0 and overflow wraps. With every field null
     * except publishStatus = 2, the result is 2.
     */
    @Override
    public int hashCode() {
        String bundleId = this.bundleId;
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
        g_2 filtersInfo = this.filtersInfo;
        int hashCode17 = (hashCode16 + (filtersInfo != null ? filtersInfo.hashCode() : 0)) * 31;
        Integer publishStatus = this.publishStatus;
        if (publishStatus != null) {
            i = publishStatus.hashCode();
        }
        return hashCode17 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels use the Java field names, and null fields print as "null".
        return "BundleInfo(bundleId=" + this.bundleId + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", url=" + this.url + ", urls=" + this.urls + ", md5=" + this.md5 + ", taskId=" + this.taskId + ", diffUrl=" + this.diffUrl + ", diffUrls=" + this.diffUrls + ", diffMd5=" + this.diffMd5 + ", diffMode=" + this.diffMode + ", extraInfo=" + this.extraInfo + ", offline=" + this.offline + ", downloadPriority=" + this.downloadPriority + ", rollback=" + this.rollback + ", canDownloadImmediately=" + this.canDownloadImmediately + ", filtersInfo=" + this.filtersInfo + ", publishStatus=" + this.publishStatus + ")";
    }
}
