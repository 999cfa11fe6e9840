/*
 * Persists warmup prefetcher state in SharedPreferences: a config object, file content lengths by
 * path, zip child counts by path, checksums by cache key, and a queue of resource results. At
 * class load the "enablePrefetchPref" switch picks one of two stores. The V1 store keeps each kind
 * as one JSON value that is read and rewritten whole through LegacyPrefReader. The V2 store uses
 * one preferences file per kind with one entry per key, and copies the legacy data over the first
 * time a lookup misses. The static methods at the end delegate to the chosen store.
 */
package app.warmup;

import util.StringUtils2;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.kwai.framework.prefetcher.model.WarmupResourceInfo;
import com.kwai.framework.prefetcher.model.WarmupResourceResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.NonNull;

import prefs.EditorCompat;

import com.google.gson.GsonBuilder;

import prefetch.warmup.WarmupConfig;

import com.google.gson.reflect.TypeToken;

import prefs.PrefsJsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @see WarmupPrefCache.WarmupCacheStore
 * <p>
 * 1. V1：原有的SP存储，各字段以 json 整体存储
 * 2. V2：每类字段使用专用的SP去存储，每个字段都是单个SP键值对，首次读取时从 V1 迁移
 * -- checkSum关联字段
 * -- fileContentLength关联字段
 * -- zipChildCount关联字段
 * -- warmupConfig
 * 3. 预热结果按游标逐条存储，取出后清空
 * -- warmupResults
 */
public class WarmupPrefCache {
  /**
   * Legacy store: every read parses a whole JSON map or list, and every save writes the whole
   * thing back. The synchronized methods rely on the instance lock so that two read-modify-write
   * sequences on the same value cannot interleave.
   */
  public static class WarmupPrefCacheV1 implements WarmupCacheStore {
    /**
     * The four TypeTokens give Gson the generic collection types the legacy JSON is parsed into.
     * V2 reuses them when it migrates legacy data.
     */
    public static final Type checksumType =
        new TypeToken<LinkedHashMap<String, String>>() {
        }.getType();
    public static final Type zipCountType =
        new TypeToken<LinkedHashMap<String, Integer>>() {
        }.getType();
    public static final Type fileLengthType =
        new TypeToken<LinkedHashMap<String, Long>>() {
        }.getType();
    public static final Type resultListType =
        new TypeToken<LinkedList<WarmupResourceResult>>() {
        }.getType();

    public WarmupPrefCacheV1() {
    }

    @Override
    public synchronized WarmupConfig getConfig() {
      KLogger.info(TAG1, "getWarmupConfig()");
      return LegacyPrefReader.readConfig(WarmupConfig.class);
    }

    @Override
    public synchronized List<WarmupResourceResult> takeOutWarmupResourceResults() {
      // The stored list is replaced with an empty one right after reading it, so results are
      // handed out once and not repeated on the next call.
      List<WarmupResourceResult> list = LegacyPrefReader.readResultList(resultListType);
      LegacyPrefReader.saveResultList(new ArrayList<WarmupResourceResult>());
      // When the reader finds no list, the count is logged as null and null is returned to the
      // caller.
      KLogger.info(TAG1, "takeOutWarmupResourceResultList() | count = " + (list == null ? null : list.size()));
      return list;
    }

    @Override
    public synchronized void addWarmupResourceResult3(WarmupResourceResult result) {
      KLogger.info(TAG1, "addWarmupResourceResult() | result = " + result);
      List<WarmupResourceResult> list = LegacyPrefReader.readResultList(resultListType);
      // Nothing stored yet, so start a new list; otherwise the first result of a fresh install
      // would be lost.
      if (list == null) {
        list = new LinkedList<>();
      }
      list.add(result);
      LegacyPrefReader.saveResultList(list);
    }

