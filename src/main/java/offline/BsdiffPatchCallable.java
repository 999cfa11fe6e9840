/*
 * Applies a downloaded bsdiff patch to one request's cached package zip, returning the patched zip
 * or throwing a PatchFailError with a reason code. When the UDE switch is on, the zip and patch
 * paths come from the handler's "READ" lookups and both files must exist. When it is off, they
 * come from the static path helpers. The patch overwrites the old zip in place, and the result is
 * checked against the request's expected md5. Because the work runs inside call(), a thrown error
 * reaches whoever invokes the callable.
 */
package offline;

import common.BooleanUtils;
import com.kwai.yoda.offline.log.NotPatchCodeEnum;
import com.kwai.yoda.offline.log.PatchFailError;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import common.FileReader2;
import config.ConfigManagerHolder;
import kdiff.KDiffConfig;
import yoda.offline.match.CachedRequestInfo;
import yoda.offline.match.OfflinePackageMatchInfoDB;
import app.unzip.FileMd5Utils;
import util.StringUtils2;
import app.switchconfig.SwitchHelper;
import app.utils.LogUtil2;

public final class BsdiffPatchCallable<V> implements Callable {
    /**
     * Handler that supplies the file paths and the match-info cache used to explain md5 failures.
     */
    public final OfflinePackageHandler this$0;
    /**
     * Request whose hyId, md5 and version drive the whole patch.
     */
    public final CachedRequestInfo $item;

    public BsdiffPatchCallable(OfflinePackageHandler offlinePackageHandler, CachedRequestInfo cachedRequestInfo) {
        this.this$0 = offlinePackageHandler;
        this.$item = cachedRequestInfo;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws PatchFailError, IOException {
        SwitchHelper switchHelper = SwitchHelper.instance;
        File zipFile;
        if (switchHelper.getUdeConfig().enable) {
            zipFile = this.this$0.getZipFile(this.$item.hyId, "READ");
            if (!zipFile.exists()) {
                throw new PatchFailError(NotPatchCodeEnum.NO_PATCH_ZIP);
            }
        } else {
            zipFile = OfflinePackageHandler.getPackageZipFile(this.$item.hyId);
        }
        File patchFile;
        if (switchHelper.getUdeConfig().enable) {
            patchFile = this.this$0.getPatchFile(this.$item.hyId, "READ");
            if (!patchFile.exists()) {
                throw new PatchFailError(NotPatchCodeEnum.NO_PATCH_ZIP);
            }
        } else {
            patchFile = OfflinePackageHandler.getPackagePatchFile(this.$item.hyId);
        }
        String str = this.$item.md5;
        // Md5 of the zip before patching, used only to explain a later md5 failure; null becomes
        // "" so the toLowerCase call further down cannot fail.
        String md5 = FileMd5Utils.getMd5(zipFile);
        if (md5 == null) {
            md5 = "";
        }
        LogUtil2.logWarning("Start to patch " + this.$item.hyId + " with " + patchFile.getName() + '.');
        KDiffConfig kDiffConfig = ConfigManagerHolder.Companion.getConfigManager().getKDiffConfig();
        // Input and output are the same path, so the patch replaces the zip in place; with no
        // KDiff config the result is null, which the check below treats as failure.
        Integer applyPatch = kDiffConfig != null ? kDiffConfig.applyPatch("bsdiff", zipFile.getAbsolutePath(), patchFile.getAbsolutePath(), zipFile.getAbsolutePath()) : null;
        // The patch file is deleted before the result is checked, so it is gone after success and
        // failure alike and a retry has to fetch it again.
        FileReader2.delete(patchFile);
        // Only a result of exactly 1 counts as success; for example a result of 0 throws
        // KDIFF_FAIL with detail "result:0", and null gives "result:null".
        if (applyPatch == null || applyPatch.intValue() != 1) {
            LogUtil2.logWarning("Patch " + this.$item.hyId + " fail,result:" + applyPatch);
            throw new PatchFailError(NotPatchCodeEnum.KDIFF_FAIL, "result:" + applyPatch);
        } else if (FileMd5Utils.checkMd5(str, zipFile)) {
            LogUtil2.logWarning("Patched " + this.$item.hyId + " success.");
            return zipFile;
        } else {
            LogUtil2.logWarning("Patched " + this.$item.hyId + " md5 is invalid.");
            // Without V2 an md5 mismatch fails with RESULT_MD5_FAIL and no detail code.
            if (!BooleanUtils.isTrue(switchHelper.getV2Config().getV2Enable())) {
                throw new PatchFailError(NotPatchCodeEnum.RESULT_MD5_FAIL);
            }
            NotPatchCodeEnum notPatchCodeEnum = NotPatchCodeEnum.RESULT_MD5_FAIL;
            OfflinePackageMatchInfoDB offlinePackageMatchInfoDB = this.this$0.matchInfoCache.get(this.$item.hyId);
            // "303" when the version is unchanged, "302" when the old package md5 differs from the known one.
            String str2 = null;
            if (offlinePackageMatchInfoDB != null) {
                // For example, if the request and the cached match info both have version 12, the
                // detail is "303" and the md5s are never compared.
                if (this.$item.version == offlinePackageMatchInfoDB.version) {
                    str2 = "303";
                } else {
                    String knownMd5 = offlinePackageMatchInfoDB.md5;
                    // An empty cached md5 skips the comparison, leaving the detail empty.
                    if (knownMd5.length() <= 0) {
                        knownMd5 = null;
                    }
                    if (knownMd5 != null) {
                        String lowerCase = md5.toLowerCase();
                        String lowerCase2 = knownMd5.toLowerCase();
                        if (!StringUtils2.equalsIgnoreCase(lowerCase, lowerCase2)) {
                            str2 = "302";
                        }
                    }
                }
            }
            // The detail is "" when no rule matched, including when nothing is cached for this
            // hyId.
            throw new PatchFailError(notPatchCodeEnum, str2 != null ? str2 : "");
        }
    }
}
