/*
 * Resolves resource tokens into CDN paths, CDN URLs or local preload file paths, using
 * per-provider JSON configs read from app assets. A token's prefix selects a provider through
 * findProvider. getCdnInfo loads that provider's config for a resource type, and parseCdnInfo
 * turns it into CdnInfo, which is cached in providerCache by prefix and type.
 * composePathOrUrlInternal reads the token's hex flag to pick indexes into the ft, format and
 * preload lists. It then hands off to composeCdnPath or composePreloadPath, and composeCdnUrl
 * falls back to composeFallbackPath when no path comes out. Dark variants depend on darkMode: 2
 * forces dark, 0 follows CdnProviderRegistry.isDarkMode(), and any other value gives light.
 */
package cdn.resource

import android.content.Context
import app.startup2.LogOptFlag
import com.google.gson.Gson
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import org.apache.commons.io.IOUtils
import com.google.gson.reflect.TypeToken

object CdnResolver {
    /**
     * When true, composePathOrUrlInternal resolves only keys ending in "_cdn" (case-insensitive)
     * and returns null for every other key.
     */
    @JvmField
    var debugEnabled = false

    // provider prefix -> (resource type -> CDN info)
    private val providerCache = ConcurrentHashMap<String, ConcurrentHashMap<String, CdnInfo>>()

    /**
     * Returns null when the map is null or empty, or when path, host, ft or format is missing or
     * empty; preload may be absent. The whole map is kept as raw so that per-token entries can be
     * looked up later. The `as? List<String>` casts check only that the value is a List, since
     * element types are erased at runtime.
     */
    fun parseCdnInfo(raw: Map<String, Any?>?): CdnInfo? {
        if (raw.isNullOrEmpty()) {
            return null
        }
        val path = raw["path"] as? String
        val host = raw["host"] as? List<String>
        val ft = raw["ft"] as? List<String>
        val format = raw["format"] as? List<String>
        val preload = raw["preload"] as? List<String>
        if (path.isNullOrEmpty() || host.isNullOrEmpty() || ft.isNullOrEmpty() || format.isNullOrEmpty()) {
            return null
        }
        return CdnInfo(path, host, ft, format, preload, raw)
    }

    /**
     * Returns the first provider whose prefix plus "_" starts the token, so token "ab_star"
     * matches prefix "ab". A provider with an empty prefix serves as the default when nothing
     * matches; if several have one, the last in iteration order wins. The lookup is reported and
     * logged only when there is neither a match nor a default.
     */
    private fun findProvider(
        token: String,
        isReport: Boolean
    ): CdnProvider? {
        var provider: CdnProvider? = null
        for (p in CdnProviderRegistry.providers()) {
            if (p.prefix.isEmpty()) {
                provider = p
                continue
            }
            if (token.startsWith("${p.prefix}_")) {
                return p
            }
        }
        if (provider == null) {
            val msg = "getCDNProvider not found $token"
            if (isReport) {
                CdnErrorReporter.report(IllegalArgumentException(msg))
            }
            if (LogOptFlag.logOptFlag != 0) {
                com.velbeno.utility.Log.d("design_cdn#ui", msg)
            }
        }
        return provider
    }

    /**
     * Output type 1 yields only a local preload file path; it returns null when the token has no
     * preload entry or the file is absent.
     */
    @JvmStatic
    @JvmOverloads
    fun composePathOrUrl(
        context: Context,
        resType: String,
        token: String,
        darkMode: Int
    ): String? {
        return composePathOrUrlInternal(context, resType, token, darkMode, 1)
    }

    /**
     * Output type 2 yields the CDN path alone, never a preload file. An empty result is reported
     * and replaced by composeFallbackPath, whose exceptions are not caught here. The relative path
     * is then turned into the returned URL by CdnErrorReporter.toCdnUrl.
     */
    @JvmStatic
    @JvmOverloads
    fun composeCdnUrl(
        context: Context,
        resType: String,
        token: String,
        darkMode: Int
    ): String? {
        var cdnPath = composePathOrUrlInternal(context, resType, token, darkMode, 2)
        if (cdnPath.isNullOrEmpty()) {
            CdnErrorReporter.report(IllegalArgumentException("CDN Json 未包含对应 token: $token"))
            cdnPath = composeFallbackPath(context, resType, token, darkMode)
            if (LogOptFlag.logOptFlag != 0) {
                com.velbeno.utility.Log.g("design_cdn#ui", "composeCDN use fallback path: $cdnPath")
            }
        }
        val cdnUrl = CdnErrorReporter.toCdnUrl(cdnPath)
        if (LogOptFlag.logOptFlag != 0) {
            com.velbeno.utility.Log.g("design_cdn#ui", "composeUrl cdn url: $cdnUrl")
        }
        return cdnUrl
    }

