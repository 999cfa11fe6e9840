/*
 * Installs one downloaded package's match info and returns an empty DownloadProgress. It may first
 * delete the zip based on the v2 config. It then copies fields from the request into a fresh
 * OfflinePackageMatchInfoDB and fills its content from the package's JSON manifest. Finally it
 * records size, file count and install mode, saves the info through the handler and builds a code
 * cache. When the handler's check flag is set, each listed file, and its alternate key, is then
 * checked with checkFileBroken.
 */
package offline;

import app.offline.V2IncrementalConfig;
import app.switchconfig.SwitchHelper;
import app.utils.GsonUtil2;
import app.utils.LogUtil2;
import app.yoda.codecache.YodaCodeCache;
import common.BooleanUtils;
import common.FileReader2;
import java.io.File;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import app.offline.FileManifest;
import response.DownloadProgress;
import yoda.offline.match.CachedRequestInfo;
import yoda.offline.match.OfflinePackageMatchInfoDB;
import yoda.offline.match.PatchInfo;

public final class PackageDownloadTask<V> implements Callable {

    public final CachedRequestInfo info;
    public final OfflinePackageHandler offlineManager;
    public final boolean isPatch;

    @Override
    public Object call() {
        V2IncrementalConfig v2Config = SwitchHelper.instance.getV2Config();
        String hyId = this.info.hyId;
        List<String> delZipList = v2Config.delZipList;
        // With v2 enabled, a listed package (or "*" for all) has its zip removed before installing.
        boolean deleteZip = delZipList != null && BooleanUtils.isTrue(v2Config.v2Enable)
                && (delZipList.contains(hyId) || delZipList.contains("*"));
        if (deleteZip) {
            FileReader2.delete(this.offlineManager.getZipFile(this.info.hyId, "DELETE"));
        }
        CachedRequestInfo requestInfo = this.info;
        // Read before updateMatchInfo replaces it, so the old version, delCode and delTime still
        // come from the previous install.
        OfflinePackageMatchInfoDB packageMatchInfoDB = this.offlineManager.matchInfoCache.get(this.info.hyId);
        PatchInfo requestPatch = requestInfo.patch;
        // The patch is cleared on the shared request object, but the local copy still decides the
        // install mode below.
        requestInfo.setPatch(null);
        if (SwitchHelper.instance.getUdeConfig().enable) {
            // -1 marks that no earlier match info is cached for this hyId; delCode and delTime are
            // then null.
            requestInfo.oldVersion = packageMatchInfoDB != null ? packageMatchInfoDB.version : -1;
            Long delTime = null;
            requestInfo.delCode = packageMatchInfoDB != null ? packageMatchInfoDB.delCode : null;
            if (packageMatchInfoDB != null) {
                delTime = packageMatchInfoDB.delTime;
            }
            requestInfo.delTime = delTime;
        }
        OfflinePackageMatchInfoDB.Companion companion = OfflinePackageMatchInfoDB.Companion;
        CachedRequestInfo requestInfo2 = this.info;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(requestInfo2, "requestInfo");
        OfflinePackageMatchInfoDB newMatchInfo = new OfflinePackageMatchInfoDB(requestInfo2.hyId);
        newMatchInfo.loadType = requestInfo2.loadType;
        newMatchInfo.domainFiles = requestInfo2.domainFileMap;
        newMatchInfo.version = requestInfo2.version;
        newMatchInfo.packageType = requestInfo2.packageType;
        newMatchInfo.isImportant = requestInfo2.isImportant;
        newMatchInfo.isCommon = requestInfo2.isCommon;
        if (SwitchHelper.instance.getUdeConfig().enable) {
            newMatchInfo.md5 = requestInfo2.md5;
        }
        OfflinePackageHandler handler = this.offlineManager;
        String packageHyId = this.info.hyId;
        Objects.requireNonNull(handler);
        LinkedHashMap<String, FileManifest> hashMap = new LinkedHashMap<>();
        // With UDE enabled the handler's manifest file is used; otherwise the static lookup may
        // return null, which falls into the empty-manifest branch.
        File manifestFile = SwitchHelper.instance.getUdeConfig().enable ? handler.getManifestFile(packageHyId) : OfflinePackageHandler.getManifestFileIfExists(packageHyId);
        if (manifestFile == null || !manifestFile.exists()) {
            LogUtil2.logInfo("The " + packageHyId + " manifest file is null or empty.");
        } else {
            String strRead = FileReader2.readText(manifestFile);
            if (strRead.length() == 0) {
                LogUtil2.logInfo("The " + packageHyId + " manifest file is null or empty.");
            } else {
                // The manifest is parsed as a map from file key to FileManifest; a parse error is
                // only logged, leaving content empty rather than failing the install.
                Type type = new PatchInfoMapToken().getType();
                try {
                    Object objFromJsonWithType = GsonUtil2.fromJsonWithType(strRead, type);
                    Intrinsics.checkNotNullExpressionValue(objFromJsonWithType, "GsonUtil.fromJson<Map<St\u2026>>(contentStr, typeToken)");
                    // LinkedHashMap keeps the manifest's key order, which is the order the
                    // broken-file check later walks.
                    hashMap.putAll((Map) objFromJsonWithType);
                } catch (Throwable th) {
                    LogUtil2.logThrowable(th);
                }
            }
        }
        newMatchInfo.content = hashMap;
        // Worked values: not a patch gives 1; a patch whose useV2Incremental flag
        // BooleanUtils.isTrue accepts gives 3; any other patch, including a null one, gives 2.
        int installMode = 1;
        if (this.isPatch) {
            PatchInfo patch = requestPatch;
            if (BooleanUtils.isTrue(patch != null ? patch.useV2Incremental : null)) {
                installMode = 3;
            } else {
                installMode = 2;
            }
        }
        newMatchInfo.installMode = installMode;
        SwitchHelper switchHelper = SwitchHelper.instance;
        if (switchHelper.getUdeConfig().enable) {
            File file = this.offlineManager.getPackageFile(this.info.hyId, "YODA_INFO");
            // Under UDE, a missing package file means updateMatchInfo and generateCodeCache are
            // both skipped, so the old match info stays in place.
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                newMatchInfo.size = FileReader2.getSize(file);
                newMatchInfo.fileCount = FileReader2.getFileCount(file);
                this.offlineManager.updateMatchInfo(newMatchInfo);
                YodaCodeCache yodaCodeCache = YodaCodeCache.INSTANCE;
                String str = this.info.hyId;
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                yodaCodeCache.generateCodeCache(str, absolutePath, this.info.version);
            }
        } else {
            // Without UDE the legacy directory is measured and saved even if it does not exist; no
            // existence check is made on this path.
            File legacyPackageDir = OfflinePackageHandler.getPackageDir(this.info.hyId);
            newMatchInfo.size = FileReader2.getSize(legacyPackageDir);
            newMatchInfo.fileCount = FileReader2.getFileCount(legacyPackageDir);
            this.offlineManager.updateMatchInfo(newMatchInfo);
            YodaCodeCache yodaCodeCache = YodaCodeCache.INSTANCE;
            String str = this.info.hyId;
            String absolutePath = legacyPackageDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            yodaCodeCache.generateCodeCache(str, absolutePath, this.info.version);
        }
        if (OfflinePackageHandler.Companion.getCheckOfflinePackageFile()) {
            OfflinePackageHandler offlinePackageHandler = this.offlineManager;
            Objects.requireNonNull(offlinePackageHandler);
            // The same path choice as above is repeated, so the check runs against the files just
            // measured.
            File file2 = switchHelper.getUdeConfig().enable ? offlinePackageHandler.getPackageFile(newMatchInfo.hyId, "YODA_INFO") : OfflinePackageHandler.getPackageDir(newMatchInfo.hyId);
            if (!file2.exists()) {
                file2 = null;
            }
            if (file2 != null) {
                Iterator<Map.Entry<String, FileManifest>> it = newMatchInfo.content.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, FileManifest> next = it.next();
                    // Each entry is checked on its own; an exception is logged and the loop moves
                    // to the next entry, so one broken file never stops the rest.
                    try {
                        offlinePackageHandler.checkFileBroken(newMatchInfo.hyId, file2, next.getKey(), next.getValue());
                        String alternateKey = next.getValue().getAlternateKey();
                        // An empty alternate key is treated as absent, so only a non-empty one
                        // triggers a second check.
                        if (!(alternateKey.length() > 0)) {
                            alternateKey = null;
                        }
                        if (alternateKey != null) {
                            offlinePackageHandler.checkFileBroken(newMatchInfo.hyId, file2, alternateKey, next.getValue());
                        }
                    } catch (Exception e) {
                        LogUtil2.logWarningTagged("OfflinePackageHandler", "checkOfflinePackageFiles, e:" + e.getMessage());
                    }
                }
            }
        }
        return new DownloadProgress();
    }

    public PackageDownloadTask(OfflinePackageHandler offlineManager, CachedRequestInfo requestInfo, boolean isPatch) {
        this.offlineManager = offlineManager;
        this.info = requestInfo;
        this.isPatch = isPatch;
    }
}
