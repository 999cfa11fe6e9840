// Stands in for the native media download and cache manager of the maker's video SDK
// (com.kwai.video.hodor), which no registry serves; its engine is native code that is not part
// of this build. No download runs and nothing is cached: the caches are empty, clearing them
// does nothing, and the measured speed is unknown (0).
package com.kwai.video.hodor;

public final class Hodor {

    private static final Hodor INSTANCE = new Hodor();

    private Hodor() {
    }

    public static Hodor instance() {
        return INSTANCE;
    }

    public long getCachedBytesOfDirectory(int directory) {
        return 0L;
    }

    public void clearCacheDirectory(int directory) {
    }

    public void clearMediaCacheFilesOfEvictStrategy(int strategy) {
    }

    public void pruneStrategyNeverCacheContent(boolean force) {
    }

    public void cancelAllTasksOfGroupName(String groupName) {
    }

    public int getNetSpeedKbpsForPreload() {
        return 0;
    }

    public void setAllThreadWorkerCountToCustomized(int media, int resource, int preload) {
    }
}
