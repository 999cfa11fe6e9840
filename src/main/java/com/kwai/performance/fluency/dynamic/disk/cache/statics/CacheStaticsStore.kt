/*
 * Keeps cache statistics per directory path and entry key in a memory map, and stores each entry
 * as JSON in preferences under "path|key". Initialization first moves legacy JSON files into
 * preferences once, then loads every stored entry for an allowed path into memory and deletes the
 * keys of other paths. updateEntry raises counters in memory and either writes the entry at once
 * or queues its key. Queued keys reach storage only when flushPendingUpdates runs.
 * getPathStatistics and hasCachedEntry read only memory, plus the file system for existence
 * checks.
 */
package com.kwai.performance.fluency.dynamic.disk.cache.statics

import android.content.SharedPreferences
import app.config.CacheDirectory
import app.config.CacheStaticsConfig
import app.debug.LogConfig
import app.io.FileUtils
import app.json.JsonHelper
import app.stats.CacheStatEntry
import app.stats.PathStatistics
import app.storage.Storage
import app.storage.StorageKeys
import app.storage.StorageSupport
import app.text.StringUtils
import com.google.gson.reflect.TypeToken
import prefs.EditorCompat
import com.velbeno.utility.KLogger
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

object CacheStaticsStore {
    /**
     * Flag kept in the same preferences. The load loop skips it, and it is written only after a
     * migration attempt that threw nothing.
     */
    private const val MIGRATION_KEY = "cache_statics_migration_completed"
    private val cacheFile: File
    private val preferences: SharedPreferences

    /**
     * Used as a concurrent set of "path|key" strings waiting for a batch write; the Boolean value
     * is never read.
     */
    private val pendingUpdates: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * Maps path to (key to entry). Inner maps are created as ConcurrentHashMap, and entries are
     * mutated in place by updateEntry.
     */
    private val memoryCache: MutableMap<String, MutableMap<String, CacheStatEntry>> =
        ConcurrentHashMap()

