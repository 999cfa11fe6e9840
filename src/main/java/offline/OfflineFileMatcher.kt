/*
 * Serves web resource requests from offline packages stored on the device, looking them up by ids
 * that are fetched fresh on every call. shouldInterceptRequest tries each id in turn and loads its
 * match info. It resolves the URL to a local file through matchOfflineFile and the four-step
 * matchByPatternUrl, then wraps that file with createResponse, which applies the manifest's
 * headers and, when enabled, a Range header. Every intercepted request adds one success or failure
 * PatchMatchInfo to matchRecords. getPackageStates and getUnmatchedUrls later summarize those
 * records until clearRecords empties them. When the ude switch is on and no id matches, the ids
 * that failed validation are handed to the package handler for a refresh.
 */
package offline

import android.net.Uri
import appconfig.AppConfigHolder
import app.function.ValueProvider
import app.startup2.LogOptFlag
import app.switchconfig.SwitchHelper
import app.utils.isTrue
import app.utils.logError
import app.utils.logThrowable
import app.utils.logWarning
import app.utils.logWarningTagged
import app.utils.md5
import app.utils.normalized
import com.google.common.io.ByteStreams
import com.google.gson.reflect.TypeToken
import com.kwai.yoda.Yoda
import com.kwai.yoda.bridge.YodaBaseWebView
import hotupdate.HotConfig
import hotupdate.PatchMatchInfo
import offline.model.ByteRange
import app.offline.FileManifest
import offline.model.OfflineResponse
import com.kuaishou.webkit.WebResourceRequest
import yoda.offline.match.OfflinePackageMatchInfoDB
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * hyIdSupplier is queried again on every request and every state query, so the set of ids can
 * change between calls.
 */
open class OfflineFileMatcher(@JvmField val hyIdSupplier: ValueProvider<List<String>>) : WebResourceHandler() {

    /**
     * Holds one entry per intercepted request. Success entries carry hyId, version and file path;
     * failure entries carry only url and matchFailMsg. The list is copy-on-write, so readers
     * iterate over a snapshot while requests keep appending.
     */
    @JvmField
    val matchRecords = CopyOnWriteArrayList<PatchMatchInfo>()
    /**
     * getPackageStates reads these entries, counts each one into hyCacheCnt and marks its package
     * as injected. clearRecords empties this list together with matchRecords.
     */
    @JvmField
    val injectedRecords = CopyOnWriteArrayList<PatchMatchInfo>()

    /**
     * Wraps a single id in a supplier that returns a new one-element list on each call.
     */
    constructor(hyId: String) : this(ValueProvider { listOf(hyId) })

    /**
     * Returns the live list object rather than a copy, so later additions are visible through it.
     */
    fun getMatchRecords(): List<PatchMatchInfo> = matchRecords

    /**
     * Builds one HotConfig per supplied id, keeping supplier order through linkedMapOf. It then
     * overlays the success records and the injected records, and these can add ids the supplier
     * never returned. Overlays run in record order, so for each id the version and loadType of its
     * last record win. For example, records for id "x" with versions 3 and then 5 leave version 5.
     */
    fun getPackageStates() : List<HotConfig>{
        val dataMap = linkedMapOf<String, HotConfig>()
        hyIdSupplier.get()?.forEach {
            val hotConfig = HotConfig(it)
            val matchInfo = getMatchInfo(it)
            if (matchInfo != null) {
                hotConfig.hasConfig = true
                hotConfig.version = matchInfo.version
                hotConfig.loadType = matchInfo.loadType
            }
            // Under ude, a package counts as present only when the handler confirms a valid
            // manifest; a null handler gives false. Otherwise the package directory only has to
            // exist.
            if (SwitchHelper.udeConfig.enable) {
                hotConfig.hasPackage = Yoda.get().offlinePackageHandler?.isManifestValid(it) ?: false
            } else {
                // When no directory is returned, hasPackage keeps whatever HotConfig starts with.
                val dirFile: File? = OfflinePackageHandler.getPackageDir(it)
                if (dirFile != null) {
                    hotConfig.hasPackage = dirFile.exists().isTrue()
                }
            }
            dataMap[it] = hotConfig
        }
        matchRecords.forEach {
            // Failure records carry no hyId and are skipped here; getUnmatchedUrls collects them
            // instead.
            if (it.hasHyId()) {
                val hotConfig = dataMap[it.hyId] ?: HotConfig(it.hyId)
                hotConfig.version = it.hyVersion
                hotConfig.loadType = it.loadType
                hotConfig.hasConfig = true
                // A recorded success implies both config and package, so both flags are forced
                // true whatever the first pass found.
                hotConfig.hasPackage = true
                hotConfig.addUrlAndFile(it.url, it.filepath)
                dataMap[it.hyId] = hotConfig
            }
        }
        injectedRecords.forEach {
            val hotConfig = dataMap[it.hyId] ?: HotConfig(it.hyId)
            hotConfig.version = it.hyVersion
            hotConfig.loadType = it.loadType
            hotConfig.hasConfig = true
            hotConfig.hasPackage = true
            // Incremented once per injected record, so two records for the same id give a count of
            // 2.
            hotConfig.hyCacheCnt++
            hotConfig.injected = true
            hotConfig.addUrlAndFile(it.url, it.filepath)
            dataMap[it.hyId] = hotConfig
        }
        return dataMap.values.toList()
    }