    @Override
    public synchronized void saveWarmupConfig(@NonNull WarmupConfig config) {
      KLogger.info(TAG1, "saveWarmupConfig()");
      // Unlike the map saves, this writes the config's JSON in one step without reading anything
      // first.
      final SharedPreferences.Editor editor = LegacyPrefReader.preferences.edit();
      editor.putString(KEY_WARMUP_CONFIG, PrefsJsonHelper.toJson(config));
      EditorCompat.apply(editor);
    }

    @Override
    public synchronized long getFileContentLength(@NonNull String filePath) {
      Map<String, Long> map = LegacyPrefReader.readFileLengthMap(fileLengthType);
      // -1 is the "not recorded" value; for example, a path missing from the map returns -1 rather
      // than 0.
      long result = -1;
      if (map != null && !map.isEmpty() && map.containsKey(filePath)) {
        result = map.get(filePath);
      }
      KLogger.info(TAG1, "getWarmupFileContentLength() | filePath = " + filePath + ", length = " + result);
      return result;
    }

    @Override
    public int getZipChildFileCount2(@NonNull String zipPath) {
      Map<String, Integer> map = LegacyPrefReader.readZipChildCountMap(zipCountType);
      // 0 doubles as "unknown"; the V2 store also treats 0 as a miss that may trigger migration.
      int result = 0;
      if (map != null && !map.isEmpty() && map.containsKey(zipPath)) {
        result = map.get(zipPath);
      }
      KLogger.info(TAG1, "getZipChildFileCount() | zipPath = " + zipPath + ", count = " + result);
      return result;
    }

    @Override
    public String getChecksum(@NonNull String cacheKey) {
      // Returns null when there is no map or the key is absent.
      String result = null;
      Map<String, String> map = LegacyPrefReader.readChecksumMap(checksumType);
      if (map != null && !map.isEmpty()) {
        result = map.get(cacheKey);
      }
      KLogger.info(TAG1, "getWarmupChecksum() | cacheKey = " + cacheKey + ", checksum = " + result);
      return result;
    }

    @Override
    public synchronized void saveFileContentLength(@NonNull String filePath, long length) {
      //并发调用时，map仍旧被当作全局的成员来操作，由实例锁保证读改写串行执行。
      KLogger.info(TAG1, "saveWarmupFileContentLength() | filePath = " + filePath + ", length = " + length);
      LinkedHashMap<String, Long> map = LegacyPrefReader.readFileLengthMap(fileLengthType);
      if (map == null) {
        map = new LinkedHashMap<>();
      }
      // Putting the same path again replaces its old length; the LinkedHashMap keeps
      // first-insertion order in the saved JSON.
      map.put(filePath, length);
      final SharedPreferences.Editor editor = LegacyPrefReader.preferences.edit();
      editor.putString(KEY_FILE_CONTENT_LENGTH_MAP, PrefsJsonHelper.toJson(map));
      EditorCompat.apply(editor);
    }

    @Override
    public synchronized void saveZipChildFileCount3(@NonNull String zipPath, int count) {
      KLogger.info(TAG1, "saveZipChildFileCount() | zipPath = " + zipPath + ", count = " + count);
      LinkedHashMap<String, Integer> map = LegacyPrefReader.readZipChildCountMap(zipCountType);
      if (map == null) {
        map = new LinkedHashMap<>();
      }
      map.put(zipPath, count);
      final SharedPreferences.Editor editor = LegacyPrefReader.preferences.edit();
      editor.putString(KEY_ZIP_CHILD_COUNT, PrefsJsonHelper.toJson(map));
      EditorCompat.apply(editor);
    }

