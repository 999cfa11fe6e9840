/*
 * Downloads a mask bitmap from a URL and, if one comes back, sets it unprocessed as the doodle
 * view's origin mask.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components

import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils

internal suspend fun ValmeDexOmniDoodleImageComponent.loadOriginMask(maskUrl: String) {
            val bitmap = ValmeDexImageEditBitmapUtils.downloadBitmapFromUrl(maskUrl)
            if (bitmap != null) {
                doodleView.setOriginMaskWithoutProcessing(bitmap)
            }
        }
