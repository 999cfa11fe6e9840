/*
 * Maps each OfflinePackageInfo from the server into a CachedRequestInfo, acts on it through the
 * shared OfflinePackageHandler, and returns the input unchanged. The handler's previous
 * patchInfoMap entry is read first and compared with the new one. An empty package URL deletes the
 * package and reports REMOVE. An unchanged version and throttle flag does nothing. Any other case
 * stores the new info through updatePatchInfo, and first clears the local package when updateMode
 * is 2. Patch data uses the v2 incremental package only when useV2Incremental allows it.
 */
package offline;

import app.yoda.codecache.YodaCodeCache;
import com.kwai.yoda.Yoda;
import download.EventLogger;
import hotupdate.UpdateReport;
import app.offline.V2IncrementalConfig;
import io.reactivex.functions.Function;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import app.utils.LogUtil2;
import yoda.offline.match.CachedRequestInfo;
import yoda.offline.match.OfflinePackageMatchInfoDB;
import yoda.offline.match.PatchInfo;
import model.OfflinePackageInfo;
import model.PatchPackage;
import model.PatchPackageInfo;
import report.OfflineReporter;
import app.yoda.storage.InstallHyTask;
import app.yoda.storage.YodaStorageImpl;
import app.switchconfig.SwitchHelper;
import common.BooleanUtils;
import common.FileReader2;

public final class PackageInfoMapper<T, R> implements Function<T, R> {
    public final OfflinePackageHandler handler;

    /**
     * v2差分开关打开且命中白名单时,再由离线包处理器校验该hyId是否可以使用v2差分
     */
    private boolean useV2Incremental(String hyId) {
        // v2 is chosen on one path only: v2Enable is true, hyId or "*" is in whiteList, and the
        // handler reports a valid manifest. Every other path returns false. Example: a whiteList
        // of ["*"] with a valid manifest gives true for any hyId.
        V2IncrementalConfig config = SwitchHelper.INSTANCE.getV2Config();
        if (BooleanUtils.isTrue(config.v2Enable)) {
            boolean matchWhiteList = false;
            List<String> whiteList = config.whiteList;
            if (whiteList != null && !whiteList.isEmpty()) {
                for (String s : whiteList) {
                    if (Objects.equals(s, hyId) || Objects.equals(s, "*")) {
                        matchWhiteList = true;
                        break;
                    }
                }
            }
            if (matchWhiteList) {
                LogUtil2.logWarningTagged(config.tag, hyId + " match whiteList\uff0cuse v2 incremental true");
                Yoda yoda = Yoda.get();
                OfflinePackageHandler offlinePackageHandler = yoda.getOfflinePackageHandler();
                return BooleanUtils.isTrue(offlinePackageHandler != null ? Boolean.valueOf(offlinePackageHandler.isManifestValid(hyId)) : null);
            }
            // Reached only when no whitelist entry matched. A delPackageList hit changes just the
            // log message, since both exits return false.
            List<String> delPackageList = config.delPackageList;
            if (BooleanUtils.isTrue(delPackageList != null ? Boolean.valueOf(delPackageList.contains(hyId)) : null)) {
                LogUtil2.logWarningTagged(config.tag, hyId + " match delPackageList\uff0cuse v2 incremental false");
                return false;
            }
        }
        LogUtil2.logWarningTagged(config.tag, hyId + " enable: " + config.v2Enable + "\uff0cuse v2 incremental:false");
        return false;
    }


