/*
 * Sets up the extend-image editor. The zoom layout takes the task resource's aspect ratio, and the
 * image's own size is read from its url and stored on the component. Two chained posts to the
 * layout's queue then resize and show the image, and after that apply bounds parsed from the ratio
 * string. If the size cannot be read, nothing is posted and the container's visibility stays as it
 * was.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component

import android.view.View
import com.velbeno.gifshow.valmedex.view.test.BoundedZoomDragLayout
import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils

object ExtendImageRatioCoroutine {

    suspend fun extendRatio(
        data: ValmeDexExtendImageEditComponent.ExtendImageEditModel,
        component: ValmeDexExtendImageEditComponent,
        extendRatio: String,
    ) {
        // A missing task or resource falls back to 1. With both missing the layout ratio becomes
        // 1.0, and for a 1080 by 1920 resource it is 0.5625.
        val width = data.task?.resource?.width ?: 1
        val height = data.task?.resource?.height ?: 1
        component.zoomDragLayout.setAspectRatio(width.toFloat() / height.toFloat())
        val size = ValmeDexImageEditBitmapUtils.getImageSizeFromUrl(component.imageUrl)
        size?.run {
            component.width = first
            component.height = second
            component.zoomDragLayout.post(ExtendImageShowRunnable(component, extendRatio))
        }
    }


    private class ExtendImageShowRunnable(
        val component: ValmeDexExtendImageEditComponent,
        private val extendRatio: String,
    ) : Runnable {
        override fun run() {
            component.updateImageSize()
            component.imageContainer.visibility = View.VISIBLE
            // The bounds go into a separate, later message on the layout's queue, so setBounds
            // runs only after updateImageSize and the visibility change have been handled.
            component.zoomDragLayout.post(ExtendImageRectRunnable(component, extendRatio))
        }

        private class ExtendImageRectRunnable(
            val component: ValmeDexExtendImageEditComponent,
            private val extendRatio: String,
        ) : Runnable {
            override fun run() {
                // extendRatio is four comma separated floats; anything else falls back to default bounds
                val parts = extendRatio.split(",")
                val bounds = if (parts.size >= 4) {
                    try {
                        val first = parts[0].toFloat()
                        val second = parts[1].toFloat()
                        val third = parts[2].toFloat()
                        val fourth = parts[3].toFloat()
                        // The parts are reordered, not passed in order: "0.1,0.2,0.3,0.4" gives
                        // Bounds(0.3, 0.1, 0.4, 0.2). Parts after the fourth are ignored, and any
                        // part that fails toFloat selects the default Bounds.
                        BoundedZoomDragLayout.Bounds(third, first, fourth, second)
                    } catch (e: Exception) {
                        BoundedZoomDragLayout.Bounds()
                    }
                } else {
                    BoundedZoomDragLayout.Bounds()
                }
                component.zoomDragLayout.setBounds(bounds)
            }
        }
    }
}
