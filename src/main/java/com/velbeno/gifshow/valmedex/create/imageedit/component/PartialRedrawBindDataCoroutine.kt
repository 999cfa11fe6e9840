package com.velbeno.gifshow.valmedex.create.imageedit.component

import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils
import valmedex.model.ValmeDexTaskInput

internal suspend fun bindPartialRedrawData(mask: ValmeDexTaskInput?, component: ValmeDexPartialRedrawEditComponent) {
    val url = mask?.url
    val bitmap = if (url != null) {
        ValmeDexImageEditBitmapUtils.downloadBitmapFromUrl(url)
    } else {
        null
    }
    
    // Restore the saved mask onto the doodle view
    if (bitmap != null) {
        component.doodleView.setOriginMask(bitmap)
        // Content state is read back from the view after loading, so it reflects what the view
        // actually holds.
        component.configBuilder.disabledLive.setValue(component.doodleView.hasContent())
    }
}
