package com.kwai.kmp.module.update

/**
 * What UpdateSseManager.parse makes of one message of the update stream: an upgrade to offer, or
 * nothing (another message type, an unreadable one, or an upgrade for another channel or not
 * allowed).
 */
sealed class SseParseResult {
    object Ignored : SseParseResult()

    data class SseParseResultUpgrade(val upgradeInfo: UpgradeInfo) : SseParseResult()
}
