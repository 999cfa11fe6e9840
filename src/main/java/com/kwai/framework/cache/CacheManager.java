package com.kwai.framework.cache;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The app's disk cache: values kept by key until they expire, and the state of the disk they
 * live on.
 */
public interface CacheManager {

    /**
     * The cached value of the key, or null when there is none, it has expired or it is not of
     * the type.
     */
    <T> T get(String key, Class<T> type);

    /**
     * Caches the value under the key until expireAtMillis (wall-clock time).
     */
    void put(String key, Object value, Class<?> type, long expireAtMillis);

    void remove(String key);

    /**
     * Whether the app is in the foreground, so that cache work can be lighter there.
     */
    boolean isForeground();

    /**
     * Records whether a write has found the disk full.
     */
    void setDiskFull(boolean diskFull);

    /**
     * A write has found the disk full.
     */
    boolean isFull();

    /**
     * The disk is full or its free space is under the low-disk limit.
     */
    boolean isLowStorage();

    boolean isDiskSpaceSufficient();

    /**
     * Some cached data could be removed to free space.
     */
    boolean hasCleanableSpace();

    /**
     * Removes cached data until size bytes are free; true when they are.
     */
    boolean cleanCacheForSpace(long size);

    /**
     * Thrown when a cache write finds no space left on the disk.
     */
    class NoMoreDiskSpaceException extends RuntimeException {
        public NoMoreDiskSpaceException(String message) {
            super(message);
        }
    }

    /**
     * A part of the app that keeps its own cache: it says how big that is and clears it.
     */
    interface CacheHandler {
        String name();

        long getCacheSize();

        default long computeCacheSize(boolean lowDiskMode) {
            return getCacheSize();
        }

        /**
         * The folders this cache lives in; clearCache empties them unless overridden.
         */
        default List<File> cacheDirs(boolean lowDiskMode) {
            return Collections.emptyList();
        }

        default boolean clearCache(boolean lowDiskMode, boolean clearAll) {
            boolean cleared = false;
            for (File dir : cacheDirs(lowDiskMode)) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        cleared |= deleteAll(file);
                    }
                }
            }
            return cleared;
        }

        static boolean deleteAll(File file) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteAll(child);
                }
            }
            return file.delete();
        }
    }
}