    @Override
    public synchronized void saveChecksum(@NonNull String cacheKey, String checksum) {
      KLogger.info(TAG1, "saveWarmupChecksum() | cacheKey = " + cacheKey + ", checksum = " + checksum);
      // Same read-modify-write pattern as the other map saves: a missing map starts empty, and the
      // whole map is serialized back under its single key.
      LinkedHashMap<String, String> map = LegacyPrefReader.readChecksumMap(checksumType);
      if (map == null) {
        map = new LinkedHashMap<>();
      }
      map.put(cacheKey, StringUtils2.emptyIfNull(checksum));
      final SharedPreferences.Editor editor = LegacyPrefReader.preferences.edit();
      editor.putString(KEY_PREFETCHER_WARMUP_CHECKSUM_MAP, PrefsJsonHelper.toJson(map));
      EditorCompat.apply(editor);
    }
  }

  /**
   * Split store: each kind lives in its own preferences file with one entry per key, so a save
   * touches only one entry. Reads that miss fall back once to the legacy data, guarded by the
   * migration timestamps below.
   */
  public static class WarmupPrefCacheV2 implements WarmupCacheStore {
    /**
     * Each migration marker is -1 until that kind has been copied from the legacy store, then the
     * System.currentTimeMillis() at which copying finished. The constructor reloads them from
     * migratePrefs, so each copy runs once across restarts.
     */
    public long checksumMigrated = -1;
    public long fileLengthMigrated = -1;
    public long zipChildCountMigrated = -1;
    public long resultMigrated = -1;
    public long configMigrated = -1;
    /**
     * Built in the constructor with the shared WarmupResourceResult and WarmupResourceInfo
     * adapters; used for results and the config.
     */
    public final Gson gson;
    /**
     * Holds the persisted migration markers, and its instance is also the lock every migration
     * block synchronizes on, so no two kinds migrate at the same time.
     */
    public final SharedPreferences migratePrefs;
    public final SharedPreferences configPrefs;
    public final SharedPreferences resultPrefs;
    public final SharedPreferences checksumPrefs;
    public final SharedPreferences fileLengthPrefs;
    public final SharedPreferences zipCountPrefs;
    /**
     * Number of results appended since the last drain. Results sit under keys "1" through
     * resultCursor in resultPrefs, with the count itself persisted under KEY_PREF_CURSOR in the
     * same file.
     */
    public int resultCursor;

    @Override
    public WarmupConfig getConfig() {
      // Config reads and writes, including getConfigJson, all lock on configPrefs.
      synchronized (configPrefs) {
        KLogger.info(TAG2, "getWarmupConfig()");
        WarmupConfig result = null;
        //先从新的SP读取
        String value = configPrefs.getString(KEY_WARMUP_CONFIG, null);
        if (!StringUtils2.isEmpty(value)) {
          try {
            result = gson.fromJson(value, WarmupConfig.class);
          } catch (Exception e) {
            KLogger.error(TAG2, "WarmupPreferenceHelperV2 fromJson fail,json=" + value);
          }
        }
        //新的SP没有且尚未迁移时，从旧存储迁移一次
        if (result == null && configMigrated == -1) {
          // The marker is checked again under the migration lock because another thread may have
          // finished the copy while this one waited.
          synchronized (migratePrefs) {
            if (configMigrated == -1) {
              KLogger.info(TAG2, "getWarmupConfig() | startMigrate");
              result = LegacyPrefReader.readConfig(WarmupConfig.class);
              // If the legacy store holds no config, nothing is written, but the marker is still
              // set. Later reads then return null until saveWarmupConfig stores one.
              if (result != null) {
                value = gson.toJson(result);
                EditorCompat.apply(configPrefs.edit().putString(KEY_WARMUP_CONFIG, value));
              }
              configMigrated = System.currentTimeMillis();
              EditorCompat.apply(migratePrefs.edit().putLong(KEY_DONE_WARMUP_CONFIG_MIGRATE_TAG, configMigrated));
              KLogger.info(TAG2, "getWarmupConfig() | finishMigrate");
            }
          }
        }
        return result;
      }
    }

