/*
 * Builds and sends one hybrid load statistics event for a web view session. reportWebViewLoadEvent
 * drops event types that are not on the allow-list and packs the session's load timeline into a
 * "webview_load" EventItem. It then calls fillSessionInfo, which enriches
 * sessionLogger.sessionPageInfo with package match results, cookie diagnostics, process and DNS
 * data, blank-screen flags, cache and injection statistics, and security info. A failure inside
 * fillSessionInfo is recorded as reportErrorMsg and the event is still sent. All state lives on
 * the SessionLogger passed in; the companion itself holds only the allow-list.
 */
package app.session3

import android.net.Uri
import android.util.Log
import com.kuaishou.webkit.extension.KsWebView
import com.kwai.yoda.Yoda
import appconfig.AppConfigHolder
import webcookie.CookieRepository
import cookiestore.CookieKeys
import app.context.AppContextHolder
import com.velbeno.utility.SystemUtil
import app.xss.XssManager
import app.sessionlog.EventItem
import app.sessionlog.ReportModule
import app.sessionlog.SessionLogger
import app.utils.GsonUtil2
import app.utils.LogUtil2
import app.switchconfig.SwitchHelper
import io.reactivex.Observable
import offline.OfflinePackageHandler
import hotupdate.HotConfig
import hotupdate.VersionStatusInfo
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Has no instance members. All behaviour sits in the companion, so callers use
 * WebViewLoadReporter.reportWebViewLoadEvent without creating an instance.
 */
