/*
 * Records the app size, passed in as bytes, and the current free disk space on the shared
 * CacheInfo as whole megabytes; LowDiskReportConsumer reports these as its before-clear figures.
 */
package app.cache.disk;

import com.kwai.framework.cache.CacheInfo;
import com.velbeno.utility.SystemUtil;

import io.reactivex.functions.Consumer;

public final class SizeBeforeClearConsumer implements Consumer {
    public final CacheInfo cacheInfo;

    @Override
    public final void accept(Object obj) {
        CacheInfo cache = this.cacheInfo;
        Long l = (Long) obj;
        // sizes are kept in MB
        cache.appSizeBeforeClear = l >> 20;
        cache.diskAvailableBeforeClear = SystemUtil.getAvailableDiskSize() >> 20;
    }

    public SizeBeforeClearConsumer(CacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }
}
