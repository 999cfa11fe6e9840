/*
 * Supplies the warmup dependencies: a test data-centre override, disk space checks through
 * CacheManager, and conversion of a CDN download stat into a client stat event. reportDownloadStat
 * copies the stat into a CdnLoadRecord. It then builds a CdnResourceLoadStatEvent from that record
 * and wraps it in a StatPackage handed to StatEventBuilder. Both disk checks log their result
 * through WarmupInitModule.logWarmup before returning it.
 */
package warmup;

import android.util.Log;

import app.context.AppContextHolder;

import app.exception.CdnCounter;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.cache.CacheManager;
import com.kwai.framework.warmup.WarmupInitModule;
import com.kwai.video.hodor.HodorConfig;

import app.startup2.LogOptFlag;

import service.ServiceLocator;

import statlog.CdnLoadRecord;
import app.log.report.EventLogUtils;

import statreport.StatEventBuilder;

import debug.DebugFlags;
import util.InputUtils;
import util.StringUtils2;

import warmupdeps.WarmupDependency;

import storage.KeyValueStore;

import prefetch.warmup.CdnLoadStat;

public class WarmupEnvironment implements WarmupDependency {

    @Override
    public String getWarmupTestIdc() {
        // Outside test channels the stored value is ignored and the result is always the empty
        // string.
        if (AppContextHolder.get().isTestChannel()) {
            return KeyValueStore.getString("key_warmup_test_idc", "");
        }
        return "";
    }

    @Override
    public boolean isDiskSufficient() {
        boolean hitSufficient = ((CacheManager) ServiceLocator.get(1596841652)).isDiskSpaceSufficient();
        WarmupInitModule.logWarmup("check disk sufficient: " + hitSufficient);
        return hitSufficient;
    }

    @Override
    public boolean checkDiskFreeSpace(long size) {
        // Returns the outcome of asking the cache to clean until size bytes are free, and logs
        // that outcome.
        boolean cleanCache = ((CacheManager) ServiceLocator.get(1596841652)).cleanCacheForSpace(size);
        WarmupInitModule.logWarmup("check disk free space cleanCache, sufficient: " + cleanCache);
        return cleanCache;
    }

