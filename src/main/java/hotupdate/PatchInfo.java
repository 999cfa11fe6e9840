/*
 * Gson-mapped record of a patch attempt for one package: old version, the diff from a cached
 * request, package type, whether a zip and a downloader exist, a file MD5, and why patching was
 * skipped. The constructor fills most fields from a CachedRequestInfo and the current app state;
 * setNotPatchInfo adds the skip reason later.
 */
package hotupdate;

import java.io.File;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotations.FieldAnnotation;

import app.switchconfig.SwitchHelper;

import offline.OfflinePackageHandler;

import appconfig.AppConfigHolder;

import app.unzip.FileMd5Utils;

import yoda.offline.match.CachedRequestInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PatchInfo {
    @com.google.gson.annotations.SerializedName("has_KDiff")
    @FieldAnnotation
    @Nullable
    public Boolean hasKDiff;

    @com.google.gson.annotations.SerializedName("has_zip")
    @FieldAnnotation
    @Nullable
    public Boolean hasZip;

    @com.google.gson.annotations.SerializedName("hy_old_version")
    @FieldAnnotation
    @Nullable
    public Integer hyOldVersion;

    @com.google.gson.annotations.SerializedName("package_type")
    @FieldAnnotation
    @Nullable
    public Integer packageType;

    /**
     * This field and the KDiff fields below have no nullability marks and no FieldAnnotation; as
     * boxed types or strings they stay null until set, and Gson omits null fields by default.
     */
    @com.google.gson.annotations.SerializedName("not_patch_code")
    public Integer notPatchCode;

    @com.google.gson.annotations.SerializedName("not_patch_msg")
    public String notPatchMsg;

    @com.google.gson.annotations.SerializedName("diff")
    @FieldAnnotation
    @Nullable
    public yoda.offline.match.PatchInfo diff;

    @com.google.gson.annotations.SerializedName("KDiff_st")
    public Long KDiffSt;

    @com.google.gson.annotations.SerializedName("KDiff_et")
    public Long KDiffEt;

    @com.google.gson.annotations.SerializedName("KDiff_error_et")
    public Long KDiffErrorEt;

    @com.google.gson.annotations.SerializedName("KDiff_error_msg")
    public String KDiffErrorMsg;

    @com.google.gson.annotations.SerializedName("md5")
    @FieldAnnotation
    @Nullable
    public String md5;

    @com.google.gson.annotations.SerializedName("has_downloader")
    @FieldAnnotation
    @Nullable
    public Boolean hasDownloader;

    /**
     * hyOldVersion is stored even when null; diff and packageType are read straight from
     * requestInfo.
     */
    public PatchInfo(@Nullable Integer hyOldVersion, @NotNull CachedRequestInfo requestInfo) {
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        this.hyOldVersion = hyOldVersion;
        this.diff = requestInfo.patch;
        this.packageType = requestInfo.packageType;
        OfflinePackageHandler.Companion companion = OfflinePackageHandler.Companion;
        String hyId = requestInfo.hyId;
        Objects.requireNonNull(companion);
        // A null requestInfo.hyId makes this check throw, so no field below is set.
        Intrinsics.checkParameterIsNotNull(hyId, "hyId");
        // For hyId "abc", hasZip is true only if an entry named abc exists in the zip directory.
        this.hasZip = Boolean.valueOf(new File(companion.getZipDir(), hyId).exists());
        // hasDownloader is true whenever getDownloader() returns non-null at construction time.
        this.hasDownloader = Boolean.valueOf(AppConfigHolder.instance.getDownloader() != null);
        // md5 is filled only when getUdeConfig().enable is true, computed on the file that
        // getPackageZipFile returns for the same id; otherwise it stays null and is left out of
        // the JSON.
        if (SwitchHelper.instance.getUdeConfig().enable) {
            String packageHyId = requestInfo.hyId;
            File packageZipFile = companion.getPackageZipFile(packageHyId);
            String fileMd5 = FileMd5Utils.getMd5(packageZipFile);
            this.md5 = fileMd5;
        }
    }

    /**
     * Each call overwrites both values, and a null message is stored as given.
     */
    public final void setNotPatchInfo(int code, @Nullable String notPatchMsg) {
        this.notPatchCode = Integer.valueOf(code);
        this.notPatchMsg = notPatchMsg;
    }
}
