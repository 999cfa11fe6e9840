/*
 * Finishes a successful download or patch. It fills in any unset KDiff fields of the shared
 * PatchInfo from current config, marks the request "DOWNLOADED" and persists it. It then announces
 * the update to web listeners through a "hybrid-updated" global event and to in-app subscribers
 * through the event bus, and sends a success report. The PatchInfo, retry count and BooleanRef are
 * captured at construction. The ref's element is read only when accept runs, so the report carries
 * the patch flag as it stands at that moment.
 */
package offline;

import android.os.SystemClock;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.event.GlobalEventDispatcher;

import eventbus.EventBus2;
import common.BooleanUtils;
import common.FileReader2;
import config.ConfigManagerHolder;
import hotupdate.PatchInfo;
import hotupdate.UpdateReport;
import io.reactivex.functions.Consumer;
import kdiff.KDiffConfig;
import kotlin.jvm.internal.Ref;
import yoda.offline.match.CachedRequestInfo;
import report.OfflineReporter;
import app.switchconfig.SwitchHelper;
import app.utils.GsonUtil2;
import app.utils.LogUtil2;

public final class DownloadSuccessConsumer<T> implements Consumer {
    public final OfflinePackageHandler this$0;
    /**
     * Mutated in place below and then attached to the report, so other holders of this PatchInfo
     * see the filled-in fields.
     */
    public final PatchInfo kDiffStatus;
    public final CachedRequestInfo $item;
    public final Integer $retryCount;
    public final Ref.BooleanRef $ref;

