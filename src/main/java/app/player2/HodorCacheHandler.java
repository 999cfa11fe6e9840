/*
 * Reports and clears the Hodor SDK cache for the app's cache manager, working on Hodor cache
 * directories 0 and 1 together. Clearing also empties the player helper's preference store.
 */
package app.player2;

import com.kwai.video.hodor.Hodor;

import prefs.EditorCompat;

import storage.PreferenceStore;

public class HodorCacheHandler implements com.kwai.framework.cache.CacheManager.CacheHandler {
    @Override
    public String name() {
        return "HodorSdk_CacheHandler";
    }

    // Sum of the two Hodor cache directories.
    @Override
    public long getCacheSize() {
        return Hodor.instance().getCachedBytesOfDirectory(0) + Hodor.instance().getCachedBytesOfDirectory(1);
    }

    @Override
    public long computeCacheSize(boolean showToast) {
        // Returns the same sum as getCacheSize; showToast is not read.
        return Hodor.instance().getCachedBytesOfDirectory(0) + Hodor.instance().getCachedBytesOfDirectory(1);
    }

    @Override
    public boolean clearCache(boolean operationMemoryCache, boolean operationDiskCache) {
        // Either flag clears both directories in full. Only when both flags are false is nothing
        // touched and false returned.
        if (operationMemoryCache || operationDiskCache) {
            Hodor.instance().clearCacheDirectory(0);
            Hodor.instance().clearCacheDirectory(1);
            // Every key in the player helper's preferences is removed, not only cache entries, and
            // the change is written through EditorCompat.apply.
            PreferenceStore.Editor editor = com.kwai.framework.player.helper.PlayerHelper.getInstance().preferences.edit();
            editor.clear();
            EditorCompat.apply(editor);

            return true;
        }
        return false;
    }

}
