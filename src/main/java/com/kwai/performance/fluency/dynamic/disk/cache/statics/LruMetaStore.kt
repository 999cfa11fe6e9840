/*
 * Keeps LRU metadata entries for the static cache, one JSON string per "path|key" in a
 * SharedPreferences store, mirrored in a per-path in-memory map. On first use the main process
 * moves old lruMeta.json files into the store, then every process loads the stored entries into
 * memory and drops keys whose path is no longer configured. Reads go only to memory. Writes update
 * memory and either persist at once or mark the key pending, so callers must run
 * flushPendingUpdates for deferred changes to reach storage.
 */
package com.kwai.performance.fluency.dynamic.disk.cache.statics

import android.content.SharedPreferences
import prefs.EditorCompat
import com.velbeno.utility.KLogger
import ddc.DDCConfigs
import ddc.DDCPaths
import fileio.FileHelper
import com.google.gson.reflect.TypeToken
import host.AppEnv
import host.PreferenceKeys
import host.ProcessInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import logging.DebugLog
import lru.LruMetaEntry
import serialization.GsonHolder

/**
 * 静态缓存的 LRU 元数据存储
 * 使用 MMKV 实现轻量级元数据管理
 *
 * @suppress 内部实现，不对外提供 API
 */
internal object LruMetaStore {
    private const val TAG = "LruMetaStore"
    /**
     * Stored in the same preferences as the entries, so the load loop must skip it.
     */
    private const val MIGRATION_FLAG = "lru_meta_migration_completed"

    private val prefs: SharedPreferences = AppEnv.sharedPreferences("DDCLruMetaStore")

    // 路径到其内存缓存的映射，避免频繁序列化
    // Key: path -> ConcurrentHashMap<key, LruMetaEntry>
    private val pathMemoryCache = ConcurrentHashMap<String, ConcurrentHashMap<String, LruMetaEntry>>()

    // 待更新的元数据（延迟持久化）
    // Key: "path|key"
    private val pendingUpdates = ConcurrentHashMap<String, Boolean>()

    /**
     * Migration runs before the load. It writes through putEntry, so migrated entries are already
     * in memory when the load loop reads the store.
     */
    init {
        // 1. 检查是否需要迁移
        if (ProcessInfo.isMainProcess() && !prefs.getBoolean(MIGRATION_FLAG, false)) run migration@{
            try {
                KLogger.e(TAG, "Starting migration from file storage to MMKV")
                // Migrate main process file
                val mainProcessFile = File("${DDCPaths.processDir()}/lruMeta.json")
                if (mainProcessFile.exists()) {
                    migrateFile(mainProcessFile)
                    FileHelper.delete(mainProcessFile)
                    KLogger.e(TAG, "Migrated main process lruMeta.json")
                }

                // Migrate other process files
                val parentDir = File(DDCPaths.processDir()).parentFile
                // Scans sibling process directories under the parent and skips the one named after
                // the app package.
                if (parentDir != null && parentDir.exists() && parentDir.isDirectory) {
                    parentDir.listFiles()?.forEach { processDir ->
                        if (processDir.isDirectory && processDir.name != AppEnv.context().packageName) {
                            val processLruFile = File(processDir, "lruMeta.json")
                            if (processLruFile.exists()) {
                                migrateFile(processLruFile)
                                FileHelper.delete(processLruFile)
                                KLogger.e(TAG, "Migrated and deleted lruMeta.json from ${processDir.name}")
                            }
                        }
                    }
                }
                KLogger.e(TAG, "Migration from file storage to MMKV completed")
            } catch (e: Exception) {
                // Returns without setting the flag. Files migrated before the failure are already
                // deleted, and the rest are retried on the next start.
                KLogger.c(TAG, "Failed to migrate from file storage", e)
                // Don't set flag so it can retry next time
                return@migration
            }
            // Reached only when every file migrated without throwing.
            EditorCompat.apply(prefs.edit().putBoolean(MIGRATION_FLAG, true))
        }

        // 2. 一次性加载所有数据到内存
        try {
            KLogger.e(TAG, "Starting full data load to memory cache")
            val allKeys = PreferenceKeys.allKeys(prefs)
            val invalidKeys = mutableSetOf<String>()

            for (key in allKeys) {
                if (key == MIGRATION_FLAG) continue

                // Key 格式为 "path|metadataKey"
                val separatorIndex = key.indexOf('|')
                if (separatorIndex == -1) continue

                val path = key.substring(0, separatorIndex)
                val metaKey = key.substring(separatorIndex + 1)

                // Keys for paths missing from the configured valid paths are collected and removed
                // after the loop.
                if (!DDCConfigs.validPaths().contains(path)) {
                    invalidKeys.add(key)
                    continue
                }

                val json = prefs.getString(key, null) ?: continue
                try {
                    // A null parse result is skipped. A parse failure is logged, and its key stays
                    // in the store.
                    val entry = GsonHolder.gson().fromJson(json, LruMetaEntry::class.java) ?: continue
                    // 填充内存缓存
                    getPathCache(path)[metaKey] = entry
                } catch (e: Exception) {
                    KLogger.c(TAG, "Failed to parse entry for key: $key", e)
                }
            }

            // 清理无效的 key（延迟清理，避免在迭代时修改）
            if (invalidKeys.isNotEmpty()) {
                val editor = prefs.edit()
                invalidKeys.forEach { editor.remove(it) }
                EditorCompat.apply(editor)
            }

            KLogger.e(TAG, "Full data load completed")
        } catch (e: Exception) {
            KLogger.c(TAG, "Failed to load all data to memory cache", e)
        }
    }