    @Override
    public void reportDownloadStat(CdnLoadStat cdnLoadStat) {
        // Intermediate record: retryTimes is fixed at 0 and resourceType at 43. Url becomes
        // non-null, while empty host and ip become null so the host fallback below can detect
        // them.
        CdnLoadRecord record = new CdnLoadRecord();
        record.requestId = cdnLoadStat.mFileId;
        record.retryTimes = 0;
        record.resourceType = 43;
        record.downloadedSize = cdnLoadStat.mDownloadedSize;
        record.expectedSize = cdnLoadStat.mExpectedSize;
        record.totalFileSize = cdnLoadStat.mTotalFileSize;
        record.url = StringUtils2.emptyIfNull(cdnLoadStat.mUrl);
        record.host = StringUtils2.nullIfEmpty(cdnLoadStat.mHost);
        record.ip = StringUtils2.nullIfEmpty(cdnLoadStat.mIp);
        record.isLastUrl = cdnLoadStat.mIsLastUrl;
        record.loadStatus = cdnLoadStat.mLoadStatus;
        record.networkCost = cdnLoadStat.mNetworkCost;
        record.totalCost = cdnLoadStat.mTotalCost;
        record.extraMessage = cdnLoadStat.mExtraMessage;
        int resourceType = record.resourceType;
        // Throws only in debug builds, and only when the resource type is negative.
        if (resourceType < 0 && DebugFlags.isDebug) {
            throw new IllegalArgumentException("resource type error");
        }
        // Fall back to the host parsed from the url
        String host = record.host;
        // An empty or missing host is replaced by the host parsed from the url. If the url is
        // empty too, host stays null.
        if (host == null) {
            host = StringUtils2.isEmpty(record.url) ? null : InputUtils.getHost(record.url);
        }
        ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent = new ClientStat.CdnResourceLoadStatEvent();
        cdnResourceLoadStatEvent.resourceType = resourceType;
        // Fields such as loadSource, ratio, queueCost and the timing costs are never set on the
        // record in this method, so they carry whatever a new CdnLoadRecord starts with.
        cdnResourceLoadStatEvent.loadSource = record.loadSource;
        cdnResourceLoadStatEvent.ratio = record.ratio;
        cdnResourceLoadStatEvent.queueCost = record.queueCost;
        cdnResourceLoadStatEvent.downloadedSize = record.downloadedSize;
        cdnResourceLoadStatEvent.expectedSize = record.expectedSize;
        cdnResourceLoadStatEvent.totalFileSize = record.totalFileSize;
        cdnResourceLoadStatEvent.url = StringUtils2.emptyIfNull(record.url);
        cdnResourceLoadStatEvent.host = StringUtils2.emptyIfNull(host);
        cdnResourceLoadStatEvent.ip = StringUtils2.emptyIfNull(record.ip);
        cdnResourceLoadStatEvent.lastUrl = record.isLastUrl;
        // CDN fail and success counters are looked up by the resolved host, which may be null.
        cdnResourceLoadStatEvent.cdnFailCount = CdnCounter.getFailCount(host);
        cdnResourceLoadStatEvent.cdnSuccessCount = CdnCounter.getSuccessCount(host);
        cdnResourceLoadStatEvent.loadStatus = record.loadStatus;
        cdnResourceLoadStatEvent.networkCost = record.networkCost;
        cdnResourceLoadStatEvent.totalCost = record.totalCost;
        cdnResourceLoadStatEvent.dnsCost = record.dnsCost;
        cdnResourceLoadStatEvent.connectCost = record.connectCost;
        cdnResourceLoadStatEvent.requestCost = record.requestCost;
        cdnResourceLoadStatEvent.waitingResponseCost = record.waitingResponseCost;
        cdnResourceLoadStatEvent.photoId = StringUtils2.emptyIfNull(record.photoId);
        // Extra message precedence: the stat's own message first. If that is empty, the record's
        // error stack trace is used, and if that is empty too, the error's message.
        if (!StringUtils2.isEmpty(record.extraMessage)) {
            cdnResourceLoadStatEvent.extraMessage = record.extraMessage;
        } else {
            Throwable th = record.error;
            if (th != null) {
                cdnResourceLoadStatEvent.extraMessage = Log.getStackTraceString(th);
                if (StringUtils2.isEmpty(cdnResourceLoadStatEvent.extraMessage)) {
                    cdnResourceLoadStatEvent.extraMessage = StringUtils2.emptyIfNull(record.error.getMessage());
                }
            }
        }
        cdnResourceLoadStatEvent.downloadType = record.downloadType;
        cdnResourceLoadStatEvent.videoDuration = record.videoDuration;
        cdnResourceLoadStatEvent.rank = record.rank;
        cdnResourceLoadStatEvent.requestId = StringUtils2.emptyIfNull(record.requestId);
        cdnResourceLoadStatEvent.retryTimes = record.retryTimes;
        cdnResourceLoadStatEvent.musicDetailPackage = record.musicDetailPackage;
        cdnResourceLoadStatEvent.urlPackage = record.urlPackage;
        cdnResourceLoadStatEvent.summary = StringUtils2.emptyIfNull(record.summary);
        if (LogOptFlag.logOptFlag != 0) {
            cdnResourceLoadStatEvent.toString();
        }
        // The QoS JSON comes straight from the incoming stat, not from the intermediate record.
        cdnResourceLoadStatEvent.cdnQosJson = cdnLoadStat.mCdnStatJson;
        if (HodorConfig.isEnableNewCdnSample()) {
            // A sample ratio is only attached when new CDN sampling is enabled, and then it is
            // always "1".
            cdnResourceLoadStatEvent.cdnSampleRatio = String.valueOf(1);
        }
        // The event is wrapped in a StatPackage before it is handed to the stat event builder.
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.cdnResourceLoadStatEvent = cdnResourceLoadStatEvent;
        new StatEventBuilder().setStatPackage(statPackage);
        float f = EventLogUtils.randomFloat;
    }

    @Override
    public void onFinish() {
    }
}
