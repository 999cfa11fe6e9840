// Stands in for the settings of the maker's native media download manager
// (com.kwai.video.hodor), which no registry serves. The settings are kept so they can be read
// back; the native engine they would steer is not part of this build. Its directories are under
// the application's cache directory.
package com.kwai.video.hodor;

import android.app.ActivityThread;
import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HodorConfig {

    private static final Map<String, Object> SETTINGS = new ConcurrentHashMap<>();

    private HodorConfig() {
    }

    private static void put(String name, Object value) {
        if (value == null) {
            SETTINGS.remove(name);
        } else {
            SETTINGS.put(name, value);
        }
    }


    public static void disableOnlySameQosClassConcurrent(boolean value) {
        put("disableOnlySameQosClassConcurrent", value);
    }

    public static void setBackgroundTaskStepDownload(boolean value) {
        put("setBackgroundTaskStepDownload", value);
    }

    public static void setBizP2spPolicy(String value) {
        put("setBizP2spPolicy", value);
    }

    public static void setCdnSampleConfig(String value) {
        put("setCdnSampleConfig", value);
    }

    public static void setCronRetryQosClasses(int value) {
        put("setCronRetryQosClasses", value);
    }

    public static void setDownloadBlackList(String value) {
        put("setDownloadBlackList", value);
    }

    public static void setEnableDownloadManager(boolean value) {
        put("setEnableDownloadManager", value);
    }

    public static void setHodorLogThreadConfig(String value) {
        put("setHodorLogThreadConfig", value);
    }

    public static void setMaxSpeedUpdateRestrictQosClasses(int value) {
        put("setMaxSpeedUpdateRestrictQosClasses", value);
    }

    public static void setPeakTrafficConfig(String value) {
        put("setPeakTrafficConfig", value);
    }

    public static void setResourceNetworkFocusQosClasses(int value) {
        put("setResourceNetworkFocusQosClasses", value);
    }

    public static void setResourceStepDownloadBytes(long value) {
        put("setResourceStepDownloadBytes", value);
    }

    public static void setResourceStepDownloadQosClasses(int value) {
        put("setResourceStepDownloadQosClasses", value);
    }

    public static void setResourceTaskCronRetryCntMax(int value) {
        put("setResourceTaskCronRetryCntMax", value);
    }

    public static void setEnablePeakTrafficConfigCdn(boolean value) {
        put("setEnablePeakTrafficConfigCdn", value);
    }

    public static void setHodorQueueMode(int value) {
        put("setHodorQueueMode", value);
    }

    public static void setPeakTrafficConfigCdn(String value) {
        put("setPeakTrafficConfigCdn", value);
    }

    public static void setCacheV2ScopeMaxBytes(long value) {
        put("setCacheV2ScopeMaxBytes", value);
    }

    public static void setSpeedKbpsThresholdForScopeSize(int value) {
        put("setSpeedKbpsThresholdForScopeSize", value);
    }

    public static void setScopeSizeAdjustConfig(String value) {
        put("setScopeSizeAdjustConfig", value);
    }

    public static void setAutoCdnRetryStrategy(String value) {
        put("setAutoCdnRetryStrategy", value);
    }

    public static void setScopeMaxDownloadCnt(int value) {
        put("setScopeMaxDownloadCnt", value);
    }

    public static void enableBriefBrisaNor(boolean value) {
        put("enableBriefBrisaNor", value);
    }

    public static void setSocketBufSizeKbForPreload(int value) {
        put("setSocketBufSizeKbForPreload", value);
    }

    public static void setRealBandwidthBytesThresh(int value) {
        put("setRealBandwidthBytesThresh", value);
    }

    public static void setEnableCdnAbrQos(boolean value) {
        put("setEnableCdnAbrQos", value);
    }

    public static void enableHlsEvictStrategyOverallSwitch(boolean value) {
        put("enableHlsEvictStrategyOverallSwitch", value);
    }

    public static void setCombinedConfigValue(int value) {
        put("setCombinedConfigValue", value);
    }

    public static void setEnableTaskStatLog(boolean value) {
        put("setEnableTaskStatLog", value);
    }

    public static void setEnableCacheUsageLog(boolean value) {
        put("setEnableCacheUsageLog", value);
    }

    public static void setUserAgentPrefix(String value) {
        put("setUserAgentPrefix", value);
    }

    public static void setPlayerAegonRequestPriority(int value) {
        put("setPlayerAegonRequestPriority", value);
    }

    public static void setAsyncDataSourceType(int value) {
        put("setAsyncDataSourceType", value);
    }

    public static void setAsyncScopeSeekBandwidthType(int value) {
        put("setAsyncScopeSeekBandwidthType", value);
    }

    public static void setPreloadConfigs(String value) {
        put("setPreloadConfigs", value);
    }

    public static void setEnableNewCdnSample(boolean value) {
        put("setEnableNewCdnSample", value);
    }

    public static void setEnableChecksum(boolean value) {
        put("setEnableChecksum", value);
    }

    public static void setEnableScopeCrc(boolean value) {
        put("setEnableScopeCrc", value);
    }

    public static void setEnableRemoveScopeAbortWhenClose(boolean value) {
        put("setEnableRemoveScopeAbortWhenClose", value);
    }

    public static void setDisableCacheOnCrcError(boolean value) {
        put("setDisableCacheOnCrcError", value);
    }

    public static void setEnableAsyncSubmit(boolean value) {
        put("setEnableAsyncSubmit", value);
    }

    public static void setPeakTrafficWhiteListBizTypes(String value) {
        put("setPeakTrafficWhiteListBizTypes", value);
    }

    public static void setResourceTaskCronRetryIntervalMs(int value) {
        put("setResourceTaskCronRetryIntervalMs", value);
    }

    public static void setEnableMultiBlockDownload(boolean value) {
        put("setEnableMultiBlockDownload", value);
    }

    public static void setEnableTaskStateAnrImprove(boolean value) {
        put("setEnableTaskStateAnrImprove", value);
    }

    public static void setNetworkConnectWaitMs(int value) {
        put("setNetworkConnectWaitMs", value);
    }

    public static void setEnableStreamBufferOptimization(boolean value) {
        put("setEnableStreamBufferOptimization", value);
    }

    public static void setFileWriterBufferSize(int value) {
        put("setFileWriterBufferSize", value);
    }

    public static void setResourceParallelSpeedKbpsMin(int value) {
        put("setResourceParallelSpeedKbpsMin", value);
    }

    public static void setEnableTranscodeTypeWithoutRegex(boolean value) {
        put("setEnableTranscodeTypeWithoutRegex", value);
    }

    public static void setPrefetchP2spConfig(String value) {
        put("setPrefetchP2spConfig", value);
    }

    public static void setHodorNativeShortAbrConfig(String common, String preload, String biz) {
        put("abrConfigCommon", common);
        put("abrConfigPreload", preload);
        put("abrConfigBiz", biz);
    }

    public static void setHodorLogParam(Object param) {
        put("setHodorLogParam", param);
    }

    public static long getCacheV2ScopeMaxBytes() {
        Object value = SETTINGS.get("setCacheV2ScopeMaxBytes");
        return value == null ? 0L : ((Number) value).longValue();
    }

    public static boolean isEnableNewCdnSample() {
        return Boolean.TRUE.equals(SETTINGS.get("setEnableNewCdnSample"));
    }

    private static File dir(String name) {
        Context context = ActivityThread.currentApplication();
        File root = context == null ? new File(System.getProperty("java.io.tmpdir")) : context.getCacheDir();
        File dir = new File(new File(root, "hodor"), name);
        dir.mkdirs();
        return dir;
    }

    public static String getMediaDirFullPath() {
        return dir("media").getAbsolutePath();
    }

    public static String getResourceDirFullPath() {
        return dir("resource").getAbsolutePath();
    }

    /** The free space, in MB, of the volume the media directory is on. */
    public static long getMediaDirAvialbleMB() {
        StatFs stat = new StatFs(getMediaDirFullPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