    /**
     * 获取或创建 path 的内存缓存
     */
    private fun getPathCache(path: String): ConcurrentHashMap<String, LruMetaEntry> {
        // The concurrent getOrPut stores a single map per path even under racing callers. It also
        // creates an empty map for paths that are only read.
        return pathMemoryCache.getOrPut(path) { ConcurrentHashMap() }
    }

    /**
     * 批量更新待持久化的数据
     */
    internal fun flushPendingUpdates() {
        // Checked without the lock as a cheap exit, then checked again inside it.
        if (pendingUpdates.isEmpty()) return

        run batch@{
            try {
                // Take a snapshot of the pending keys and clear them under the lock
                val keysToUpdate: Set<String>
                // Only the snapshotted keys are removed, so keys marked after the snapshot stay
                // pending for the next flush.
                synchronized(pendingUpdates) {
                    if (pendingUpdates.isEmpty()) return@batch
                    keysToUpdate = pendingUpdates.keys.toSet()
                    pendingUpdates.keys.removeAll(keysToUpdate)
                }

                val editor = prefs.edit()
                var updatedCount = 0
                keysToUpdate.forEach { keyStr ->
                    try {
                        val separatorIndex = keyStr.indexOf('|')
                        if (separatorIndex != -1) {
                            val path = keyStr.substring(0, separatorIndex)
                            val key = keyStr.substring(separatorIndex + 1)
                            // The entry is read at flush time, so several putEntry calls between
                            // flushes collapse into one write of the latest state. Keys whose
                            // memory entry is gone are skipped.
                            val entry = pathMemoryCache[path]?.get(key)
                            if (entry != null) {
                                val json = entry.toJson()
                                editor.putString(keyStr, json)
                                updatedCount++
                            }
                        }
                    } catch (e: Exception) {
                        KLogger.c(TAG, "Failed to prepare batch update for key: $keyStr", e)
                    }
                }
                EditorCompat.apply(editor)
                // The count is logged only when debug logging is on.
                if (DebugLog.level != 0) {
                    KLogger.a(TAG, "Batch updated $updatedCount entries to MMKV")
                }
            } catch (e: Exception) {
                KLogger.c(TAG, "Failed to perform batch update", e)
            }
        }
        KLogger.e(TAG, "Force batch sync completed")
    }

    /**
     * 获取单个条目
     */
    fun getEntry(path: String, key: String): LruMetaEntry? {
        return getPathCache(path)[key]
    }