    @Override
    public List<WarmupResourceResult> takeOutWarmupResourceResults() {
      synchronized (resultPrefs) {
        // Fast path after migration: a cursor of 0 means nothing is queued, and null is returned
        // instead of an empty list, so callers must handle both.
        if (resultCursor == 0 && resultMigrated != -1) {
          KLogger.info(TAG2, "takeOutWarmupResourceResultList() | result is null");
          return null;
        }
        List<WarmupResourceResult> result = new ArrayList<>();
        // The first drain on this install also pulls the legacy results through a fresh V1
        // instance, which empties the legacy list. Migrated results therefore come ahead of the V2
        // entries.
        if (resultMigrated == -1) {
          synchronized (migratePrefs) {
            KLogger.info(TAG2, "takeOutWarmupResourceResultList() | startMigrate");
            if (resultMigrated == -1) {
              WarmupPrefCacheV1 v1 = new WarmupPrefCacheV1();
              List<WarmupResourceResult> v1Result = v1.takeOutWarmupResourceResults();
              if (v1Result != null) {
                result.addAll(v1Result);
              }
            }
            resultMigrated = System.currentTimeMillis();
            EditorCompat.apply(migratePrefs.edit().putLong(KEY_DONE_WARMUP_RESOURCE_RESULT_MIGRATE_TAG, resultMigrated));
            KLogger.info(TAG2, "takeOutWarmupResourceResultList() | finishMigrate");
          }
        }
        //写入时游标先自增，所以下标从 1 开始
        for (int i = 1; i <= resultCursor; i++) {
          // Entries are read in cursor order. For example, after three adds the keys "1", "2" and
          // "3" come back in the order they were added.
          String value = resultPrefs.getString(String.valueOf(i), null);
          if (value != null) {
            result.add(gson.fromJson(value, WarmupResourceResult.class));
          }
        }
        // Clearing the whole file removes the result entries and the persisted cursor. After a
        // restart getInt then falls back to 0, matching the in-memory reset on the next line.
        EditorCompat.apply(resultPrefs.edit().clear());
        resultCursor = 0;
        KLogger.info(TAG2, "takeOutWarmupResourceResultList() | result count = " + result.size());
        return result;
      }
    }