    /**
     * Collects the URLs of failure records in the order they were recorded. A URL that failed
     * several times appears several times.
     */
    fun getUnmatchedUrls() : List<String>{
        val matchFailUrls = arrayListOf<String>()
        matchRecords.forEach {
            if (it.hasHyId().not()) {
                matchFailUrls.add(it.url)
            }
        }
        return matchFailUrls
    }

    fun clearRecords() {
        matchRecords.clear()
        injectedRecords.clear()
    }

    /**
     * Open so that subclasses can supply match info another way. A null result, whether from a
     * missing handler or a missing entry, is treated by callers as "matchInfo_null".
     */
    open fun getMatchInfo(hyId: String) : OfflinePackageMatchInfoDB? {
        val offlinePackageHandler = Yoda.get().offlinePackageHandler
        return offlinePackageHandler?.getMatchInfo(hyId)
    }

    /**
     * Returns null for an empty URL, when no file resolves, or when a file resolves without a
     * manifest entry, because createResponse needs the manifest's content type, status and
     * headers. FileNotFoundException comes from createResponse opening the file.
     */
    @Throws(FileNotFoundException::class)
    fun matchOfflineResponse(request: WebResourceRequest, matchInfo: OfflinePackageMatchInfoDB): OfflineResponse?{
        val url = request.url
        val urlStr = url.toString()
        if (urlStr.isEmpty()) {
            return null
        }
        val match = matchOfflineFile(url, matchInfo)
        if (match != null) {
            val file = match.first
            val manifest = match.second
            if (manifest == null) {
                "The $url file is ok but the manifest is null.".logWarning()
                return null
            }
            // The md5 reads the whole file, so it is computed only for ids listed in
            // md5PrintHyIds.
            if (md5PrintHyIds.contains(matchInfo.hyId).isTrue()) {
                "matchOfflineResponse, get md5, ${request.url}, fileMd5:${file.md5()},".logWarning()
            }
            return createResponse(file, request, manifest)
        }
        return null
    }

