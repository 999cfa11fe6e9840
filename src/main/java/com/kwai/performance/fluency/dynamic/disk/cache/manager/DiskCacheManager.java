/*
 * Keeps per-root-path LRU metadata and hit/miss statistics for dynamic disk caches in static state
 * that is set up once, when the class loads. When the config is enabled, the static initializer in
 * the main process loads lruMeta.json and cacheStatisStore.json and merges the copies found in
 * sibling process directories. It then ages login counters, drops expired statistics and schedules
 * periodic saves on a one-thread scheduler; oversized suppress directories are trimmed in the
 * background. Runtime calls reach each path's LruDiskCache through getOrCreateLruCache, and
 * saveLruMeta and saveCacheStatis write the state back through a temp file that is then renamed.
 */
package com.kwai.performance.fluency.dynamic.disk.cache.manager;

import android.content.SharedPreferences;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import config.CacheConfig;
import app.cache.config.CacheHitInfo;
import app.cache.config.CacheRootPathHolder;
import config.CleanWhiteListConfig;
import app.cache.config.MarkedCacheReport;
import app.cache.config.MarkedKeyData;
import app.cache.config.MarkedPathData;

import fileutil.FileUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.logfile.LogFileStore;
import app.logfile.LogUploadTask;

import app.cache2.AccessTimeComparator;
import app.cache2.CacheEntry;
import app.cache2.LruDiskCache;

import meta.LruMetaTypeToken;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import platform.AppContext;
import common.BackgroundTaskRunner;
import platform.EventLogger;
import platform.LogConstants;
import monitorbase.ProcessUtil;

import prefs.EditorCompat;

import app.storage.cache.CachePaths;
import settings.CacheSettings;

import kotlin.io.FilesKt;

import app.startup2.LogOptFlag;

import statis.CacheStatisEntry;
import statis.CacheStatisStore;

import app.cache.clear.StorageSizeUtil;

import suppress.FileAgeComparator;
import suppress.SuppressConfig;

import util.CachePathBuilder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds only static state; the shared instance exists so that static code can call the instance
 * methods.
 */
public final class DiskCacheManager {

    @Nullable
    public static List<String> extraPathList;
    /**
     * Receiver used inside the static initializer and recursive calls, since those run without a
     * this reference.
     */
    @NotNull
    public static final DiskCacheManager instance = new DiskCacheManager();
    /**
     * One LruDiskCache per root path; saveLruMeta serializes this map's contents as the top-level
     * keys of lruMeta.json.
     */
    @NotNull
    public static final ConcurrentHashMap<String, LruDiskCache> lruCaches = new ConcurrentHashMap<>();
    /**
     * Looked up by scanIfNeeded, which does nothing for a path that has no entry here.
     */
    @NotNull
    public static final ConcurrentHashMap<String, LogFileStore> scanTasks = new ConcurrentHashMap<>();
    @NotNull
    public static final ConcurrentHashMap<String, LogUploadTask> preloadStates = new ConcurrentHashMap<>();
    /**
     * Core size is one, so SaveLruTask, DebugReportTask and LoginReportTask run one at a time and
     * never overlap.
     */
    @NotNull
    public static final ScheduledThreadPoolExecutor scheduler;
    @NotNull
    public static final ConcurrentHashMap<String, AtomicLong> accessCounters;
    @NotNull
    public static final ReentrantReadWriteLock rwLock;
    /**
     * Held by saveLruMeta so that two saves never write lruMeta.json.tmp at the same time.
     */
    @NotNull
    public static final Object lock;
    /**
     * Millisecond time of the last sampled key-access report per path, used by reportKeyAccess as
     * a throttle.
     */
    @NotNull
    public static final ConcurrentHashMap<String, Long> lastAccessReportTimes;
    /**
     * Same list object as CacheSettings.cleanWhiteList after placeholder resolution in the static
     * initializer.
     */
    @NotNull
    public static final List<String> cachePathList;
    /**
     * Set to true after init and on every evict of a configured path.
     */
    @NotNull
    public static final AtomicBoolean dirty;
    /**
     * Set only when the config is enabled; it stays 0 otherwise.
     */
    public static long startTime;
    /**
     * Stays null when the config is disabled, so saveCacheStatis and the stats updates depend on
     * init having run with enable set.
     */
    public static CacheStatisStore cacheStatisStore;

