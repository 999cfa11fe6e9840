/*
 * Tracks the cache entries for one root path in two maps kept in step, an access-ordered
 * LruEntryMap and a ConcurrentHashMap, plus a running byte total in currentSize. putEntry and
 * removeEntry are the only methods here that change the maps, and each adjusts currentSize by the
 * entry's fileSize. The LogUploadTask getters report currentSize, rootPath, version and maxSize.
 * getSize always returns 0, and the setters do nothing.
 */
package app.cache2;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.logfile.FileNameResolver;
import app.logfile.LogUploadTask;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LruDiskCache extends LogUploadTask {

    @NotNull
    public final String tag = "DDCLRUCache";
    @NotNull
    public final LruEntryMap cache;
    @NotNull
    public final ConcurrentHashMap<String, CacheEntry> concurrentCache;

    /**
     * Used in this class only as the initial capacity of both maps; nothing here limits the number
     * of entries.
     */
    public final int maxEntries;
    @NotNull
    public final String rootPath;
    public long maxSize;
    public long currentSize;
    public volatile int version;

    @Nullable
    public FileNameResolver listener;

    @NotNull
    public final Set<Map.Entry<String, CacheEntry>> getEntries() {
        Set<Map.Entry<String, CacheEntry>> entrySet = cache.entrySet();
        Intrinsics.checkNotNullExpressionValue(entrySet, "mCache.entries");
        // Returns a copy, so callers can iterate while entries change. The copy keeps the
        // least-to-most-recently-used order from the moment of the call.
        return CollectionsKt.toSet(entrySet);
    }

    @NotNull
    public final Collection<CacheEntry> getValues() {
        Collection<CacheEntry> values = cache.values();
        Intrinsics.checkNotNullExpressionValue(values, "mCache.values");
        return CollectionsKt.toList(values);
    }

    public final boolean hasKey(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Unlike getEntry, this check leaves the key's place in the access order unchanged.
        return cache.containsKey(key);
    }

    /**
     * 查找与指定 fullKey 匹配的缓存项 key
     *
     * @param fullKey 完整的 cacheKey
     * @return 匹配的缓存项 key，如果没找到返回 null
     */
    @Nullable
    public final String findKeyContaining(@NotNull String fullKey) {
        Intrinsics.checkNotNullParameter(fullKey, "fullKey");

        // Keys are scanned from least to most recently used, and the first key that is a
        // case-sensitive prefix of fullKey wins. With keys "ab" and "abc" and fullKey "abcd",
        // whichever key was used less recently is returned.
        for (String key : cache.keySet()) {
            if (StringsKt.startsWith(fullKey, key, false)) {
                return key;
            }
        }
        return null;
    }

    public final void removeEntry(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!cache.containsKey(key)) {
            return;
        }
        CacheEntry entry = cache.get(key);
        // The null check covers a key that is mapped to null, which then subtracts nothing.
        this.currentSize -= entry != null ? entry.fileSize : 0;
        cache.remove(key);
        concurrentCache.remove(key);
    }

    @Nullable
    public final CacheEntry getEntry(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Reading through the access-ordered map marks the key as most recently used.
        return cache.get(key);
    }

    public final void putEntry(@NotNull String key, @NotNull CacheEntry value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // An existing key is ignored, so the first value and its size stay; putting the same key
        // twice adds its fileSize only once.
        if (cache.containsKey(key)) {
            return;
        }
        cache.put(key, value);
        concurrentCache.put(key, value);
        this.currentSize += value.fileSize;
    }

    @Override
    public long getDuration() {
        return this.currentSize;
    }

    @Override
    @NotNull
    public String getName() {
        return this.rootPath;
    }

    @Override
    public int getLevel() {
        return this.version;
    }

    @Override
    public void setCount(int count) {
    }

    @Override
    public long getLimit() {
        return this.maxSize;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public void setDuration(long duration) {
    }

    @Override
    public void setRatio(double ratio) {
    }

    public LruDiskCache(int maxEntries, @NotNull String rootPath, long maxSize, int version) {
        Intrinsics.checkNotNullParameter(rootPath, "mRootPath");
        this.maxEntries = maxEntries;
        this.rootPath = rootPath;
        this.maxSize = maxSize;
        this.version = version;
        this.cache = new LruEntryMap(maxEntries);
        this.concurrentCache = new ConcurrentHashMap<>(maxEntries, 0.75f);
    }
}
