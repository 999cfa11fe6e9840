/*
 * Hands each download request unchanged to the wrapped DownloadService: its url list, save path,
 * priority, extra info and ServiceCallback. The result reaches the caller through that callback.
 */
package com.kwai.kop.pecan.service.bridge

import androidx.annotation.Keep

import d01.DownloadService

@Keep
class KskDownloadService(private val downloadService: DownloadService) : DownloadService {
    override fun download(
        bizType: String,
        assetId: String,
        urls: List<String>,
        savePath: String,
        priority: Int,
        extraInfo: Map<String, String>,
        callback: ServiceCallback
    ) {
        downloadService.download(bizType, assetId, urls, savePath, priority, extraInfo, callback)
    }
}