    /**
     * Applies its gates in order: the V2 switch, a parent-directory step in the host or path, a
     * package directory that is missing, and under ude a manifest that is not valid. Only after
     * all of these does it run the pattern match. The returned pair's manifest may be null when a
     * file exists without a content entry.
     */
    fun matchOfflineFile(uri: Uri, matchInfo: OfflinePackageMatchInfoDB): Pair<File, FileManifest?>?{
        val urlHost = uri.host ?: ""
        val urlPath = uri.path ?: ""
        val invalidIdentifier = ".." + File.separatorChar
        // 开启V2配置且installMode为0时不走本地匹配
        if (SwitchHelper.v2Config.v2Enable.isTrue() && matchInfo.installMode == 0) {
            return null
        }
        // Rejects a ".." followed by the platform separator, so the key later joined onto
        // packageDir cannot contain a parent-directory step.
        if (urlHost.contains(invalidIdentifier) || urlPath.contains(invalidIdentifier)) {
            return null
        }
        val packageDir = OfflinePackageHandler.getPackageDir(matchInfo.hyId)
        if (!packageDir.isDirectory) {
            return null
        }
        if (SwitchHelper.udeConfig.enable) {
            val isManifestValid = Yoda.get().offlinePackageHandler?.isManifestValid(matchInfo.hyId)
            if (isManifestValid.isTrue().not()) {
                return null
            }
        }
        val result = matchByPatternUrl(uri, urlHost, urlPath, packageDir, matchInfo)
        if (result != null) {
            return result
        }
        // Only when the companion flag is on, it retries with the host that domainFiles maps the
        // request host to. This rebuilds the whole match key from that host, unlike step four in
        // matchByPatternUrl, which uses the mapped value as a path prefix.
        if (domainAliasUsed) {
            val oriHost: String? = matchInfo.domainFiles[urlHost]
            if (oriHost.isNullOrEmpty().not()) {
                return matchByPatternUrl(uri, oriHost!!, urlPath, packageDir, matchInfo)
            }
        }
        "Match $uri file fail.".logWarning()
        return null
    }

    /**
     * Returns the first response found among ids in supplier order. failReason keeps only the
     * reason from the last id tried. Any exception, including FileNotFoundException, stops the
     * loop, is logged and becomes "exception". On failure it records the failure and returns null.
     */
    override fun shouldInterceptRequest(request: WebResourceRequest, view: YodaBaseWebView?): OfflineResponse? {
        var failReason: String? = null
        // A linked set removes duplicate ids and keeps their order for the refresh below.
        var invalidHyIds = linkedSetOf<String>()
        try {
            "Start to find file ${request.url}".logWarning()
            val hyIds = hyIdSupplier.get()
            if (hyIds.isNullOrEmpty()) {
                failReason = "hyIds_null"
            } else {
                hyIds.forEach { hyId ->
                    val matchInfo = getMatchInfo(hyId)
                    if (matchInfo != null) {
                        // ude离线包格式，直接校验Manifest文件中是否包含资源
                        if (SwitchHelper.udeConfig.enable) {
                            val isManifestValid = Yoda.get().offlinePackageHandler?.isManifestValid(hyId)
                            if (!isManifestValid.isTrue()) {
                                failReason = "package_invalid"
                                "The offline package is invalid - $hyId".logWarning()
                                invalidHyIds.add(hyId)
                                // Leaves only the lambda for this id; the loop continues with the
                                // next id.
                                return@forEach
                            }
                        }
                        val response = matchOfflineResponse(request, matchInfo) ?: run {
                            failReason = "response_null"
                            return@forEach
                        }
                        recordMatchSuccess(request, hyId, response, view)
                        response.hyId = hyId
                        // A non-local return out of the inline forEach. It skips the refresh block
                        // and the failure record below.
                        return response
                    } else {
                        failReason = "matchInfo_null"
                        "The matchInfo is null - $hyId".logWarning()
                        invalidHyIds.add(hyId)
                    }
                }
            }
        } catch (e: Exception) {
            e.logThrowable()
            failReason = "exception"
        }
        // Reached only when no id produced a response. The refresh runs only under ude, and only
        // for invalid ids that have a patchInfoMap entry whose needRefresh check passes.
        Yoda.get().offlinePackageHandler?.let { offlinePackageHandler ->
            // 此处集中修复所有包匹配失败的包
            val invalidList = invalidHyIds.toList()
            if (SwitchHelper.udeConfig.enable) {
                "Start to refresh package file because package mismatch".logWarning()
                // Seconds since the epoch, stored as lastRefreshTime before the refresh is
                // triggered.
                val currentSec = System.currentTimeMillis() / 1000
                invalidList.forEach { hyId ->
                    val netInfo = offlinePackageHandler.patchInfoMap[hyId]
                    if (netInfo != null) {
                        if (netInfo.needRefresh(offlinePackageHandler.isDeviceSupported())) {
                            netInfo.lastRefreshTime = currentSec
                            netInfo.onRefresh()
                            // Writes the refreshed info back under its own hyId before handing it
                            // to handleNetRequestInfo.
                            offlinePackageHandler.patchInfoMap.put(netInfo.hyId, netInfo)
                            offlinePackageHandler.handleNetRequestInfo(netInfo)
                        }
                    }
                }
            }
        }
        "${request.url} not match hyId, matchFailReason: $failReason".logWarning()
        // Exactly one failure record is added for each request that found no match.
        val patchMatchInfo = PatchMatchInfo()
        patchMatchInfo.url = request.url.toString()
        patchMatchInfo.matchFailMsg = failReason
        view?.sessionLogger?.batchEventInfo?.addRecord(patchMatchInfo)
        matchRecords.add(patchMatchInfo)
        return null
    }