    /**
     * Builds a path from the base path, the key and an extension without reading the token's flag.
     * The base is the provider config's path minus its first character, or a fixed path for "icon"
     * or "motion" when no config is found. For example, "motion" with key "x_lottie_y" and
     * darkMode 2 gives base + "x_lottie_y_dark.json". An unsupported type with no config, or a
     * motion key with none of the four markers, throws IllegalArgumentException.
     */
    fun composeFallbackPath(
        context: Context,
        typeKey: String,
        key: String,
        darkMode: Int
    ): String {
        val provider = findProvider(key, true)
        val cdnInfo = provider?.let {
            getCdnInfo(context, it, typeKey)
        }
        var basePath = if (cdnInfo == null || cdnInfo.path.length <= 0) {
            when (typeKey) {
                "icon" -> "kos/nlav11289/kidcdn/1/"
                "motion" -> "kos/nlav11289/kidcdn/motion/1/"
                else -> throw IllegalArgumentException("不支持的资源类型：$typeKey")
            }
        } else {
            cdnInfo.path.substring(1)
        }
        val fileExtension = when (typeKey) {
            "icon" -> {
                ".webp"
            }
            "motion" -> {
                when {
                    key.contains("_lottie_") -> ".json"
                    key.contains("_frame_") -> ".zip"
                    key.contains("_awebp_") -> ".webp"
                    key.contains("_gif_") -> ".gif"
                    else -> throw IllegalArgumentException("不支持的动画类型：$key")
                }
            }
            else -> ""
        }
        return when {
            // `&&` binds tighter than `||`, so this reads darkMode == 2 || (darkMode == 0 &&
            // system dark mode).
            darkMode == 2 || darkMode == 0 && CdnProviderRegistry.isDarkMode() -> basePath + key + "_dark" + fileExtension
            else -> basePath + key + fileExtension
        }
    }