    static {
        scheduler = new ScheduledThreadPoolExecutor(1, CacheThreadFactory.INSTANCE);
        accessCounters = new ConcurrentHashMap<>();
        rwLock = new ReentrantReadWriteLock();
        lock = new Object();
        lastAccessReportTimes = new ConcurrentHashMap<>();

        // Resolve the clean white list once, replacing the package placeholders with real dirs.
        if (CacheSettings.cleanWhiteList == null) {
            Iterable<String> paths;
            try {
                // The stored default is an empty string, which Gson parses to null, so a missing
                // preference falls through to the default white list.
                String whiteListJson = CachePaths.INSTANCE.getPrefs().getString("AndroidDynamicDiskCacheCleanWhiteList", "");
                if (whiteListJson != null) {
                    CleanWhiteListConfig whiteListConfig = CachePathBuilder.INSTANCE.getGson().fromJson(whiteListJson, CleanWhiteListConfig.class);
                    if (whiteListConfig != null && whiteListConfig.paths != null) {
                        paths = whiteListConfig.paths;
                    } else {
                        paths = CacheSettings.defaultWhiteListConfig.paths;
                    }
                } else {
                    paths = CacheSettings.defaultWhiteListConfig.paths;
                }
            } catch (Exception e) {
                // Any exception while reading or parsing falls back to CollectionsKt.emptyList(), not to the default
                // config.
                paths = CollectionsKt.emptyList();
            }
            String innerPackageDir = CachePaths.INSTANCE.getInnerPackageDir();
            String sdCardPackageDir = CachePaths.INSTANCE.getSdCardPackageDir();
            ArrayList<String> resolvedPaths = new ArrayList<>();
            for (String path : paths) {
                CachePathBuilder builder = CachePathBuilder.INSTANCE;
                // The "/innerPackage" prefix is replaced first and "/sdCardPackage" second, each
                // by the matching package directory from CachePaths.
                resolvedPaths.add(builder.replacePrefix(builder.replacePrefix(path, "/innerPackage", innerPackageDir), "/sdCardPackage", sdCardPackageDir));
            }
            // Resolution only runs while cleanWhiteList is null, so a list that was already
            // assigned to CacheSettings is kept as is.
            CacheSettings.cleanWhiteList = resolvedPaths;
        }
        cachePathList = CacheSettings.cleanWhiteList;
        dirty = new AtomicBoolean(true);

        KLogger.info("DDCCacheManager", "init");
        CacheSettings config = CacheSettings.INSTANCE;
        KLogger.info("DDCCacheManager", "init config: " + config.getConfig());

        SwitchConfigManager.getInstance().addSwitchInitObserver(SwitchInitObserver.INSTANCE);
        SwitchConfigManager.getInstance().registerListener("AndroidDDCPreloadControlConfig", PreloadConfigListener.INSTANCE);

        // With enable off, no directory is created, no metadata is loaded, no save is scheduled
        // and cacheStatisStore stays null.
        if (config.getConfig().enable) {
            startTime = System.currentTimeMillis();
            File file = new File(CachePaths.INSTANCE.getDynamicCacheDir());
            KLogger.info("DDCCacheManager", "init CACHE_ROOT_DIR: " + CachePaths.INSTANCE.getDynamicCacheDir());
            file.mkdirs();
            if (ProcessUtil.isMainProcess()) {
                // Only the main process reads the saved LRU metadata; other processes start with
                // empty caches.
                File lruMetaFile = new File(CachePaths.INSTANCE.getDynamicCacheDir() + "/lruMeta.json");
                if (!lruMetaFile.exists()) {
                    KLogger.warn("DDCCacheManager", "lruMeta.json not found.");
                } else {
                    Type type = new LruMetaTypeToken().getType();
                    try {
                        String json = FilesKt.readText(lruMetaFile, kotlin.text.Charsets.UTF_8);
                        Map fromJson = (Map) CachePathBuilder.INSTANCE.getGson().fromJson(json, type);
                        // Paths that already have a cache are skipped, so entries added before
                        // this point are not overwritten by the file.
                        for (String rootPath : (CacheSettings.PathList) config.getRootPaths()) {
                            if (lruCaches.containsKey(rootPath)) {
                                if (LogOptFlag.logOptFlag != 0) {
                                    KLogger.debug("DDCCacheManager", "LRU mCache already exists for path: " + rootPath);
                                }
                                continue;
                            }
                            CacheConfig cacheConfig = CacheSettings.getPathConfig$default(CacheSettings.INSTANCE, rootPath, false, 2, null);
                            long diskCacheSizeLimit = cacheConfig.diskCacheSizeLimit;
                            Integer expiredDayLimit = cacheConfig.expiredDayLimit;
                            // A missing expiredDayLimit becomes 0, the same value that the expiry
                            // pass further down treats as no limit.
                            int expiredDayLimitValue = expiredDayLimit != null ? expiredDayLimit : 0;
                            LruDiskCache lruCache = new LruDiskCache(16, rootPath, diskCacheSizeLimit, expiredDayLimitValue);
                            List<CacheEntry> list = (List<CacheEntry>) fromJson.get(rootPath);
                            // A path absent from the JSON leaves its newly built cache
                            // unregistered; getOrCreateLruCache creates one on first use.
                            if (list == null) {
                                continue;
                            }
                            for (CacheEntry entry : list) {
                                lruCache.putEntry(entry.key, entry);
                            }
                            lruCaches.put(rootPath, lruCache);
                            if (LogOptFlag.logOptFlag != 0) {
                                KLogger.debug("DDCCacheManager", "LRU mCache created for path: " + rootPath);
                            }
                        }
                    } catch (Exception e) {
                        // One exception, including a null parse result from an empty file, stops
                        // loading the remaining paths; caches already put into lruCaches stay.
                        KLogger.error("DDCCacheManager", "Failed to load LRU caches from disk", e);
                    }

                    if (ProcessUtil.isMainProcess()) {
                        // Merge the LRU metadata left behind by the other processes.
                        File ddcRootDir = new File(CachePaths.INSTANCE.getDynamicCacheDir()).getParentFile();
                        if (ddcRootDir != null && (!ddcRootDir.exists() || !ddcRootDir.isDirectory())) {
                            KLogger.warn("DDCCacheManager", "DDC root dir not found or not a directory.");
                        } else {
                            if (ddcRootDir != null) {
                                File[] rootList = ddcRootDir.listFiles();
                                if (rootList != null) {
                                    for (File currentFile : rootList) {
                                        // Only sibling directories count, and the directory named
                                        // after the app package is skipped.
                                        if (!currentFile.isDirectory() || Objects.equals(currentFile.getName(), AppContext.getContext().getPackageName())) {
                                            continue;
                                        }

                                        File processLruFile = new File(currentFile, "lruMeta.json");
                                        if (!processLruFile.exists()) {
                                            if (LogOptFlag.logOptFlag != 0) {
                                                KLogger.debug("DDCCacheManager", "lruMeta.json not found in " + currentFile.getName());
                                            }
                                        } else {
                                            try {
                                                String json2 = FilesKt.readText(processLruFile, kotlin.text.Charsets.UTF_8);
                                                // The file is deleted before it is parsed, so
                                                // malformed metadata from another process is dropped
                                                // and not read again on the next start.
                                                FileUtils2.deleteFile(processLruFile);
                                                Map fromJson2 = (Map) CachePathBuilder.INSTANCE.getGson().fromJson(json2, type);

                                                for (String rootPath : (CacheSettings.PathList) CacheSettings.INSTANCE.getRootPaths()) {
                                                    List<CacheEntry> list2 = (List<CacheEntry>) fromJson2.get(rootPath);
                                                    if (list2 == null) {
                                                        continue;
                                                    }
                                                    LruDiskCache localCache = instance.getOrCreateLruCache(rootPath);
                                                    for (CacheEntry entry : list2) {
                                                        CacheEntry localEntry = localCache.getEntry(entry.key);
                                                        // For a key present in both, loginNoUseCount takes
                                                        // the other process's value and the counts are
                                                        // summed: a local hitCount of 3 plus 2 from the
                                                        // other file gives 5.
                                                        if (localEntry != null) {
                                                            localEntry.loginNoUseCount = entry.loginNoUseCount;
                                                            localEntry.hitCount += entry.hitCount;
                                                            localEntry.missCount += entry.missCount;
                                                        } else {
                                                            localCache.putEntry(entry.key, entry);
                                                        }
                                                    }
                                                    if (LogOptFlag.logOptFlag != 0) {
                                                        KLogger.debug("DDCCacheManager", "LRU mCache loaded for path: " + rootPath + " from " + currentFile.getName());
                                                    }
                                                }
                                            } catch (Exception e) {
                                                KLogger.error("DDCCacheManager", "Failed to load LRU from " + currentFile.getName(), e);
                                            }
                                        }
                                    }
                                }
                            }

                            // Every configured root path gets a cache here, so paths with no saved
                            // metadata end up with an empty one.
                            for (String rootPath : (CacheSettings.PathList) CacheSettings.INSTANCE.getRootPaths()) {
                                Set cacheEntries = instance.getOrCreateLruCache(rootPath).mCache.entrySet();
                                CollectionsKt.sortedWith(cacheEntries, new AccessTimeComparator<>());
                            }
                        }
                    }
                }

                File statisFile = new File(CachePaths.INSTANCE.getDynamicCacheDir() + "/cacheStatisStore.json");
                (cacheStatisStore = new CacheStatisStore(statisFile)).load();
                if (ProcessUtil.isMainProcess()) {
                    // Merge the statistics stored by the other processes.
                    File ddcRootDir = new File(CachePaths.INSTANCE.getDynamicCacheDir()).getParentFile();
                    if (ddcRootDir != null && ddcRootDir.exists() && ddcRootDir.isDirectory()) {
                        File[] fileList = ddcRootDir.listFiles();
                        if (fileList != null) {
                            for (File processDir : fileList) {
                                if (processDir.isDirectory() && !Objects.equals(processDir.getName(), AppContext.getContext().getPackageName())) {
                                    File processStatisFile = new File(processDir, "cacheStatisStore.json");
                                    if (processStatisFile.exists()) {
                                        try {
                                            CacheStatisStore store = new CacheStatisStore(processStatisFile);
                                            store.load();
                                            for (String rootPath : (CacheSettings.PathList) CacheSettings.INSTANCE.getRootPaths()) {
                                                Map<String, CacheStatisEntry> statsMap = store.statsByPath.get(rootPath);
                                                if (statsMap == null) {
                                                    // A store without statistics for this path merges
                                                    // nothing for it.
                                                    statsMap = MapsKt.emptyMap();
                                                }
                                                for (Map.Entry<String, CacheStatisEntry> keyEntry : statsMap.entrySet()) {
                                                    String key = keyEntry.getKey();
                                                    CacheStatisEntry entry = keyEntry.getValue();
                                                    cacheStatisStore.record(rootPath, key, entry.getHitCount(), entry.getMissCount(), entry.getLoginCount(), entry.getEvictCount(), entry.getUpdateTime(), entry.getLastAccessTime());
                                                }
                                            }
                                            // The file is removed only after every path merged
                                            // without an exception; on failure it stays and is
                                            // merged again on the next start.
                                            FileUtils2.deleteFile(processStatisFile);
                                        } catch (Exception e) {
                                            KLogger.error("DDCCacheManager", "Failed to merge file " + processStatisFile.getName() + " from " + processDir.getName(), e);
                                        }
                                        if (LogOptFlag.logOptFlag != 0) {
                                            KLogger.debug("DDCCacheManager", "Merged key maps from process: " + processDir.getName());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // hasNewLogin is not reset between paths, so once any entry returns true, this
                // path and every path iterated after it bump their report day counter.
                boolean hasNewLogin = false;
                for (Map.Entry<String, LruDiskCache> cacheEntry : lruCaches.entrySet()) {
                    String key = cacheEntry.getKey();
                    for (CacheEntry entry : CollectionsKt.toList(cacheEntry.getValue().getValues())) {
                        if (!hasNewLogin) {
                            // After the first true result, the remaining entries still get
                            // updateLoginState called; only the return value stops being recorded.
                            hasNewLogin = entry.updateLoginState();
                            continue;
                        }
                        entry.updateLoginState();
                    }
                    if (hasNewLogin) {
                        CachePaths cachePaths = CachePaths.INSTANCE;
                        // The counter defaults to -1, so the first bump stores 0.
                        int lastReportDay = cachePaths.getPrefs().getInt(key + "_last_report_day", -1);
                        EditorCompat.apply(cachePaths.getPrefs().edit().putInt(key + "_last_report_day", lastReportDay + 1));
                    }
                }
                dirty.set(true);

                // Count one more unused login per entry, at most once a day.
                for (Map.Entry<String, Map<String, CacheStatisEntry>> pathEntry : cacheStatisStore.statsByPath.entrySet()) {
                    for (Map.Entry<String, CacheStatisEntry> keyEntry : pathEntry.getValue().entrySet()) {
                        CacheStatisEntry value = keyEntry.getValue();
                        // The date string is compared with the one stored on the entry, so
                        // repeated starts on the same day count only once.
                        String currentDate = CachePathBuilder.INSTANCE.getCurrentDate();
                        if (!Objects.equals(currentDate, value.lastLoginNoUseCountUpdateDate)) {
                            value.loginNoUseCount++;
                            value.lastLoginNoUseCountUpdateDate = currentDate;
                        }
                    }
                }

                // Drop statistics of keys unused for longer than the path's expiredDayLimit.
                for (Map.Entry<String, Map<String, CacheStatisEntry>> pathEntry : cacheStatisStore.statsByPath.entrySet()) {
                    String rootPath = pathEntry.getKey();
                    Map<String, CacheStatisEntry> statsMap = pathEntry.getValue();
                    Integer expiredDayLimit = CacheSettings.getPathConfig$default(CacheSettings.INSTANCE, rootPath, false, 2, null).expiredDayLimit;
                    int expiredDayLimitValue = expiredDayLimit != null ? expiredDayLimit : 0;
                    if (expiredDayLimitValue != 0) {
                        // Keys are gathered first and removed afterwards, so the map is not
                        // changed while its entry set is being iterated.
                        ArrayList<String> expiredKeys = new ArrayList<>();
                        for (Map.Entry<String, CacheStatisEntry> keyEntry : statsMap.entrySet()) {
                            // With a limit of 7, an entry at loginNoUseCount 8 is dropped and one
                            // at 7 is kept; a limit of 0 skips the path entirely.
                            if (keyEntry.getValue().loginNoUseCount > expiredDayLimitValue) {
                                expiredKeys.add(keyEntry.getKey());
                            }
                        }
                        for (String expiredKey : expiredKeys) {
                            statsMap.remove(expiredKey);
                        }
                    }
                }
                if (hasNewLogin) {
                    // The login report task is queued only when at least one entry reported a new
                    // login.
                    ExecutorHooker.onExecute(scheduler, LoginReportTask.INSTANCE);
                }
            } else {
                // In other processes the store is created without load, so it starts empty.
                File statisFile = new File(CachePaths.INSTANCE.getDynamicCacheDir() + "/cacheStatisStore.json");
                cacheStatisStore = new CacheStatisStore(statisFile);
            }

            long saveInterval = CacheSettings.INSTANCE.getConfig().saveLRUToDiskTimeInterval;
            // The interval is in seconds and serves as both the first delay and the period;
            // scheduleWithFixedDelay rejects a value of zero or less.
            scheduler.scheduleWithFixedDelay(SaveLruTask.INSTANCE, saveInterval, saveInterval, TimeUnit.SECONDS);

            if (SystemUtil.isDebugMode()) {
                // In debug builds an extra report task runs every 10 seconds on the same single
                // thread.
                scheduler.scheduleWithFixedDelay(DebugReportTask.INSTANCE, 10L, 10L, TimeUnit.SECONDS);
            }
        }

        // Like the white list, the suppress config is resolved only while
        // CacheSettings.suppressConfig is null.
        if (CacheSettings.suppressConfig == null) {
            String suppressJson = CachePaths.INSTANCE.getPrefs().getString("AndroidDynamicDiskSuppressConfig", "");
            SuppressConfig parsedConfig;
            // The empty default parses to null and selects defaultSuppressConfig. Malformed JSON
            // also selects defaultSuppressConfig.
            try {
                if (suppressJson == null || (parsedConfig = CachePathBuilder.INSTANCE.getGson().fromJson(suppressJson, SuppressConfig.class)) == null) {
                    parsedConfig = CacheSettings.defaultSuppressConfig;
                }
            } catch (Exception e) {
                KLogger.error("DDCCacheManager", "Failed to parse suppress config", e);
                parsedConfig = CacheSettings.defaultSuppressConfig;
            }
            CacheSettings.suppressConfig = parsedConfig;
        }
        final SuppressConfig suppressConfig = CacheSettings.suppressConfig;
        // Trimming runs only in the main process and only when at least one config item exists; it
        // runs as background work, not during class loading.
        if (ProcessUtil.isMainProcess() && !suppressConfig.configItems.isEmpty()) {
            BackgroundTaskRunner.runInBackground(0L, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Deletes files until each oversized directory is back under 90% of its maxSize.
                    if (!suppressConfig.configItems.isEmpty()) {
                        for (SuppressConfig.ConfigItem item : suppressConfig.configItems) {
                            // Items with an empty rootPath or a maxSize of zero or less are
                            // skipped.
                            if (item.rootPath.length() > 0) {
                                long maxSize = item.maxSize;
                                if (maxSize > 0L) {
                                    File dir = new File(CachePathBuilder.INSTANCE.resolveRootPath(item.rootPath));
                                    if (dir.exists() && dir.isDirectory()) {
                                        long totalSize = StorageSizeUtil.getFileSize(dir);
                                        if (totalSize <= maxSize) {
                                            continue;
                                        }
                                        // The multiplication comes first to keep precision: a
                                        // maxSize of 100 gives a target of 90, and for a total of
                                        // 120 deletion stops once at least 30 has been removed.
                                        long targetSize = maxSize * 9 / 10;
                                        File[] files = dir.listFiles();
                                        if (files != null) {
                                            ArrayList<File> fileList = new ArrayList<>();
                                            // Only direct child files are candidates, so
                                            // subdirectories are never deleted even though the
                                            // measured total may include them.
                                            for (File child : files) {
                                                if (child.isFile()) {
                                                    fileList.add(child);
                                                }
                                            }
                                            // Files are deleted in the order that
                                            // FileAgeComparator gives.
                                            List<File> sortedFiles = (List<File>) CollectionsKt.sortedWith(fileList, new FileAgeComparator<>());
                                            if (sortedFiles != null) {
                                                long deletedSize = 0L;
                                                for (File child : sortedFiles) {
                                                    // Only successful deletes add to deletedSize, so a
                                                    // file that fails to delete does not count toward
                                                    // reaching the target.
                                                    if (totalSize - deletedSize <= targetSize) {
                                                        break;
                                                    }
                                                    long length = child.length();
                                                    if (child.delete()) {
                                                        deletedSize += length;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * touchEntry 在条目不存在时创建条目；条目已存在且 updateRecentlyFlag 为 true 时清除其 isRewNew 标记。
     */
    public static void touchEntry(DiskCacheManager instance, String normalizedDir, String key, boolean updateRecentlyFlag, int initialCount, int i, Object obj) {
        // Bit 4 of i forces updateRecentlyFlag to false and bit 8 forces initialCount to 0; evict
        // passes 8, which keeps its true flag and uses a count of 0.
        if ((i & 4) != 0) {
            updateRecentlyFlag = false;
        }
        if ((i & 8) != 0) {
            initialCount = 0;
        }
        // The cache is created for the path if none exists, so touching a key on an unknown path
        // registers a new cache.
        LruDiskCache cache = instance.getOrCreateLruCache(normalizedDir);
        CacheEntry cacheEntry = cache.getEntry(key);
        if (cacheEntry == null) {
            cache.putEntry(key, new CacheEntry(key, 0L, initialCount, 0L, false, false, 0, 0, 0, null, 616, null));
        } else if (updateRecentlyFlag) {
            cacheEntry.isRewNew = false;
        }

    }

    /**
     * Zeroes hitCount and missCount on every entry of every configured root path, creating empty
     * caches for paths that have none yet.
     */
    public final void resetHitCounts() {
        Iterator<String> it = ((CacheSettings.PathList) CacheSettings.INSTANCE.getRootPaths()).iterator();
        while (it.hasNext()) {
            for (Map.Entry<String, CacheEntry> entry : getOrCreateLruCache(it.next()).getEntries()) {
                CacheEntry value = entry.getValue();
                value.hitCount = 0;
                value.missCount = 0;
            }
        }
    }

    /**
     * The LRU metadata is written first, then the statistics are written the same way: serialized
     * to a .tmp file beside the target and renamed over it.
     */
    public final void saveCacheStatis() {
        saveLruMeta();
        CacheStatisStore cacheStatisStore2 = cacheStatisStore;
        // This check sits outside the try, so calling this while cacheStatisStore is null (config
        // disabled) throws instead of logging.
        Objects.requireNonNull(cacheStatisStore2);
        try {
            String gson = CachePathBuilder.INSTANCE.getGson().toJson(cacheStatisStore2.statsByPath);
            File tempFile = new File(cacheStatisStore2.file.getParent(), cacheStatisStore2.file.getName() + ".tmp");
            FileUtils2.writeText(tempFile, gson);
            FileUtils2.renameFile(tempFile, cacheStatisStore2.file);
        } catch (Exception e4) {
            System.out.println("Failed to save cache statis data: " + e4.getMessage());
        }
    }

    /**
     * Builds one report per configured path whose entries are marked for clean and have a
     * loginCountAfterMark other than -1, then sends a single event that covers all such paths.
     */
    public final void reportMarkedKeys() {
        ArrayList<MarkedPathData> markedPathList = new ArrayList<>();
        for (String str : (CacheSettings.PathList) CacheSettings.INSTANCE.getRootPaths()) {
            Iterable<Map.Entry<String, CacheEntry>> iterable = getOrCreateLruCache(str).getEntries();
            ArrayList<Map.Entry<String, CacheEntry>> markedEntries = new ArrayList<>();
            for (Map.Entry<String, CacheEntry> entry : iterable) {
                if (entry.getValue().markedClean && entry.getValue().loginCountAfterMark != -1) {
                    markedEntries.add(entry);
                }
            }
            if (!markedEntries.isEmpty()) {
                String pathName = CachePathBuilder.INSTANCE.getPathName(str);
                CacheConfig cacheConfig = CacheSettings.getPathConfig$default(CacheSettings.INSTANCE, str, false, 2, null);
                // collectionSizeOrDefault only sets the initial capacity to the number of marked
                // entries.
                ArrayList<MarkedKeyData> markedKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(markedEntries, 10));
                for (Map.Entry<String, CacheEntry> entry : markedEntries) {
                    markedKeys.add(new MarkedKeyData(entry.getValue().key, entry.getValue().loginCountAfterMark, entry.getValue().hitCount));
                }
                markedPathList.add(new MarkedPathData(pathName, cacheConfig, markedKeys));
            }
        }
        // No event is sent when no path has a qualifying entry.
        if (!markedPathList.isEmpty()) {
            Gson gson = CachePathBuilder.INSTANCE.getGson();
            ArrayList<CacheRootPathHolder> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(markedPathList, 10));
            for (MarkedPathData markedPathData : markedPathList) {
                arrayList3.add(new CacheRootPathHolder(markedPathData));
            }
            String json = gson.toJson(new MarkedCacheReport(arrayList3));
            reportEvent("android_dynamic_disk_cache_marked_keys_statis", json);
        }
    }

    /**
     * Does nothing when the config is disabled; otherwise it writes every cache in lruCaches as
     * path to entry list and logs instead of throwing on failure.
     */
    public final void saveLruMeta() {
        if (!CacheSettings.INSTANCE.getConfig().enable) {
            return;
        }

        try {
            synchronized (lock) {
                Map map = new LinkedHashMap();
                for (Map.Entry<String, LruDiskCache> entry : lruCaches.entrySet()) {
                    // toList copies each cache's values before serialization, so later changes to
                    // the cache do not affect the JSON being written.
                    map.put(entry.getKey(), CollectionsKt.toList(entry.getValue().getValues()));
                }

                String json = CachePathBuilder.INSTANCE.getGson().toJson(map);
                File dir = new File(CachePaths.INSTANCE.getDynamicCacheDir());
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Writing to the .tmp file first means lruMeta.json is only replaced after the
                // full text has been written.
                File tempFile = new File(dir, "lruMeta.json.tmp");
                File targetFile = new File(dir, "lruMeta.json");
                FileUtils2.writeText(tempFile, json);
                FileUtils2.renameFile(tempFile, targetFile);
            }

        } catch (Exception e) {
            KLogger.error("DDCCacheManager", "Failed to save LRU mCache", e);
        }
    }

    /**
     * Puts unconditionally, replacing any cache already stored for the path; getOrCreateLruCache
     * only reaches this after a second check finds no cache.
     */
    public final LruDiskCache createLruCache(String path) {
        CacheConfig cacheConfig = CacheSettings.getPathConfig$default(CacheSettings.INSTANCE, path, false, 2, null);
        LruDiskCache cache = new LruDiskCache(16, path,
            cacheConfig.diskCacheSizeLimit,
            cacheConfig.expiredDayLimit != null ? cacheConfig.expiredDayLimit : 0);
        lruCaches.put(path, cache);
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("DDCCacheManager", "LRU mCache created for path: " + path);
        }
        return cache;
    }

    /**
     * Lock-free read first; only a miss synchronizes on the map object itself, which is a
     * different lock from the lock field.
     */
    public final LruDiskCache getOrCreateLruCache(String path) {
        ConcurrentHashMap<String, LruDiskCache> caches = lruCaches;
        LruDiskCache cache = caches.get(path);
        if (cache == null) {
            // Re-check under the lock so a path never gets two caches.
            synchronized (caches) {
                cache = caches.get(path);
                if (cache == null) {
                    cache = instance.createLruCache(path);
                }
            }
        }
        return cache;
    }

    /**
     * Clears the registered LogFileStore of a root path when more seconds than its configured
     * interval have passed since the last recorded scan.
     */
    public final void scanIfNeeded(String rootPath) {
        long scanInterval;
        // A path without a registered scan task, or the preload manager's path name, is never
        // scanned.
        if (!scanTasks.containsKey(rootPath) || Objects.equals(rootPath, "KwaiDDCPreloadManager")) {
            return;
        }
        Long configuredInterval = CacheSettings.getPathConfig$default(CacheSettings.INSTANCE, rootPath, false, 2, null).scanCacheRootpathTimeInterval;
        if (configuredInterval != null) {
            scanInterval = configuredInterval.longValue();
        } else {
            // The fallback interval of 259200 seconds equals 3 days.
            scanInterval = 259200L;
        }
        CachePaths cachePaths = CachePaths.INSTANCE;
        long lastScan = cachePaths.getPrefs().getLong(rootPath + "_ddc_last_scan_time", 0L);
        // Both now and the stored time are in seconds; a stored default of 0 means the first call
        // for a path always scans.
        long now = System.currentTimeMillis() / 1000;
        if (now - lastScan > scanInterval) {
            KLogger.info("DDCCacheManager", "scanIfNeeded: " + rootPath);
            LogFileStore task = scanTasks.get(rootPath);
            if (task != null) {
                task.clearAll();
            }
            SharedPreferences.Editor editor = cachePaths.getPrefs().edit();
            // The scan time is stored after clearAll, even when no task was found for the path.
            editor.putLong(rootPath + "_ddc_last_scan_time", now);
            EditorCompat.apply(editor);
        }
    }

    /**
     * Re-measures each entry's file, removes entries whose file no longer exists, and sets
     * currentSize to the sum of sizes over the files that still exist.
     */
    public final void refreshFileSizes(LruDiskCache lruDiskCache) {
        String rootPath = lruDiskCache.getRootPath();
        long currentTime = System.currentTimeMillis();
        ArrayList<String> deletedKeys = new ArrayList<>();
        long totalSize = 0;

        for (CacheEntry cacheEntry : lruDiskCache.getValues()) {

            File file = new File(rootPath, cacheEntry.key);
            if (!file.exists()) {
                // Missing keys are collected and removed after the loop, so the cache is not
                // changed while its values are being iterated.
                deletedKeys.add(cacheEntry.key);

            } else {
                // Entries already flagged isRewNew keep their stored fileSize without being
                // measured again, but it still counts toward the total.
                if (!cacheEntry.isRewNew) {
                    long tempSize = StorageSizeUtil.getFileSize(file);
                    // A measured size of 0 leaves the previous fileSize in place and does not set
                    // the flag.
                    if (tempSize != 0L) {
                        long nowTime = System.currentTimeMillis();
                        cacheEntry.fileSize = tempSize;
                        CacheStatisStore.update(cacheStatisStore, rootPath, cacheEntry.key, cacheEntry.fileSize, 0L, 0L, 0L, 0L, 0L, 248, null);
                        // A file modified less than caliTime milliseconds ago is flagged, so the
                        // next refresh skips measuring it.
                        if (nowTime - file.lastModified() < CacheSettings.INSTANCE.getConfig().caliTime) {
                            cacheEntry.isRewNew = true;
                        }
                    }
                }
                totalSize += cacheEntry.fileSize;
            }
        }

        lruDiskCache.currentSize = totalSize;
        // The statistics of each removed key are updated with the time captured when the refresh
        // began.
        for (String deletedKey : deletedKeys) {
            lruDiskCache.removeEntry(deletedKey);
            CacheStatisStore.update(cacheStatisStore, rootPath, deletedKey, 0L, 0L, currentTime, 0L, 0L, 0L, 236, null);
        }
    }

    /**
     * The debug log needs both debug mode and the log flag; the event goes to EventLogger in every
     * case.
     */
    public final void reportEvent(String event, String message) {
        if (SystemUtil.isDebugMode() && LogOptFlag.logOptFlag != 0) {
            KLogger.debug("DDCCacheManager", "Reporting " + event + ": " + message);
        }
        EventLogger.Sink.log(LogConstants.MODULE, event, message, false, 4, null);
    }

    /**
     * Does nothing when the config is disabled; every change below also marks the state as dirty.
     */
    public final void evict(@NotNull String path, @NotNull String key, boolean forceRemove) {
        CacheSettings settings = CacheSettings.INSTANCE;
        if (!settings.getConfig().enable) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (!((CacheSettings.PathList) settings.getRootPaths()).contains(path)) {
            // A blank key on a parent directory evicts every configured sub path below it.
            if (StringsKt.isBlank(key)) {
                for (String rootPath : settings.getRootPaths()) {
                    // For path "/a", "/a/b" matches and "/ab" does not, because the character
                    // right after the prefix must be '/'; each match is configured, so the
                    // recursive call reaches the whole-cache branch.
                    if (StringsKt.startsWith(rootPath, path, false) && rootPath.length() > path.length() && rootPath.charAt(path.length()) == '/') {
                        instance.evict(rootPath, "", forceRemove);
                    }
                }
            }
            return;
        }
        LruDiskCache lruCache = getOrCreateLruCache(path);
        dirty.set(true);
        // A blank key on a configured path updates the statistics of every entry and then drops
        // the whole cache; a later getOrCreateLruCache call builds a new, empty one.
        if (StringsKt.isBlank(key)) {
            for (Map.Entry<String, CacheEntry> entry : lruCache.getEntries()) {
                CacheStatisStore.update(cacheStatisStore, path, entry.getKey(), 0L, 0L, currentTime, 0L, 0L, 0L, 236, null);
            }
            lruCaches.remove(path);
            return;
        }
        try {
            // A key with no exact entry, and no forceRemove, is not removed; a matching key found
            // by findMatchingKey is touched instead, which clears its isRewNew flag.
            if (!lruCache.hasKey(key) && !forceRemove) {
                String matchedKey = lruCache.findMatchingKey(key);
                if (matchedKey == null) {
                    return;
                }
                touchEntry(this, path, matchedKey, true, 0, 8, null);
            } else {
                // Statistics are updated before removal, with the current time, for an exact key
                // or for any key when forceRemove is set.
                CacheStatisStore.update(cacheStatisStore, path, key, 0L, 0L, currentTime, 0L, 0L, 0L, 236, null);
                getOrCreateLruCache(path).removeEntry(key);
            }
        } catch (Exception e4) {
        }
    }

    /**
     * Sends at most one sampled key-access event per path per interval; the interval defaults to 5
     * seconds and the sample factor to 0.01.
     */
    public final void reportKeyAccess(String path, String key, boolean isHit) {
        CacheConfig cacheConfig = CacheSettings.getPathConfig$default(CacheSettings.INSTANCE, path, false, 2, null);
        ConcurrentHashMap<String, Long> concurrentHashMap = lastAccessReportTimes;
        Long lastReportTime = concurrentHashMap.get(path);
        long longValue = lastReportTime != null ? lastReportTime.longValue() : 0L;
        long now = System.currentTimeMillis();
        Integer interval = cacheConfig.statisKeyAccessTimestampInterval;
        int intValue = interval != null ? interval.intValue() : 5;
        Double sampleFactor = cacheConfig.statisKeyAccessCountSampleFactor;
        double doubleValue = sampleFactor != null ? sampleFactor.doubleValue() : 0.01d;
        // The interval is in seconds, so a value of 5 requires more than 5000 ms since the last
        // report.
        if (now - longValue > intValue * 1000) {
            CachePathBuilder cachePathBuilder = CachePathBuilder.INSTANCE;
            if (cachePathBuilder.isSampled(doubleValue)) {
                Gson gson = cachePathBuilder.getGson();
                String pathName = cachePathBuilder.getPathName(path);
                String reportDate = gson.toJson(new CacheHitInfo(key, pathName, isHit));
                reportEvent("android_dynamic_disk_cache_key_access_statis", reportDate);
                // The time is recorded only when an event is actually sent, so unsampled calls do
                // not restart the interval.
                concurrentHashMap.put(path, now);
            }
        }
    }

    /**
     * Walks the tree below path and returns its total byte size, updating the size of every file
     * or directory whose relative path is a key.
     */
    public final long calculateSize(String path, String relativePath, Set<String> keys, LruDiskCache lruDiskCache) {
        long total = 0L;
        File file = new File(path);
        if (!file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            long length = file.length();
            if (keys.contains(relativePath)) {
                updateFileSize(relativePath, length, lruDiskCache);
            }
            return length;
        } else if (Objects.equals(relativePath, "trash")) {
            return 0L;
        } else {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {

                    // At the root the relative path is "", so children use their bare name; deeper
                    // levels join with File.separator, for example "img" then "img/a.png".
                    if (!Objects.equals(relativePath, "")) {
                        String childPath = file2.getAbsolutePath();
                        total += instance.calculateSize(childPath, relativePath + File.separator + file2.getName(), keys, lruDiskCache);
                    } else {
                        String childPath = file2.getAbsolutePath();
                        String name = file2.getName();
                        total += instance.calculateSize(childPath, name, keys, lruDiskCache);
                    }
                }
            }
            // A directory that is itself a key receives the summed size of everything below it.
            if (keys.contains(relativePath)) {
                updateFileSize(relativePath, total, lruDiskCache);
            }

            return total;
        }
    }

    /**
     * Keys without an entry in entryMap are ignored; statistics are updated only when the size
     * actually changes.
     */
    public final void updateFileSize(String key, long fileSize, LruDiskCache lruDiskCache) {
        CacheEntry cacheEntry = lruDiskCache.entryMap.get(key);
        if (cacheEntry == null) {
            return;
        }
        if (cacheEntry.fileSize != fileSize) {
            cacheEntry.fileSize = fileSize;
            CacheStatisStore.update(cacheStatisStore, lruDiskCache.getRootPath(), key, fileSize, 0L, 0L, 0L, 0L, 0L, 248, null);
        }
    }
}