    /**
     * The two type adapters are process-wide singletons, created lazily under their class locks so
     * that concurrent constructors share one instance.
     */
    public WarmupPrefCacheV2() {
      GsonBuilder builder = new GsonBuilder();
      WarmupResourceResult.WarmupResourceResultAdapter resultAdapter;
      synchronized (WarmupResourceResult.WarmupResourceResultAdapter.class) {
        if (WarmupResourceResult.WarmupResourceResultAdapter.instance == null) {
          WarmupResourceResult.WarmupResourceResultAdapter.instance = new WarmupResourceResult.WarmupResourceResultAdapter();
        }
        resultAdapter = WarmupResourceResult.WarmupResourceResultAdapter.instance;
      }
      builder.registerTypeAdapter(WarmupResourceResult.class, resultAdapter);
      WarmupResourceInfo.WarmupResourceInfoAdapter infoAdapter;
      synchronized (WarmupResourceInfo.WarmupResourceInfoAdapter.class) {
        if (WarmupResourceInfo.WarmupResourceInfoAdapter.instance == null) {
          WarmupResourceInfo.WarmupResourceInfoAdapter.instance = new WarmupResourceInfo.WarmupResourceInfoAdapter();
        }
        infoAdapter = WarmupResourceInfo.WarmupResourceInfoAdapter.instance;
      }
      builder.registerTypeAdapter(WarmupResourceInfo.class, infoAdapter);
      gson = builder.create();
      // Six distinct file names; each file holds one kind of data, so per-key entries from
      // different kinds cannot collide.
      migratePrefs = getPrefs(KEY_PREF_MIGRATE);
      configPrefs = getPrefs(KEY_PREF_CONFIG);
      resultPrefs = getPrefs(KEY_PREF_WARMUP_RESULT);
      checksumPrefs = getPrefs(KEY_PREF_CHECK_SUM);
      fileLengthPrefs = getPrefs(KEY_PREF_FILE_LENGTH);
      zipCountPrefs = getPrefs(KEY_PREF_ZIP_FILE_COUNT);
      // A shared instance would merge keys and locks that the code keeps apart. Debug builds fail
      // fast here; other builds only log.
      if (migratePrefs == configPrefs) {
        if (SystemUtil.isDebug()) {
          throw new RuntimeException("different sp name return same instance is unacceptable");
        }
        KLogger.error(TAG2, "different sp name return same instance is unacceptable");
      }
      // Restoring the cursor makes appends after a restart continue numbering instead of
      // overwriting the entry at "1".
      resultCursor = resultPrefs.getInt(KEY_PREF_CURSOR, 0);
      // The current field value, -1, is the default, so a missing marker keeps that kind in the
      // not-migrated state.
      checksumMigrated = migratePrefs.getLong(KEY_DONE_CHECKSUM_MIGRATE_TAG, checksumMigrated);
      fileLengthMigrated = migratePrefs.getLong(KEY_DONE_FILE_CONTENT_LENGTH_MIGRATE_TAG, fileLengthMigrated);
      zipChildCountMigrated = migratePrefs.getLong(KEY_DONE_ZIP_CHILD_COUNT_MIGRATE_TAG, zipChildCountMigrated);
      resultMigrated = migratePrefs.getLong(KEY_DONE_WARMUP_RESOURCE_RESULT_MIGRATE_TAG, resultMigrated);
      configMigrated = migratePrefs.getLong(KEY_DONE_WARMUP_CONFIG_MIGRATE_TAG, configMigrated);
      KLogger.info(TAG2, "isDebug = " + SystemUtil.isDebug()
          + ", cursor = " + resultCursor
          + " | migrate() "
          + "checkSum = " + checksumMigrated
          + ", fileLength = " + fileLengthMigrated
          + ", zipChildCount = " + zipChildCountMigrated
          + ", resResult = " + resultMigrated
          + ", config = " + configMigrated);
    }

    /**
     * Opens a preferences file by name through PrefsJsonHelper; the constructor calls it once for
     * each kind.
     */
    public static SharedPreferences getPrefs(String prefsName) {
      return (SharedPreferences) PrefsJsonHelper.getSharedPreferences(prefsName, 4);
    }

    @Override
    public void saveWarmupConfig(@NonNull WarmupConfig config) {
      KLogger.info(TAG2, "saveWarmupConfig()");
      synchronized (configPrefs) {
        String value = gson.toJson(config);
        EditorCompat.apply(configPrefs.edit().putString(KEY_WARMUP_CONFIG, value));
      }
    }

    @Override
    public long getFileContentLength(@NonNull String filePath) {
      // -1 is the miss value. For example, if the legacy map is {"/a":100} and V2 has nothing yet,
      // the first call for "/a" misses, copies the map, re-reads and returns 100.
      long result = fileLengthPrefs.getLong(filePath, -1);
      // On the first miss the whole legacy map is copied, not just the requested path, so later
      // lookups of other paths hit directly.
      if (result == -1 && fileLengthMigrated == -1) {
        synchronized (migratePrefs) {
          if (fileLengthMigrated == -1) {
            KLogger.info(TAG2, "getWarmupFileContentLength() | startMigrate");
            Map<String, Long> map = LegacyPrefReader.readFileLengthMap(WarmupPrefCacheV1.fileLengthType);
            if (map != null && !map.isEmpty()) {
              KLogger.info(TAG2, "getWarmupFileContentLength() | migrateCount = " + map.size());
              SharedPreferences.Editor editor = fileLengthPrefs.edit();
              Set<String> keys = map.keySet();
              for (String key : keys) {
                Long value = map.get(key);
                if (value != null) {
                  editor.putLong(key, value);
                }
                KLogger.info(TAG2, "getWarmupFileContentLength() | migrate key = " + key + ", value = " + value);
                // When sleepMillis is positive, the loop pauses between keys and holds the
                // migration lock for longer; an interrupt only ends that pause.
                if (sleepMillis > 0) {
                  try {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e) {
                  }
                }
              }
              // All migrated keys are committed through one editor in a single apply.
              EditorCompat.apply(editor);
            }
            // The marker is set even when the legacy map was null or empty, so the legacy value is
            // never parsed again for lengths.
            fileLengthMigrated = System.currentTimeMillis();
            EditorCompat.apply(migratePrefs.edit().putLong(KEY_DONE_FILE_CONTENT_LENGTH_MIGRATE_TAG, fileLengthMigrated));
            KLogger.info(TAG2, "getWarmupFileContentLength() | finishMigrate");
          }
        }
        // Re-reads after migration; the result stays -1 if the path was in neither store.
        result = fileLengthPrefs.getLong(filePath, -1);
      }
      KLogger.info(TAG2, "getWarmupFileContentLength() | filePath = " + filePath + ", length = " + result);
      return result;
    }

