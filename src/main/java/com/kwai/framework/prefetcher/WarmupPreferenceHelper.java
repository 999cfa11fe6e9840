/*
 * Persists warmup prefetch state: a config, per-key checksums, per-file content lengths, per-zip
 * child file counts and a queue of resource results. Static methods forward to one WarmupStore
 * chosen at class load. When the "enablePrefetchPref" switch is on, SharedPrefsWarmupStore keeps
 * each kind of data in its own SharedPreferences file. The first time a lookup misses, it copies
 * that kind over from the WarmupCache-backed WarmupPreferenceHelperV1 and records the time in a
 * separate migration file that its constructor reads back. Otherwise WarmupPreferenceHelperV1 is
 * used directly and rewrites a whole map or list in WarmupCache on each save.
 */
package com.kwai.framework.prefetcher;

import android.content.SharedPreferences;

import json.GsonFactory;

import log.LogUtils;

import com.google.gson.Gson;
import prefs.EditorCompat;
import com.kwai.framework.prefetcher.model.WarmupResourceInfo;
import com.kwai.framework.prefetcher.model.WarmupResourceResult;
import com.velbeno.utility.KLogger;

import text.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import prefs.PrefsWriter;

import logging.LogHelper;

import service.ServiceLocator;

import com.google.gson.reflect.TypeToken;

import debug.DebugFlags;

import cache.WarmupCache;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import prefetch.warmup.WarmupConfig;

/**
 * Static facade; callers reach either store only through the static methods at the end of the
 * class.
 */
public final class WarmupPreferenceHelper {

    /**
     * Contract shared by both stores. A missing entry comes back as -1 from getFileContentLength,
     * 0 from getZipChildFileCount and null from getChecksum and getConfig. takeOutResultList hands
     * over the queued results and empties the queue.
     */
    public interface WarmupStore {

        @Nullable
        WarmupConfig getConfig();

        void saveFileContentLength(@NonNull String filePath, long length);

        void saveConfig(@NonNull WarmupConfig warmupConfig);

        void saveZipChildFileCount(@NonNull String zipPath, int count);

        long getFileContentLength(@NonNull String filePath);

        void addResult(WarmupResourceResult warmupResourceResult);

        /**
         * May be null when nothing is queued; whether an empty queue yields null or an empty list
         * depends on the store.
         */
        @Nullable
        List<WarmupResourceResult> takeOutResultList();

        void saveChecksum(@NonNull String cacheKey, String checksum);

        int getZipChildFileCount(@NonNull String zipPath);

        @Nullable
        String getChecksum(@NonNull String cacheKey);
    }

    /**
     * Every mutating method is synchronized on the instance, so each read-modify-write of a whole
     * collection is serialized. A save loads the full map or list from WarmupCache, starts an
     * empty one if none is stored, adds one entry and saves the whole thing back.
     */
    public static final class WarmupPreferenceHelperV1 implements WarmupStore {

        /**
         * Gson type tokens describing the stored generic collections; SharedPrefsWarmupStore
         * reuses the three map tokens when it reads this legacy data to migrate it.
         */
        public static final Type CHECKSUM_MAP_TYPE = new TypeToken<LinkedHashMap<String, String>>() {
        }.getType();

        public static final Type ZIP_COUNT_MAP_TYPE = new TypeToken<LinkedHashMap<String, Integer>>() {
        }.getType();

        public static final Type FILE_LENGTH_MAP_TYPE = new TypeToken<LinkedHashMap<String, Long>>() {
        }.getType();

        /**
         * A LinkedList, so addResult appends in arrival order.
         */
        public static final Type RESULT_LIST_TYPE = new TypeToken<LinkedList<WarmupResourceResult>>() {
        }.getType();

        public WarmupPreferenceHelperV1() {
        }

        @Override
        @Nullable
        public synchronized WarmupConfig getConfig() {
            KLogger.info("WarmupPrefV1", "getWarmupConfig()");
            return WarmupCache.getWarmupConfig();
        }

