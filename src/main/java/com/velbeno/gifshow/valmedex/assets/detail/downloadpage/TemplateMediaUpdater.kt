/*
 * Measures the template's media off the main thread, using video dimensions for "video" content
 * and image dimensions from the resource otherwise, then stores the result on the template and
 * hands a TemplateResource to downloadState on the main thread.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage

import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils
import app.insets.ValmeDexUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.template.model.ResourceResult

/**
 * 功能模块：模板媒体资源更新器
 */
internal suspend fun DownloadDialogComponent.updateTemplateMediaData(templateInfo: ResourceResult.ResourceData?) {
    var videoInfo: IntArray? = null
    withContext(Dispatchers.Default) {
        // Without an activity the block returns early and videoInfo stays null, so the 3, 4
        // fallback below is used.
        val activity = activity ?: return@withContext
        if (templateInfo?.contentType == "video") {
            // 处理视频大小
            videoInfo =
                ValmeDexUtils.getMediaSize(activity, templateInfo.resource)
        } else {
            // 处理图片大小
            val pair = templateInfo?.resource?.let {
                ValmeDexImageEditBitmapUtils.getImageSizeFromUrl(it)
            }
            if (pair != null) {
                videoInfo = intArrayOf(pair.first, pair.second)
            } else {
                // A null resource or failed image lookup falls back to 3, 4.
                videoInfo = intArrayOf(3, 4)
            }
        }
    }
    templateInfo?.resourceSize = videoInfo
    withContext(Dispatchers.Main) {
        downloadState.imageItem = DownloadTemplateComponent.TemplateResource(
            templateInfo?.contentType ?: "",
            templateInfo?.resource ?: "",
            videoInfo ?: intArrayOf(3, 4),
            false,
            ""
        )
        // imageItem is assigned first, so anything reacting to this value reads the new item.
        downloadState.liveData.value = 2
    }
}
