/*
 * Turns a server-sent update stream into upgrade results: connect opens the stream at the address
 * from buildUrl and passes each message through parse. parse decodes the JSON, keeps only
 * "AppInstruct" messages, stores a time cursor when code is 1, extracts an upgrade payload and
 * filters it by policy and channel. parse writes the cursor and the next buildUrl reads it, both
 * under the same CursorStore key. The error helpers map an error.type string to a kind, and the
 * companion holds a permanent-close flag shared by all instances.
 */
package com.kwai.kmp.module.update

import account.AccountManager
import endpoint.UrlBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import model.SseMessage
import model.SseUpgradeData
import network.DefaultHttpClient
import network.EntryTagBuilder
import network.HttpClient
import policy.UpgradePolicy
import policy.UpgradePolicyDefaults
import storage.CursorStore

/**
 * SSE 版本更新长连接管理器。
 */
class UpdateSseManager(
    private val channel: UpgradeChannel = UpgradeChannel.GENERIC,
    private val host: String = "",
    private val urlParams: Map<String, String> = mutableMapOf(),
) {
    /**
     * Carries the server's error type and an optional preferred delay in milliseconds; either may
     * be null.
     */
    class SseBizRetryException(
        val errorType: String?,
        val preferredDelayMillis: Long?,
    ) : RuntimeException("SSE biz error retry. type=$errorType delay=$preferredDelayMillis")

    class SseBizPermanentCloseException(
        val errorType: String?,
    ) : RuntimeException("SSE biz error permanent close. type=$errorType")

    /**
     * The first four kinds match the errorKinds table; a null or unlisted type maps to Unknown
     * through toBizErrorKind.
     */
    enum class SseBizErrorKind {
        MaxNewSubExceed,
        RateExceed,
        MaxRenewSubExceed,
        SubKicked,
        Unknown,
    }

    companion object {
        /**
         * Volatile so a flag set on one thread is seen by others; nothing shown here resets it.
         */
        @Volatile
        private var permanentlyClosed = false

        fun isPermanentlyClosed(): Boolean = permanentlyClosed

        fun markPermanentlyClosed() {
            permanentlyClosed = true
        }
    }

    @JvmField
    val httpClient: HttpClient = DefaultHttpClient(0)

    private val messageParser = UpgradePayloadDecoder()
    private val path: String = ""
    /**
     * Keys must match error.type exactly, case included; for example, "BASE.RateExceed" maps to
     * RateExceed.
     */
    private val errorKinds = mapOf(
        "NXCH.MaxNewSubExceed" to SseBizErrorKind.MaxNewSubExceed,
        "BASE.RateExceed" to SseBizErrorKind.RateExceed,
        "NXCH.MaxRenewSubExceed" to SseBizErrorKind.MaxRenewSubExceed,
        "NXCH.SubKicked" to SseBizErrorKind.SubKicked,
    )

    /**
     * ignoreUnknownKeys lets messages with extra fields still decode instead of falling into
     * Ignored.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val upgradePolicy: UpgradePolicy = UpgradePolicyDefaults

    /**
     * Opens the update stream at buildUrl and reads each message it sends with parse; the flow
     * ends when the server closes the stream.
     */
    fun connect(): Flow<SseParseResult> = httpClient.connect(buildUrl()).map { parse(it) }

    /**
     * 将 error.type 映射到 SSE 错误分类。
     */
    fun toBizErrorKind(errorType: String?): SseBizErrorKind =
        errorType?.let { errorKinds[it] } ?: SseBizErrorKind.Unknown

    fun buildUrl(): EntryTagBuilder {
        // A non-blank host wins; otherwise a null or domestic account selects "sse.example" and a
        // non-domestic account selects "sse-global.example".
        val effectiveHost = when {
            host.isNotBlank() -> host
            else -> {
                val account = AccountManager.current()
                if (account != null && !account.isDomestic()) "sse-global.example" else "sse.example"
            }
        }
        val effectivePath = when {
            // path is declared empty, so the UrlBuilder branch is the one taken.
            path.isNotBlank() -> path
            else -> UrlBuilder.buildUrl("/app/notix/channel/sse-push/connect/")
        }
        val url = "https://$effectiveHost$effectivePath"
        val params = urlParams.toMutableMap()
        // Reads the cursor written by parse; an unset, zero or negative value becomes null, so no
        // cursor is passed.
        val cursorTimestamp = CursorStore.getInstance()
            .getLong("kmp_update_sse_time_cursor_timestamp").takeIf { it > 0L }?.toString()
        val headers = emptyMap<String, String>()
        return EntryTagBuilder(url, params, false, cursorTimestamp, "app", headers, null)
    }

    /**
     * 从 SSE 错误消息中提取 error.type（例如 BASE.RateExceed）。
     * 无法识别时返回 null。
     */
    fun extractErrorType(payload: String): String? {
        // Malformed JSON becomes null through runCatching, as does a missing "error" object or a
        // non-primitive type; {"error":{"type":"BASE.RateExceed"}} yields "BASE.RateExceed".
        return runCatching {
            val obj = json.parseToJsonElement(payload) as? JsonObject ?: return null
            val error = obj["error"] as? JsonObject ?: return null
            (error["type"] as? JsonPrimitive)?.contentOrNull
        }.getOrNull()
    }

    fun parse(payload: String): SseParseResult {
        // A message that fails to decode is returned as Ignored rather than thrown.
        val message = runCatching { json.decodeFromString(SseMessage.serializer(), payload) }.getOrNull()
            ?: return SseParseResult.Ignored

        val updateEvent: UpgradeEvent = (if (message.type == "AppInstruct") {
            val code = message.code
            if (code != null) {
                // Without a timestamp in the message, the current time is used, so code 1 still
                // advances the cursor.
                val timestamp = message.timestamp
                    ?: System.currentTimeMillis()
                // code 为 1 时记录时间游标
                if (code.toInt() == 1 && timestamp > 0L) {
                    CursorStore.getInstance().putLong("kmp_update_sse_time_cursor_timestamp", timestamp)
                }
            }
            val data = message.data

            // Prefers the typed SseUpgradeData payload; if that decode fails or its payload is
            // null, the raw data object itself is used.
            val payloadObj: JsonObject? = if (data != null) {
                runCatching { json.decodeFromJsonElement(SseUpgradeData.serializer(), data) }
                    .getOrNull()?.payload
                    ?: data as? JsonObject
            } else {
                null
            }
            // A payload without a numeric versionCode yields null, and the message becomes
            // Ignored.
            payloadObj?.let { parseUpgradeInfo(it)?.let(UpgradeEvent::UpgradeEventAvailable) }
        } else {
            null
        }) ?: return SseParseResult.Ignored

        return when (updateEvent) {
            is UpgradeEvent.UpgradeEventAvailable -> {
                val info = updateEvent.info
                // 渠道一致，或为通用渠道且当前不是 iOS
                if (upgradePolicy.isAllowed(info) &&
                    (channel == info.channel ||
                        (info.channel == UpgradeChannel.GENERIC && channel != UpgradeChannel.IOS))
                ) {
                    SseParseResult.SseParseResultUpgrade(info)
                } else {
                    SseParseResult.Ignored
                }
            }
        }
    }

    private fun JsonObject.string(key: String): String? =
        this[key]?.let { messageParser.decodeString(it) }

    private fun parseUpgradeInfo(payload: JsonObject): UpgradeInfo? {
        // versionCode is the only required field; the other fields get defaults or stay null.
        val versionCode = (payload["versionCode"] as? JsonPrimitive)?.longOrNull
            ?: return null
        val force = (payload["force"] as? JsonPrimitive)?.booleanOrNull ?: false
        val versionName = payload.string("versionName") ?: "新版本发布"
        val title = payload.string("title")
        val content = payload.string("content") ?: "发现新版本，建议升级体验"
        // The name is uppercased before lookup, so "huawei" becomes HUAWEI; an unknown or missing
        // name falls back to GENERIC.
        val channelValue = payload.string("channel")
            ?.let { ch -> runCatching { UpgradeChannel.valueOf(ch.uppercase()) }.getOrNull() }
            ?: UpgradeChannel.GENERIC
        val downloadUrl = payload.string("downloadUrl")
        // Falls back to downloadUrl when appStoreUrl is absent.
        val appStoreUrl = payload.string("appStoreUrl") ?: payload.string("downloadUrl")
        val md5 = payload.string("md5")
        return UpgradeInfo(
            versionCode = versionCode,
            versionName = versionName,
            force = force,
            title = title,
            content = content,
            channel = channelValue,
            downloadUrl = downloadUrl,
            appStoreUrl = appStoreUrl,
            md5 = md5,
        )
    }
}