        @Override
        public synchronized void saveFileContentLength(@NonNull String filePath, long length) {
            KLogger.info("WarmupPrefV1", "saveWarmupFileContentLength() | filePath = " + filePath + ", length = " + length);
            // Example: saving ("a.mp4", 1024) onto a stored {"b.mp4": 10} writes back {"b.mp4":
            // 10, "a.mp4": 1024}; an existing key keeps its position and only gets the new value.
            LinkedHashMap<String, Long> lengthMap = WarmupCache.getFileLengthMap(FILE_LENGTH_MAP_TYPE);
            if (lengthMap == null) {
                lengthMap = new LinkedHashMap<>();
            }
            lengthMap.put(filePath, Long.valueOf(length));
            WarmupCache.saveFileLengthMap(lengthMap);
        }

        @Override
        public synchronized void saveConfig(@NonNull WarmupConfig warmupConfig) {
            KLogger.info("WarmupPrefV1", "saveWarmupConfig()");
            WarmupCache.saveWarmupConfig(warmupConfig);
        }

        @Override
        public synchronized void saveZipChildFileCount(@NonNull String zipPath, int count) {
            KLogger.info("WarmupPrefV1", "saveZipChildFileCount() | zipPath = " + zipPath + ", count = " + count);
            LinkedHashMap<String, Integer> countMap = WarmupCache.getZipChildCountMap(ZIP_COUNT_MAP_TYPE);
            if (countMap == null) {
                countMap = new LinkedHashMap<>();
            }
            countMap.put(zipPath, Integer.valueOf(count));
            WarmupCache.saveZipChildCountMap(countMap);
        }

        @Override
        public synchronized long getFileContentLength(@NonNull String filePath) {
            Map lengthMap = WarmupCache.getFileLengthMap(FILE_LENGTH_MAP_TYPE);
            // -1 marks an unknown length and is returned when no map is stored, the map is empty
            // or the path is absent.
            long length = -1;
            if (lengthMap != null && !lengthMap.isEmpty()) {
                if (lengthMap.containsKey(filePath)) {
                    length = ((Long) lengthMap.get(filePath)).longValue();
                }
            }
            KLogger.info("WarmupPrefV1", "getWarmupFileContentLength() | filePath = " + filePath + ", length = " + length);
            return length;
        }

        @Override
        public synchronized void addResult(WarmupResourceResult warmupResourceResult) {
            KLogger.info("WarmupPrefV1", "addWarmupResourceResult() | result = " + warmupResourceResult);
            List<WarmupResourceResult> resultList = WarmupCache.getResultList(RESULT_LIST_TYPE);
            if (resultList == null) {
                resultList = new LinkedList<>();
            }
            resultList.add(warmupResourceResult);
            WarmupCache.saveResultList(resultList);
        }

        @Override
        @Nullable
        public synchronized List<WarmupResourceResult> takeOutResultList() {
            List<WarmupResourceResult> resultList = WarmupCache.getResultList(RESULT_LIST_TYPE);
            // The queue is overwritten with an empty list right after reading, so each result is
            // handed out by one call only.
            WarmupCache.saveResultList(new ArrayList());
            KLogger.info("WarmupPrefV1", "takeOutWarmupResourceResultList() | count = " + (resultList == null ? null : Integer.valueOf(resultList.size())));
            return resultList;
        }

        @Override
        public synchronized void saveChecksum(@NonNull String cacheKey, String checksum) {
            LogUtils.logConcat("saveWarmupChecksum() | cacheKey = ", cacheKey, ", checksum = ", checksum, "WarmupPrefV1");
            LinkedHashMap<String, String> checksumMap = WarmupCache.getChecksumMap(CHECKSUM_MAP_TYPE);
            if (checksumMap == null) {
                checksumMap = new LinkedHashMap<>();
            }
            // A null checksum goes through StringUtils.emptyIfNull before storage, whereas
            // SharedPrefsWarmupStore.saveChecksum passes the checksum on unchanged.
            checksumMap.put(cacheKey, StringUtils.emptyIfNull(checksum));
            WarmupCache.saveChecksumMap(checksumMap);
        }

