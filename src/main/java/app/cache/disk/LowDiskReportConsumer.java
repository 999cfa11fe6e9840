/*
 * Runs when the app size after a low-disk clear arrives as a byte count, and emits up to two
 * reports. It first stores the after-clear app size and free disk space, in MB, on CacheInfo. It
 * then measures each business that is not in the skipped set and logs a LOW_DISK_BIZ_DISK_USAGE
 * array holding its before size, remaining size and timing figures. If reportResult is set, it
 * also logs a LOW_DISK_BKG_CLEAR_RESULT summary built by CacheInfo.buildReport. The before-clear
 * maps and CacheInfo fields are read exactly as supplied.
 */
package app.cache.disk;

import com.kwai.framework.cache.CacheInfo;
import com.kwai.framework.cache.initmodule.CheckDiskModule;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import app.jaltaria.DiskLimitConfig;

import app.log.report.EventLogUtils;

import app.startup2.LogOptFlag;

public final class LowDiskReportConsumer implements Consumer {
    public final CacheInfo cacheInfo;
    /**
     * These business names are left out of the per-business array and out of the remaining-size
     * map, but their before sizes still appear in the result report.
     */
    public final Set skippedBizNames;
    public final Map bizSizesBefore;
    public final Map clearDurations;
    public final Map calDurationsBeforeClear;
    public final boolean userActiveClean;
    public final boolean reportResult;
    /**
     * This is the wall-clock start in ms; the result report's duration runs from it to the moment
     * this consumer executes.
     */
    public final long startTime;
    public final boolean background;

    @Override
    public final void accept(Object obj) throws JSONException {
        CacheInfo cache = this.cacheInfo;
        Set skipped = this.skippedBizNames;
        Map sizesBefore = this.bizSizesBefore;
        Map durations = this.clearDurations;
        Map calDurations = this.calDurationsBeforeClear;
        boolean userActive = this.userActiveClean;
        boolean report = this.reportResult;
        long start = this.startTime;
        boolean isBackground = this.background;
        Long l = (Long) obj;
        // The shift by 20 turns bytes into whole MB, so 10,485,760 bytes gives 10.
        cache.appSizeAfterClear = l >> 20;
        cache.diskAvailableAfterClear = SystemUtil.getAvailableDiskSize() >> 20;
        HashMap<String, Long> remainSizes = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray();
            for (CacheInfo.CacheBiz cacheBiz : CacheInfo.bizList) {
                if (skipped.contains(cacheBiz.name())) {
                    continue;
                }
                // Only the getRemainingSize call is timed, so cal_duraion_after_clear is the cost
                // in ms of measuring this one business.
                long currentTimeMillis = System.currentTimeMillis();
                long remainSize = cacheBiz.getRemainingSize();
                long calDuration = System.currentTimeMillis() - currentTimeMillis;
                remainSizes.put(cacheBiz.name(), remainSize);
                JSONObject bizObject = new JSONObject();
                bizObject.put("biz_name", cacheBiz.name());
                // A map lookup that returns null makes org.json drop the key, so a business with
                // no recorded before size or duration simply lacks that field.
                bizObject.put("low_disk_mode_before_size", sizesBefore.get(cacheBiz.name()));
                bizObject.put("low_disk_mode_remain_size", remainSize);
                bizObject.put("app_size_before_clear", cache.appSizeBeforeClear);
                bizObject.put("app_size_after_clear", cache.appSizeAfterClear);
                bizObject.put("available_disk_size_before_clear", cache.diskAvailableBeforeClear);
                bizObject.put("available_disk_size_after_clear", cache.diskAvailableAfterClear);
                bizObject.put("clear_duraion_in_ms", durations.get(cacheBiz.name()));
                bizObject.put("cal_duraion_before_clear", calDurations.get(cacheBiz.name()));
                bizObject.put("cal_duraion_after_clear", calDuration);
                bizObject.put("is_user_active_clean_disk", userActive);
                DiskLimitConfig diskLimitConfig = CheckDiskModule.diskLimitConfig;
                // The limit is added only when a disk limit config exists, it has module limits,
                // and those limits list this business.
                if (!(diskLimitConfig == null || diskLimitConfig.moduleLimits == null || !diskLimitConfig.moduleLimits.containsKey(cacheBiz.name()))) {
                    bizObject.put("biz_limit_size", CheckDiskModule.diskLimitConfig.moduleLimits.get(cacheBiz.name()));
                }
                jsonArray.put(bizObject);
            }
            EventLogUtils.logEvent("LOW_DISK_BIZ_DISK_USAGE", jsonArray.toString(), 19);
            if (LogOptFlag.logOptFlag != 0) {
                Log.log("AppCacheManager", jsonArray.toString());
            }
        } catch (JSONException e) {
            // the per-biz usage report is best effort; the result report below still runs
        }
        // A JSONException above stops the usage array but not this block; remainSizes then holds
        // only the businesses measured before the failure.
        if (report) {
            JSONObject sizesBeforeJson = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) sizesBefore.entrySet()) {
                sizesBeforeJson.put((String) entry.getKey(), entry.getValue());
            }
            JSONObject remainSizesJson = new JSONObject();
            for (Map.Entry<String, Long> entry2 : remainSizes.entrySet()) {
                remainSizesJson.put(entry2.getKey(), entry2.getValue());
            }
            // The duration here covers everything from startTime until now, not only the clear
            // itself; a JSONException in this block is not caught and propagates out of accept.
            JSONObject buildReport = cache.buildReport(System.currentTimeMillis() - start, cache.appSizeBeforeClear, cache.appSizeAfterClear, cache.diskAvailableBeforeClear, cache.diskAvailableAfterClear, sizesBeforeJson, remainSizesJson);
            buildReport.put("is_background", isBackground);
            EventLogUtils.logEvent("LOW_DISK_BKG_CLEAR_RESULT", buildReport.toString(), 19);
            if (LogOptFlag.logOptFlag != 0) {
                Log.log("AppCacheManager", buildReport.toString());
            }
        }
    }

    public LowDiskReportConsumer(CacheInfo cacheInfo, Set skippedBizNames, Map bizSizesBefore, Map clearDurations, Map calDurationsBeforeClear, boolean userActiveClean, boolean reportResult, long startTime, boolean background) {
        this.cacheInfo = cacheInfo;
        this.skippedBizNames = skippedBizNames;
        this.bizSizesBefore = bizSizesBefore;
        this.clearDurations = clearDurations;
        this.calDurationsBeforeClear = calDurationsBeforeClear;
        this.userActiveClean = userActiveClean;
        this.reportResult = reportResult;
        this.startTime = startTime;
        this.background = background;
    }
}
