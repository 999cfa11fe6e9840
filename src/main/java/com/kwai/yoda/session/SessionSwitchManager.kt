/*
 * Reads four remote config values when constructed: sample rates per page, a cookie-report flag, a
 * load-trace event list and a log white list. A value falls back to its default when no config
 * provider exists or, for the first three keys, when the lookup returns null. After the reads it
 * registers one listener per key, each built with a reference to this instance, using the same
 * key, type and default as the read. notifyAllMatchSession walks every registered session,
 * re-matches its page URL against the sample-rate rules, and when the rates differ it stores the
 * new config and pushes the serialized sample info to the web view.
 */
package com.kwai.yoda.session

import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.kwai.middleware.azeroth.Velvara2
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.helper.YodaSwitchHelper
import containersession.CookieSwitchListener
import containersession.SampleRateListener
import containersession.Session
import containersession.SessionRegistry
import containersession.TraceListListener
import containersession.WhiteListListener
import jsonutil.GsonUtil
import samplerate.SampleRateConfig
import samplerate.SampleRateHelper
import switchconfig.ConfigProvider.ConfigManager
import yodalog.LogUtil
import java.lang.reflect.Type

class SessionSwitchManager {

    @JvmField
    var traceWebViewLoadEventList: List<String> = emptyList()
    @JvmField
    var webViewCookieReport = true
    /**
     * Non-null once init finishes, because both the provider branch and the no-provider branch
     * fall back to the shared sampleRateCache.
     */
    var sampleRateMap: Map<String, Map<String, SampleRateConfig>>? = null
    /**
     * Stays null when no config provider exists; otherwise it holds whatever getObject returns,
     * with YodaSwitchHelper.defaultPageUrlList passed as the default.
     */
    var allowWhiteList: Map<String, List<Map<String, String>>>? = null

    init {

        Velvara2.getConfigProvider()?.let {
            // The elvis operator covers a null result from getObject, so the map still ends up as
            // the cache.
            sampleRateMap = it.getObject(null, "yoda_hybird_batch_event_rate", SAMPLE_RATE_MAP_TYPE, sampleRateCache) ?: sampleRateCache
        } ?: run {
            sampleRateMap = sampleRateCache
        }

        // Defaults to true in both cases: when there is no provider, and as the config default.
        webViewCookieReport =
            Velvara2.getConfigProvider()?.getBoolean(null, "yoda_webview_all_chain_log_cookie_switch", true) ?: true

        // return@let leaves only the lambda, and both elvis operators turn a missing provider or a
        // null result into an empty list.
        traceWebViewLoadEventList = Velvara2.getConfigProvider()?.let {
            return@let it.getObject(
                null,
                "yoda_webview_all_chain_log_load_trace_list",
                trace_list_type,
                emptyList<String>()
            ) ?: emptyList()
        } ?: emptyList()

        Velvara2.getConfigProvider()?.let {
            allowWhiteList = it.getObject(null,
                "yoda_ks_webview_log_allow_white_list",
                YodaSwitchHelper.switchType,
                YodaSwitchHelper.defaultPageUrlList)
        }

        // Listeners are created after all initial values are read, so the log below shows the
        // values as they were read.
        val sampleRateListener = SampleRateListener(this@SessionSwitchManager)
        val cookieSwitchListener = CookieSwitchListener(this@SessionSwitchManager)
        val traceListListener = TraceListListener(this@SessionSwitchManager)
        val whiteListListener = WhiteListListener(this@SessionSwitchManager)

        // The provider is fetched again for each key; when it is null, no listener is registered
        // for that key.
        Velvara2.getConfigProvider()?.let {
            ConfigManager.addListener(it, "yoda_hybird_batch_event_rate", SAMPLE_RATE_MAP_TYPE, sampleRateCache,
                sampleRateListener, 1
            )
        }

        Velvara2.getConfigProvider()?.let {
            ConfigManager.addListener(it, "yoda_webview_all_chain_log_cookie_switch", Boolean::class.java, true,
                cookieSwitchListener, 1
            )
        }

        Velvara2.getConfigProvider()?.let {
            ConfigManager.addListener(it, "yoda_webview_all_chain_log_load_trace_list", trace_list_type, emptyList<String>(),
                traceListListener, 1
            )
        }

        Velvara2.getConfigProvider()?.let {
            ConfigManager.addListener(it, "yoda_ks_webview_log_allow_white_list", YodaSwitchHelper.switchType, YodaSwitchHelper.defaultPageUrlList,
                whiteListListener, 1
            )
        }

        LogUtil.log(
            "SessionSwitchManager",
            "--- init switchWebViewReport:" + sampleRateMap + ",  switchWebViewCookieReport"
                    + webViewCookieReport + "traceWebViewLoadEventList:"
                    + traceWebViewLoadEventList
        )
    }

