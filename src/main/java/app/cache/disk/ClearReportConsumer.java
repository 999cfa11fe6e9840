/*
 * Completes a per-business cache-clear report once the app size after clearing arrives as a byte
 * count. It reads the before-clear values that SizeAfterClearConsumer fills on the same CacheInfo
 * (bizSizes, bizPredownloadSizes, isBackground and the app and disk sizes). It then queries each
 * business again for its current sizes and passes both snapshots to CacheInfo.buildReport.
 */
package app.cache.disk;

import com.kwai.framework.cache.CacheInfo;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import app.log.report.EventLogUtils;

import app.startup2.LogOptFlag;

public final class ClearReportConsumer implements Consumer {
    public final CacheInfo cacheInfo;
    public final long clearDuration;
    public final String eventName;

    @Override
    public final void accept(Object obj) throws JSONException {
        CacheInfo cache = this.cacheInfo;
        long clearDuration = this.clearDuration;
        String eventName = this.eventName;
        Long l = (Long) obj;
        // Shifting right by 20 bits turns bytes into whole megabytes, truncating: 3,670,016 bytes
        // (3.5 MB) becomes 3.
        cache.bizAppSizeAfterClear = l >> 20;
        cache.bizDiskAvailableAfterClear = SystemUtil.getAvailableDiskSize() >> 20;
        JSONObject sizesBefore = new JSONObject();
        JSONObject predownloadSizesBefore = new JSONObject();
        for (CacheInfo.CacheBiz cacheBiz : CacheInfo.bizList) {
            String name = cacheBiz.name();
            // If bizSizes has no entry for a business, the lookup returns null and org.json drops
            // the key rather than writing a null value.
            sizesBefore.put(name, cache.bizSizes.get(name));
            // Predownload sizes are reported only for businesses that had one recorded before
            // clearing, so the before and after objects carry the same keys.
            if (cache.bizPredownloadSizes.containsKey(name)) {
                predownloadSizesBefore.put(name, cache.bizPredownloadSizes.get(name));
            }
        }
        JSONObject predownloadSizesAfter = new JSONObject();
        JSONObject sizesAfter = new JSONObject();
        for (CacheInfo.CacheBiz cacheBiz2 : CacheInfo.bizList) {
            String name2 = cacheBiz2.name();
            // The after values are queried live with the isBackground flag recorded before the
            // clear, so both snapshots use the same mode.
            sizesAfter.put(name2, cacheBiz2.getSize(cache.isBackground));
            if (cache.bizPredownloadSizes.containsKey(name2)) {
                predownloadSizesAfter.put(name2, cacheBiz2.getPredownloadSize(cache.isBackground));
            }
        }
        JSONObject report = cache.buildReport(clearDuration, cache.bizAppSizeBeforeClear, cache.bizAppSizeAfterClear, cache.bizDiskAvailableBeforeClear, cache.bizDiskAvailableAfterClear, sizesBefore, sizesAfter);
        report.put("biz_predownload_size_before_clear", predownloadSizesBefore);
        report.put("biz_predownload_size_after_clear", predownloadSizesAfter);
        EventLogUtils.logEvent(eventName, report.toString(), 19);
        if (LogOptFlag.logOptFlag != 0) {
            Log.log(eventName, report.toString());
        }
    }

    public ClearReportConsumer(CacheInfo cacheInfo, long clearDuration, String eventName) {
        this.cacheInfo = cacheInfo;
        this.clearDuration = clearDuration;
        this.eventName = eventName;
    }
}