    /**
     * A cached entry is returned only if no token is given or the token is a key in its raw map.
     * Otherwise the config is read again: the resource id from configJsonMap names an asset file,
     * which is parsed with Gson. The newly parsed info is cached even when it lacks the token, but
     * null is returned in that case. Any throwable while reading is caught and attached to the
     * failure report.
     */
    fun getCdnInfo(
        context: Context,
        provider: CdnProvider,
        resType: String,
        token: String? = null,
        isReport: Boolean = true
    ): CdnInfo? {
        val prefix = provider.prefix
        var error: Throwable? = null
        var result: CdnInfo? = providerCache[prefix]?.get(resType)
        if (result != null && (token == null || result.raw.containsKey(token))) {
            return result
        }
        result = null
        try {
            val cdnJsonRawId = provider.configJsonMap[resType]
            if (cdnJsonRawId != null) {
                val cdnJsonFile: String? = context.getString(cdnJsonRawId)
                if (cdnJsonFile != null) {
                    val inputStream: InputStream = context.assets.open(cdnJsonFile)
                    val rawTokens: Map<String, Any?> = inputStream.use {
                        Gson().fromJson<Map<String, Any?>>(
                            IOUtils.toString(inputStream),
                            CdnInfoMapTypeToken().type
                        )
                    }
                    val cdnInfo = parseCdnInfo(rawTokens)
                    if (cdnInfo != null) {
                        result = cdnInfo
                        // putIfAbsent keeps the first CdnInfo stored for a prefix and type, so
                        // later parses never replace the cached entry.
                        if (providerCache.containsKey(prefix)) {
                            providerCache[prefix]?.putIfAbsent(resType, cdnInfo)
                        } else {
                            providerCache.putIfAbsent(
                                prefix,
                                ConcurrentHashMap(mapOf(resType to cdnInfo))
                            )
                        }
                        if (token != null && !result.raw.containsKey(token)) {
                            result = null
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            error = e
            e.printStackTrace()
        }
        if (result != null) {
            return result
        }
        val msg = "getCDNInfo prefix: $prefix token: $token resType: $resType"
        if (LogOptFlag.logOptFlag != 0) {
            com.velbeno.utility.Log.d("design_cdn#ui", msg)
        }
        if (isReport) {
            CdnErrorReporter.report(IllegalArgumentException("$msg 获取 CDN 信息失败", error))
        }
        return null
    }

    /**
     * Joins path + ft + "/" + name, an optional "_dark", then "." + suffix, and drops a leading
     * slash. For example, "/a/", "img", "star", hasDark true, darkMode 2 and "webp" give
     * "a/img/star_dark.webp". The dark suffix needs both hasDark and a dark mode.
     */
    fun composeCdnPath(
        path: String,
        ft: String,
        name: String,
        hasDark: Boolean,
        darkMode: Int,
        suffix: String
    ): String {
        val sb = StringBuilder(path)
        sb.append(ft).append("/").append(name)
        if (hasDark && (darkMode == 2 || darkMode == 0 && CdnProviderRegistry.isDarkMode())) {
            sb.append("_dark")
        }
        sb.append(".").append(suffix)
        var cdnPath = sb.toString()
        if (cdnPath.length > 1 && cdnPath.startsWith("/")) {
            cdnPath = cdnPath.substring(1)
        }
        if (LogOptFlag.logOptFlag != 0) {
            com.velbeno.utility.Log.g("design_cdn#ui", "composeCDN cdn path: $cdnPath")
        }
        return cdnPath
    }

    /**
     * The preload directory is looked up by the registry key that prefixes the token, or "" if
     * none does, then by type and preloadName. The file is named after the full token, not the CDN
     * name, under ft/dark/ or ft/light/. A missing dark file falls back to the light one; null is
     * returned unless a checked file exists.
     */
    fun composePreloadPath(
        type: String,
        preloadName: String,
        ft: String,
        token: String,
        hasDark: Boolean,
        format: String,
        darkMode: Int,
    ): String? {
        var fullPath: String? = null
        val prefix = CdnPreloadRegistry.sPreloadDirMap.keys
            .firstOrNull {
                token.startsWith("${it}_")
            } ?: ""
        val preloadPath = CdnPreloadRegistry.preloadPaths(prefix, type)[preloadName]
        if (preloadPath != null) {
            // Resolves darkMode 0 into a concrete mode from the system setting, so only mode 2
            // selects the dark folder.
            val mode = if (darkMode == 0) {
                if (CdnProviderRegistry.isDarkMode()) 2 else 1
            } else {
                darkMode
            }
            val useDark = hasDark && mode == 2
            fullPath =
                preloadPath + ft + "/" + (if (useDark) "dark/" else "light/") + token + "." + format
            var exist = CdnErrorReporter.exists(fullPath)
            if (LogOptFlag.logOptFlag != 0) {
                com.velbeno.utility.Log.g(
                    "design_cdn#ui",
                    "composePreload path: $fullPath exist: $exist"
                )
            }
            if (!exist && useDark) {
                fullPath = fullPath.replace("dark/", "light/")
                exist = CdnErrorReporter.exists(fullPath)
                if (LogOptFlag.logOptFlag != 0) {
                    com.velbeno.utility.Log.g(
                        "design_cdn#ui",
                        "composePreload path: $fullPath exist: $exist"
                    )
                }
            }
            if (!exist) {
                fullPath = null
            }
        }
        return fullPath
    }

    /**
     * Gson needs a TypeToken subclass to keep the generic Map<String, Any?> type at runtime.
     */
    internal class CdnInfoMapTypeToken : TypeToken<Map<String, Any?>>()

    /**
     * outputType 0 prefers a preload path and otherwise uses the CDN path; 1 gives a preload path
     * only; 2 gives a CDN path only; any other value gives null. Out-of-range ft or format indexes
     * return null without a report. Exceptions, including an out-of-range preload index, are
     * caught, reported when isReport is set, and give null.
     */
    private fun composePathOrUrlInternal(
        context: Context,
        typeKey: String,
        key: String,
        darkMode: Int,
        outputType: Int,
        isReport: Boolean = true
    ): String? {
        try {
            if (debugEnabled && !key.endsWith("_cdn", true)) {
                return null
            }
            val provider = findProvider(key, isReport)
            if (provider != null) {
                val cdnInfo = getCdnInfo(
                    context, provider, typeKey, key, isReport
                )
                if (cdnInfo != null) {
                    val tokenInfo = cdnInfo.raw[key] as? Map<String, Any?>
                    if (tokenInfo == null) {
                        val msg = "composePathOrUrlInternal token not found $key " +
                                "cdnInfo: $cdnInfo"
                        if (LogOptFlag.logOptFlag != 0) {
                            com.velbeno.utility.Log.d("design_cdn#ui", msg)
                        }
                        if (isReport) {
                            CdnErrorReporter.report(IllegalArgumentException(msg))
                        }
                        return null
                    }
                    val name = tokenInfo["name"] as? String
                    val flag = tokenInfo["flag"] as? String
                    if (name != null && flag != null &&
                        flag.startsWith("0x") && flag.length == 9
                    ) {
                        // flag is "0x" plus 7 hex digits: ft index (2), preload index (2), unused (1),
                        // format index (1), dark flag (1)
                        val flagValue = Integer.decode(flag)
                        // Worked example: flag "0x0102011" gives ft 1, preload 2, format 1 and
                        // hasDark true; the digit masked by 0xf00 is never read.
                        val ft = (0xff00000 and flagValue) shr 20
                        val format = (0xf0 and flagValue) shr 4
                        val hasDark = (0xf and flagValue) == 1
                        val preload = (0xff000 and flagValue) shr 12
                        if (LogOptFlag.logOptFlag != 0) {
                            com.velbeno.utility.Log.g(
                                "design_cdn#ui", "composePathOrUrlInternal flag: $flagValue " +
                                        "ft: $ft format: $format hasDark: $hasDark preload:$preload"
                            )
                        }
                        val ftText = cdnInfo.ft?.getOrNull(ft)
                        if (ftText != null) {
                            val formatText = cdnInfo.format?.getOrNull(format)
                            if (formatText != null) {
                                // A preload index of 0xff means the token has no preload entry.
                                val preloadText = if (preload != 0xff) {
                                    cdnInfo.preload?.get(preload)
                                } else null
                                val cdnPathBase = cdnInfo.path
                                return when (outputType) {
                                    0 -> {
                                        if (preloadText.isNullOrEmpty()) {
                                            composeCdnPath(
                                                cdnPathBase,
                                                ftText,
                                                name,
                                                hasDark,
                                                darkMode,
                                                formatText
                                            )
                                        } else {
                                            composePreloadPath(
                                                typeKey,
                                                preloadText,
                                                ftText,
                                                key,
                                                hasDark,
                                                formatText,
                                                darkMode,
                                            )
                                        }
                                    }
                                    1 -> {
                                        if (!preloadText.isNullOrEmpty()) {
                                            composePreloadPath(
                                                typeKey,
                                                preloadText,
                                                ftText,
                                                key,
                                                hasDark,
                                                formatText,
                                                darkMode,
                                            )
                                        } else null
                                    }
                                    2 -> {
                                        composeCdnPath(
                                            cdnPathBase,
                                            ftText,
                                            name,
                                            hasDark,
                                            darkMode,
                                            formatText
                                        )
                                    }
                                    else -> null
                                }
                            }
                        }
                    } else {
                        val msg = "composePathOrUrlInternal tokenInfo error name: $name flag: $flag"
                        if (LogOptFlag.logOptFlag != 0) {
                            com.velbeno.utility.Log.d("design_cdn#ui", msg)
                        }
                        if (isReport) {
                            CdnErrorReporter.report(IllegalArgumentException(msg))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (LogOptFlag.logOptFlag != 0) {
                com.velbeno.utility.Log.g(
                    "design_cdn#ui",
                    "composePathOrUrlInternal token: $key mode: $outputType error: $e"
                )
            }
            if (isReport) {
                CdnErrorReporter.report(e)
            }
        }
        return null
    }
}