    public DownloadSuccessConsumer(OfflinePackageHandler offlinePackageHandler, PatchInfo patchInfo, CachedRequestInfo cachedRequestInfo, Integer retryCount, Ref.BooleanRef booleanRef) {
        this.this$0 = offlinePackageHandler;
        this.kDiffStatus = patchInfo;
        this.$item = cachedRequestInfo;
        this.$retryCount = retryCount;
        this.$ref = booleanRef;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        Long startTime;
        PatchInfo patchInfo = this.kDiffStatus;
        // Each KDiff field keeps any value already set and falls back to config only when it is
        // null, so a second call does not overwrite earlier values.
        Boolean bool = patchInfo.hasKDiff;
        boolean hasKDiff;
        if (bool != null) {
            hasKDiff = bool.booleanValue();
        } else {
            KDiffConfig kDiffConfig = ConfigManagerHolder.Companion.getConfigManager().getKDiffConfig();
            // With no KDiff config hasKDiff becomes false, not null.
            hasKDiff = BooleanUtils.isTrue(kDiffConfig != null ? Boolean.valueOf(kDiffConfig.isKDiffEnabled()) : null);
        }
        patchInfo.hasKDiff = Boolean.valueOf(hasKDiff);
        PatchInfo patchInfo2 = this.kDiffStatus;
        Long storedStartTime = patchInfo2.KDiffSt;
        if (storedStartTime != null) {
            startTime = storedStartTime;
        } else {
            KDiffConfig kDiffConfig = ConfigManagerHolder.Companion.getConfigManager().getKDiffConfig();
            startTime = kDiffConfig != null ? kDiffConfig.getStartTime() : null;
        }
        patchInfo2.KDiffSt = startTime;
        PatchInfo patchInfo3 = this.kDiffStatus;
        Long endTime = patchInfo3.KDiffEt;
        if (endTime == null) {
            KDiffConfig kDiffConfig2 = ConfigManagerHolder.Companion.getConfigManager().getKDiffConfig();
            endTime = kDiffConfig2 != null ? kDiffConfig2.getEndTime() : null;
        }
        patchInfo3.KDiffEt = endTime;
        PatchInfo patchInfo4 = this.kDiffStatus;
        Long errorEndTime = patchInfo4.KDiffErrorEt;
        if (errorEndTime == null) {
            KDiffConfig kDiffConfig3 = ConfigManagerHolder.Companion.getConfigManager().getKDiffConfig();
            errorEndTime = kDiffConfig3 != null ? kDiffConfig3.getErrorEndTime() : null;
        }
        patchInfo4.KDiffErrorEt = errorEndTime;
        PatchInfo patchInfo5 = this.kDiffStatus;
        String errorMsg = patchInfo5.KDiffErrorMsg;
        if (errorMsg == null) {
            KDiffConfig kDiffConfig4 = ConfigManagerHolder.Companion.getConfigManager().getKDiffConfig();
            errorMsg = kDiffConfig4 != null ? kDiffConfig4.getErrorMsg() : null;
        }
        patchInfo5.KDiffErrorMsg = errorMsg;

        OfflinePackageHandler offlinePackageHandler = this.this$0;
        CachedRequestInfo cachedRequestInfo = this.$item;
        Integer retryCount = this.$retryCount;
        // A null retry count is reported as 0.
        int retry = retryCount != null ? retryCount.intValue() : 0;
        boolean isPatch = this.$ref.element;
        PatchInfo downloadStatusInfo = this.kDiffStatus;
        cachedRequestInfo.status = "DOWNLOADED";
        SwitchHelper switchHelper = SwitchHelper.instance;
        // With V2 on, the patch state is cleared before the request is persisted.
        if (BooleanUtils.isTrue(switchHelper.getV2Config().getV2Enable())) {
            cachedRequestInfo.updatePatchState(null);
        }
        offlinePackageHandler.updatePatchInfo(cachedRequestInfo);
        LogUtil2.logWarning("Notify " + cachedRequestInfo.hyId + " is updated.");

        // Tell the web side that this package has been updated.
        String hyId = cachedRequestInfo.hyId;
        int version = cachedRequestInfo.version;
        Yoda yoda = Yoda.get();
        long lastRequestTimestamp = offlinePackageHandler.getLastRequestTime();
        HybridUpdatedInfo updatedInfo = new HybridUpdatedInfo(hyId, retry, version, lastRequestTimestamp);
        // The payload is the JSON form of HybridUpdatedInfo with hyId, retry count, version and
        // last request time.
        GlobalEventDispatcher.getInstance().dispatch(null, "hybrid-updated", GsonUtil2.toJson(updatedInfo));
        EventBus2.INSTANCE.post(new PackageUpdatedEvent(cachedRequestInfo));

        UpdateReport report = new UpdateReport();
        report.hyId = cachedRequestInfo.hyId;
        report.hyVersion = cachedRequestInfo.version;
        report.resultType = "SUCCESS";
        report.costTime = cachedRequestInfo.downloadCostTime;
        report.loadType = cachedRequestInfo.loadType;
        // With UDE on, size is measured from the package file under "YODA_INFO"; otherwise it
        // covers the whole package directory.
        report.size = switchHelper.getUdeConfig().enable
                ? FileReader2.getSize(offlinePackageHandler.getPackageFile(cachedRequestInfo.hyId, "YODA_INFO"))
                : FileReader2.getSize(OfflinePackageHandler.getPackageDir(cachedRequestInfo.hyId));
        report.isPatch = isPatch;
        long startupTime = offlinePackageHandler.startupTime;
        long updateStartTime = offlinePackageHandler.getLastRequestTime();
        // Both durations are differences from elapsedRealtime, and each is set only when now is
        // later than its reference. For example, startupTime 2000 with now 5000 gives
        // startupToUpdate 3000, while a reference at or after now leaves the field at its default.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime >= 0L) {
            if (elapsedRealtime > startupTime) {
                report.startupToUpdate = elapsedRealtime - startupTime;
            }
            if (elapsedRealtime > updateStartTime) {
                report.updateTime = elapsedRealtime - updateStartTime;
            }
        }
        report.downloadStatusInfo = downloadStatusInfo;
        OfflineReporter.INSTANCE.report(report);
    }
}
