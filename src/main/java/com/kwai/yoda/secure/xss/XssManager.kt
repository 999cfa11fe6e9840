package com.kwai.yoda.secure.xss

import android.net.Uri
import com.kwai.middleware.azeroth.Velvara2
import cookie.CookieHostManager
import com.google.gson.reflect.TypeToken
import logger.YodaLogger
import util.UuidUtils
import xss.UrlDecode
import xss.XssCheckResult
import xss.XssWhiteHostConfig
import java.net.URLDecoder
import java.util.Locale

object XssManager {
    /**
     * Gson type shared by the two keyword-list switches.
     */
    private val stringListType = object : TypeToken<List<String>>() {
    }.getType()
    /**
     * Built-in keywords, all lowercase because matching runs on lowercased text. They are the
     * default for featureList and the fallback when its listener delivers null.
     */
    private val xssKeywords: MutableList<String> =
        mutableListOf(
            "<script",
            "script>",
            "/script",
            "<svgonload",
            "<svg/onload",
            "<iframe/onload",
            "<iframeonload",
            "<body/onload",
            "<bodyonload",
            "<frameset/onload",
            "<framesetonload",
            "<img/src",
            "<imgsrc",
            "<img/onerror",
            "<imgonerror",
            "<input onfocus",
            "<input/onfocus",
            "autofocus/onfocus",
            "string.fromcharcode",
            "<svg",
            "javascript:",
            ":javascript",
            "eval("
        )

    /**
     * Master switch read by isXssUrl; while false, only white-listed hosts are scanned.
     */
    private var featureOpen = false
    /**
     * Keywords for isXssUrl. An entry containing uppercase letters can never match, since every
     * text it is compared with is lowercased.
     */
    private var featureList: List<String>? = null

    /**
     * Keywords for checkXssUrlForLogger. Empty by default, which makes that check return an empty
     * result at once.
     */
    private var loggerFeatureList: List<String>? = null
    /**
     * When false, isXssUrl stops after the URL-decoding stage.
     */
    private var supportMoreCodeType = false

    private var whiteHostConfig: XssWhiteHostConfig? = null