    /**
     * Uses the same resolution as request matching but ignores the manifest, so it returns a file
     * even when no content entry exists.
     */
    fun findOfflineFile(hyId: String, url: Uri): File? {
        val matchInfo = getMatchInfo(hyId)
        return if (matchInfo == null) {
            null
        } else matchOfflineFile(url, matchInfo)?.first
    }

    @Throws(FileNotFoundException::class)
    fun createResponse(file: File, webRequest: WebResourceRequest?, manifest: FileManifest): OfflineResponse {
        "Start to create response ${webRequest?.url} - ${file.absolutePath}.".logWarning()
        val contentType = manifest.contentType
        // Example: "text/html; charset=UTF-8" gives mime "text/html" and charset "UTF-8" before
        // normalizing. If there is a ';' but no "charset=", the mime is the part before the ';' and
        // the charset comes from an empty string.
        val pair = if (contentType.indexOf(';') == -1) {
            Pair<String, String?>(contentType, null)
        } else {
            val mimeType = contentType.substringBefore(';').trim()
            val charset = contentType.substringAfter(';').substringAfter("charset=", "").trim().normalized()
            Pair<String, String?>(mimeType, charset)
        }
        val memo = pair.first
        val charset = pair.second
        // The stream is handed to the response. When a range applies, it is skipped forward and
        // wrapped below.
        val fileStream = FileInputStream(file)
        val response = OfflineResponse(memo, charset, fileStream).apply {
            // Checks the raw content type case-insensitively, so "Text/HTML; charset=UTF-8" also
            // marks the response as HTML.
            if (manifest.contentType.contains("text/html", true)) {
                isHtml = true
            }
        }

        // Starts from the manifest status and becomes 206 only when a range is applied.
        var offlineHttpCode = manifest.status
        val headerMap = manifest.headerMap.toMutableMap()
        var rangeDesc: String? = null
        // Range support is off unless the config store returns true; a missing store counts as
        // false.
        if (AppConfigHolder.configStore?.getBoolean(null, "offline_range_enable", false) ?: false) {
            val rangeStr = webRequest?.requestHeaders?.get("Range")
            if (rangeStr.isNullOrEmpty().not()) {
                // Example: "bytes=100-199" on a 1000-byte file gives start 100 and end 199, so the
                // header is "bytes 100-199/1000" with length 100. A start past the last byte falls
                // back to 0. A missing end, or one past the last byte, is clamped to length - 1.
                // A suffix such as "bytes=-100" selects the last 100 bytes.
                rangeDesc = rangeStr!!.substringAfter("bytes=").split("-").run {
                    if (this.isEmpty()) {
                        null
                    } else {
                        val suffix = if (this.getOrNull(0).isNullOrEmpty()) this.getOrNull(1)?.toLongOrNull() else null
                        // A suffix larger than the file clamps start to 0. For example,
                        // "bytes=-5000" on a 1000-byte file gives start 0 and end 999. A start
                        // that does not parse also becomes 0.
                        val start = if (suffix != null) maxOf(file.length() - suffix, 0L) else this.getOrNull(0)?.toLongOrNull() ?: 0L
                        val start2 = if (start > file.length() - 1) 0L else start
                        val end = if (suffix != null) (file.length() - 1) else this.getOrNull(1)?.toLongOrNull() ?: (file.length() - 1)
                        val end2 = if (end > file.length() - 1) {
                            file.length() - 1
                        } else {
                            end
                        }
                        val total = file.length()
                        ByteRange(start2, end2, total, end2 - start2 + 1)
                    }
                }?.let {
                    if (LogOptFlag.logOptFlag != 0) {
                        ("Match file" + file.name + "_with_range:${it.start}-${it.end}").logError()
                    }
                    // Skipping to start and limiting to length makes the body exactly the
                    // requested bytes. This replaces the data the response was constructed with.
                    fileStream.skip(it.start)
                    response.data = ByteStreams.limit(fileStream, it.length)
                    "bytes ${it.start}-${it.end}/${it.total}"
                }
            }
        }
        if (rangeDesc != null) {
            offlineHttpCode = HttpURLConnection.HTTP_PARTIAL
            // The manifest's Content-Length describes the whole file, so it is removed in both its
            // capitalized and lowercase spellings once the body is a range.
            headerMap.remove("Content-Length")
            headerMap.remove("Content-Length".lowercase(Locale.US))
            headerMap.put("Content-Range", rangeDesc)
        }
        // Defaults to true when the store is missing. This overwrites any Content-Type from the
        // header map with the raw manifest string, charset included.
        val enableRevertContentTypeHeader =
            AppConfigHolder.configStore?.getBoolean(null, "enableRevertContentTypeHeader", true) ?: true
        if (enableRevertContentTypeHeader) {
            headerMap["Content-Type"] = manifest.contentType
        }
        // The status, including a 206 from the range step, is set only when the manifest status is
        // at least 100; otherwise the response keeps its own default.
        if (manifest.status >= 100) {
            response.setStatusCodeAndReasonPhrase(offlineHttpCode, "offline")
        }
        // recordMatchSuccess later copies this path into the success record.
        response.filePath = file.absolutePath
        response.setResponseHeaders(headerMap)
        "Finish to create response ${webRequest?.url} - ${file.absolutePath}.".logWarning()
        return response
    }

