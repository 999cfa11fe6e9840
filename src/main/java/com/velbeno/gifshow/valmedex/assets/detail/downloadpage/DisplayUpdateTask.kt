/*
 * Refreshes a download-page preview for one template resource. It fits the display container to
 * the resource's aspect ratio inside the model's size and sets the corner radius. It then shows a
 * downloaded still image with a progress ticker, a streaming video, or a progressive image. It
 * reads and writes the view and state fields of the DownloadTemplateComponent it is given,
 * including playing and pendingTask, and posts follow-up runnables to the page's handler and
 * container. Whenever a PatchProxy call returns true, its guarded block is skipped, and the run
 * ends early at the first and last checks. The watermark is decided last, from mode, VIP state and
 * the model's loaded flag.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent.TemplateComponentModel
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent.TemplateResource
import app.insets.ImageViewUtilsKt
import downloadtasks.ProgressTicker
import downloadtasks.WaterMarkSizeTask
import app.bramevio.ValmeDexUserCenter
import util.DimensionUtils
import java.util.Locale

class DisplayUpdateTask(
    val page: DownloadTemplateComponent,
    val item: TemplateResource,
    val mode: Int?
) : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, DisplayUpdateTask::class.java, "1")) {
            return
        }
        // When this check returns true, all preview updates are skipped but the watermark step
        // below still runs.
        if (!PatchProxy.applyVoidOneRefs(item, page, DownloadTemplateComponent::class.java, "2")) {
            if (!PatchProxy.applyVoidOneRefs(
                    item.resourceSize, page, DownloadTemplateComponent::class.java, "4"
                )
            ) {
                // The container defaults to the model's full size, and the two-entry resource size
                // narrows one side to keep the aspect ratio.
                val lp = page.displayContainer.layoutParams as ConstraintLayout.LayoutParams
                val width = (page.viewModel as TemplateComponentModel).size[0]
                val height = (page.viewModel as TemplateComponentModel).size[1]

                lp.width = width
                lp.height = height
                if (item.resourceSize.size == 2) {
                    val ratio = item.resourceSize[0].toFloat() / item.resourceSize[1].toFloat()
                    // With a 1000x500 container and a 1920x1080 resource, ratio 1.778 is below
                    // 2.0, so height stays 500 and width becomes 888; a wider resource would keep
                    // width 1000 and shrink height instead.
                    if (ratio < width / height.toFloat()) {
                        lp.height = height
                        lp.width = (height.toFloat() * ratio).toInt()
                    } else {
                        lp.width = width
                        lp.height = (width / ratio).toInt()
                    }
                }

                page.displayContainer.layoutParams = lp
            }

            if (!PatchProxy.applyVoid(page, DownloadTemplateComponent::class.java, "3")) {
                // Rounded 8dp corners apply only once the model is loaded, and square corners
                // apply otherwise.
                if ((page.viewModel as TemplateComponentModel).loaded) {
                    page.displayContainer.setRadius(DimensionUtils.dpToPx(page.context(), 8f).toFloat())
                } else {
                    page.displayContainer.setRadius(0f)
                }
            }

            if (item.downloaded) {
                page.maskImage.visibility = View.VISIBLE
                page.loadingText.visibility = View.VISIBLE
            } else {
                page.maskImage.visibility = View.GONE
                page.loadingText.visibility = View.GONE
            }

            // Reset here so that only the video branch leaves playing set to true.
            page.playing = false
            if (item.downloaded) {
                page.displayVideo.pausePlayback()
                page.displayVideo.visibility = View.GONE
                page.displayImage.visibility = View.VISIBLE
                ImageViewUtilsKt.loadResizedImage(page.displayImage, item.resourceUrl, 0, 0)
                if (!PatchProxy.applyVoid(page, DownloadTemplateComponent::class.java, "5")) {
                    // Any earlier ticker is removed first, so that only one ticker is queued on
                    // the handler.
                    page.pendingTask?.let {
                        page.handler.removeCallbacks(it)
                    }
                    val startTick: Long = System.currentTimeMillis()
                    // The ticker gets an end time 10000 ms after its start.
                    page.pendingTask = ProgressTicker(startTick + 10000, page, startTick)
                    page.handler.post(page.pendingTask!!)
                }
            } else {
                // The type check ignores case, so "Video" and "VIDEO" also take the playback path.
                if (item.resourceType.lowercase(Locale.ROOT) == "video") {
                    page.displayImage.visibility = View.GONE
                    page.displayVideo.visibility = View.GONE
                    page.displayVideo.setVideoUrl("", item.resourceUrl)
                    page.displayVideo.startPlayback()
                    page.playing = true
                } else {
                    page.displayVideo.visibility = View.GONE
                    page.displayImage.visibility = View.VISIBLE
                    ImageViewUtilsKt.loadProgressiveImage(
                        page.displayImage,
                        item.resourceUrl,
                        1440,
                        480,
                        item.resourceSize[0]
                    )
                }
            }
        }

        // A null mode or any value other than 1 means no watermark.
        val showWatermark = this.mode == 1
        val loaded = (page.viewModel as TemplateComponentModel).loaded
        if (PatchProxy.applyVoidBooleanBoolean(DownloadTemplateComponent::class.java, "7",
                page, showWatermark, loaded)) {
            return
        }

        // A watermark needs mode 1 and also either an active VIP or a loaded model. Every other
        // case falls through to hiding it.
        if (ValmeDexUserCenter.INSTANCE.isVipActive() || loaded) {
            if (showWatermark) {
                page.watermarkImage.visibility = View.VISIBLE
                val width: Int = (page.viewModel as TemplateComponentModel).size[0]
                val height: Int = (page.viewModel as TemplateComponentModel).size[1]
                // Sizing is posted to the container's queue, so it runs after this task returns,
                // and it uses the model's size rather than the fitted size above.
                page.displayContainer.post(WaterMarkSizeTask(page, width, height))
                return
            }
        }

        page.watermarkImage.visibility = View.GONE
    }
}
