/*
 * Collects update results from a flow, acting only on dialog results: it turns their payload into
 * a non-forced UpgradeInfo shown after a 3-second delay and hands it to HandleUpgradeInfoRunnable
 * via ThreadPoster.
 */
package com.velbeno.gifshow.init.module

import app.context.AppContextHolder
import com.kwai.kmp.module.update.UpdateResult
import kotlinx.coroutines.flow.FlowCollector
import threading.ThreadPoster
import upgrade.UpgradeInfo

object UpgradeResultCollector : FlowCollector<UpdateResult> {
    override suspend fun emit(value: UpdateResult) {
        if (value is UpdateResult.ShowUpgradeDialog) {
            val payload = value.info
            val downloadUrl = payload.downloadUrl
            // The version code may be a numeric string or a Number: "120" gives 120, while "abc"
            // or another type falls back to AppContextHolder.versionCode.
            val versionCode = (payload.getVersionCode() as? String)?.toIntOrNull()
                ?: (payload.getVersionCode() as? Number)?.toInt()
                ?: AppContextHolder.versionCode
            val upgradeInfo = UpgradeInfo.Builder().apply {
                setNeedUpgrade(true)
                showDelayMs = 3_000L
                setVersionInfo(downloadUrl, payload.versionName, versionCode)
                setForceUpgrade(false)
                setDialogText(payload.title, payload.content)
                setCheckInterval(0L)
                setDownloadUrl(downloadUrl)
            }.build()
            ThreadPoster.post(HandleUpgradeInfoRunnable(upgradeInfo))
        }
    }
}
