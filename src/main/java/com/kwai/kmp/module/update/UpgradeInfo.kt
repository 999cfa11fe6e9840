package com.kwai.kmp.module.update

/**
 * One upgrade pushed over the update stream: the offered version, its texts, the channel it is
 * meant for and where to get it; id names the upgrade to the dialog when the server gives one.
 */
data class UpgradeInfo(
    val versionCode: Long,
    val versionName: String,
    val force: Boolean,
    val title: String?,
    val content: String,
    val channel: UpgradeChannel,
    val downloadUrl: String?,
    val appStoreUrl: String?,
    val md5: String?,
    val id: String? = null,
)