    /**
     * All reads and listener registrations share one try, so a failure partway leaves later fields
     * at their defaults and later listeners unregistered.
     */
    init {
        try {
            featureOpen =
                Velvara2.getSwitchConfig()?.getBoolean(
                    null,
                    "yoda_url_xss_feature_open",
                    false
                ) ?: false

            featureList =
                Velvara2.getSwitchConfig()?.getValue(
                    null,
                    "yoda_url_xss_feature_list",
                    stringListType,
                    xssKeywords
                ) ?: xssKeywords
            loggerFeatureList =
                Velvara2.getSwitchConfig()?.getValue(
                    null,
                    "yoda_url_xss_logger_feature_list",
                    stringListType,
                    ArrayList()
                ) ?: ArrayList()
            supportMoreCodeType =
                Velvara2.getSwitchConfig()?.getBoolean(
                    null,
                    "yoda_xss_support_more_code_type",
                    false
                ) ?: false

            Velvara2.getSwitchConfig()?.addSwitchListener(
                key = "yoda_url_xss_feature_open",
                type = Boolean::class.java,
                defaultValue = false
            ) { _, value ->
                this.setFeatureOpen(value as Boolean? ?: false)
            }

            // A null value restores the built-in keywords instead of leaving featureList null.
            Velvara2.getSwitchConfig()?.addSwitchListener(
                key = "yoda_url_xss_feature_list",
                type = stringListType,
                defaultValue = null
            ) { _, value -> this.setFeatureList(value as MutableList<String>? ?: xssKeywords) }

            Velvara2.getSwitchConfig()?.addSwitchListener(
                key = "yoda_url_xss_logger_feature_list",
                type = stringListType,
                defaultValue = null
            ) { _, value -> this.setLoggerFeatureList(value as MutableList<String>? ?: ArrayList()) }

            Velvara2.getSwitchConfig()?.addSwitchListener(
                key = "yoda_xss_support_more_code_type",
                type = Boolean::class.java,
                defaultValue = false
            ) { _, value -> this.setSupportMoreCodeType(value as Boolean? ?: false) }

            whiteHostConfig =
                Velvara2.getSwitchConfig()?.getValue(
                    null,
                    "yoda_url_xss_feature_open_in_white_host",
                    XssWhiteHostConfig::class.java,
                    XssWhiteHostConfig()
                )

            // Null values are ignored, so the previous white-host config stays in force.
            Velvara2.getSwitchConfig()?.addSwitchListener(
                key = "yoda_url_xss_feature_open_in_white_host",
                type = XssWhiteHostConfig::class.java,
                defaultValue = XssWhiteHostConfig()
            ) { _, value ->
                val config = value as XssWhiteHostConfig?
                if (config != null) {
                    setWhiteHostConfig(config)
                }
            }
        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("XssManager init, exception: "),
                "XssManager"
            )
        }
    }

    private fun setFeatureOpen(open: Boolean) {
        featureOpen = open
    }

    private fun setFeatureList(list: MutableList<String>) {
        featureList = list
    }

    private fun setLoggerFeatureList(list: MutableList<String>) {
        loggerFeatureList = list
    }

    private fun setSupportMoreCodeType(open: Boolean) {
        supportMoreCodeType = open
    }

    private fun setWhiteHostConfig(config: XssWhiteHostConfig) {
        whiteHostConfig = config
    }

    /**
     * Only these five entities are handled; others, such as "&#60;", pass through unchanged.
     */
    private fun decodeHtmlEntities(encoded: String?): String? {
        return encoded
            ?.replace("&lt;", "<")
            ?.replace("&gt;", ">")
            ?.replace("&amp;", "&")
            ?.replace("&quot;", "\"")
            ?.replace("&#39;", "'")
    }

    /**
     * Returns the built-in mutable list itself, not a copy.
     */
    fun getXssKeywords(): List<String> {
        return xssKeywords
    }

    /**
     * 校验URL中是否包含xss关键字 (大小写不敏感)
     */
    fun isXssUrl(url: String?): Boolean {
        // Returns false without scanning when the feature is off and the host is not listed.
        // Otherwise it returns the checker's result, with a null result treated as false.
        YodaLogger.log("XssManager", "isXssUrl, url: $url")

        //未全局开启时，只检查白名单 host
        if (!featureOpen) {
            // With onlyCookieWhiteHost on, a host is scanned when it ends with any entry of
            // urlList, CookieHostManager's white hosts or its extra white hosts. Because the test
            // is endsWith, the entry "a.com" covers "m.a.com".
            if (whiteHostConfig?.onlyCookieWhiteHost == true) {
                val hostList = whiteHostConfig?.urlList
                try {
                    val host = Uri.parse(url).host
                    var needCheckKeyWord =
                        hostList?.any { host?.endsWith(it) == true } == true || CookieHostManager.getWhiteHosts()
                            .any { host?.endsWith(it) == true }
                    if (!needCheckKeyWord && CookieHostManager.getExtraWhiteHosts()
                            ?.any { host?.endsWith(it) == true } == true
                    ) {
                        needCheckKeyWord = true
                    }
                    if (!needCheckKeyWord) {
                        return false
                    }
                } catch (e: Exception) {
                    // A parse failure counts as not white-listed, so the URL is not scanned.
                    UuidUtils.logError(
                        e,
                        StringBuilder("isHostInWhiteList, e: "),
                        "XssManager"
                    )
                    return false
                }
            } else {
                return false
            }
        }

        // supportMoreCodeType decides whether the HTML, unicode, hex and octal stages run.
        val checkResult = checkXssWithKeywords(url, featureList, supportMoreCodeType)
        val result = checkResult.result ?: false
        YodaLogger.log("XssManager", "isXssUrl, url: $url, result: $result")
        return result
    }

    /**
     * 给日志上报用
     */
    fun checkXssUrlForLogger(url: String?): XssCheckResult {
        // Always runs every decoding stage, but with the logger keyword list.
        return checkXssWithKeywords(url, loggerFeatureList, true)
    }

    /**
     * Walks the keywords in list order and returns the first one found in either text. So list
     * order, not position in the URL, picks the reported keyword; the result is null when nothing
     * matches.
     */
    private fun findMatchingKeyword(url: String?, decodedUrl: String?, list: List<String>): String? {
        var maybeXssCode: String? = null
        // An empty keyword would be contained in every string, so it is dropped.
        val xssList = list.filter { e -> e.length > 0 }
        for (key in xssList) {
            if (url?.contains(key) == true) {
                maybeXssCode = key
                break
            } else if (decodedUrl?.contains(key) == true) {
                maybeXssCode = key
                break
            }
        }
        return maybeXssCode
    }

    /**
     * Decodes twice, so "%253cscript" becomes "%3cscript" and then "<script". The double-decoded
     * text is stored for the next stage even when nothing matched. If decoding throws, urlDecode
     * keeps its input and null is returned.
     */
    private fun checkUrlEncoded(urlDecode: UrlDecode, list: List<String>): String? {
        try {
            //url 编码 两次
            val decodeUrl = URLDecoder.decode(escapeStrayPercent(urlDecode.url))?.lowercase(Locale.US)
            val doubleDecodeUrl = URLDecoder.decode(escapeStrayPercent(decodeUrl))?.lowercase(Locale.US)
            val maybeXssCode = findMatchingKeyword(decodeUrl, doubleDecodeUrl, list)
            urlDecode.url = doubleDecodeUrl
            urlDecode.code = maybeXssCode
            return maybeXssCode
        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("urlEncodeCheck, e: "),
                "XssManager"
            )
        }
        return null
    }

    /**
     * Rewrites a "%" that is not followed by two hex digits as "%25", so "50%off" decodes to
     * "50%off" instead of making URLDecoder throw.
     */
    private fun escapeStrayPercent(text: String?): String? {
        return text?.replace(Regex("%(?![0-9a-fA-F]{2})"), "%25")
    }

    /**
     * 用List<String>方式检查
     */
    private fun checkXssWithKeywords(
        url: String?,
        list: List<String>?,
        needDecodeCheck: Boolean
    ): XssCheckResult {
        // An empty URL or an empty keyword list gives an empty result without scanning.
        if (url.isNullOrEmpty()) {
            return XssCheckResult.empty()
        }
        if (list.isNullOrEmpty()) {
            return XssCheckResult.empty()
        }
        try {
            // Locale.US keeps lowercasing independent of the device locale; a Turkish locale, for
            // instance, would map "I" to a dotless i.
            val lowerUrl = url.lowercase(Locale.US)
            val xssList = list.filter { e -> e.length > 0 }

            var maybeXssCode: String? = null

            // Plain-text stage; a hit is labelled "url".
            for (key in xssList) {
                if (lowerUrl.contains(key)) {
                    return XssCheckResult.create(key, "url", true)
                }
            }

            // Holder that carries each stage's decoded text into the next stage.
            val urlDecode = UrlDecode()
            urlDecode.url = lowerUrl

            //url 编码 两次
            maybeXssCode = checkUrlEncoded(urlDecode, list)
            if (maybeXssCode != null) {
                return XssCheckResult.create(maybeXssCode, "url_encode", true)
            }

            //不需要解码的话直接返回
            if (!needDecodeCheck) {
                return XssCheckResult.empty()
            }

            //HTML 解码两次
            try {
                // Two passes are needed because "&amp;" is replaced last: "&amp;lt;" turns into
                // "&lt;" on the first pass and into "<" on the second.
                val htmlDecode = decodeHtmlEntities(urlDecode.url)
                val doubleHtmlDecode = decodeHtmlEntities(htmlDecode)

                maybeXssCode = findMatchingKeyword(htmlDecode, doubleHtmlDecode, list)
                urlDecode.url = doubleHtmlDecode
                urlDecode.code = maybeXssCode
            } catch (e: Exception) {
                YodaLogger.log("XssManager", "htmlEncodeCheck, e: " + e.message)
            }

            if (maybeXssCode != null) {
                return XssCheckResult.create(maybeXssCode, "html_encode", true)
            }

            //unicode 编码 两次
            try {
                val firstUnicodeDecode =
                    urlDecode.url?.replace(Regex("\\\\u([0-9a-fA-F]{4})")) {
                        it.groupValues[1].toInt(16).toChar().toString()
                    }?.lowercase(Locale.US)
                val secondUnicodeDecode =
                    firstUnicodeDecode?.replace(Regex("\\\\u([0-9a-fA-F]{4})")) {
                        it.groupValues[1].toInt(16).toChar().toString()
                    }?.lowercase(Locale.US)

                maybeXssCode = findMatchingKeyword(firstUnicodeDecode, secondUnicodeDecode, list)

                urlDecode.url = secondUnicodeDecode
                urlDecode.code = maybeXssCode
            } catch (e: Exception) {
                YodaLogger.log("XssManager", "unicodeEncodeCheck, e: " + e.message)
            }

            if (maybeXssCode != null) {
                return XssCheckResult.create(maybeXssCode, "unicode", true)
            }

            //hex 编码 两次
            try {
                // Each \x plus two hex digits becomes a character, e.g. \x3c becomes "<". The
                // input is the text left by the unicode stage.
                val firstHexDecode =
                    urlDecode.url?.replace(Regex("\\\\x([0-9a-fA-F]{2})")) {
                        it.groupValues[1].toInt(16).toChar().toString()
                    }?.lowercase(Locale.US)
                val secondHexDecode =
                    firstHexDecode?.replace(Regex("\\\\x([0-9a-fA-F]{2})")) {
                        it.groupValues[1].toInt(16).toChar().toString()
                    }?.lowercase(Locale.US)

                maybeXssCode = findMatchingKeyword(firstHexDecode, secondHexDecode, list)

                urlDecode.url = secondHexDecode
                urlDecode.code = maybeXssCode
            } catch (e: Exception) {
                YodaLogger.log("XssManager", "hexEncodeCheck, e: " + e.message)
            }

            if (maybeXssCode != null) {
                return XssCheckResult.create(maybeXssCode, "hex", true)
            }

            //八进制
            try {
                // The pattern [0-3][0-7]{2} limits values to 0–255, e.g. \074 becomes "<".
                val firstOctalDecode =
                    urlDecode.url?.replace(Regex("\\\\([0-3][0-7]{2})")) {
                        it.groupValues[1].toInt(8).toChar().toString()
                    }?.lowercase(Locale.US)
                val secondOctalDecode =
                    firstOctalDecode?.replace(Regex("\\\\([0-3][0-7]{2})")) {
                        it.groupValues[1].toInt(8).toChar().toString()
                    }?.lowercase(Locale.US)

                maybeXssCode = findMatchingKeyword(firstOctalDecode, secondOctalDecode, list)

                urlDecode.url = secondOctalDecode
                urlDecode.code = maybeXssCode
            } catch (e: Exception) {
                YodaLogger.log("XssManager", "octalEncodeCheck, e: " + e.message)
            }

            if (maybeXssCode != null) {
                return XssCheckResult.create(maybeXssCode, "octal", true)
            }

        } catch (e: Exception) {
            UuidUtils.logError(
                e,
                StringBuilder("isXssUrl, e: "),
                "XssManager"
            )
        }
        // Reached when no stage matched or the outer try threw; it gives the same empty result as
        // the early returns.
        return XssCheckResult.empty()
    }

}
