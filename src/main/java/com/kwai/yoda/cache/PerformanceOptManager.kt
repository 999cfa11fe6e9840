/*
 * Holds URL-matched load-optimisation rules and a global config, both read from two switch keys at
 * first use and then replaced whenever those switches change. Callers look up the rule for a URL
 * with findMatchingRule, then pass it to getMinCacheTime, which falls back to the global config.
 * countResponse tallies how each WebView response was served into a caller-owned CacheCounter.
 */
package com.kwai.yoda.cache

import android.net.Uri
import androidx.collection.LruCache
import com.google.gson.reflect.TypeToken
import com.kuaishou.webkit.extension.KsWebViewResponseInfo
import com.kwai.middleware.azeroth.Velvara2
import com.kwai.yoda.helper.YodaSwitchHelper
import counter.CacheCounter
import hybrid.ResultFormatter
import java.lang.reflect.Type
import logger.KLogger
import model.PerformanceOptConfig
import model.PerformanceOptRule
import switches.SwitchChangeListener

/**
 * 加载性能优化
 */
internal object PerformanceOptManager {

    /**
     * Empty fallback passed as the default value for the rule switch.
     */
    private val defaultRules = mutableListOf<PerformanceOptRule>()

    /**
     * Anonymous TypeToken subclass keeps the List element type at runtime, so the switch value can
     * be read as a list of rules.
     */
    private val switchType: Type = object :
        TypeToken<List<PerformanceOptRule>>() {}.type

    /**
     * Stays null if init throws or Velvara2.get() returns null; every reader handles null.
     */
    private var rules: List<PerformanceOptRule>? = null

    private var config: PerformanceOptConfig? = null

    /**
     * Each value is read once and then observed, so later switch updates replace it. An exception
     * stops the remaining steps and leaves the unset fields null.
     */
    init {
        try {
            rules = Velvara2.get()?.getValue(
                null,
                "yoda_performance_opt_url_config",
                switchType,
                defaultRules
            )
            Velvara2.get()?.observe(
                key = "yoda_performance_opt_url_config",
                type = switchType,
                defaultValue = defaultRules,
                listener = SwitchChangeListener<List<PerformanceOptRule>> { _, value ->
                    setRules(value)
                }
            )
            config = Velvara2.get()?.getValue(
                null,
                "yoda_performance_opt_config",
                PerformanceOptConfig::class.java,
                PerformanceOptConfig()
            )
            Velvara2.get()?.observe(
                key = "yoda_performance_opt_config",
                type = PerformanceOptConfig::class.java,
                defaultValue = PerformanceOptConfig(),
                listener = SwitchChangeListener<PerformanceOptConfig> { _, value ->
                    setConfig(value)
                }
            )
        } catch (e: Exception) {
            KLogger.e("PerformanceOptManager", "init, exception: $e")
        }
    }

    private fun setConfig(c: PerformanceOptConfig?) {
        config = c
    }

    private fun setRules(r: List<PerformanceOptRule>?) {
        rules = r
    }

    fun getMinCacheTime(matchRule: PerformanceOptRule?): Int {
        return try {
            // A rule's own value wins, then the config's, then 0; e.g. no rule and config
            // minCacheTime 5 gives 5.
            matchRule?.minCacheTime ?: config?.minCacheTime ?: 0
        } catch (e: Exception) {
            KLogger.e("PerformanceOptManager", "getMinCacheTime, exception: $e")
            0
        }
    }

    /**
     * 对 rule 中所有的离线资源id进行注入
     */
    fun injectAllHighPriorityHyIds() {
        try {
            // Collects highHyIds from every rule and drops duplicates, e.g. [a,b] and [b,c] give
            // {a,b,c}; an empty result becomes null and nothing is logged.
            val highPriorityHyIds = rules?.flatMap {
                it.highHyIds ?: mutableListOf()
            }?.toSet()?.takeIf {
                it.isNotEmpty()
            }
            if (highPriorityHyIds != null) {
                KLogger.d(
                    "PerformanceOptManager",
                    "injectAllHighPriorityHyIds, result: ${
                        ResultFormatter.toFormatString(highPriorityHyIds.toList(), null)
                    }"
                )
            }
        } catch (e: Exception) {
            KLogger.e("PerformanceOptManager", "injectAllHighPriorityHyIds, exception: $e")
        }
    }

    /**
     * 返回 url 命中的规则
     */
    fun findMatchingRule(url: String?): PerformanceOptRule? {
        // An unparsable URL yields no rule instead of throwing.
        val mainUri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            return null
        }
        // Rules are checked in list order, so the first match wins.
        return rules?.firstOrNull {
            YodaSwitchHelper.matchUri(mainUri, updateUrlList = it.ruleUrls)
        }
    }

    /**
     * 统计 "加载性能优化" 命中情况
     */
    fun countResponse(responseInfo: CacheCounter, info: KsWebViewResponseInfo) {
        // Total counts every response; the flags below are independent, so one response can raise
        // several counters.
        responseInfo.cnt.incrementAndGet()
        if (info.isDiskCache) {
            responseInfo.diskCnt.incrementAndGet()
        }
        if (info.isMemoryCache) {
            responseInfo.memoryCnt.incrementAndGet()
        }
        if (info.isPrefetchCache) {
            responseInfo.prefetchCnt.incrementAndGet()
        }
        if (info.isFromNoStatePrefetch) {
            responseInfo.prefetchNoStateCnt.incrementAndGet()
        }
        if (info.isOfflineResource) {
            responseInfo.hyCnt.incrementAndGet()
        }
    }

    private val lazyCache = lazy { LruCache<String, Any>(32) }
}