    /**
     * Fetches the match info again. If it is now null, no record or event is written, although the
     * caller still returns the response.
     */
    fun recordMatchSuccess(request: WebResourceRequest, hyId: String, response: OfflineResponse, view: YodaBaseWebView?) {
        "The result of match ${request.url} success - $hyId".logWarning()
        val matchInfo = getMatchInfo(hyId)
        if (matchInfo != null) {
            val patchMatchInfo = PatchMatchInfo()
            patchMatchInfo.url = request.url.toString()
            patchMatchInfo.hyId = hyId
            patchMatchInfo.hyVersion = matchInfo.version
            patchMatchInfo.loadType = matchInfo.loadType
            patchMatchInfo.filepath = response.filePath
            patchMatchInfo.statusCode = response.statusCode.toString()
            view?.sessionLogger?.batchEventInfo?.addRecord(patchMatchInfo)
            matchRecords.add(patchMatchInfo)
            AppConfigHolder.eventLogger?.logDetail("", "", "yoda_offline_package", "")
        }
    }

    /**
     * Tries four candidate files in order, and the first one that passes isValidFile wins. Under
     * ude, each candidate comes from the handler's getDetailFile with "READ", falling back to a
     * plain path under packageDir. The paired manifest entry comes from content, looked up by the
     * trimmed key with or without a trailing separator.
     */
    fun matchByPatternUrl(
        uri: Uri, urlHost: String, urlPath: String, packageDir: File,
        matchInfo: OfflinePackageMatchInfoDB
    ): Pair<File, FileManifest?>? {
        // 去掉尾部的所有分隔符后作为匹配key
        val pathWithHost = urlHost + urlPath
        // For example, host "a.com" and path "/app/" give "a.com/app/", which is trimmed to
        // "a.com/app". A string made only of separators gives an empty key.
        val index = pathWithHost.indexOfLast { it != File.separatorChar }
        val matchKey = if (index == -1) "" else pathWithHost.substring(0, index + 1)
        logWarningTagged("OfflineFileMatcher", "matchOfflineFileByPatternUrl, matchKey:$matchKey")
        // 先在内存中进行匹配
        val manifestFile = matchInfo.content[matchKey] ?: matchInfo.content[matchKey + File.separatorChar]
        val file = if (SwitchHelper.udeConfig.enable) {
            Yoda.get().offlinePackageHandler?.getDetailFile(matchInfo.hyId, matchKey, "READ") ?: File(packageDir, matchKey)
        } else {
            File(packageDir, matchKey)
        }
        // 第一步匹配: 去除掉url尾部的所有 /
        if (isValidFile(file)) {
            "Match $uri file at step one $matchKey.".logWarning()
            return Pair(file, manifestFile)
        }
        // 第二步匹配处理
        val newPathAtStepTwo = if (matchKey.endsWith(INDEX_PATH)) {
            // 已以/index.html结尾时去掉，否则补上
            matchKey.substringBefore(INDEX_PATH, matchKey)
        } else {
            // For example, "a.com/app" becomes "a.com/app/index.html", and "a.com/app/index.html"
            // becomes "a.com/app".
            matchKey + INDEX_PATH
        }
        val fileAtStepTwo = if (SwitchHelper.udeConfig.enable) {
            Yoda.get().offlinePackageHandler?.getDetailFile(matchInfo.hyId, newPathAtStepTwo, "READ") ?: File(packageDir, newPathAtStepTwo)
        } else {
            File(packageDir, newPathAtStepTwo)
        }
        // 直接尝试拼"/index.html"的URL地址
        if (isValidFile(fileAtStepTwo)) {
            // Prefers the step-one manifest entry and otherwise looks one up under the new path.
            val matchFileData = manifestFile ?: matchInfo.content[newPathAtStepTwo]
            "Match $uri file at step two $newPathAtStepTwo.".logWarning()
            return Pair(fileAtStepTwo, matchFileData)
        }
        // 第三步
        val matchKeyWithSuffix = manifestFile?.path ?: ""
        if (matchKeyWithSuffix.isNotEmpty()) {
            val fileAtStepThree = if (SwitchHelper.udeConfig.enable) {
                Yoda.get().offlinePackageHandler?.getDetailFile(matchInfo.hyId, matchKeyWithSuffix, "READ") ?: File(packageDir, matchKeyWithSuffix)
            } else {
                File(packageDir, matchKeyWithSuffix)
            }
            if (isValidFile(fileAtStepThree)) {
                "Match $uri file at step three $matchKeyWithSuffix.".logWarning()
                return Pair(fileAtStepThree, manifestFile)
            }
        }
        // 第四步
        val aliasHost = matchInfo.domainFiles[urlHost]
        if (aliasHost.isNullOrEmpty().not()) {
            val newPathAtStepFour = aliasHost + urlPath
            val fileAtStepFour = if (SwitchHelper.udeConfig.enable) {
                Yoda.get().offlinePackageHandler?.getDetailFile(matchInfo.hyId, newPathAtStepFour, "READ") ?: File(
                    packageDir,
                    newPathAtStepFour
                )
            } else {
                File(packageDir, newPathAtStepFour)
            }
            if (isValidFile(fileAtStepFour)) {
                val matchFileData = manifestFile ?: matchInfo.content[newPathAtStepFour]
                "Match $uri file at step four $newPathAtStepFour.".logWarning()
                return Pair(fileAtStepFour, matchFileData)
            }
        }
        // 找不到
        return null
    }

    /**
     * These values are read once, when the companion is initialized, so later config changes do
     * not reach these fields.
     */
    companion object {
        @JvmField
        val INDEX_PATH = "${File.separator}index.html"
        /**
         * Defaults to an empty list, in which case no md5 is logged.
         */
        @JvmField
        val md5PrintHyIds: List<String> = AppConfigHolder.configStore?.getObject(null, "yoda_need_print_md5_hyids", TypeToken.getParameterized(List::class.java, String::class.java).type, arrayListOf()) ?: arrayListOf()
        /**
         * Defaults to false, which disables the alias retry in matchOfflineFile.
         */
        @JvmField
        val domainAliasUsed = AppConfigHolder.configStore?.getBoolean(null, "yoda_hy_domain_alias_used", false) ?: false
    }

}
