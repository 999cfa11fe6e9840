/*
 * Loads a model's image and mask resource into the holder's image view through MaskApplier.
 */
package com.velbeno.gifshow.valmedex.uicomponent

import app.valmedex.imageedit.MaskApplier

/**
 * As a suspend function, this must be called from a coroutine or another suspend function.
 */
internal suspend fun ValmeDexHorizontalImageList.HorizontalImageViewHolder.bindImage(
    model: ValmeDexHorizontalImageList.ImageModel
) {
    MaskApplier.applyMask(
        imageView,
        model.imageUrl(),
        model.maskRes()
    )
}
