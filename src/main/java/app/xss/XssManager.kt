/*
 * Screens a URL for script-injection keywords by checking the lowercased raw text and then a chain
 * of decodings, so that encoded payloads are also caught. The singleton's init reads keyword lists
 * and flags from AppConfigHolder.configStore and registers callbacks that replace them when config
 * changes. isXssUrl runs the plain match and then URL, HTML entity, Unicode, hex and octal
 * decoding, in that order. One XssUrlDecode is passed between the stages, so each stage decodes
 * the previous stage's output. The first stage whose text contains a keyword decides the result,
 * and jsType names that stage; checkUrl runs this against the logger keyword list.
 */
package app.xss

import appconfig.AppConfigHolder
import app.utils.LogUtil2
import config.ConfigCallback
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.URLDecoder
import java.util.ArrayList
import java.util.Locale

object XssManager {

    /**
     * Gson TypeToken that captures the generic list type, so the config store can deserialize
     * keyword lists despite erasure; both list keys use it for getObject and observeValue.
     */
    private val listType: Type = object : TypeToken<List<String?>?>() {}.type
    /**
     * Built-in keywords used when no feature list is configured or when its callback delivers
     * null. Every entry is lowercase because matching is a case-sensitive contains on lowercased
     * text, so an entry with an uppercase letter could never match.
     */
    private val defaultXssPatterns: List<String> = listOf(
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
    private var urlXssEnabled = false
    /**
     * Read from config with defaultXssPatterns as the fallback; it stays null if init throws
     * before it is assigned.
     */
    private var xssFeatureList: List<String>? = null
    /**
     * The keyword list that checkUrl uses. It defaults to an empty list, and isXssUrl treats an
     * empty list as not intercepted, so checkUrl flags nothing until config supplies keywords. If
     * init throws first it stays null, which has the same effect.
     */
    private var xssLoggerFeatureList: List<String>? = null
    private var supportMoreCodeType = false
    /**
     * Deserialized from config as an object; later null updates are ignored, so the last non-null
     * value is kept.
     */
    private var whiteHostConfig: XssWhiteHostConfig? = null


    /**
     * Reads each value once and then subscribes to changes. One try wraps every step, so an
     * exception part way through leaves the later fields at their declared defaults and the later
     * observers unregistered, and the exception is only logged. When configStore is null, the
     * elvis fallbacks give the list and flag fields the same values an empty config would.
     */
    init {
        try {
            urlXssEnabled = AppConfigHolder.configStore
                ?.getBoolean(null, "yoda_url_xss_feature_open", false) ?: false
            //特征库
            xssFeatureList = AppConfigHolder.configStore?.getObject(
                null,
                "yoda_url_xss_feature_list",
                listType,
                defaultXssPatterns
            ) ?: defaultXssPatterns
            xssLoggerFeatureList = AppConfigHolder.configStore?.getObject(
                null,
                "yoda_url_xss_logger_feature_list",
                listType,
                ArrayList<String>()
            ) ?: ArrayList<String>()
            //是否支持更多编码类型
            supportMoreCodeType = AppConfigHolder.configStore?.getBoolean(
                null,
                "yoda_xss_support_more_code_type",
                false
            ) ?: false
            //监听url xss 开关配置
            val urlXssFeatureOpenCb = object : ConfigCallback<Boolean?> {
                // Null maps to false, the same default used by the initial read.
                override fun onValueChanged(key: String, value: Boolean?) {
                    urlXssEnabled = value ?: false
                }
            }
            //监听编码配置
            val moreCodeTypeCb = object : ConfigCallback<Boolean?> {
                override fun onValueChanged(key: String, value: Boolean?) {
                    supportMoreCodeType = value ?: false
                }
            }
            //监听特征库
            val featureListCb = object : ConfigCallback<List<String>?> {
                // A null list restores the built-in patterns rather than clearing detection,
                // whereas the logger list callback below falls back to an empty list, which turns
                // off matching in checkUrl.
                override fun onValueChanged(key: String, value: List<String>?) {
                    xssFeatureList = value ?: defaultXssPatterns
                }
            }
            val loggerFeatureListCb = object : ConfigCallback<List<String>?> {
                override fun onValueChanged(key: String, value: List<String>?) {
                    xssLoggerFeatureList = value ?: ArrayList<String>()
                }
            }
            AppConfigHolder.configStore?.observeValue(
                null,
                "yoda_url_xss_feature_open",
                Boolean::class.java,
                false,
                urlXssFeatureOpenCb
            )
            // Observed with a null default even though the initial read used defaultXssPatterns;
            // featureListCb maps null to the defaults anyway.
            AppConfigHolder.configStore?.observeValue(
                null,
                "yoda_url_xss_feature_list",
                listType,
                null,
                featureListCb
            )
            AppConfigHolder.configStore?.observeValue(
                null,
                "yoda_url_xss_logger_feature_list",
                listType,
                null,
                loggerFeatureListCb
            )
            AppConfigHolder.configStore?.observeValue(
                null,
                "yoda_xss_support_more_code_type",
                Boolean::class.java,
                false,
                moreCodeTypeCb
            )
            //监听白名单开关配置
            whiteHostConfig = AppConfigHolder.configStore?.getObject(
                null,
                "yoda_url_xss_feature_open_in_white_host",
                XssWhiteHostConfig::class.java,
                XssWhiteHostConfig()
            )

            val whiteHostCb = object : ConfigCallback<XssWhiteHostConfig?> {
                // Unlike the other callbacks, this one ignores a null value, so the previous
                // config survives instead of being reset.
                override fun onValueChanged(key: String, value: XssWhiteHostConfig?) {
                    if (value != null) {
                        whiteHostConfig = value
                    }
                }
            }
            AppConfigHolder.configStore?.observeValue(
                null,
                "yoda_url_xss_feature_open_in_white_host",
                XssWhiteHostConfig::class.java,
                XssWhiteHostConfig(),
                whiteHostCb
            )
        } catch (e: Exception) {
            LogUtil2.logWarningTagged("XssManager", "XssManager init, exception: " + e.message)
        }
    }

    fun checkUrl(url: String?): XssCheckInfo {
        // Always enables the advanced decoding stages and matches against xssLoggerFeatureList.
        // With the default empty logger list, isXssUrl returns XssCheckInfo(false) at its list
        // check, before any decoding.
        return isXssUrl(url, this.xssLoggerFeatureList, true)
    }

    /**
     * 十六进制转义解码（\xHH格式，如 \x3Cscript\x3E -> <script>）
     */
    fun decodeHexEscapes(url: String?): String? {
        // The regex matches a literal backslash, an x and exactly two hex digits, and each match
        // becomes the char with that code, so decoded values stay in 0..255. Text without such
        // escapes comes back unchanged, and null in gives null out.
        return url?.replace("\\\\x([0-9a-fA-F]{2})".toRegex()) { matchResult ->
            val hex = matchResult.groupValues[1]
            val char = hex.toInt(16).toChar()
            char.toString()
        }
    }

    /**
     * 八进制转义解码（\ddd格式，如 \074 -> <, \076 -> >）
     */
    fun decodeOctalEscapes(url: String?): String? {
        // Three digits with the first limited to 0-3 cap the value at octal 377, which is 255, so
        // each decoded char stays within one byte's range; longer or out-of-range escapes are left
        // as text.
        return url?.replace("\\\\([0-3][0-7]{2})".toRegex()) { matchResult ->
            val octal = matchResult.groupValues[1]
            val char = octal.toInt(8).toChar()
            char.toString()
        }
    }

    /**
     * Unicode 转义解码（\uXXXX格式，如 \u003C -> <）
     */
    fun decodeUnicodeEscapes(url: String?): String? {
        // Four hex digits give at most 0xFFFF, so each match maps to exactly one Char. Only a
        // lowercase u after the backslash matches, which fits the lowercased text that isXssUrl
        // passes in.
        return url?.replace("\\\\u([0-9a-fA-F]{4})".toRegex()) { matchResult ->
            val unicode = matchResult.groupValues[1]
            val char = unicode.toInt(16).toChar()
            char.toString()
        }
    }

    /**
     * HTML 实体解码（&lt; -> <, &gt; -> >, &amp; -> &, &quot; -> ", &#39; -> '）
     */
    fun decodeHtmlEntities(url: String?): String? {
        // &amp; is replaced after &lt; and &gt;, so "&amp;lt;" becomes "&lt;" on the first pass
        // and "<" only on the second. This is why htmlEncodeCheck decodes twice.
        return url
            ?.replace("&lt;", "<")
            ?.replace("&gt;", ">")
            ?.replace("&amp;", "&")
            ?.replace("&quot;", "\"")
            ?.replace("&#39;", "'")
    }

    /**
     * URL编码检查（双重URL解码）
     */
    fun urlEncodeCheck(iccSegmentIdentifier: XssUrlDecode, list: List<String>): String? {
        try {
            // The text is lowercased after each decode. Matching is a case-sensitive contains, so
            // only lowercase keywords can match. A percent sign not followed by two hex digits is
            // kept as a literal percent sign.
            val decode1 = URLDecoder.decode(escapeStrayPercent(iccSegmentIdentifier.url))?.lowercase(Locale.US)
            // Decoding twice catches double encoding: %25XY becomes %XY on the first pass and the
            // character XY on the second. escapeStrayPercent runs again because the first pass can
            // create new stray percent signs. URLDecoder also turns plus signs into spaces.
            val decode2 = URLDecoder.decode(escapeStrayPercent(decode1))?.lowercase(Locale.US)
            val urlEncodeType = findMatchingKeyword(decode1, decode2, list)
            // Written back even when nothing matched, because the next stage in isXssUrl reads url
            // from this object. On an exception neither field is set, so the next stage sees the
            // previous stage's text.
            iccSegmentIdentifier.url = decode2
            iccSegmentIdentifier.result = urlEncodeType
            return urlEncodeType
        } catch (e: Exception) {
            LogUtil2.logWarningTagged("XssManager", "urlEncodeCheck, e: " + e.message)
        }
        return null
    }

    private fun escapeStrayPercent(text: String?): String? {
        // The lookahead escapes a percent sign only when two hex digits do not follow it. For
        // example, "50%" becomes "50%25" and decodes back to "50%", whereas the bare % would make
        // URLDecoder throw and end the stage.
        return text?.replace(Regex("%(?![0-9a-fA-F]{2})"), "%25")
    }

    /**
     * 十六进制编码检查
     */
    fun hexEncodeCheck(
        iccSegmentIdentifier: XssUrlDecode,
        list: List<String>
    ): String? {
        try {
            val decode1 = decodeHexEscapes(iccSegmentIdentifier.url)?.lowercase(Locale.US)
            // The second pass decodes escapes that the first pass built from escaped backslashes,
            // and lowercasing after each pass keeps decoded uppercase letters matchable.
            val decode2 = decodeHexEscapes(decode1)?.lowercase(Locale.US)
            val hexEncodeType = findMatchingKeyword(decode1, decode2, list)
            iccSegmentIdentifier.url = decode2
            iccSegmentIdentifier.result = hexEncodeType
            return hexEncodeType
        } catch (e: Exception) {
            LogUtil2.logWarningTagged("XssManager", "hexEncodeCheck, e: " + e.message)
        }
        return null
    }

    /**
     * HTML实体编码检查
     */
    fun htmlEncodeCheck(
        iccSegmentIdentifier: XssUrlDecode,
        list: List<String>
    ): String? {
        try {
            // No lowercasing here. Entity names are replaced only in lowercase form, so callers
            // must pass lowercase text, as isXssUrl does, for the entities and keywords to match.
            val decode1 = decodeHtmlEntities(iccSegmentIdentifier.url)
            val decode2 = decodeHtmlEntities(decode1)
            val htmlEncodeType = findMatchingKeyword(decode1, decode2, list)
            iccSegmentIdentifier.url = decode2
            iccSegmentIdentifier.result = htmlEncodeType
            return htmlEncodeType
        } catch (e: Exception) {
            LogUtil2.logWarningTagged("XssManager", "htmlEncodeCheck, e: " + e.message)
        }
        return null
    }

    /**
     * 八进制编码检查
     */
    fun octalEncodeCheck(
        iccSegmentIdentifier: XssUrlDecode,
        list: List<String>
    ): String? {
        try {
            // As in the hex check, the second pass catches an escape that appears only once the
            // first pass has decoded an escaped backslash.
            val decode1 = decodeOctalEscapes(iccSegmentIdentifier.url)?.lowercase(Locale.US)
            val decode2 = decodeOctalEscapes(decode1)?.lowercase(Locale.US)
            val octalEncodeType = findMatchingKeyword(decode1, decode2, list)
            iccSegmentIdentifier.url = decode2
            iccSegmentIdentifier.result = octalEncodeType
            return octalEncodeType
        } catch (e: Exception) {
            LogUtil2.logWarningTagged("XssManager", "octalEncodeCheck, e: " + e.message)
        }
        return null
    }

    /**
     * Unicode编码检查
     */
    fun unicodeEncodeCheck(
        iccSegmentIdentifier: XssUrlDecode,
        list: List<String>
    ): String? {
        try {
            // Lowercasing after decoding matters here, because a Unicode escape can produce
            // uppercase letters that the lowercase keywords would otherwise miss.
            val decode1 = decodeUnicodeEscapes(iccSegmentIdentifier.url)?.lowercase(Locale.US)
            val decode2 = decodeUnicodeEscapes(decode1)?.lowercase(Locale.US)
            val unicodeEncodeType = findMatchingKeyword(decode1, decode2, list)
            iccSegmentIdentifier.url = decode2
            iccSegmentIdentifier.result = unicodeEncodeType
            return unicodeEncodeType
        } catch (e: Exception) {
            LogUtil2.logWarningTagged("XssManager", "unicodeEncodeCheck, e: " + e.message)
        }
        return null
    }



    /**
     * 通用的XSS URL检测方法
     * @param url 待检测的URL
     * @param list XSS特征库列表
     * @param supportAdvancedDecode 是否支持高级解码(HTML实体、Unicode、十六进制、八进制)
     * @return 检测结果，包含是否命中、命中的特征及编码方式
     */
    fun isXssUrl(
        url: String?,
        list: List<String>?,
        supportAdvancedDecode: Boolean
    ): XssCheckInfo {
        // A null or empty URL and a null or empty keyword list both yield a non-intercept result
        // without any decoding.
        if (url == null || url.isEmpty()) {
            return XssCheckInfo(false)
        }
        if (list == null || list.isEmpty()) {
            return XssCheckInfo(false)
        }
        try {
            // Lowercased once with Locale.US, so mixed case such as "<ScRiPt" still matches
            // "<script" and the result does not depend on the device locale.
            val origin = url.lowercase(Locale.US)
            //未编码检测
            for (keyword in list.filter { it.isNotEmpty() }) {
                // Empty keywords are filtered out above because every string contains the empty
                // string and would be flagged.
                if (origin.contains(keyword)) {
                    return XssCheckInfo(
                        isInterceptUrl = true,
                        featureId = keyword,
                        jsType = "url"
                    )
                }
            }
            // One object carries the text through all stages, and each check replaces url with its
            // second decode. A payload that is HTML-entity encoded and then percent-encoded is
            // therefore caught by the HTML stage working on URL-decoded text. Reordering the
            // stages changes which nestings are detected.
            val iccSegmentIdentifier = XssUrlDecode()
            iccSegmentIdentifier.url = origin
            //检测urlEncode编码
            val urlEncodeType = urlEncodeCheck(iccSegmentIdentifier, list)
            if (urlEncodeType != null) {
                return XssCheckInfo(
                    isInterceptUrl = true,
                    featureId = urlEncodeType,
                    jsType = "url_encode"
                )
            }
            // Without advanced decoding, only the plain and URL-encoded stages run.
            if (!supportAdvancedDecode) {
                return XssCheckInfo(isInterceptUrl = false)
            }
            //检测htmlEncode编码
            val htmlEncodeType = htmlEncodeCheck(iccSegmentIdentifier, list)
            if (htmlEncodeType != null) {
                return XssCheckInfo(
                    isInterceptUrl = true,
                    featureId = htmlEncodeType,
                    jsType = "html_encode"
                )
            }
            //检验unicode 编码
            val unicodeEncodeType = unicodeEncodeCheck(iccSegmentIdentifier, list)
            if (unicodeEncodeType != null) {
                return XssCheckInfo(
                    isInterceptUrl = true,
                    featureId = unicodeEncodeType,
                    jsType = "unicode"
                )
            }
            //检验hex编码
            val hexEncodeType = hexEncodeCheck(iccSegmentIdentifier, list)
            if (hexEncodeType != null) {
                return XssCheckInfo(
                    isInterceptUrl = true,
                    featureId = hexEncodeType,
                    jsType = "hex"
                )
            }
            //检验八进制 编码
            val octalEncodeType = octalEncodeCheck(iccSegmentIdentifier, list)
            if (octalEncodeType != null) {
                return XssCheckInfo(
                    isInterceptUrl = true,
                    featureId = octalEncodeType,
                    jsType = "octal"
                )
            }
        } catch (e: Exception) {
            // An unexpected exception ends the scan, and the method falls through to a
            // non-intercept result, the same as for a clean URL.
            LogUtil2.logWarningTagged("XssManager", "isXssUrl, e: " + e.message)
        }
        return XssCheckInfo(isInterceptUrl = false)
    }

    /**
     * 在两次解码结果中查找第一个命中的非空特征，未命中返回null
     */
    fun findMatchingKeyword(decode1: String?, decode2: String?, list: List<String>): String? {
        // Keywords form the outer loop, so list order rather than position in the text decides
        // which keyword is reported, and for each keyword the first decode is tried before the
        // second. For example, with the list ["<svg", "<script"] and a text containing both,
        // "<svg" is returned.
        for (keyword in list.filter { it.isNotEmpty() }) {
            if (decode1?.contains(keyword) == true) {
                return keyword
            }
            if (decode2?.contains(keyword) == true) {
                return keyword
            }
        }
        return null
    }

}
