/*
 * Builds a TemplateResource from the template and its media size and sets it as the download
 * component's image item. It also records the template id and the new item, runs the callback,
 * then sets the component's live data.
 */
package app.valmedex.feedshare

import app.template.model.ResourceResult.ResourceData
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent

internal fun TemplateDownloadViewModel.applyTemplateInfo(
    templateInfo: ResourceData?,
    videoInfo: IntArray?,
    callback: Runnable
) {
    val content = templateInfo?.contentType ?: ""
    val source = templateInfo?.resource ?: ""
    // A null size falls back to the same 3 by 4 pair that resolveVideoSize uses.
    val size = videoInfo ?: intArrayOf(3, 4)
    downloadComponent.setImageItem(
        DownloadTemplateComponent.TemplateResource(content, source, size, false, templateInfo?.cover ?: "")
    )
    tabType = templateInfo?.templateId
    pendingTemplate = downloadComponent.imageItem
    // The callback runs after pendingTemplate is assigned, so it already sees the new image item.
    callback.run()
    downloadComponent.liveData.value = 2
}