        @Override
        public int getZipChildFileCount(@NonNull String zipPath) {
            int count;
            Map countMap = WarmupCache.getZipChildCountMap(ZIP_COUNT_MAP_TYPE);
            // 0 doubles as "unknown", so a zip recorded with 0 children reads the same as a
            // missing one.
            count = 0;
            if (countMap != null && !countMap.isEmpty() && countMap.containsKey(zipPath)) {
                count = ((Integer) countMap.get(zipPath)).intValue();
            }
            KLogger.info("WarmupPrefV1", "getZipChildFileCount() | zipPath = " + zipPath + ", count = " + count);
            return count;
        }

        @Override
        @Nullable
        public String getChecksum(@NonNull String cacheKey) {
            String checksum;
            Map checksumMap = WarmupCache.getChecksumMap(CHECKSUM_MAP_TYPE);
            // A key absent from a non-empty map also yields null, from Map.get.
            if (checksumMap == null || checksumMap.isEmpty()) {
                checksum = null;
            } else {
                checksum = (String) checksumMap.get(cacheKey);
            }
            LogUtils.logConcat("getWarmupChecksum() | cacheKey = ", cacheKey, ", checksum = ", checksum, "WarmupPrefV1");
            return checksum;
        }
    }

    /**
     * Keeps each kind of data in its own SharedPreferences file, one key per entry, so a save
     * writes one key instead of a whole collection. Each *MigratedAt field is -1 until that kind
     * has been copied from the legacy WarmupCache store, then holds the copy time in milliseconds.
     * Reads test the field again under a lock on migrateSp, so in this instance at most one thread
     * runs each copy.
     */
    public static final class SharedPrefsWarmupStore implements WarmupStore {
        private final Gson gson;
        private long checksumMigratedAt = -1L;
        private long fileLengthMigratedAt = -1L;
        private long zipChildCountMigratedAt = -1L;
        private long resultMigratedAt = -1L;
        private long configMigratedAt = -1L;
        /**
         * Number of the last result key written to resultSp; 0 means the queue is empty. Guarded
         * by resultSp and mirrored in its "cursor" key.
         */
        private int resultCursor;
        private final SharedPreferences migrateSp;
        private final SharedPreferences configSp;
        private final SharedPreferences resultSp;
        private final SharedPreferences checksumSp;
        private final SharedPreferences fileLengthSp;
        private final SharedPreferences zipCountSp;

