/*
 * On each Long emission, trims the code cache directory to a configured size by deleting its
 * oldest entries. It then runs every queued delayed code-cache generation task, empties that queue
 * and returns Unit. The queue is static state in YodaCodeCache, so tasks added elsewhere are
 * drained here. Trimming always comes before generation, so deferred caches are written into an
 * already trimmed directory.
 */
package app.yoda.codecache;

import java.io.File;
import java.util.ArrayList;

import appconfig.AppConfigHolder;
import common.FileReader2;
import app.startup2.LogOptFlag;
import app.utils.LogUtil2;
import config.ConfigStore;
import kotlin.Unit;

public final class LruCacheCleanFunction<T, R> implements io.reactivex.functions.Function<Long, Unit> {
    public static final LruCacheCleanFunction INSTANCE = new LruCacheCleanFunction();

    @Override
    public final Unit apply(Long l) {
        YodaCodeCache cache = YodaCodeCache.INSTANCE;
        // A missing directory is handed to onCodeCacheDirMissing; trimming is skipped, but the
        // queued tasks below still run.
        if (!cache.getCodeCacheDir().exists()) {
            YodaCodeCache.onCodeCacheDirMissing();
        } else {
            LogUtil2.logWarningTagged("YodaCodeCache", "removeLruCache() called");
            File cacheDir = cache.getCodeCacheDir();
            File[] fileList = cacheDir.listFiles();
            int index = 0;
            // listFiles returns null on an I/O error or for a non-directory, so both null and
            // empty skip trimming.
            if (fileList != null && fileList.length != 0) {
                if (fileList.length > 1) {
                    // oldest entries first
                    kotlin.collections.ArraysKt.sortWith(fileList, new LastModifiedComparator<>());
                }
                int length = fileList.length;
                ArrayList<String> removedNames = new ArrayList<>();
                // delete the oldest entries until the cache fits the configured limit
                for (; index < length; index++) {
                    // Size is measured again on every pass, so each deletion counts before the
                    // next check.
                    long cacheSize = FileReader2.getSize(cacheDir);
                    ConfigStore configStore = AppConfigHolder.INSTANCE.getConfigStore();
                    // The limit is max(0, configured MB) times 1048576. The default 200 gives
                    // 209,715,200 bytes, and a negative setting becomes 0, so every entry is
                    // deleted.
                    if (cacheSize <= Math.max(0L,
                            configStore != null
                                    ? ConfigStore.Defaults.getLong(configStore, null, "yoda_code_cache_max_size_mb", 200L, 1, null)
                                    : 200L)
                            * 1048576L) {
                        break;
                    }
                    if (LogOptFlag.logOptFlag) {
                        File file = fileList[index];
                        LogUtil2.logDebugTagged("YodaCodeCache", "removeLruCache: " + file.getPath());
                    }
                    FileReader2.delete(fileList[index]);
                    File file = fileList[index];
                    removedNames.add(file.getName());
                }
                // Index reaches length only if no pass broke out, meaning every entry was deleted.
                if (index == length) {
                    LogUtil2.logInfoTagged("YodaCodeCache", "removeLruCache: all code cache has been deleted");
                }
            }
        }
        LogUtil2.logWarningTagged("YodaCodeCache", "executeDelayGenerateTask() called");
        if (YodaCodeCache.delayGenerateTasks.isEmpty()) {
            LogUtil2.logWarningTagged("YodaCodeCache", "executeDelayGenerateTask() task queue is empty");
        } else {
            for (YodaCodeCache.DelayGenerateTask task : YodaCodeCache.delayGenerateTasks) {
                if (LogOptFlag.logOptFlag) {
                    LogUtil2.logDebugTagged("YodaCodeCache",
                            "executeDelayGenerateTask: delay to generate code cache with hyId = " + task.getHyId());
                }
                YodaCodeCache.INSTANCE.generateCodeCache(task.getHyId(), task.payload, task.options);
            }
            // The queue is cleared after the loop, so if a generation throws, the remaining tasks
            // stay queued.
            YodaCodeCache.delayGenerateTasks.clear();
        }
        return Unit.INSTANCE;
    }
}