    /**
     * Iterates a snapshot of the paths so paths added concurrently do not disturb the loop. With
     * immediatePersistence off, saveEntry only queues the key, so flushPendingUpdates must still
     * run to write anything.
     */
    fun persistDirtyEntries() {
        val pathKeys = memoryCache.keys.toSet()
        for (path in pathKeys) {
            val pathMap = memoryCache[path] ?: continue
            for ((key, entry) in pathMap) {
                if (entry.isDirty()) {
                    val immediatePersistence = CacheStaticsConfig.config().immediatePersistence
                    saveEntry(path, key, entry, immediatePersistence)
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so memoryCache and pendingUpdates already exist
     * when the load step fills them; moving this block above them would leave them null here.
     */
    init {
        cacheFile = File("${CacheDirectory.dir()}/cacheStatisStore.json")
        preferences = Storage.preferences("DDCCacheStaticsStore")

        // When storage is not ready or the flag is set, migration is skipped; the flag stays unset
        // in the first case, so a later initialization checks again.
        if (StorageSupport.isReady() && !preferences.getBoolean(MIGRATION_KEY, false)) {
            // The label lets the catch block leave before the flag is written, so a failed
            // migration is attempted again on a later initialization.
            run migration@{
                try {
                    KLogger.e("CacheStaticsStore", "Starting migration from file storage to MMKV")
                    if (cacheFile.exists()) {
                        // migrateFromFile rethrows read or parse errors, so a bad main file aborts
                        // the migration before the delete and the file is kept.
                        migrateFromFile(cacheFile)
                        FileUtils.delete(cacheFile)
                        KLogger.e(
                            "CacheStaticsStore",
                            "Migrated main storage file: ${cacheFile.absolutePath}"
                        )
                    }

                    // Stores left behind in sibling directories are migrated as well.
                    val cacheDirFile = File(CacheDirectory.dir())
                    // Scans the directories beside the cache directory's parent entry, except the
                    // one named after this app's package, for leftover statistics files.
                    val baseDir = cacheDirFile.parentFile
                    if (baseDir != null && baseDir.exists() && baseDir.isDirectory) {
                        baseDir.listFiles()?.forEach { dir ->
                            if (dir.isDirectory && dir.name != Storage.context().packageName) {
                                val cacheStatsFile = File(dir, "cacheStatisStore.json")
                                if (cacheStatsFile.exists()) {
                                    migrateFromFile(cacheStatsFile)
                                    FileUtils.delete(cacheStatsFile)
                                    KLogger.e(
                                        "CacheStaticsStore",
                                        "Migrated and deleted cacheStatisStore.json from ${dir.name}"
                                    )
                                }
                            }
                        }
                    }

                    KLogger.e("CacheStaticsStore", "Migration from file storage to MMKV completed")
                } catch (e: Exception) {
                    KLogger.c("CacheStaticsStore", "Failed to migrate from file storage", e)
                    return@migration
                }
                // Reached only when every file migrated without throwing.
                EditorCompat.apply(preferences.edit().putBoolean(MIGRATION_KEY, true))
            }
        }

        // The load runs whether or not migration happened or succeeded.
        try {
            KLogger.e("CacheStaticsStore", "Starting full data load to memory cache")
            val allKeys = StorageKeys.allKeys(preferences)
            val keysToDelete = HashSet<String>()
            for (key in allKeys) {
                if (key == MIGRATION_KEY) continue

                // Splits at the first '|', so the path cannot contain '|' but the key may:
                // "/d/c|a|b" gives path "/d/c" and key "a|b". Keys without a separator are
                // skipped.
                val separatorIndex = key.indexOf('|')
                if (separatorIndex == -1) continue

                val path = key.substring(0, separatorIndex)
                // Keys of paths that are no longer allowed are collected and removed after the
                // loop, so the key list is not changed while it is iterated.
                if (path !in CacheStaticsConfig.allowedPaths()) {
                    keysToDelete.add(key)
                    continue
                }
                val cacheKey = key.substring(separatorIndex + 1)

                val jsonString = preferences.getString(key, null) ?: continue
                try {
                    // A parse failure or a null result skips only this key; the stored string is
                    // left in place.
                    val entry =
                        JsonHelper.GSON.fromJson(jsonString, CacheStatEntry::class.java)
                            ?: continue

                    val pathMap = memoryCache.getOrPut(path) { ConcurrentHashMap() }
                    pathMap[cacheKey] = entry
                } catch (e: Exception) {
                    KLogger.c("CacheStaticsStore", "Failed to parse entry for key: $key", e)
                }
            }

            if (keysToDelete.isNotEmpty()) {
                val editor = preferences.edit()
                keysToDelete.forEach { editor.remove(it) }
                EditorCompat.apply(editor)
            }

            KLogger.e("CacheStaticsStore", "Full data load completed.")
        } catch (e: Exception) {
            KLogger.c("CacheStaticsStore", "Failed to load all data to memory cache", e)
        }
    }

    /**
     * Counters are absolute totals and only ever raised: with hitCount 5 stored, passing 7 sets 7
     * and passing 3 does nothing. Size is replaced when it is nonzero and different. A size
     * change, a higher miss or error count, or a higher hit count when the entry reports
     * isFlushRequired triggers a save; access and fail counts alone never do. On the call that
     * creates an entry, the entry already holds the passed values, so no field differs and
     * shouldSave stays false.
     */
    fun updateEntry(
        path: String,
        key: String,
        size: Long = 0L,
        hitCount: Long = 0L,
        missCount: Long = 0L,
        accessCount: Long = 0L,
        failCount: Long = 0L,
        errorCount: Long = 0L,
        persistNow: Boolean = false
    ) {
        val pathMap = memoryCache.getOrPut(path) { ConcurrentHashMap() }
        val entry = pathMap.getOrPut(key) {
            CacheStatEntry(
                size = size,
                hitCount = hitCount,
                accessCount = accessCount,
                failCount = failCount,
                missCount = missCount,
                errorCount = errorCount,
            )
        }

        var shouldSave = false

        if (size != 0L && entry.size != size) {
            entry.size = size
            shouldSave = true
        }
        if (hitCount > entry.hitCount) {
            entry.hitCount = hitCount
            if (entry.isFlushRequired()) {
                shouldSave = true
            }
        }
        if (missCount > entry.missCount) {
            entry.missCount = missCount
            shouldSave = true
        }
        if (accessCount > entry.accessCount) {
            entry.accessCount = accessCount
        }
        if (failCount > entry.failCount) {
            entry.failCount = failCount
        }
        if (errorCount > entry.errorCount) {
            entry.errorCount = errorCount
            shouldSave = true
        }

        if (shouldSave) {
            val immediatePersistence = CacheStaticsConfig.config().immediatePersistence
            // persistNow forces an immediate write even when the config defers writes.
            saveEntry(path, key, entry, immediatePersistence || persistNow)
        }
    }

    fun flushPendingUpdates() {
        // Unlocked fast exit; the locked block below checks again because another flush may have
        // emptied the set in between.
        if (pendingUpdates.isEmpty()) return
        run batch@{
            try {
                // Takes a snapshot of the keys and removes only those, so keys queued by saveEntry
                // while this runs stay for the next flush. The lock only orders concurrent
                // flushes, because saveEntry does not take it.
                val keysToUpdate: Set<String> = synchronized(pendingUpdates) {
                    if (pendingUpdates.isEmpty()) return@batch
                    val keys = pendingUpdates.keys.toSet()

                    pendingUpdates.keys.removeAll(keys)
                    keys
                }

                val editor = preferences.edit()
                var updateCount = 0
                // Entries are serialized now, so the latest in-memory values are written. A key
                // whose entry has left memory is skipped without deleting its stored value. All
                // writes share one editor and one apply.
                for (key in keysToUpdate) {
                    try {
                        val separatorIndex = key.indexOf('|')
                        val parsedKey = if (separatorIndex == -1) {
                            null
                        } else {
                            key.substring(0, separatorIndex) to key.substring(separatorIndex + 1)
                        }
                        val (path, cacheKey) = parsedKey ?: continue
                        val pathMap = memoryCache[path] ?: continue
                        val entry = pathMap[cacheKey] ?: continue

                        editor.putString(key, entry.toJson())
                        updateCount++
                    } catch (e: Exception) {
                        KLogger.c("CacheStaticsStore", "Failed to prepare batch update for key: $key", e)
                    }
                }

                EditorCompat.apply(editor)

                if (LogConfig.level != 0) {
                    KLogger.a("CacheStaticsStore", "CacheStatics batch updated $updateCount entries to MMKV")
                }
            } catch (e: Exception) {
                KLogger.c("CacheStaticsStore", "Failed to perform CacheStatics batch update", e)
            }
        }
        // Logged after an early exit inside the block or a caught failure too, though not after
        // the fast exit at the top.
        KLogger.e("CacheStaticsStore", "CacheStatics force batch sync completed")
    }

    // Preference keys have the form "path|key".
    private fun buildKey(path: String, key: String): String {
        return StringUtils.join('|', path, key)
    }

    /**
     * Treats each key as a file name under path and counts entries by whether that file exists:
     * existence overall, nonzero hitCount (with sizes summed), and nonzero accessCount. Example:
     * hitCount 2 and size 100 with the file gone gives missingHitCount 1 and missingHitSize 100.
     * An unknown path gets an empty map added to memory and yields all zeros.
     */
    fun getPathStatistics(path: String): PathStatistics {
        var missingHitSize = 0L
        var existsHitSize = 0L
        var existsAccessCount = 0
        var missingAccessCount = 0
        var existsHitCount = 0
        var missingHitCount = 0
        var existsFileCount = 0

        val pathMap = memoryCache.getOrPut(path) { ConcurrentHashMap() }

        for ((key, entry) in pathMap) {
            val file = File(path, key)
            // An empty directory counts as missing.
            val exists = when {
                !file.exists() -> false
                file.isDirectory -> {
                    val files = file.list()
                    // A directory whose listing fails (null) counts as existing.
                    files == null || files.isNotEmpty()
                }

                else -> true
            }

            if (exists) {
                existsFileCount++
            }

            if (entry.hitCount != 0L) {
                if (exists) {
                    existsHitCount++
                    existsHitSize += entry.size
                } else {
                    missingHitCount++
                    missingHitSize += entry.size
                }
            }

            if (entry.accessCount != 0L) {
                if (exists) {
                    existsAccessCount++
                } else {
                    missingAccessCount++
                }
            }
        }
        // Arguments are positional and missingHitSize comes before existsHitSize, so both sides
        // must change together.
        return PathStatistics(
            existsAccessCount,
            missingAccessCount,
            existsHitCount,
            missingHitCount,
            missingHitSize,
            existsHitSize,
            existsFileCount
        )
    }

    /**
     * A known key with a zero hitCount also returns false.
     */
    fun hasCachedEntry(path: String, key: String): Boolean {
        val pathMap = memoryCache[path] ?: return false
        val entry = pathMap[key] ?: return false
        return entry.hitCount != 0L
    }

    /**
     * Reads the whole file as path to (key to entry) and writes each entry with its own apply. A
     * failed write is logged and skipped; a read or parse failure is rethrown to the caller.
     * Memory is not filled here, and paths are not filtered, since the load step that follows does
     * both.
     */
    private fun migrateFromFile(file: File) {
        try {
            val type: Type =
                object : TypeToken<Map<String, Map<String, CacheStatEntry>>>() {}.type

            val fileContent = file.readText()
            val struct: Map<String, Map<String, CacheStatEntry>> = JsonHelper.GSON
                .fromJson(
                    fileContent,
                    type
                )

            for ((path, pathMap) in struct) {
                for ((key, entry) in pathMap) {
                    val fullKey = buildKey(path, key)
                    try {
                        val jsonString = entry.toJson()
                        EditorCompat.apply(preferences.edit().putString(fullKey, jsonString))
                    } catch (e: Exception) {
                        KLogger.c("CacheStaticsStore", "Failed to put entry to MMKV: $fullKey", e)
                    }
                }
            }

            if (LogConfig.level != 0) {
                KLogger.a("CacheStaticsStore", "Successfully migrated ${file.absolutePath}")
            }
        } catch (e: Exception) {
            KLogger.c("CacheStaticsStore", "Failed to migrate file: ${file.absolutePath}", e)
            throw e
        }
    }

    /**
     * An immediate write also drops any queued mark for the key, so a later flush does not write
     * it again; a failed immediate write is logged and not queued. Otherwise the key is only
     * queued.
     */
    private fun saveEntry(path: String, key: String, entry: CacheStatEntry, immediate: Boolean) {
        val fullKey = buildKey(path, key)

        if (immediate) {
            try {
                val jsonString = entry.toJson()
                EditorCompat.apply(preferences.edit().putString(fullKey, jsonString))
                pendingUpdates.remove(fullKey)
                if (LogConfig.level != 0) {
                    KLogger.a("CacheStaticsStore", "Cache entry updated immediately: $fullKey")
                }
            } catch (e: Exception) {
                KLogger.c("CacheStaticsStore", "Failed to put entry to MMKV immediately: $fullKey", e)
            }
        } else {
            pendingUpdates[fullKey] = true
        }
    }

    /**
     * A path's limit of null or 0 turns expiry off. Entries whose idleDays exceed the limit are
     * dropped: with a limit of 7, 8 idle days is removed and 7 is kept. Keys are collected first
     * and removed afterwards, so the map is not changed during iteration.
     */
    fun removeExpiredEntries() {
        val pathKeys = memoryCache.keys.toSet()
        for (path in pathKeys) {
            val expired = CacheStaticsConfig.pathConfig(path).expiredDayLimit ?: 0
            if (expired == 0) continue

            val pathMap = memoryCache[path] ?: continue
            val keysToRemove = mutableListOf<String>()
            for ((key, entry) in pathMap) {
                if (entry.idleDays > expired) {
                    keysToRemove += key
                }
            }
            for (key in keysToRemove) {
                // Removing from memory before touching storage makes a concurrent flush skip this
                // key at its memory lookup instead of writing it back.
                pathMap.remove(key)
                val fullKey = buildKey(path, key)
                try {
                    pendingUpdates.remove(fullKey)
                    EditorCompat.apply(preferences.edit().remove(fullKey))
                    val currentPathMap = memoryCache[path]
                    if (currentPathMap != null) {
                        currentPathMap.remove(key)
                    }
                } catch (e: Exception) {
                    KLogger.c("CacheStaticsStore", "Failed to remove MMKV key: $fullKey", e)
                }
            }
        }
    }

    /**
     * Prints the whole memory map.
     */
    override fun toString(): String {
        return memoryCache.toString()
    }
}