class WebViewLoadReporter: ReportModule() {
    companion object {
        /**
         * 只上报列表中的事件类型
         */
        val reportEventList = listOf("user_click", "page_start", "created", "start_load",
            "did_start_load", "did_end_load", "load_error",
            "unload", "destroy", "user_cancel", "h5_trigger")

        /**
         * Mutates sessionLogger.sessionPageInfo in place and returns nothing. It also touches
         * batchEventInfo through markRequested and resets the host counters. The sections run in a
         * fixed order, and an exception that is not caught inside stops every later section, which
         * is why the caller wraps the call.
         */
        fun fillSessionInfo(sessionLogger: SessionLogger) {
            val sessionPageInfo = sessionLogger.sessionPageInfo
            val propsInfo = sessionLogger.batchEventInfo

            // hyMatchInfo
            val hyConfigMap = mutableMapOf<String, HotConfig>()
            // Creates one HotConfig per id listed on the page. Ids also present in
            // batchEventInfo.tags start as injected. When the offline package handler returns
            // match info, that info fills version, load type, package type and the common flag.
            sessionPageInfo.hyIds?.forEach {
                val hyConfig = HotConfig(it)
                val requestedHyIds = propsInfo.tags
                if (requestedHyIds != null && requestedHyIds.contains(it)) {
                    hyConfig.injected = true
                }
                val hotManager = Yoda.get().offlinePackageHandler
                val packageMatchInfo = hotManager?.getMatchInfo(it)
                if (packageMatchInfo != null) {
                    hyConfig.hasConfig = true
                    hyConfig.version = packageMatchInfo.version
                    hyConfig.loadType = packageMatchInfo.loadType
                    hyConfig.packageType = packageMatchInfo.packageType
                    hyConfig.isCommon = packageMatchInfo.isCommon
                }
                // With the last-status switch on, the status combines the current match with the
                // handler's last cached status. Delete code and delete time prefer the current
                // match. Download failure code and new version come only from the cache. Old
                // version falls back to the current match version. When both sources are null,
                // lastStatusInfo is set to null.
                if (SwitchHelper.INSTANCE.getUdeConfig().isLastStatusEnabled()) {
                    val hotYodaInfo = Yoda.get().offlinePackageHandler?.getMatchInfo(hyConfig.hyId)
                    val hotYodaCacheInfo = Yoda.get().offlinePackageHandler?.getLastStatus(hyConfig.hyId)
                    var statusInfo: VersionStatusInfo? = null
                    if (hotYodaInfo != null || hotYodaCacheInfo != null) {
                        statusInfo = VersionStatusInfo()
                        statusInfo.delCode = hotYodaInfo?.delCode ?: hotYodaCacheInfo?.delCode
                        statusInfo.delTime = hotYodaInfo?.delTime ?: hotYodaCacheInfo?.delTime
                        statusInfo.downloadFailCode = hotYodaCacheInfo?.downloadFailCode
                        statusInfo.newVersion = hotYodaCacheInfo?.version
                        statusInfo.oldVersion = hotYodaCacheInfo?.oldVersion ?: hotYodaInfo?.version
                    }
                    hyConfig.lastStatusInfo = statusInfo
                }
                // With the switch enabled, hasPackage comes from manifest validation. Otherwise it
                // comes from whether the manifest file exists, and it is left untouched when no
                // file is returned.
                if (SwitchHelper.INSTANCE.getUdeConfig().enable) {
                    hyConfig.hasPackage = Yoda.get().offlinePackageHandler?.isManifestValid(it) == true
                } else {
                    val dbManifestFile = OfflinePackageHandler.getManifestFileIfExists(it)
                    if (dbManifestFile != null) {
                        hyConfig.hasPackage = dbManifestFile.exists()
                    }
                }
                // Entries are keyed by id, so the record loops below update these same objects
                // rather than creating duplicates.
                hyConfigMap[it] = hyConfig
            }

            // The counters are reset before counting, so calling this again for the same session
            // does not add to the totals of an earlier report.
            sessionPageInfo.hyMatchCount = 0
            sessionPageInfo.hyCommonMatchCount = 0
            val matchFailInfoMap = mutableMapOf<String,Int>()
            // A record with an id overrides version and load type with what was actually loaded,
            // is marked requested and adds one to hyMatchCount. Common packages also add one to
            // hyCommonMatchCount. Ids that were not listed on the page get a fresh HotConfig.
            // Records without an id count their failure message instead, so two records with
            // message "x" give hyMatchFailInfo {x=1+1=2}.
            propsInfo.records.forEach {
                if (it == null) return@forEach
                if (it.hasHyId()) {
                    val hyConfig = hyConfigMap[it.hyId] ?: HotConfig(it.hyId)
                    hyConfig.version = it.hyVersion
                    hyConfig.loadType = it.loadType
                    propsInfo.markRequested(hyConfig)
                    hyConfigMap[it.hyId] = hyConfig
                    sessionPageInfo.hyMatchCount = sessionPageInfo.hyMatchCount + 1
                    if (hyConfig.isCommon == true) {
                        sessionPageInfo.hyCommonMatchCount = sessionPageInfo.hyCommonMatchCount + 1
                    }
                } else {
                    it.matchFailMsg?.let {
                        val failCount = matchFailInfoMap[it] ?: 0
                        matchFailInfoMap[it] = failCount + 1
                    }
                }
            }
            // Pending records also count as matches and are marked injected. Each pending record
            // adds one to that id's hyCacheCnt, so two pending records for one id raise hyCacheCnt
            // by two and hyMatchCount by two.
            propsInfo.pendingRecords.forEach {
                if (it == null) return@forEach
                val hyConfig = hyConfigMap[it.hyId] ?: HotConfig(it.hyId)
                propsInfo.markRequested(hyConfig)
                hyConfig.hyCacheCnt = hyConfig.hyCacheCnt + 1
                hyConfig.injected = true
                hyConfigMap[it.hyId] = hyConfig
                sessionPageInfo.hyMatchCount = sessionPageInfo.hyMatchCount + 1
            }
            // mutableMapOf keeps insertion order, so page-listed ids come first, followed by ids
            // first seen in the records.
            sessionPageInfo.hyMatchInfo = hyConfigMap.values.toList()
            //匹配失败次数
            sessionPageInfo.hyMatchFailInfo = matchFailInfoMap

            //cookie
            if (sessionLogger.switchWebViewCookieReport) {
                // The cookie diagnostics run only when the session's cookie report switch is on.
                // They compare the cookies stored for loadUrl against the values in the client's
                // callback config.
                val callbackInfo = sessionLogger.callbackInfo

                val loadUrl = sessionPageInfo.loadUrl
                val cookieList = CookieRepository.getCookieList(loadUrl)

                val cookieMap = hashMapOf<String,String>()
                val cookieDupKeys = hashSetOf<String>()
                val cookieGapKeys = hashSetOf<String>()
                val cookieModifiedKeys = hashSetOf<String>()
                // Starts as a copy of every important key and loses each key found in the cookie
                // list. What remains is the set of important keys absent for loadUrl.
                val cookieImportantMiss = ArrayList(CookieKeys.importantKeys)
                cookieList.forEach {
                    cookieImportantMiss.remove(it.first)
                    // A repeated name with the same value goes into cookieDupKeys; a repeated name
                    // with a different value goes into cookieGapKeys. The map keeps the first
                    // value seen. For example, a=1, a=1, b=2, b=3 gives dup {a} and gap {b}.
                    if (cookieMap.containsKey(it.first)) {
                        if (it.second.equals(cookieMap[it.first]))
                            cookieDupKeys.add(it.first)
                        else
                            cookieGapKeys.add(it.first)
                    } else {
                        cookieMap[it.first] = it.second
                    }
                    // 与客户端记录的 cookie 值不一致则视为被修改
                    var isModified = false
                    val config = callbackInfo.config
                    if (config != null) {
                        // The stored value is URL-decoded and '+' is turned into a space before
                        // comparing. A key is modified when it is among the normal configured
                        // cookies with a different value. Only when that check does not fire are
                        // the HttpOnly cookies checked the same way.
                        val decodedValue = Uri.decode(it.second).replace('+', ' ')
                        val cookies = config.getCookies()
                        if (cookies.containsKey(it.first) && cookies[it.first] != decodedValue) {
                            LogUtil2.logInfoTagged("SessionCookieModule",
                                "LogCookieMissed[client]diff_cookie:${it.first}")
                            isModified = true
                        } else {
                            val httpOnlyCookies = config.getHttpOnlyCookies()
                            if (httpOnlyCookies.containsKey(it.first) && httpOnlyCookies[it.first] != decodedValue) {
                                // In debug mode only the first six characters of each value are
                                // logged. The try keeps a logging failure from skipping the
                                // modified mark below.
                                try {
                                    if (AppContextHolder.isDebugMode()) {
                                        LogUtil2.logInfoTagged("SessionCookieModule",
                                            "LogCookieMissed[client]diff_cookie: [${it.first}] : " +
                                                    "${httpOnlyCookies[it.first]?.let { value -> value.take(6) }}" +
                                                    " :: ${decodedValue.take(6)}")
                                    } else {
                                        LogUtil2.logInfoTagged("SessionCookieModule",
                                            "LogCookieMissed[client]diff_cookie:${it.first}")
                                    }
                                } catch (e: Exception) {
                                    LogUtil2.logWarningTagged("SessionCookieModule",
                                        "LogCookieMissed httponly fail: ${e.message}")
                                }
                                isModified = true
                            }
                        }
                    }
                    if (isModified) {
                        cookieModifiedKeys.add(it.first)
                    }
                }

                // The union of normal and HttpOnly configured cookie names, or null when the
                // callback has no config.
                sessionPageInfo.cookieEntryKeys = callbackInfo.config?.let {
                    val temMap = mutableSetOf<String>()
                    temMap.addAll(it.getCookies().keys)
                    temMap.addAll(it.getHttpOnlyCookies().keys)
                    temMap
                }

                // Holds the important keys for which nativeMissChecker returns true. A check that
                // throws or returns null counts as not missing.
                sessionPageInfo.cookieNativeMiss = ArrayList<String>(8).apply {
                    CookieKeys.importantKeys.forEach {
                        var isValid: Boolean? = null
                        try {
                            isValid = CookieKeys.nativeMissChecker.apply(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (isValid ?: false) add (it)
                    }
                }
                sessionPageInfo.cookieImportantMiss = cookieImportantMiss
                sessionPageInfo.cookieGapKeys = cookieGapKeys
                sessionPageInfo.cookieDupKeys = cookieDupKeys
                sessionPageInfo.cookieModifiedKeys = cookieModifiedKeys
            }

            //processErrorTrace
            val appConfigHolder = AppConfigHolder
            // processErrorTrace is only written when running outside the main process, and it
            // records that process's name.
            if (!SystemUtil.isMainProcess(appConfigHolder.getContext())) {
                sessionPageInfo.processErrorTrace = "processName:${SystemUtil.getProcessName(appConfigHolder.getContext())}"
            }
            sessionPageInfo.appForeground = appConfigHolder.isAppForeground
            //httpDns
            if (sessionLogger.localDnsWhiteList) {
                val batchEvent = sessionLogger.batchEventInfo
                val oldRequestHostInfo = sessionPageInfo.hostInfo
                val requestHostInfoMap = run {
                    val startTime = System.currentTimeMillis()
                    LogUtil2.logWarningTagged("SessionRequestModule", "getRequestHostInfoWithDNS, st:$startTime")
                    // With host counting on, each host's count is copied into cnt and then reset
                    // to zero. Each report therefore carries only the requests made since the
                    // previous report.
                    val hostInfoMap = if (SwitchHelper.isHostCntEnabled()) {
                        batchEvent.hostInfos
                            .mapValues { (requestHost, hostInfo) -> HttpDnsRequestInfo().apply {
                                this.requestHost = requestHost
                                this.requestType = hostInfo.types
                                this.cnt = hostInfo.count.toInt()
                                LogUtil2.logWarningTagged("SessionRequestModule", "httpdns host cnt: cnt clear")
                                hostInfo.count.set(0)
                            } }
                    } else {
                        batchEvent.hostTypes
                            .mapValues { entry -> HttpDnsRequestInfo().apply {
                                this.requestHost = entry.key
                                this.requestType = entry.value
                            } }
                    }
                    // Carries the IP and httpDNS values from the previous hostInfo over to hosts
                    // that are still present. Only hosts still lacking an httpDNS value are handed
                    // to the resolver below.
                    oldRequestHostInfo?.forEach {
                        val requestInfo = hostInfoMap[it.requestHost]
                        requestInfo?.apply {
                            this.requestIp = it.requestIp
                            this.httpDNS = it.httpDNS
                        }
                    }
                    val unResolvedHostReqList = hostInfoMap.values.filter { it.httpDNS.isNullOrEmpty() }
                    // Feeds the unresolved hosts to HttpDnsResolver2, with errors sent to
                    // ErrorLogger and completion to RequestHostFinishTask, under a five-second
                    // timeout on the stream. The elapsed time of the whole block is logged.
                    Observable.fromIterable(unResolvedHostReqList)
                        .timeout(5, TimeUnit.SECONDS)
                        .subscribe(HttpDnsResolver2.instance, ErrorLogger.instance, RequestHostFinishTask.instance).dispose()
                    val endTime = System.currentTimeMillis()
                    LogUtil2.logWarningTagged("SessionRequestModule", "getRequestHostInfoWithDNS, et:$endTime, inter:${endTime - startTime}")
                    hostInfoMap
                }
                sessionPageInfo.hostInfo = requestHostInfoMap.values.toList()
            }


            //http请求
            sessionPageInfo.httpRequestList = sessionLogger.batchEventInfo.requestTypes

            // Yields null when the web view reference has been cleared.
            val performance = sessionLogger.webViewRef?.get()?.yodaKsWebView?.webPerformanceJsonString
            sessionPageInfo.domPerformance = performance

            //黑屏使用ks的阈值
            val loadTimeline = sessionLogger.loadTimeline.getTimeStampMap()
            val blankResult = sessionLogger.webViewRef?.get()?.blankCheckResult
            // Blank flags are computed only while at least one of the three is still unset, so
            // flags set earlier are not recomputed unless one is missing.
            if (sessionPageInfo.blank1s == null || sessionPageInfo.blank2s == null || sessionPageInfo.blank3s == null) {
                val loadUrlTs = loadTimeline["start_load_time"]
                // Without a start-load timestamp, the web view's own blank result is used, but
                // only when it has exactly three entries.
                if (loadUrlTs == null) {
                    if (blankResult != null && blankResult.size == 3) {
                        sessionPageInfo.setBlankFlags(blankResult[0], blankResult[1], blankResult[2])
                    }
                } else if (false != sessionPageInfo.ksSupportBlank) {
                    val firstRenderTs = loadTimeline["first_paint_time"]
                    // 没有首帧时间时，未超过阈值的区间记为未知
                    val notBlank = if (firstRenderTs == null) null else false
                    // Example: start at 10000 and first paint at 12500 gives 2500, so blank1s and
                    // blank2s are true and blank3s is false. With no first paint and the current
                    // time at 12500, blank3s is null instead of false.
                    val blank = (firstRenderTs ?: System.currentTimeMillis()) - loadUrlTs
                    if (blank > 3000) {
                        sessionPageInfo.setBlankFlags(true, true, true)
                    } else if (blank > 2000) {
                        sessionPageInfo.setBlankFlags(true, true, notBlank)
                    } else if (blank > 1000) {
                        sessionPageInfo.setBlankFlags(true, notBlank, notBlank)
                    } else {
                        sessionPageInfo.setBlankFlags(notBlank, notBlank, notBlank)
                    }
                }
            }

            //xcache
            val xcacheInfo = sessionPageInfo.xcacheInfo
            // Each count stays null when its list is null.
            xcacheInfo.injectUrlsCount = xcacheInfo.injectUrls?.size
            xcacheInfo.prepareInjectUrlsCount = xcacheInfo.prepareInjectUrls?.size
            xcacheInfo.resourceUrlsCount = xcacheInfo.resourceUrls?.size

            xcacheInfo.injectUrlsJsCount = xcacheInfo.injectUrls?.filter { url -> url.endsWith(".js") }?.size

            //cookie上报开关
            if (sessionLogger.cookieReportEnabled) {
                sessionLogger.webViewRef?.get()?.getResourceUrlsLoadedFromMemoryCache(true)?.apply { xcacheInfo.injectedResourceUrls = this }
                sessionLogger.webViewRef?.get()?.getResourceUrlsLoadedFromMemoryCache(false)?.apply { xcacheInfo.notInjectedResourceUrls = this }
                xcacheInfo.injectedResourceUrlsCount = xcacheInfo.injectedResourceUrls?.size
                xcacheInfo.notInjectedResourceUrlsCount = xcacheInfo.notInjectedResourceUrls?.size

                // allLoadList merges the intercepted loads with the blink memory-cache loads,
                // tagged "blink", and is sorted by LoadTimeComparator.
                val allLoadList = ArrayList<ResourceLoadInfo>()
                allLoadList.addAll(xcacheInfo.interceptLoadList)
                xcacheInfo.bothInterceptBlinkUrls = ArrayList()
                // Copies the web view's list, so later changes on the web view side do not alter
                // the stored result.
                sessionLogger.webViewRef?.get()?.getResourceInfosLoadedFromMemoryCache(true)?.let { cacheInfos ->
                    xcacheInfo.blinkCacheResList = ArrayList<KsWebView.ResourceInfoLoadedFromMemoryCache>().apply {
                        addAll(cacheInfos)
                    }
                }
                xcacheInfo.blinkCacheResList?.let { blinkCacheResListOrig ->
                    val systemLoadList = xcacheInfo.interceptLoadList.filter { it.loadType == "system" }

                    // Pairs each "system" intercept with every cached entry that has the same URL.
                    // The pair records the intercept's loadTime and the blink timestamp, so a URL
                    // cached twice yields two entries.
                    systemLoadList.forEach { loadInfo ->
                        blinkCacheResListOrig.filter { it != null && loadInfo.url == it.url }
                            .forEach {
                                val bothIntercept = ResourceLoadInfo()
                                bothIntercept.url = it?.url
                                bothIntercept.loadTime = loadInfo.loadTime
                                bothIntercept.blinkTime = it?.timeStamp
                                xcacheInfo.bothInterceptBlinkUrls?.add(bothIntercept)
                            }
                    }
                    blinkCacheResListOrig.forEach {
                        val resLoadInfo = ResourceLoadInfo()
                        resLoadInfo.url = it?.url
                        resLoadInfo.loadTime = it?.timeStamp
                        resLoadInfo.loadType = "blink"
                        allLoadList.add(resLoadInfo)
                    }
                }
                allLoadList.let {
                    xcacheInfo.resourceLoadList = it.sortedWith(LoadTimeComparator())
                    // The system and blink counts are taken over the merged list before sorting;
                    // sorting does not change them.
                    xcacheInfo.resourceLoadSystemCount = allLoadList.filter { it.loadType == "system" }.size
                    xcacheInfo.resourceLoadBlinkCount = allLoadList.filter { it.loadType == "blink" }.size
                }

                // The response infos are copied, de-duplicated by equality and then sorted by
                // ResourceResponseComparator.
                sessionLogger.webViewRef?.get()?.blinkReceivedResourceResponseInfos?.let {
                    val blinkReceivedResponseInfoList = ArrayList<KsWebView.BlinkReceivedResourceResponceInfo>()
                    blinkReceivedResponseInfoList.addAll(it)
                    xcacheInfo.resourceReceivedResponseInfoList =
                        blinkReceivedResponseInfoList.distinct()
                            .sortedWith(ResourceResponseComparator())
                }

                sessionLogger.webViewRef?.get()?.completedInjectedResourceInfos?.let {
                    val completedInjectedResourceInfoList = ArrayList<KsWebView.CompletedInjectedResourceInfo>()
                    completedInjectedResourceInfoList.addAll(it)
                    xcacheInfo.completedInjectedResList = completedInjectedResourceInfoList.distinct()
                }
                xcacheInfo.injectOptList.filter { it.injectedTime == null }.forEach { injectOpt ->
                    val injectCompletedResInfo = xcacheInfo.completedInjectedResList?.firstOrNull { ("http://" + injectOpt.url == it?.url) || ("https://" + injectOpt.url == it?.url) }
                    injectCompletedResInfo?.let { resInfo ->
                        injectOpt.injectedTime = resInfo.timeStamp
                        LogUtil2.logInfo("resourceInjectCompletedInfoList, url:${resInfo.url}, time:${resInfo.timeStamp}")
                    }
                }
                // Sorts injectOptList in place by InjectStartComparator when it has more than one
                // entry.
                if (xcacheInfo.injectOptList.size > 1) {
                    xcacheInfo.injectOptList.sortWith(InjectStartComparator())
                }

                sessionLogger.webViewRef?.get()?.runedJsInfos?.let {
                    val jsInfoList = ArrayList<KsWebView.RunnedJsInfo>()
                    jsInfoList.addAll(it)
                    xcacheInfo.resourceRunInfoList = jsInfoList.distinct().sortedWith(JsInfoComparator())
                }
            }

            //codecache
            xcacheInfo.injectCodeCacheCount = xcacheInfo.injectCodeCacheScripts?.size
            // The consumed code-cache URLs are behind the same switch, while injectCodeCacheCount
            // above is always computed.
            if (sessionLogger.cookieReportEnabled) {
                sessionLogger.webViewRef?.get()?.injectedCodeCacheWasConsumedScriptUrls?.apply {
                    xcacheInfo.injectedCodeCacheUrls = this
                }
                xcacheInfo.injectedCodeCacheUrlsCount = xcacheInfo.injectedCodeCacheUrls?.size
            }
            // loadInfo
            xcacheInfo.updateLoadInfo(sessionLogger)

            // The XSS check runs only while no result is stored, so later reports for the session
            // reuse the first result.
            if (sessionPageInfo.securityInfo?.xssCheckInfo == null) {
                val urlPackage = sessionLogger.urlPackage
                sessionPageInfo.obtainSecurityInfo().xssCheckInfo = XssManager.checkUrl(urlPackage?.page)
            }
            // The environment info is copied once and kept for later reports.
            if (sessionPageInfo.environmentInfo == null) {
                sessionPageInfo.environmentInfo = sessionLogger.webViewRef?.get()?.environmentInfo
            }

            // This only ever sets newAuth to true and never clears it.
            if (sessionLogger.webViewRef?.get()?.javascriptBridge?.isNewAuthEnabled() == true) {
                sessionPageInfo.obtainSecurityInfo().getBridgeCheckAuth().newAuth = true
            }

            sessionPageInfo.performanceOpt.bridgeAsync = sessionLogger.webViewRef?.get()?.bridgeAsync

            // mainFrame becomes "blink" when the page URL of loadStatEvent's urlPackage appears
            // among the injected resource URLs. Once it is "blink" the check is skipped.
            if (sessionPageInfo.mainFrame != "blink") {
                val injectOptUrl = sessionPageInfo.xcacheInfo.injectedResourceUrls?.let { injectUrl ->
                    val tmpList = ArrayList<String>()
                    injectUrl.forEach {
                        var isMatch = false
                        if (it != null && it.isNotEmpty()) {
                            val urlPkg = sessionLogger.loadStatEvent.urlPackage
                            if (urlPkg != null && it == urlPkg.page) {
                                isMatch = true
                            }
                        }
                        if (isMatch) tmpList.add(it)
                    }
                    tmpList
                }
                if (injectOptUrl != null && injectOptUrl.isNotEmpty()) {
                    sessionPageInfo.mainFrame = "blink"
                }
            }

            // Stays null when there is no H5 error list.
            sessionPageInfo.h5ErrorInfoCount = sessionPageInfo.h5ErrorInfoList?.size
        }

        /**
         * Entry point for each web view lifecycle event. Types outside reportEventList are logged
         * and dropped before any other work is done. Otherwise it sends exactly one event per
         * call.
         */
        fun reportWebViewLoadEvent(webViewEventType:String, webViewEventTime:Long, sessionLogger: SessionLogger, h5ErrorInfos: Any?) {
            if (!reportEventList.contains(webViewEventType)) {
                LogUtil2.logWarningTagged("WebViewLoadReporter", "--- reportWebViewLoadEvent, " +
                        "not in reportEventList, " +
                        " webViewEventType:${webViewEventType}, sessionId:${sessionLogger.sessionId}")
                return
            }

            val valueList = ArrayList<Any?>()

            val loadProcessEventItem = EventItem()
            loadProcessEventItem.setKey("webview_load")
            loadProcessEventItem.setEventClientTimeStamp(webViewEventTime)
            val loadProcessMap = mutableMapOf<String, Any?>()
            // Extra timestamps are added after the timeline map, so they overwrite timeline
            // entries that share a key.
            loadProcessMap.putAll(sessionLogger.loadTimeline.getTimeStampMap())
            loadProcessMap.putAll(sessionLogger.loadTimeline.extraTimeStamps)
            loadProcessEventItem.setValue(loadProcessMap)

            // An exception here is logged and stored in reportErrorMsg. The event is still sent
            // with whatever page info was filled before the failure.
            try {
                fillSessionInfo(sessionLogger)
            } catch (ex:Exception) {
                LogUtil2.logWarningTagged("WebViewLoadReporter", "---- reportWebViewLoadEvent, exception:${ex}, ${Log.getStackTraceString(ex)}")
                sessionLogger.sessionPageInfo.reportErrorMsg = ex.toString()
            }

            val sessionPageInfo = sessionLogger.sessionPageInfo
            // Locale.US keeps the upper-casing independent of the device locale; for example
            // "did_end_load" becomes "DID_END_LOAD".
            sessionPageInfo.mLoadEventName = webViewEventType.uppercase(Locale.US)
            loadProcessEventItem.setDimension(sessionPageInfo)

            valueList.add(loadProcessEventItem)
            // The serialized data is a JSON array holding the load item, followed by the H5 error
            // payload when one is given.
            if (h5ErrorInfos != null) {
                valueList.add(h5ErrorInfos)
            }

            // "h5_trigger" is the only type that is attributed to H5; every other type is reported
            // as NATIVE.
            val eventTriggerSource = if (webViewEventType == "h5_trigger") "H5" else "NATIVE"
            val loadStatEvent = sessionLogger.loadStatEvent
            loadStatEvent.eventTriggerSource = eventTriggerSource

            loadStatEvent.data = GsonUtil2.toJson(valueList)

            // A null clientExtraAttr is replaced with an empty string before reporting.
            if (loadStatEvent.clientExtraAttr == null) {
                loadStatEvent.clientExtraAttr = ""
            }
            // The same loadStatEvent object is reused for every report of the session, with its
            // data overwritten each time.
            ReportModule.reportEvent(loadStatEvent, "YodaSDK", "hybrid_load_stat_event")

            LogUtil2.logWarningTagged("WebViewLoadReporter", "--- reportWebViewLoadEvent success, " +
                    "webViewEventType:${webViewEventType}, sessionId:${sessionLogger.sessionId}")
        }
    }
}