    @Override
    public void addWarmupResourceResult3(WarmupResourceResult result) {
      KLogger.info(TAG2, "addWarmupResourceResult() | result = " + result);
      synchronized (resultPrefs) {
        String value = gson.toJson(result);
        // The cursor is incremented before writing, so the first result lands at "1". The new
        // cursor and the entry share one editor and are applied together.
        resultCursor++;
        EditorCompat.apply(resultPrefs.edit()
            .putInt(KEY_PREF_CURSOR, resultCursor)
            .putString(String.valueOf(resultCursor), value));
      }
    }

    @Override
    public int getZipChildFileCount2(@NonNull String zipPath) {
      // A stored count of 0 looks the same as a missing one, so a real 0 can also start the
      // one-time migration.
      int result = zipCountPrefs.getInt(zipPath, 0);
      if (result == 0 && zipChildCountMigrated == -1) {
        synchronized (migratePrefs) {
          if (zipChildCountMigrated == -1) {
            KLogger.info(TAG2, "getZipChildFileCount() | startMigrate");
            LinkedHashMap<String, Integer> map = LegacyPrefReader.readZipChildCountMap(WarmupPrefCacheV1.zipCountType);
            if (map != null && !map.isEmpty()) {
              KLogger.info(TAG2, "getZipChildFileCount() | migrateCount = " + map.size());
              SharedPreferences.Editor editor = zipCountPrefs.edit();
              Set<String> keys = map.keySet();
              for (String key : keys) {
                Integer value = map.get(key);
                if (value != null) {
                  editor.putInt(key, value);
                }
                KLogger.info(TAG2, "getZipChildFileCount() | migrate key = " + key + ", value = " + value);
                if (sleepMillis > 0) {
                  try {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e) {
                  }
                }
              }
              EditorCompat.apply(editor);
            }
            zipChildCountMigrated = System.currentTimeMillis();
            EditorCompat.apply(migratePrefs.edit().putLong(KEY_DONE_ZIP_CHILD_COUNT_MIGRATE_TAG, zipChildCountMigrated));
            KLogger.info(TAG2, "getZipChildFileCount() | finishMigrate");
          }
        }
        result = zipCountPrefs.getInt(zipPath, 0);
      }
      KLogger.info(TAG2, "getZipChildFileCount() | zipPath = " + zipPath + ", count = " + result);
      return result;
    }

