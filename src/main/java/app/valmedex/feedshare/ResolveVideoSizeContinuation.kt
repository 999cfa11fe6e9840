/*
 * Works out a template's media width and height. Videos are measured from their resource and
 * images from their URL. A null template, a null resource or an unreadable image each yield 3 by
 * 4.
 */
package app.valmedex.feedshare

import android.app.Activity
import app.insets.ValmeDexUtils
import app.template.model.ResourceResult.ResourceData
import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils

internal suspend fun TemplateDownloadViewModel.resolveVideoSize(templateInfo: ResourceData?): IntArray? {
    // Without an activity the result is null, which applyTemplateInfo also turns into 3 by 4.
    val activity: Activity = activity ?: return null
    if (templateInfo?.contentType == "video") {
        return ValmeDexUtils.getMediaSize(activity, templateInfo!!.resource)
    }
    // 3:4 is used whenever the image size can't be read
    val info = intArrayOf(3, 4)
    if (templateInfo == null) {
        return info
    }
    val resource = templateInfo.resource ?: return info
    val size = ValmeDexImageEditBitmapUtils.getImageSizeFromUrl(resource)
    if (size != null) {
        return intArrayOf(size.first.toInt(), size.second.toInt())
    }
    return info
}
