/*
 * Reads the first clipboard item as text, finds the first URL in it whose host maps to a platform
 * type, and returns that URL with its type and the full text. The clipboard is cleared only when
 * such a URL is found. The host map comes from the lazily loaded config when it is non-empty;
 * otherwise the built-in defaults are used, and the two are never merged. reportParseFailure sends
 * a separate tracking event for failures.
 */
package com.velbeno.gifshow.valmedex.pick

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.privacykit.interceptor.ClipboardInterceptor

import configloader.ConfigMapLoader

import eventlog.EventTracker

import app.context.AppContextHolder

import com.google.gson.reflect.TypeToken

/**
 * PICK 入口解析管理器：
 * - 读取剪贴板链接
 * - 识别平台类型
 * - 校验合法性（仅判断类型）
 */
object PickManager {

    /**
     * url is only the matched substring, while content keeps the whole trimmed clipboard text.
     */
    data class SocialUrlResult(
        val url: String,
        val type: Int,
        val content: String
    )

    /**
     * Loaded once, on the first host lookup; a null or empty result makes every lookup use
     * hostTypes.
     */
    private val configMap: Map<String, Int>? by lazy {
            ConfigMapLoader(object : TypeToken<Map<String, Int>>() {}).invoke()
    }

    // 默认的域名与平台类型映射，配置为空时使用
    private val hostTypes = mapOf(
        "vt.tiktok.com" to 0,
        "vm.tiktok.com" to 0,
        "www.tiktok.com" to 0,
        "www.instagram.com" to 1,
        "v.douyin.com" to 2,
        "xhslink.com" to 3,
        "v.kuaishou.com" to 4
    )

    private val urlPattern = Regex(
        "https?://([^/\\s]+)/[^\\s\\u3000-\\u303F\\uFF00-\\uFFEF]*",
        RegexOption.IGNORE_CASE
    )

    fun readClipboardUrl(activity: android.app.Activity): SocialUrlResult? {
        val clipboard = AppContextHolder.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipboardInterceptor.getPrimaryClip(clipboard) ?: return null
        val desc = clip.description ?: return null
        // Only clips that declare plain text, HTML or URI-list content are read.
        val hasText = desc.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
            desc.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) ||
            desc.hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)
        if (!hasText) {
            return null
        }

        val firstItem = clip.getItemAt(0)
        // Only the first item is read. coerceToText turns HTML or URI items into text, and the
        // result is trimmed before matching.
        val clipboardStr = firstItem?.coerceToText(activity)?.toString()?.trim().orEmpty()
        if (clipboardStr.isEmpty()) {
            return null
        }

        val extracted = extractSocialUrl(clipboardStr) ?: return null
        // Text with no supported link stays on the clipboard.
        clipboard.clearPrimaryClip()
        return extracted
    }

    /**
     * 上报 PICK 解析失败事件。
     */
    fun reportParseFailure(content: String, reason: String) {
        val ctx = ActivityContext.getInstance().getCurrentActivity()
        EventTracker.trackEvent(
            ctx,
            "CUTBOARD_INFO_PARSE",
            mapOf(
                "content" to content,
                "entry_source" to "PICK",
                "is_success" to false,
                "fail_reason" to reason
            )
        )
    }

    private fun extractSocialUrl(clipboardStr: String): SocialUrlResult? {
        for (match in urlPattern.findAll(clipboardStr)) {
            val urlText = match.value
            val host = match.groupValues.getOrNull(1)?.lowercase().orEmpty()
            if (host.isEmpty()) {
                continue
            }
            val map = configMap
            // With a non-empty config, a host missing from it gives null even when hostTypes lists
            // it, and the scan moves on to the next match.
            val type = if (!map.isNullOrEmpty()) {
                map[host]
            } else {
                hostTypes[host]
            }
            if (type != null) {
                return SocialUrlResult(url = urlText, type = type, content = clipboardStr)
            }
        }
        return null
    }
}
