/*
 * Caches per-frame cover recognition results in an LRU map keyed by each frame key's cache key
 * string. Lookups and availability checks are answered from that map. A null key is logged and
 * returns null or 0.
 */
package com.kwai.video.clipkit.frameextraction.coverreco;

import android.util.LruCache;

import com.kwai.video.clipkit.KSClipLog;
import com.kwai.video.clipkit.frameextraction.framework.FEXBaseFrameKey;
import com.kwai.video.clipkit.frameextraction.framework.FEXResultHandler;

public class FEXCoverResultHandler implements FEXResultHandler<FEXBaseFrameKey, FEXCoverRecoSingleFrameResult>{
    /**
     * LruCache with default sizing counts entries, so at most 45 results are held and the least
     * recently used one is evicted on overflow.
     */
    public final LruCache<String, FEXCoverRecoSingleFrameResult> mResultCache = new LruCache<>(45);

    @Override
    public FEXCoverRecoSingleFrameResult getResult(FEXBaseFrameKey key) {
        if (key == null) {
            KSClipLog.e("FEXLog-FEXCoverResultHandler", "getResult key null");
            return null;
        }
        String strKey = key.getCacheKey();
        return mResultCache.get(strKey);
    }

    @Override
    public int isResultAvailable(FEXBaseFrameKey key) {
        if (key == null) {
            KSClipLog.e("FEXLog-FEXCoverResultHandler", "isResultAvailable key null");
            return 0;
        }
        String strKey = key.getCacheKey();
        FEXCoverRecoSingleFrameResult result = mResultCache.get(strKey);
        if (result == null) {
            return 0;
        } else {
            return result.getDegradeLevel();
        }
    }

    @Override
    public void addSingleFrameResult(FEXBaseFrameKey key, FEXCoverRecoSingleFrameResult result) {
        // Both arguments must be non-null. A second result for the same cache key replaces the
        // first, and toJson is run on every add for the log line.
        if (key != null && result != null ) {
            KSClipLog.i("FEXLog-FEXCoverResultHandler", "addSingleFrameResult for index " + key.frameIndex + " key: " + key.getCacheKey() + " result: " + result.toJson());
            String strKey = key.getCacheKey();
            mResultCache.put(strKey, result);
        } else {
            KSClipLog.e("FEXLog-FEXCoverResultHandler", "addSingleFrameResult input invalid");
        }
    }
}