        public SharedPrefsWarmupStore() {
            GsonFactory gsonFactory = new GsonFactory();
            gsonFactory.registerAdapter(WarmupResourceResult.WarmupResourceResultAdapter.create(), WarmupResourceResult.class);
            gsonFactory.registerAdapter(WarmupResourceInfo.WarmupResourceInfoAdapter.create(), WarmupResourceInfo.class);
            this.gson = gsonFactory.create();
            SharedPreferences migratePrefs = openPrefs("prefetcher_migrate");
            this.migrateSp = migratePrefs;
            SharedPreferences configPrefs = openPrefs("prefetcher_config");
            this.configSp = configPrefs;
            SharedPreferences resultPrefs = openPrefs("prefetcher_warmup_result");
            this.resultSp = resultPrefs;
            SharedPreferences checksumPrefs = openPrefs("prefetcher_checksum");
            this.checksumSp = checksumPrefs;
            SharedPreferences fileLengthPrefs = openPrefs("prefetcher_file_length");
            this.fileLengthSp = fileLengthPrefs;
            SharedPreferences zipCountPrefs = openPrefs("prefetcher_zip_file_count");
            this.zipCountSp = zipCountPrefs;
            // Locks are taken on the SharedPreferences objects themselves, so two names resolving
            // to one instance would share one object as both lock and store. Debug builds throw;
            // others log and continue.
            if (migratePrefs == configPrefs) {
                if (DebugFlags.isDebug) {
                    throw new RuntimeException("different sp name return same instance is unacceptable");
                }
                KLogger.error("WarmupPrefV2", "different sp name return same instance is unacceptable");
            }
            // The cursor and the migration timestamps are read back from their files, so a new
            // instance continues from the stored cursor and skips any migration already recorded.
            this.resultCursor = resultPrefs.getInt("cursor", 0);
            this.checksumMigratedAt = migratePrefs.getLong("checksumMigrated", this.checksumMigratedAt);
            this.fileLengthMigratedAt = migratePrefs.getLong("fileLengthMigrated", this.fileLengthMigratedAt);
            this.zipChildCountMigratedAt = migratePrefs.getLong("zipChildCountMigrated", this.zipChildCountMigratedAt);
            this.resultMigratedAt = migratePrefs.getLong("resourceResultMigrated", this.resultMigratedAt);
            this.configMigratedAt = migratePrefs.getLong("configMigrated", this.configMigratedAt);
            StringBuilder sb = new StringBuilder("isDebug = ");
            sb.append(DebugFlags.isDebug);
            sb.append(", cursor = ");
            sb.append(this.resultCursor);
            sb.append(" | migrate() checkSum = ");
            sb.append(this.checksumMigratedAt);
            sb.append(", fileLength = ");
            sb.append(this.fileLengthMigratedAt);
            sb.append(", zipChildCount = ");
            sb.append(this.zipChildCountMigratedAt);
            sb.append(", resResult = ");
            sb.append(this.resultMigratedAt);
            sb.append(", config = ");
            // The config timestamp is handed to LogHelper.appendAndLog along with the builder
            // instead of being appended here.
            LogHelper.appendAndLog(this.configMigratedAt, "WarmupPrefV2", sb);
        }

        /**
         * Each store file is fetched from ServiceLocator by name; the constructor expects distinct
         * names to give distinct objects.
         */
        public static SharedPreferences openPrefs(String name) {
            return (SharedPreferences) ServiceLocator.getPreferences(4, name);
        }

        @Override
        @Nullable
        public WarmupConfig getConfig() {
            // configSp is held for the whole read, so a concurrent saveConfig cannot land between
            // an empty read and the migration write. Lock order here is configSp, then migrateSp.
            synchronized (this.configSp) {
                KLogger.info("WarmupPrefV2", "getWarmupConfig()");
                String string = this.configSp.getString("warmupConfig", null);
                WarmupConfig warmupConfig = null;
                if (!StringUtils.isEmpty(string)) {
                    // A parse failure is only logged and treated like a missing config, which can
                    // then start the migration.
                    try {
                        warmupConfig = (WarmupConfig) this.gson.fromJson(string, WarmupConfig.class);
                    } catch (Exception unused) {
                        KLogger.error("WarmupPrefV2", "WarmupPreferenceHelperV2 fromJson fail,json=" + string);
                    }
                }
                // Migration runs only when nothing usable is stored and it has not run yet; after
                // that, a missing config returns null without another legacy lookup.
                if (warmupConfig == null && this.configMigratedAt == -1) {
                    synchronized (this.migrateSp) {
                        // Checked again under migrateSp because another thread may have finished
                        // the copy while this one waited.
                        if (this.configMigratedAt == -1) {
                            KLogger.info("WarmupPrefV2", "getWarmupConfig() | startMigrate");
                            WarmupConfig migratedConfig = WarmupCache.getWarmupConfig();
                            if (migratedConfig != null) {
                                String json = this.gson.toJson(migratedConfig);
                                EditorCompat.apply(this.configSp.edit().putString("warmupConfig", json));
                                warmupConfig = migratedConfig;
                            }
                            // The flag is set even when the legacy store had no config, so an
                            // empty legacy store is not consulted again.
                            this.configMigratedAt = System.currentTimeMillis();
                            EditorCompat.apply(this.migrateSp.edit().putLong("configMigrated", this.configMigratedAt));
                            KLogger.info("WarmupPrefV2", "getWarmupConfig() | finishMigrate");
                        }
                    }
                }
                return warmupConfig;
            }
        }