    @Override
    public String getChecksum(@NonNull String cacheKey) {
      String result = checksumPrefs.getString(cacheKey, null);
      // null is the miss value here, matching what a missing key returns.
      if (result == null && checksumMigrated == -1) {
        synchronized (migratePrefs) {
          if (checksumMigrated == -1) {
            KLogger.info(TAG2, "getWarmupChecksum() | startMigrate");
            Map<String, String> map = LegacyPrefReader.readChecksumMap(WarmupPrefCacheV1.checksumType);
            if (map != null && !map.isEmpty()) {
              KLogger.info(TAG2, "getWarmupChecksum() | migrateCount = " + map.size());
              SharedPreferences.Editor editor = checksumPrefs.edit();
              Set<String> keys = map.keySet();
              for (String key : keys) {
                String value = map.get(key);
                // Values are copied as they are. A null value given to Editor.putString removes
                // that key, so a legacy null checksum stays a miss.
                editor.putString(key, value);
                KLogger.info(TAG2, "getWarmupChecksum() | migrate key = " + key + ", value = " + value);
                if (sleepMillis > 0) {
                  try {
                    Thread.sleep(sleepMillis);
                  } catch (InterruptedException e) {
                  }
                }
              }
              EditorCompat.apply(editor);
            }
            checksumMigrated = System.currentTimeMillis();
            EditorCompat.apply(migratePrefs.edit().putLong(KEY_DONE_CHECKSUM_MIGRATE_TAG, checksumMigrated));
            KLogger.info(TAG2, "getWarmupChecksum() | finishMigrate");
          }
        }
        result = checksumPrefs.getString(cacheKey, null);
      }
      KLogger.info(TAG2, "getWarmupChecksum() | cacheKey = " + cacheKey + ", checksum = " + result);
      return result;
    }

    @Override
    public void saveFileContentLength(@NonNull String filePath, long length) {
      KLogger.info(TAG2, "saveWarmupFileContentLength() | filePath = " + filePath + ", length = " + length);
      // Saves write one entry straight to the V2 file, with no migration check.
      EditorCompat.apply(fileLengthPrefs.edit().putLong(filePath, length));
    }

    @Override
    public void saveZipChildFileCount3(@NonNull String zipPath, int count) {
      KLogger.info(TAG2, "saveZipChildFileCount() | zipPath = " + zipPath + ", count = " + count);
      EditorCompat.apply(zipCountPrefs.edit().putInt(zipPath, count));
    }

    @Override
    public void saveChecksum(@NonNull String cacheKey, String checksum) {
      KLogger.info(TAG2, "saveWarmupChecksum() | cacheKey = " + cacheKey + ", checksum = " + checksum);
      // A null checksum goes straight to putString, which removes the key, so a later getChecksum
      // returns null for it.
      EditorCompat.apply(checksumPrefs.edit().putString(cacheKey, checksum));
    }
  }

  private static final String TAG1 = "WarmupPrefV1";
  private static final String TAG2 = "WarmupPrefV2";
  private static final String KEY_PREF_MIGRATE = "prefetcher_migrate";
  private static final String KEY_PREF_CHECK_SUM = "prefetcher_checksum";
  private static final String KEY_PREF_FILE_LENGTH = "prefetcher_file_length";
  private static final String KEY_PREF_ZIP_FILE_COUNT = "prefetcher_zip_file_count";
  private static final String KEY_PREF_WARMUP_RESULT = "prefetcher_warmup_result";
  private static final String KEY_PREF_CONFIG = "prefetcher_config";
  private static final String KEY_PREF_CURSOR = "cursor";
  private static final String KEY_DONE_CHECKSUM_MIGRATE_TAG = "checksumMigrated";
  private static final String KEY_DONE_FILE_CONTENT_LENGTH_MIGRATE_TAG = "fileLengthMigrated";
  private static final String KEY_DONE_ZIP_CHILD_COUNT_MIGRATE_TAG = "zipChildCountMigrated";
  private static final String KEY_DONE_WARMUP_RESOURCE_RESULT_MIGRATE_TAG = "resourceResultMigrated";
  private static final String KEY_DONE_WARMUP_CONFIG_MIGRATE_TAG = "configMigrated";
  private static final String KEY_WARMUP_CONFIG = "warmupConfig";
  private static final String KEY_FILE_CONTENT_LENGTH_MAP = "warmupFileContentLengthMap";
  private static final String KEY_ZIP_CHILD_COUNT = "zipChildCount";
  private static final String KEY_PREFETCHER_WARMUP_CHECKSUM_MAP = "prefetcherWarmupChecksumMap";
  /**
   * Both switches are read once during class initialization, so a changed value takes effect only
   * in a new process.
   */
  public static final boolean prefetchEnabled;
  public static final boolean lowDiskOptEnabled;
  /**
   * A positive value adds that many milliseconds of pause per migrated key; the default of -1
   * means no pause.
   */
  public static int sleepMillis = -1;
  public static boolean pendingFlag = false;
  /**
   * Fixed at class load. getConfigJson casts it to V2 whenever prefetchEnabled is true, which
   * holds because the same flag chose the store.
   */
  public static final WarmupCacheStore cacheStore;

