package com.kwai.kmp.module.update

/** An instruction of the update stream that UpdateSseManager.parse read: an upgrade is available. */
sealed class UpgradeEvent {
    data class UpgradeEventAvailable(val info: UpgradeInfo) : UpgradeEvent()
}