        @Override
        public void saveFileContentLength(@NonNull String filePath, long length) {
            KLogger.info("WarmupPrefV2", "saveWarmupFileContentLength() | filePath = " + filePath + ", length = " + length);
            // No migration check on save, so a save before the first lookup leaves the flag at -1,
            // and the legacy copy still runs on the first miss.
            EditorCompat.apply(this.fileLengthSp.edit().putLong(filePath, length));
        }

        @Override
        public void saveConfig(@NonNull WarmupConfig warmupConfig) {
            KLogger.info("WarmupPrefV2", "saveWarmupConfig()");
            synchronized (this.configSp) {
                String json = this.gson.toJson(warmupConfig);
                EditorCompat.apply(this.configSp.edit().putString("warmupConfig", json));
            }
        }

        @Override
        public void saveZipChildFileCount(@NonNull String zipPath, int count) {
            KLogger.info("WarmupPrefV2", "saveZipChildFileCount() | zipPath = " + zipPath + ", count = " + count);
            EditorCompat.apply(this.zipCountSp.edit().putInt(zipPath, count));
        }

        @Override
        public long getFileContentLength(@NonNull String filePath) {
            StringBuilder sb;
            // -1 is both the default and the trigger: a miss before migration copies the whole
            // legacy length map, then reads the key again.
            long length = this.fileLengthSp.getLong(filePath, -1L);
            if (length == -1 && this.fileLengthMigratedAt == -1) {
                synchronized (this.migrateSp) {
                    if (this.fileLengthMigratedAt == -1) {
                        KLogger.info("WarmupPrefV2", "getWarmupFileContentLength() | startMigrate");
                        Map lengthMap = WarmupCache.getFileLengthMap(WarmupPreferenceHelperV1.FILE_LENGTH_MAP_TYPE);
                        if (lengthMap != null && !lengthMap.isEmpty()) {
                            KLogger.info("WarmupPrefV2", "getWarmupFileContentLength() | migrateCount = " + lengthMap.size());
                            // All entries go into one editor that is applied once after the loop;
                            // entries whose value is null are skipped.
                            SharedPreferences.Editor editor = this.fileLengthSp.edit();
                            Iterator iterator = lengthMap.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                Long value = (Long) lengthMap.get(key);
                                if (value != null) {
                                    editor.putLong(key, value.longValue());
                                }
                                KLogger.info("WarmupPrefV2", "getWarmupFileContentLength() | migrate key = " + key + ", value = " + value);
                                // A migrateSleepMs above zero pauses after each entry; the default
                                // -1 copies without pausing. Example: 50 entries at 10 ms hold
                                // migrateSp for about 500 ms. An interrupt ends only the current
                                // pause and the loop goes on.
                                int sleepMs = WarmupPreferenceHelper.migrateSleepMs;
                                if (sleepMs > 0) {
                                    try {
                                        Thread.sleep(sleepMs);
                                    } catch (InterruptedException unused) {
                                    }
                                }
                            }
                            EditorCompat.apply(editor);
                        }
                        this.fileLengthMigratedAt = System.currentTimeMillis();
                        EditorCompat.apply(this.migrateSp.edit().putLong("fileLengthMigrated", this.fileLengthMigratedAt));
                        KLogger.info("WarmupPrefV2", "getWarmupFileContentLength() | finishMigrate");
                    }
                }
                // Read again after the copy; a path that was not in the legacy map is still -1.
                length = this.fileLengthSp.getLong(filePath, -1L);
            }
            sb = new StringBuilder();
            sb.append("getWarmupFileContentLength() | filePath = ");
            sb.append(filePath);
            sb.append(", length = ");
            sb.append(length);
            KLogger.info("WarmupPrefV2", sb.toString());
            return length;
        }

