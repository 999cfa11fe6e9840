/*
 * Prunes locally installed bundles: entries are loaded per platform on a work thread and zipped
 * into a map keyed by platform. filterValidBundles splits them into valid and invalid lists and
 * keeps the newest version per bundleId. cleanUnbindBundles deletes install files that no entry
 * points to. Paths are matched only after cutting off everything up to and including the app's
 * package name.
 */
@file:JvmName("BundleCleaner")

package app.bundle.cleanup

import app.bundle2.KxbManager
import app.config9.LoggerHolder
import app.config9.SwitchConfig
import app.unzip.RxThreadExtKt.subscribeOnWorkThread
import com.kwai.kxb.PlatformType
import io.reactivex.Single
import io.reactivex.functions.Function
import kxb.storage.KxbPaths
import obvilio.ObviLioInfo
import java.io.File

/**
 * Cuts at the first match of the package name, so for package "a.b" the path "/data/a.b/kxb/x"
 * becomes "/kxb/x"; a path without the package name is returned unchanged.
 */
fun stripPackagePrefix(filePath: String): String {
    val packageName = KxbManager.INSTANCE.application.packageName
    val packageIndex = filePath.indexOf(packageName)
    return if (packageIndex != -1) {
        // Keep only the part of the path that follows the package name.
        filePath.substring(packageIndex + packageName.length)
    } else filePath
}

/**
 * Any query error becomes an empty list, so a failing platform yields no entries instead of
 * failing the zipped result.
 */
fun loadBundleEntities(platformType: PlatformType): Single<List<LocalBundleEntry>> = subscribeOnWorkThread(Single.fromCallable {
    LocalStoreFactory.INSTANCE.get(platformType).queryAllEntries()
}).onErrorReturnItem(emptyList())

/**
 * Each platform's list is tagged with its type so that BundleMapCollector can rebuild the map from
 * the untyped array that zip produces.
 */
fun loadBundlesByPlatform(platformTypes: List<PlatformType>): Single<Map<PlatformType, List<LocalBundleEntry>>> {
    val observers = platformTypes.map { platformType ->
        loadBundleEntities(platformType).flatMap { Single.just(platformType to it) }
    }
    return Single.zip(observers, BundleMapCollector)
}

fun cleanUnbindBundles(platformType: PlatformType, bundles: List<LocalBundleEntry>) {
    try {
        // 1. 构建 文件路径 Set
        val validPaths = bundles.map {
            // A null installPath throws here; the catch below logs it, and no file is deleted in
            // that run.
            stripPackagePrefix(it.installPath!!)
        }.toSet()
        deleteUnboundFiles(platformType, validPaths)
    } catch (e: Exception) {
        LoggerHolder.getLogger().error("cleanUnbindFile : error:$e", null)
    }
}

fun deleteUnboundFiles(type: PlatformType, validPaths: Set<String>) {
    // 1. 获取目录
    val installDir = KxbPaths.installDir(type)
    // 2. 如果目录不存在, 直接返回
    if (!installDir.exists()) {
        return
    }
    // Only two levels are scanned: each child of the install directory, then the entries inside
    // that child.
    installDir.listFiles()?.let { versionDirs ->
        // 3. 遍历目录下的所有文件
        val files = mutableListOf<File>()
        versionDirs.forEach { versionDir ->
            files += versionDir?.listFiles()?.toList() ?: emptyList()
        }

        // 4. 遍历文件, 剔除 validPaths 中的文件
        files.forEach { file ->
            val filePath = file.absolutePath
            // Both sides are stripped the same way, so a file is kept only when its path after the
            // package name equals some entry's stripped installPath.
            if (!validPaths.contains(stripPackagePrefix(filePath))) {
                LoggerHolder.getLogger().debug("clean unbind file => ${file.absolutePath}", null)
                file.deleteRecursively()
            }
        }
    }
}

/**
 * latestValidBundles may be shared across calls, so the newest-per-bundleId choice can span them;
 * an entry that fails the filter or the install check goes to invalidBundles and skips the rest.
 */
