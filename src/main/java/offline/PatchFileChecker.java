/*
 * Checks, before patching, whether a patch can be applied for the request, and returns its
 * PatchInfo or throws PatchFailError. NO_ZIP means there is no base zip and the patch is not a
 * V2-incremental one. NO_DIFF means there is no patch info. With V2 on, NO_DIFF carries a reason
 * code taken from the cached match info or the request.
 */
package offline;

import com.kwai.yoda.offline.log.NotPatchCodeEnum;
import com.kwai.yoda.offline.log.PatchFailError;

import java.io.File;
import java.util.concurrent.Callable;

import common.BooleanUtils;
import config.ConfigManagerHolder;
import kdiff.KDiffConfig;
import yoda.offline.match.CachedRequestInfo;
import yoda.offline.match.OfflinePackageMatchInfoDB;
import yoda.offline.match.PatchInfo;
import app.switchconfig.SwitchHelper;

public final class PatchFileChecker<V> implements Callable {
    public final OfflinePackageHandler this$0;
    public final CachedRequestInfo $item;

    public PatchFileChecker(OfflinePackageHandler offlinePackageHandler, CachedRequestInfo cachedRequestInfo) {
        this.this$0 = offlinePackageHandler;
        this.$item = cachedRequestInfo;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws PatchFailError {
        File zipFile;
        KDiffConfig kDiffConfig = ConfigManagerHolder.Companion.getConfigManager().getKDiffConfig();
        BooleanUtils.isTrue(kDiffConfig != null ? Boolean.valueOf(kDiffConfig.isKDiffEnabled()) : null);
        SwitchHelper switchHelper = SwitchHelper.instance;
        if (switchHelper.getUdeConfig().enable) {
            zipFile = this.this$0.getZipFile(this.$item.hyId, "READ");
        } else {
            zipFile = OfflinePackageHandler.getPackageZipFile(this.$item.hyId);
        }
        PatchInfo patchInfo = this.$item.patch;
        // Without V2, a missing zip throws NO_ZIP unless the patch is flagged useV2Incremental;
        // with V2 the zip checks happen below instead.
        if (!(zipFile.exists() || BooleanUtils.isTrue(switchHelper.getV2Config().getV2Enable()))) {
            PatchInfo patchInfo2 = this.$item.patch;
            if (!(BooleanUtils.isTrue(patchInfo2 != null ? patchInfo2.useV2Incremental : null))) {
                throw new PatchFailError(NotPatchCodeEnum.NO_ZIP);
            }
        }
        if (BooleanUtils.isTrue(switchHelper.getV2Config().getV2Enable())) {
            // Precedence example: a cached delCode wins, then "301" when the cached version equals
            // the request's, then the request's noDiffCode, else "".
            if (patchInfo == null) {
                NotPatchCodeEnum notPatchCodeEnum = NotPatchCodeEnum.NO_DIFF;
                // Reason code: the delete code, "301" for an unchanged version, else the item's no-diff code.
                String str = null;
                OfflinePackageMatchInfoDB matchInfo = this.this$0.matchInfoCache.get(this.$item.hyId);
                if (matchInfo != null) {
                    if (matchInfo.delCode != null) {
                        str = matchInfo.delCode;
                    } else if (matchInfo.version == this.$item.version) {
                        str = "301";
                    }
                }
                if (str == null && this.$item.noDiffCode != null) {
                    str = this.$item.noDiffCode;
                }
                throw new PatchFailError(notPatchCodeEnum, str == null ? "" : str);
            } else if (!zipFile.exists() && !BooleanUtils.isTrue(patchInfo.useV2Incremental)) {
                throw new PatchFailError(NotPatchCodeEnum.NO_ZIP);
            }
        } else if (patchInfo == null) {
            throw new PatchFailError(NotPatchCodeEnum.NO_DIFF);
        }
        // Every path that reaches this line has a non-null patchInfo.
        return patchInfo;
    }
}