        @Override
        public void addResult(WarmupResourceResult warmupResourceResult) {
            KLogger.info("WarmupPrefV2", "addWarmupResourceResult() | result = " + warmupResourceResult);
            // Example: with resultCursor at 2, the result is stored under key "3" and "cursor"
            // becomes 3 in the same edit, keeping the stored cursor and the entries in step.
            synchronized (this.resultSp) {
                String json = this.gson.toJson(warmupResourceResult);
                int cursor = this.resultCursor + 1;
                this.resultCursor = cursor;
                EditorCompat.apply(this.resultSp.edit().putInt("cursor", cursor).putString(String.valueOf(this.resultCursor), json));
            }
        }

        @Override
        @Nullable
        public List<WarmupResourceResult> takeOutResultList() {
            ArrayList results;
            synchronized (this.resultSp) {
                // null is returned only when the queue is empty and legacy results were already
                // migrated. Right after a migration that found nothing, an empty list is returned
                // instead.
                if (this.resultCursor == 0 && this.resultMigratedAt != -1) {
                    KLogger.info("WarmupPrefV2", "takeOutWarmupResourceResultList() | result is null");
                    return null;
                }
                // results are stored under the keys 1..cursor
                int index = 1;
                ArrayList collected = new ArrayList();
                // Lock order here is resultSp, then migrateSp. The first call drains the legacy
                // queue through a new WarmupPreferenceHelperV1, whose synchronized methods lock
                // that new instance, and places those results ahead of the ones stored here.
                if (this.resultMigratedAt == -1) {
                    synchronized (this.migrateSp) {
                        KLogger.info("WarmupPrefV2", "takeOutWarmupResourceResultList() | startMigrate");
                        if (this.resultMigratedAt == -1) {
                            List<WarmupResourceResult> legacyResults = new WarmupPreferenceHelperV1().takeOutResultList();
                            if (legacyResults != null) {
                                collected.addAll(legacyResults);
                            }
                        }
                        // Marked done even when the legacy queue returned null, so it is not
                        // drained again.
                        this.resultMigratedAt = System.currentTimeMillis();
                        EditorCompat.apply(this.migrateSp.edit().putLong("resourceResultMigrated", this.resultMigratedAt));
                        KLogger.info("WarmupPrefV2", "takeOutWarmupResourceResultList() | finishMigrate");
                    }
                }
                while (true) {
                    int cursor = this.resultCursor;
                    if (index > cursor) {
                        break;
                    }
                    // Missing keys are skipped, so gaps in the numbering do not stop the scan.
                    String string = this.resultSp.getString(String.valueOf(index), null);
                    if (string != null) {
                        // A parse error is not caught here; it ends the call before the clear
                        // below, and the stored results stay queued.
                        collected.add((WarmupResourceResult) this.gson.fromJson(string, WarmupResourceResult.class));
                    }
                    index++;
                }
                // clear() also removes the stored "cursor" key, which the constructor then reads
                // as its default 0, matching the in-memory reset.
                EditorCompat.apply(this.resultSp.edit().clear());
                this.resultCursor = 0;
                KLogger.info("WarmupPrefV2", "takeOutWarmupResourceResultList() | result count = " + collected.size());
                results = collected;
            }
            return results;
        }

        @Override
        public void saveChecksum(@NonNull String cacheKey, String checksum) {
            LogUtils.logConcat("saveWarmupChecksum() | cacheKey = ", cacheKey, ", checksum = ", checksum, "WarmupPrefV2");
            // The checksum is handed to PrefsWriter as given, with no emptyIfNull step and no
            // migration check.
            PrefsWriter.putString(this.checksumSp, cacheKey, checksum);
        }