fun filterValidBundles(
    platformType: PlatformType,
    bundles: List<LocalBundleEntry>,
    latestValidBundles: MutableMap<String, LocalBundleEntry>,
    validBundles: MutableList<LocalBundleEntry>,
    invalidBundles: MutableList<LocalBundleEntry>,
    checkValid: Boolean,
    checkMulti: Boolean,
) {
    val filterBundleMap = mutableMapOf<String, LocalBundleEntry>()
    val filter = KxbManager.INSTANCE.config.bundleFilter
    bundles.forEach { bundle ->
        // 2. 检查运行时环境是否兼容
        if (checkMulti && !bundle.filtersInfo.isNullOrEmpty()) {
            val info = ObviLioInfo.FACTORY.create(bundle, "DISK")
            if (!filter.isBundleAllowed(info)) {
                LoggerHolder.getLogger().debug("bundle is incompatible => $info", null)
                invalidBundles += bundle
                return@forEach
            }
        }

        // 3. 检查本地安装
        if (checkValid && !BundleEntryMatcher.matches(bundle, platformType)) {
            LoggerHolder.getLogger().debug("bundle entity is invalid => $bundle", null)
            invalidBundles += bundle
            return@forEach
        }
        filterBundleMap[bundle.uniqueKey] = bundle

        // 3. 检查 bundle 是否是最新的
        val latestBundle = latestValidBundles[bundle.bundleId]
        if (latestBundle == null) {
            latestValidBundles[bundle.bundleId] = bundle
        } else {
            // When versionCode is equal, the later entry in the list replaces the stored one, and
            // the other entry becomes the candidate for removal.
            val bundleToRemove = if (bundle.versionCode.compareTo(latestBundle.versionCode) >= 0) {
                latestValidBundles[bundle.bundleId] = bundle
                latestBundle
            } else bundle

            // 4. 检查 bundle 是否过期
            val duration = getEffectiveDuration(bundleToRemove.bundleId)
            // A duration of 0 means the bundleId is not in the multi-version config, so the older
            // copy is dropped at once; with a 7-day duration, a file modified 2 days ago stays
            // valid.
            val isExpired = duration == 0L || getFileLastModifiedTime(
                bundleToRemove.installPath
            ).let { lastModifiedTime ->
                lastModifiedTime == 0L || System.currentTimeMillis() - lastModifiedTime >= duration
            }
            if (isExpired) {
                LoggerHolder.getLogger().debug("bundle entity is stale => $bundleToRemove", null)
                invalidBundles += bundleToRemove
                filterBundleMap.remove(bundleToRemove.uniqueKey)
            }
        }
        // 清除脏文件
        bundle.dirtyPath?.takeIf { it.isNotEmpty() }?.let { File(it).deleteRecursively() }
    }
    validBundles += filterBundleMap.values
}

/**
 * A null path throws and yields 0; File.lastModified also returns 0 for a missing file, and the
 * caller treats 0 as expired.
 */
private fun getFileLastModifiedTime(filePath: String?): Long {
    return runCatching {
        File(filePath!!).lastModified()
    }.onFailure {
        LoggerHolder.getLogger().warn("get file last modify time failed", it)
    }.getOrDefault(0L)
}

private fun getEffectiveDuration(bundleId: String): Long {
    return if (SwitchConfig.INSTANCE.multiVersionConfig?.bundleIds?.contains(bundleId) == true) {
        SwitchConfig.INSTANCE.multiVersionConfig!!.duration
    } else {
        0
    }
}

/**
 * If two pairs share a platform type, the later one wins.
 */
private object BundleMapCollector : Function<Array<Any>, Map<PlatformType, List<LocalBundleEntry>>> {
    override fun apply(result: Array<Any>): Map<PlatformType, List<LocalBundleEntry>> {
        val map = mutableMapOf<PlatformType, List<LocalBundleEntry>>()
        result.forEach { item ->
            val pair = item as Pair<PlatformType, List<LocalBundleEntry>>
            map[pair.first] = pair.second
        }
        return map

    }
}