    @Override
    public R apply(T t) {
        OfflinePackageInfo it = (OfflinePackageInfo) t;
        final OfflinePackageHandler offlinePackageHandler = this.handler;
        CachedRequestInfo cachedRequestInfo;
        // The previous entry is read before anything is stored, so the later comparison and the
        // cancel of its old download see the old state.
        CachedRequestInfo cachedRequestInfo2 = offlinePackageHandler.patchInfoMap.get(it.hyId);
        cachedRequestInfo = new CachedRequestInfo(it.hyId);
        cachedRequestInfo.version = it.version;
        cachedRequestInfo.loadType = it.loadType;
        cachedRequestInfo.packageType = it.packageType;
        cachedRequestInfo.packageUrl = it.packageUrl;
        cachedRequestInfo.md5 = it.md5;
        cachedRequestInfo.isImportant = it.isImportant;
        cachedRequestInfo.updateMode = it.updateMode;
        // Inverts domainMap from domain to file list into file to domain. Example: {"a.com":
        // ["x.js", "y.css"]} becomes {"x.js": "a.com", "y.css": "a.com"}. A file listed under two
        // domains keeps the domain iterated last.
        Map<String, String> domainFileMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : it.domainMap.entrySet()) {
            String key = entry.getKey();
            Iterator<String> it1 = entry.getValue().iterator();
            while (it1.hasNext()) {
                String next = it1.next();
                domainFileMap.put(next, key);
            }
        }
        cachedRequestInfo.domainFileMap = domainFileMap;
        cachedRequestInfo.status = it.status;
        cachedRequestInfo.isThrottled = it.isThrottled;
        cachedRequestInfo.isCommon = it.isCommon;//将OfflinePackageInfo中的isCommon赋值到CachedRequestInfo中
        // offlineBizConfig and noDiffCode are copied only when their switches are on. Otherwise
        // they keep the CachedRequestInfo defaults.
        if (SwitchHelper.INSTANCE.getUdeConfig().enable) {
            cachedRequestInfo.offlineBizConfig = it.offlineBizConfig;
        }
        if (SwitchHelper.INSTANCE.getUdeConfig().isNoDiffEnabled()) {
            cachedRequestInfo.noDiffCode = it.noDiffCode;
        }
        if (it.patch != null) {
            PatchPackage patchPackage = it.patch;
            // The patch itself is the default package info. v2IncrementalPkg replaces it only when
            // v2 is allowed and present, and otherwise useV2 is reset. This keeps the flag matched
            // to the package whose md5, version and URL are recorded.
            PatchPackageInfo patchPackageInfo = patchPackage;
            boolean useV2 = useV2Incremental(it.hyId);
            if (useV2) {
                PatchPackageInfo v2IncrementalPkg = patchPackage.v2IncrementalPkg;
                if (v2IncrementalPkg != null) {
                    patchPackageInfo = v2IncrementalPkg;
                } else {
                    useV2 = false;
                }
            }
            PatchInfo patchInfo = new PatchInfo(patchPackageInfo.md5);
            patchInfo.sourceVersion = patchPackageInfo.sourceVersion;
            patchInfo.patchPackageUrl = patchPackageInfo.patchPackageUrl;
            patchInfo.useV2Incremental = useV2;

            LogUtil2.logWarningTagged("PatchInfo", it.hyId + " use kds-patcher " + useV2 + ", md5 " + patchInfo.md5 + " , version " + patchInfo.sourceVersion + " , url " + patchInfo.patchPackageUrl);
            cachedRequestInfo.patch = patchInfo;
        }
        cachedRequestInfo.prepare();
        if (SwitchHelper.INSTANCE.getUdeConfig().isNoDiffEnabled() && cachedRequestInfo.noDiffCode == null) {
            //如果本地匹配信息存在且文件完整则返回201,否则返回202
            OfflinePackageMatchInfoDB matchInfo = offlinePackageHandler.getMatchInfo(cachedRequestInfo.hyId);
            String noDiffCode;
            if (!offlinePackageHandler.isPackageComplete(cachedRequestInfo.hyId)) {
                // An incomplete package counts as having no match info, so a server reply without
                // noDiffCode gets "202" for it.
                matchInfo = null;
            }
            if (matchInfo == null) {
                noDiffCode = "202";
            } else {
                noDiffCode = "201";
            }
            cachedRequestInfo.noDiffCode = noDiffCode;
        }

