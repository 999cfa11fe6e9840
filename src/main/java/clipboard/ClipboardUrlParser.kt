/*
 * Scans text for http or https links, lowercases each link's host and maps it to an integer type,
 * returning the first link whose host is known. A host map loaded lazily from ClipboardConfig
 * replaces the built-in map whenever it is non-empty. parseClipboard reads the primary clip,
 * passes its text to parse and clears the clipboard only after a match. Every method first asks
 * PatchProxy for a result and returns it instead of running the body whenever it is not the
 * PatchProxyResult class.
 */
package clipboard

import android.app.Activity
import android.content.ClipboardManager
import app.evmero.report.EvmeroLogger
import app.context.AppContextHolder
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.privacykit.interceptor.ClipboardInterceptor
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.google.gson.reflect.TypeToken
import kotlin.text.RegexOption

/**
 * Finds social-media share URLs in text or in the clipboard and maps their host to a type.
 */
class ClipboardUrlParser {
    /**
     * Holds the matched link, its host type and the whole text it was found in.
     */
    data class SocialUrlResult(
        val url: String,
        val type: Int,
        val content: String
    ) {
        override fun equals(other: Any?): Boolean {
            val patchResult = PatchProxy.applyOneRefs(other, this, SocialUrlResult::class.java, "5")
            if (patchResult != PatchProxyResult::class.java) return patchResult as Boolean
            if (this === other) return true
            if (other !is SocialUrlResult) return false
            if (url != other.url) return false
            if (type != other.type) return false
            if (content != other.content) return false
            return true
        }

        override fun hashCode(): Int {
            val patchResult = PatchProxy.apply(this, SocialUrlResult::class.java, "4")
            if (patchResult != PatchProxyResult::class.java) return (patchResult as Number).toInt()
            // Uses the same 31-multiplier fold over the same three fields that equals compares.
            return (url.hashCode() * 31 + type.hashCode()) * 31 + content.hashCode()
        }

        override fun toString(): String {
            val patchResult = PatchProxy.apply(this, SocialUrlResult::class.java, "3")
            if (patchResult != PatchProxyResult::class.java) return patchResult as String
            return "SocialUrlResult(url=$url, type=$type, content=$content)"
        }
    }

    /**
     * Concrete subclass so Gson can keep the generic Map<String, Int> type at runtime.
     */
    class DomainTypeMapToken : TypeToken<Map<String, Int>>()

    companion object {
        @JvmField
        val instance: ClipboardUrlParser = ClipboardUrlParser()

        /**
         * Keys must be lowercase, because parse lowercases the host before looking it up.
         */
        val domainTypes: Map<String, Int> = mapOf(
            "vt.tiktok.com" to 0,
            "vm.tiktok.com" to 0,
            "www.tiktok.com" to 0,
            "www.instagram.com" to 1,
            "v.douyin.com" to 2,
            "xhslink.com" to 3,
            "v.kuaishou.com" to 4,
        )

        val extraDomainTypes: Lazy<Map<String, Int>?> = lazy(ClipboardConfig.domainTypesInitializer)
        val urlPattern = Regex("https?://([^/\\s]+)/[^\\s\\u3000-\\u303F\\uFF00-\\uFFEF]*", RegexOption.IGNORE_CASE)
    }

    fun parse(text: String): SocialUrlResult? {
        val patchResult = PatchProxy.applyOneRefs(text, this, ClipboardUrlParser::class.java, "2")
        if (patchResult != PatchProxyResult::class.java) return patchResult as SocialUrlResult?
        urlPattern.findAll(text).forEach { match ->
            val url = match.value
            val domain = match.groupValues.getOrNull(1)?.lowercase() ?: ""
            if (domain.isNotEmpty()) {
                // Configured domain types take precedence over the built-in ones when present
                val extra = run {
                    val pr = PatchProxy.apply(this, ClipboardUrlParser::class.java, "1")
                    if (pr != PatchProxyResult::class.java) return@run pr as Map<String, Int>?
                    extraDomainTypes.value
                }
                // A non-empty configured map is used alone and is not merged with the built-in
                // one. A host found only in domainTypes then yields no type.
                val type =
                    if (!extra.isNullOrEmpty()) extra[domain] else domainTypes[domain]
                if (type != null) {
                    // Ends the scan at the first recognised link. Later links in the same text are
                    // ignored.
                    return SocialUrlResult(url, type, text)
                }
            }
        }
        return null
    }

    fun parseClipboard(activity: Activity): SocialUrlResult? {
        val patchResult = PatchProxy.applyOneRefs(activity, this, ClipboardUrlParser::class.java, "4")
        if (patchResult != PatchProxyResult::class.java) return patchResult as SocialUrlResult?
        val appContext = AppContextHolder.getContext()
        val cm = appContext.getSystemService("clipboard") as ClipboardManager
        val clip = ClipboardInterceptor.getPrimaryClip(cm)
        val desc = clip?.getDescription()
        // Only plain text, HTML or URI-list clips are read. Any other clip, or no clip at all,
        // yields null.
        if (desc == null || (!desc.hasMimeType("text/plain") && !desc.hasMimeType("text/html") && !desc.hasMimeType(
                "text/uri-list"
            ))
        ) return null
        // Only the first item is read. The activity is passed to coerceToText, while the clipboard
        // service comes from the application context.
        val text = clip.getItemAt(0)?.coerceToText(activity)?.toString()?.trim() ?: ""
        if (text.isEmpty()) return null
        val result = parse(text) ?: return null
        // Runs only after a successful parse, so text without a known link stays on the clipboard.
        cm.clearPrimaryClip()
        return result
    }

    /**
     * Logs a page-show event for the current activity with is_success false and entry_source
     * "PICK".
     */
    fun reportParseFailure(text: String, reason: String) {
        if (PatchProxy.applyVoidTwoRefs(text, reason, this, ClipboardUrlParser::class.java, "7")) {
            return
        }
        val fields = mapOf(
            "content" to text,
            "entry_source" to "PICK",
            "is_success" to false,
            "fail_reason" to reason,
        )
        EvmeroLogger.reportPageShow(
            ActivityContext.getInstance().getCurrentActivity(),
            "CUTBOARD_INFO_PARSE",
            fields
        )
    }
}