    companion object {

        /**
         * Gson needs a full parameterized Type to read generic collections, because the element
         * types are erased at runtime.
         */
        private val trace_list_type: Type =
            TypeToken.getParameterized(MutableList::class.java, String::class.java).type
        private val SAMPLE_RATE_MAP_TYPE: Type =
            object : TypeToken<MutableMap<String, Map<String, SampleRateConfig>?>?>() {}.type

        /**
         * Shared by every instance and used as the sample-rate fallback and as the listener
         * default.
         */
        @JvmField
        val sampleRateCache: MutableMap<String, Map<String, SampleRateConfig>> = mutableMapOf()

        @JvmStatic
        fun notifyAllMatchSession() {
            LogUtil.log("SessionSwitchManager", "--- notifyAllMatchSession ---")
            val iterator: Iterator<*> = SessionRegistry.getAllSessions().iterator()
            while (iterator.hasNext()) {
                val session: Session = iterator.next() as Session
                // Finished sessions are skipped.
                if (session.sessionLogger.isFinished()) continue
                // A null reference, a null target or a view of another type gives null, and the
                // session is skipped.
                val yodaWebView: YodaBaseWebView? = if (session.sessionLogger.mYodaWebViewRef != null) {
                    session.sessionLogger.mYodaWebViewRef?.get() as? YodaBaseWebView
                } else {
                    null
                }
                if (yodaWebView == null) continue
                // The session is skipped when the view now belongs to a different session.
                if (yodaWebView.containerSession != session) continue
                val url: String? =
                    session.sessionLogger.getLogPackage().urlPackage?.page
                if (url == null) continue
                var uri: Uri?
                try {
                    uri = Uri.parse(url)
                } catch (e: Exception) {
                    LogUtil.log(
                        "SessionSwitchManager",
                        "--- notifyAllMatchSession, parse url fail, url:$url"
                    )
                    uri = null
                }
                if (uri == null) continue
                // The new config comes from matching the current rules against the URL; the old
                // config comes from the web view's logger.
                val sampleRateConfig: SampleRateConfig? = SampleRateHelper.matchSampleRateConfig(uri)
                val originSampleRateConfig: SampleRateConfig? =
                    yodaWebView.sessionLogger.getSampleRateConfig()
                val sampleRateItem = sampleRateConfig?.webSampleRateItem
                val originSampleRateItem =
                    originSampleRateConfig?.webSampleRateItem
                // Skips identical items, including the case where both are null.
                if (sampleRateItem == originSampleRateItem) continue
                // Distinct items with the same six values are also skipped. For example, a new
                // item of null and an old item whose six fields are all null compare null == null
                // on every field, so the session is skipped.
                if (sampleRateItem?.api == originSampleRateItem?.api && sampleRateItem?.resource == originSampleRateItem?.resource && sampleRateItem?.event == originSampleRateItem?.event && sampleRateItem?.error == originSampleRateItem?.error && sampleRateItem?.custom == originSampleRateItem?.custom && sampleRateItem?.webLog == originSampleRateItem?.webLog) {
                    continue
                }
                (session.sessionLogger).setSampleRateConfig(sampleRateConfig)
                yodaWebView.notifySampleChange(
                    GsonUtil.toJson(
                        session.sessionLogger.getSampleInfo()
                    )
                )
            }
        }
    }
}