        // An empty packageUrl marks the package deprecated. The old entry's download is cancelled
        // if the downloader finds a positive task id for its URL. Local files are then removed
        // along a path chosen by the switches, and a REMOVE report is sent. The new info is not
        // passed to updatePatchInfo here.
        if (cachedRequestInfo.packageUrl.length() == 0) {
            LogUtil2.logWarning("The " + it.hyId + " is deprecated.");
            EventLogger eventLogger = offlinePackageHandler.getDownloader();
            String oldPackageUrl = (cachedRequestInfo2 == null || cachedRequestInfo2.packageUrl == null) ? "" : cachedRequestInfo2.packageUrl;
            if (oldPackageUrl.length() > 0 && eventLogger != null) {
                String packageUrl = (cachedRequestInfo2 == null || cachedRequestInfo2.packageUrl == null) ? "" : cachedRequestInfo2.packageUrl;
                int taskId = eventLogger.findTaskId(packageUrl);
                if (taskId > 0) {
                    eventLogger.cancel(taskId);
                }
            }
            // With no-diff on, only the zip and stored info are deleted. Otherwise the package is
            // removed from the handler, its folders and zip are deleted through the handler or
            // FileReader2, and its code cache is dropped.
            if (SwitchHelper.INSTANCE.getUdeConfig().isNoDiffEnabled()) {
                offlinePackageHandler.deletePackageZip(it.hyId, "105");
                offlinePackageHandler.deleteInfo(it.hyId, null);
            } else {
                offlinePackageHandler.removePackage(it.hyId);
                if (SwitchHelper.INSTANCE.getUdeConfig().enable) {
                    offlinePackageHandler.deletePackageFile(it.hyId, "105");
                    OfflinePackageHandler.removeTempUnzipFolder(it.hyId);
                    offlinePackageHandler.deletePackageZip(it.hyId, "105");
                } else {
                    FileReader2.delete(OfflinePackageHandler.Companion.getPackageDir(it.hyId));
                    OfflinePackageHandler.removeTempUnzipFolder(it.hyId);
                    FileReader2.delete(OfflinePackageHandler.getPackageZipFile(it.hyId));
                }
                YodaCodeCache.INSTANCE.dropCodeCache(it.hyId);
            }
            UpdateReport updateReport = new UpdateReport();
            updateReport.hyId = cachedRequestInfo.hyId;
            updateReport.hyVersion = cachedRequestInfo.version;
            updateReport.resultType = "REMOVE";
            updateReport.message = "The package is deprecated";
            updateReport.loadType = cachedRequestInfo.loadType;
            OfflineReporter.INSTANCE.report(updateReport);
        } else if (cachedRequestInfo2 != null && cachedRequestInfo2.version == cachedRequestInfo.version && cachedRequestInfo2.isThrottled == cachedRequestInfo.isThrottled) {
            LogUtil2.logWarning("The " + it.hyId + " should not updated.");
        } else {
            // updateMode 2 forces an immediate update. With storage on, installMode is set to 0 in
            // the cached match info and persisted through an InstallHyTask. Otherwise the local
            // package is deleted.
            if (cachedRequestInfo.updateMode == 2) {
                LogUtil2.logWarning("The " + it.hyId + " should update immediately.");
                if (BooleanUtils.isTrue(SwitchHelper.INSTANCE.getV2Config().getStorageEnable())) {
                    OfflinePackageMatchInfoDB matchInfo = offlinePackageHandler.matchInfoCache.get(cachedRequestInfo.hyId);
                    if (matchInfo != null) {
                        matchInfo.installMode = 0;
                        YodaStorageImpl storage = offlinePackageHandler.storage;
                        String hyId = matchInfo.hyId;
                        storage.runSafely(new InstallHyTask(storage, hyId, 0));
                    }
                } else if (SwitchHelper.INSTANCE.getUdeConfig().enable) {
                    offlinePackageHandler.deletePackage(it.hyId, "106");
                } else {
                    FileReader2.delete(OfflinePackageHandler.Companion.getPackageDir(it.hyId));
                }
            }
            LogUtil2.logWarning("The " + it.hyId + " update request info.");
            // Every update path ends here, storing the new info in the handler.
            offlinePackageHandler.updatePatchInfo(cachedRequestInfo);
        }


        // The input item passes through unchanged, so downstream stages receive the server info,
        // not the CachedRequestInfo.
        return (R) it;
    }

    public PackageInfoMapper(OfflinePackageHandler handler) {
        this.handler = handler;
    }
}