        @Override
        public int getZipChildFileCount(@NonNull String zipPath) {
            StringBuilder sb;
            // 0 is both the default and the trigger, so a zip recorded with 0 children also starts
            // the one-time copy while the flag is still -1.
            int count = this.zipCountSp.getInt(zipPath, 0);
            if (count == 0 && this.zipChildCountMigratedAt == -1) {
                synchronized (this.migrateSp) {
                    if (this.zipChildCountMigratedAt == -1) {
                        KLogger.info("WarmupPrefV2", "getZipChildFileCount() | startMigrate");
                        Map countMap = WarmupCache.getZipChildCountMap(WarmupPreferenceHelperV1.ZIP_COUNT_MAP_TYPE);
                        if (countMap != null && !countMap.isEmpty()) {
                            KLogger.info("WarmupPrefV2", "getZipChildFileCount() | migrateCount = " + countMap.size());
                            // Same batched copy as for file lengths: one editor applied after the
                            // loop, null values skipped, an optional pause after each entry.
                            SharedPreferences.Editor editor = this.zipCountSp.edit();
                            Iterator iterator = countMap.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                Integer value = (Integer) countMap.get(key);
                                if (value != null) {
                                    editor.putInt(key, value.intValue());
                                }
                                KLogger.info("WarmupPrefV2", "getZipChildFileCount() | migrate key = " + key + ", value = " + value);
                                int sleepMs = WarmupPreferenceHelper.migrateSleepMs;
                                if (sleepMs > 0) {
                                    try {
                                        Thread.sleep(sleepMs);
                                    } catch (InterruptedException unused) {
                                    }
                                }
                            }
                            EditorCompat.apply(editor);
                        }
                        this.zipChildCountMigratedAt = System.currentTimeMillis();
                        EditorCompat.apply(this.migrateSp.edit().putLong("zipChildCountMigrated", this.zipChildCountMigratedAt));
                        KLogger.info("WarmupPrefV2", "getZipChildFileCount() | finishMigrate");
                    }
                }
                count = this.zipCountSp.getInt(zipPath, 0);
            }
            sb = new StringBuilder();
            sb.append("getZipChildFileCount() | zipPath = ");
            sb.append(zipPath);
            sb.append(", count = ");
            sb.append(count);
            KLogger.info("WarmupPrefV2", sb.toString());
            return count;
        }

        @Override
        @Nullable
        public String getChecksum(@NonNull String cacheKey) {
            // A null result starts the one-time copy of the legacy checksum map.
            String string = this.checksumSp.getString(cacheKey, null);
            if (string == null && this.checksumMigratedAt == -1) {
                synchronized (this.migrateSp) {
                    if (this.checksumMigratedAt == -1) {
                        KLogger.info("WarmupPrefV2", "getWarmupChecksum() | startMigrate");
                        Map checksumMap = WarmupCache.getChecksumMap(WarmupPreferenceHelperV1.CHECKSUM_MAP_TYPE);
                        if (checksumMap != null && !checksumMap.isEmpty()) {
                            KLogger.info("WarmupPrefV2", "getWarmupChecksum() | migrateCount = " + checksumMap.size());
                            SharedPreferences.Editor editor = this.checksumSp.edit();
                            Iterator iterator = checksumMap.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                String value = (String) checksumMap.get(key);
                                // Values are put without a null check here; for
                                // SharedPreferences.Editor a null string value removes the key.
                                editor.putString(key, value);
                                KLogger.info("WarmupPrefV2", "getWarmupChecksum() | migrate key = " + key + ", value = " + value);
                                int sleepMs = WarmupPreferenceHelper.migrateSleepMs;
                                if (sleepMs > 0) {
                                    try {
                                        Thread.sleep(sleepMs);
                                    } catch (InterruptedException unused) {
                                    }
                                }
                            }
                            EditorCompat.apply(editor);
                        }
                        this.checksumMigratedAt = System.currentTimeMillis();
                        EditorCompat.apply(this.migrateSp.edit().putLong("checksumMigrated", this.checksumMigratedAt));
                        KLogger.info("WarmupPrefV2", "getWarmupChecksum() | finishMigrate");
                    }
                }
                string = this.checksumSp.getString(cacheKey, null);
            }
            LogUtils.logConcat("getWarmupChecksum() | cacheKey = ", cacheKey, ", checksum = ", string, "WarmupPrefV2");
            return string;
        }

        /**
         * Returns the stored JSON text as is, without parsing or migration, so it is null until
         * something has been saved in this store.
         */
        public final String getRawConfig() {
            String string;
            synchronized (this.configSp) {
                string = this.configSp.getString("warmupConfig", null);
            }
            return string;
        }

    }

    /**
     * Chosen once during class initialization; a later change of the switch takes effect only when
     * the class is loaded again.
     */
    private static final WarmupStore impl;

    /**
     * Read once from the "enableWarmupLowDiskOpt" switch at class load, defaulting to false.
     */
    public static final boolean lowDiskOptEnabled;

    public static final boolean prefetchEnabled;

    static {
        // prefetchEnabled decides both which store is built and how getConfigJson reads the
        // config.
        boolean booleanValue = SwitchConfigManager.getInstance().getBooleanValue("enablePrefetchPref",false);
        prefetchEnabled = booleanValue;
        lowDiskOptEnabled = SwitchConfigManager.getInstance().getBooleanValue("enableWarmupLowDiskOpt",false);
        // These two fields are assigned before their declarations below. Plain assignments are
        // legal there, and since those declarations have no initializers, the values set here
        // remain.
        migrateSleepMs = -1;
        migrationPending = false;
        impl = booleanValue ? new SharedPrefsWarmupStore() : new WarmupPreferenceHelperV1();
    }

    /**
     * Milliseconds to pause after each migrated entry in SharedPrefsWarmupStore; zero or less
     * means no pause. It is read on every loop step, so a change also applies to a migration
     * already running.
     */
    public static int migrateSleepMs;

    public static boolean migrationPending;

    /**
     * This and the remaining static methods forward unchanged to impl, except getConfigJson.
     */
    public static void addResult(WarmupResourceResult warmupResourceResult) {
        impl.addResult(warmupResourceResult);
    }

    public static String getConfigJson() {
        if (prefetchEnabled) {
            // The cast holds because impl is a SharedPrefsWarmupStore exactly when prefetchEnabled
            // is true. This path returns the stored text without parsing or migration, and null
            // when none is stored.
            return ((SharedPrefsWarmupStore) impl).getRawConfig();
        }
        // The legacy config is serialized with a plain Gson that has no adapters registered, so a
        // missing config becomes the text "null" rather than null.
        return new Gson().toJson(impl.getConfig());
    }

    @Nullable
    public static String getChecksum(@NonNull String cacheKey) {
        return impl.getChecksum(cacheKey);
    }

    @Nullable
    public static WarmupConfig getConfig() {
        return impl.getConfig();
    }

    public static long getFileContentLength(@NonNull String filePath) {
        return impl.getFileContentLength(filePath);
    }

    public static int getZipChildFileCount(@NonNull String zipPath) {
        return impl.getZipChildFileCount(zipPath);
    }

    public static void saveChecksum(@NonNull String cacheKey, String checksum) {
        impl.saveChecksum(cacheKey, checksum);
    }

    public static void saveConfig(@NonNull WarmupConfig warmupConfig) {
        impl.saveConfig(warmupConfig);
    }

    public static void saveFileContentLength(@NonNull String filePath, long length) {
        impl.saveFileContentLength(filePath, length);
    }

    public static void saveZipChildFileCount(@NonNull String zipPath, int count) {
        impl.saveZipChildFileCount(zipPath, count);
    }

    @Nullable
    public static List<WarmupResourceResult> takeOutResultList() {
        return impl.takeOutResultList();
    }


}
