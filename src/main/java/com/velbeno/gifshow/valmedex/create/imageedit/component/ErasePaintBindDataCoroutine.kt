/*
 * Downloads the mask image named by a task input's url, if there is one, and restores it onto the
 * component's doodle view; a null bitmap leaves the view and state untouched.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component

import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils
import valmedex.model.ValmeDexTaskInput

internal suspend fun bindErasePaintData(mask: ValmeDexTaskInput?, component: ValmeDexErasePaintEditComponent) {
    val url = mask?.url
    val bitmap = if (url != null) {
        ValmeDexImageEditBitmapUtils.downloadBitmapFromUrl(url)
    } else {
        null
    }
    
    // Restore the saved mask onto the doodle view
    if (bitmap != null) {
        component.getDoodleImageView().setOriginMask(bitmap)
        // Read after setOriginMask, so the flag follows the restored mask.
        component.editState.disabledLive.setValue(component.getDoodleImageView().hasContent())
    }
}