    /**
     * 添加或更新条目
     */
    fun putEntry(path: String, entry: LruMetaEntry, immediately: Boolean = false) {
        val metaKey = "$path|${entry.key}"
        try {
            // A config switch or the caller can force a synchronous write. Otherwise only the
            // pending mark is set, and nothing reaches storage until a flush.
            if (DDCConfigs.switchConfig().immediatePersistence || immediately) {
                val json = entry.toJson()
                EditorCompat.apply(prefs.edit().putString(metaKey, json))
                pendingUpdates.remove(metaKey) // 立即持久化后，从延迟列表移除
            } else {
                pendingUpdates[metaKey] = true // 标记为待更新，真正的持久化由 flushPendingUpdates 完成
            }
            // Memory is updated last, so if serialization throws, the in-memory entry keeps its
            // old value.
            getPathCache(path)[entry.key] = entry
        } catch (e: Exception) {
            KLogger.c(TAG, "Failed to put entry: $metaKey", e)
        }
    }

    /**
     * 移除条目
     */
    fun removeEntry(path: String, key: String) {
        val metaKey = "$path|$key"
        try {
            // Clearing the pending mark first keeps a later flush from writing this key back.
            pendingUpdates.remove(metaKey)
            EditorCompat.apply(prefs.edit().remove(metaKey))
            getPathCache(path).remove(key)
        } catch (e: Exception) {
            KLogger.c(TAG, "Failed to remove entry: $metaKey", e)
        }
    }

    /**
     * 判断路径下是否存在指定条目
     */
    fun hasEntry(path: String, key: String): Boolean {
        return getPathCache(path).containsKey(key)
    }

    /**
     * 清空指定路径的所有条目
     */
    fun clearPath(path: String) {
        // The trailing '|' keeps path "img" from also matching keys of "img2".
        val prefix = "$path|"
        val keysToRemove = mutableListOf<String>()

        try {
            // Scans the stored keys rather than memory, so persisted entries that never loaded are
            // also removed. Pending marks for the path stay, but flush finds no memory entry for
            // them and skips them.
            val allKeys = PreferenceKeys.allKeys(prefs)
            allKeys.forEach { key ->
                if (key.startsWith(prefix)) {
                    keysToRemove.add(key)
                }
            }

            val editor = prefs.edit()
            keysToRemove.forEach { editor.remove(it) }
            EditorCompat.apply(editor)

            // 清空内存缓存
            pathMemoryCache.remove(path)

            KLogger.e(TAG, "Cleared ${keysToRemove.size} entries for path: $path")
        } catch (e: Exception) {
            KLogger.c(TAG, "Failed to clear entries for path: $path", e)
        }
    }

    /**
     * 记录缓存访问（命中或未命中）
     */
    fun recordAccess(path: String, key: String, isHit: Boolean) {
        // Accesses to keys with no entry are ignored.
        val entry = getPathCache(path)[key] ?: return
        entry.lastAccessTime = System.currentTimeMillis()
        if (isHit) {
            entry.hitCount++
        } else {
            entry.missCount++
        }
        // Any access resets this counter to zero.
        entry.loginNoUseCount = 0
        entry.lastAccessTime = System.currentTimeMillis()
        // The mutated object is the same instance held in memory. Here putEntry usually only marks
        // it pending, unless immediate persistence is switched on.
        putEntry(path, entry)
    }

    /**
     * 从旧的文件存储迁移到 MMKV
     */
    private fun migrateFile(file: File) {
        try {
            // 读取旧数据并迁移
            val type =
                object : TypeToken<Map<String, List<LruMetaEntry>>>() {}.type
            val oldData: Map<String, List<LruMetaEntry>> =
                GsonHolder.gson().fromJson(file.readText(), type)

            for ((path, entries) in oldData) {
                for (entry in entries) {
                    // Writes each entry to the store and to memory right away, before the old file
                    // is deleted.
                    putEntry(path, entry, true) // 直接持久化到 MMKV
                }
            }
            if (DebugLog.level != 0) {
                KLogger.a(TAG, "Successfully migrated ${file.absolutePath}")
            }
        } catch (e: Exception) {
            KLogger.c(TAG, "Failed to migrate file: ${file.absolutePath}", e)
            // 迁移失败时，可以选择保留原文件而不是标记为已完成
            throw e
        }
    }
}
