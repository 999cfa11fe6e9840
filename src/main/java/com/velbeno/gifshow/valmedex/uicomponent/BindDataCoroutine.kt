/*
 * Suspending extension that shows an image model in a horizontal list holder by passing its
 * imageUrl and maskId to applyMask on the holder's image view.
 */
package com.velbeno.gifshow.valmedex.uicomponent

import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList.HorizontalImageViewHolder
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList.ImageModel
import imageload.applyMask

/**
 * 在协程中将图片加载到 holder 的图片控件上
 */
suspend fun ImageModel.bindDataCoroutine(holder: HorizontalImageViewHolder) {
    holder.imageView.applyMask(imageUrl, maskId)
}