  /**
   * Shared contract of both stores. Getter miss values: getFileContentLength returns -1,
   * getZipChildFileCount2 returns 0, getChecksum returns null. takeOutWarmupResourceResults
   * returns the queued results and empties the queue.
   */
  public static interface WarmupCacheStore {
    WarmupConfig getConfig();

    void saveFileContentLength(@NonNull String filePath, long length);

    void saveZipChildFileCount3(@NonNull String zipPath, int count);

    long getFileContentLength(@NonNull String filePath);

    void addWarmupResourceResult3(WarmupResourceResult result);

    List<WarmupResourceResult> takeOutWarmupResourceResults();

    void saveWarmupConfig(@NonNull WarmupConfig config);

    void saveChecksum(@NonNull String cacheKey, String checksum);

    int getZipChildFileCount2(@NonNull String zipPath);

    String getChecksum(@NonNull String cacheKey);
  }

  static {
    prefetchEnabled = SwitchConfigManager.getInstance().getBooleanValue("enablePrefetchPref", false);
    lowDiskOptEnabled = SwitchConfigManager.getInstance().getBooleanValue("enableWarmupLowDiskOpt", false);
    // Building V2 opens six preference files and reads the cursor and migration markers while the
    // class is being initialized.
    cacheStore = prefetchEnabled ? new WarmupPrefCacheV2() : new WarmupPrefCacheV1();
  }

  public static WarmupConfig getConfig() {
    // Under V2, this call may run the one-time config migration.
    return cacheStore.getConfig();
  }

  public static void saveWarmupConfig(@NonNull WarmupConfig config) {
    cacheStore.saveWarmupConfig(config);
  }

  public static long getFileContentLength(@NonNull String filePath) {
    return cacheStore.getFileContentLength(filePath);
  }

  public static void saveFileContentLength(@NonNull String filePath, long length) {
    cacheStore.saveFileContentLength(filePath, length);
  }

  public static void saveZipChildFileCount2(@NonNull String zipPath, int count) {
    cacheStore.saveZipChildFileCount3(zipPath, count);
  }

  public static String getChecksum(@NonNull String cacheKey) {
    return cacheStore.getChecksum(cacheKey);
  }

  public static void addWarmupResourceResult2(WarmupResourceResult result) {
    cacheStore.addWarmupResourceResult3(result);
  }

  /**
   * Under V2 this returns the raw stored JSON and never migrates, so before the first getConfig on
   * an unmigrated install it can be null. Under V1 the parsed config is re-serialized with a plain
   * Gson, and a null config becomes the string "null".
   */
  public static String getConfigJson() {
    if (prefetchEnabled) {
      WarmupPrefCacheV2 v2 = (WarmupPrefCacheV2) cacheStore;
      synchronized (v2.configPrefs) {
        return v2.configPrefs.getString(KEY_WARMUP_CONFIG, null);
      }
    } else {
      Gson gson = new Gson();
      return gson.toJson(getConfig());
    }
  }
}
