/*
 * Measures the template's media on the IO dispatcher and stores that size on the template. It then
 * applies the template and size to the view model on the main dispatcher.
 */
package app.valmedex.feedshare

import app.template.model.ResourceResult.ResourceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TemplateDownloadViewModel.updateTemplateMediaData(
    templateInfo: ResourceData?,
    callback: Runnable
) {
    val videoInfo = withContext(Dispatchers.IO) { resolveVideoSize(templateInfo) }
    templateInfo?.resourceSize = videoInfo
    withContext(Dispatchers.Main) {
        applyTemplateInfo(templateInfo, videoInfo, callback)
    }
}
