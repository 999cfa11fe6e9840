/*
 * Stores a before-clear snapshot on the shared CacheInfo that ClearReportConsumer later reads. The
 * snapshot holds the app size and free disk space in MB, whether the app is in the background, and
 * each business's size plus its predownload size where one applies.
 */
package app.cache.disk;

import com.kwai.framework.cache.CacheInfo;
import com.kwai.framework.cache.CacheManager;
import com.velbeno.utility.SystemUtil;

import io.reactivex.functions.Consumer;

import service.ServiceLocator;

public final class SizeAfterClearConsumer implements Consumer {
    public final CacheInfo cacheInfo;

    @Override
    public final void accept(Object obj) {
        CacheInfo cache = this.cacheInfo;
        Long l = (Long) obj;
        cache.bizAppSizeBeforeClear = l >> 20;
        cache.bizDiskAvailableBeforeClear = SystemUtil.getAvailableDiskSize() >> 20;
        CacheInfo cache2 = this.cacheInfo;
        // Background mode comes from the CacheManager found under this id; it is stored so that
        // the later after-clear queries use the same mode.
        cache2.isBackground = !((CacheManager) ServiceLocator.get(1596841652)).isForeground();
        for (CacheInfo.CacheBiz cacheBiz : CacheInfo.bizList) {
            long size = cacheBiz.getSize(cache2.isBackground);
            cache2.bizSizes.put(cacheBiz.name(), Long.valueOf(size));
            // A flag of -1 keeps the business out of bizPredownloadSizes, which also keeps it out
            // of both predownload objects in the final report.
            if (cacheBiz.getPredownloadFlag(cache2.isBackground) != -1) {
                cache2.bizPredownloadSizes.put(cacheBiz.name(), cacheBiz.getPredownloadSize(cache2.isBackground));
            }
        }
    }

    public SizeAfterClearConsumer(CacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }
}
