/*
 * Applies each preview state to TemplatePreviewComponent's views; a null state is ignored. State 0
 * shows the cover with the mask and loading text and restarts a ProgressTicker on the component's
 * handler. Any other state sizes the container and shows playUrl as a video or an image, depending
 * on mediaType.
 */
package valmedex.template2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.insets.ImageViewUtilsKt
import java.util.Locale

class TemplateStateObserver<T>(
    private val component: TemplatePreviewComponent,
) : Observer<Int?> {
    override fun onChanged(state: Int?) {
        state ?: return
        component.run {
            // Pausing first means an earlier video does not keep playing under the loading mask or
            // behind a new result.
            displayVideo.pausePlayback()

            if (state == 0) {
                applyContainerRatio(getModel())
                displayMask.visibility = View.VISIBLE
                loadingText.visibility = View.VISIBLE
                displayVideo.visibility = View.GONE
                displayImg.visibility = View.VISIBLE
                ImageViewUtilsKt.loadImageSized(displayImg, coverUrl, 0, 0)
                // Removes the previous ticker so two tickers are not posted side by side.
                hideTimeoutTask?.let { handler.removeCallbacks(it) }
                val startTime = System.currentTimeMillis()
                // The ticker gets a deadline ten seconds (10,000 ms) after startTime. It is posted
                // at once and stored so the next loading state can cancel it.
                hideTimeoutTask = ProgressTicker(startTime + 1000 * 10, this@TemplateStateObserver.component, startTime).also {
                    handler.post(it)
                }
            } else {
                // With autoFit the work item's resource sets the ratio. Otherwise the container
                // starts full-size and is fitted to model.size if present. Example: a 1000x1000
                // container with size [720, 1280] (ratio 0.5625) becomes 562x1000.
                if (getModel().autoFit) {
                    applyContainerRatio(getModel())
                } else {
                    val lp = imageVideoContainer.layoutParams as ConstraintLayout.LayoutParams
                    lp.width = containerWidth
                    lp.height = containerHeight
                    getModel().size?.let { size ->
                        val resourceRatio = size[0].toFloat() / size[1]
                        val containerRatio = containerWidth.toFloat() / containerHeight
                        if (resourceRatio < containerRatio) {
                            //wrap height
                            lp.height = containerHeight
                            lp.width = (containerHeight * resourceRatio).toInt()
                        } else {
                            lp.width = containerWidth
                            lp.height = (containerWidth / resourceRatio).toInt()
                        }
                    }
                    imageVideoContainer.layoutParams = lp
                }
                displayMask.visibility = View.GONE
                loadingText.visibility = View.GONE
                if (getModel().mediaType.lowercase(Locale.ROOT) == "video") {
                    displayImg.visibility = View.GONE
                    // The video stays hidden here; the component's first-frame listener reveals
                    // it.
                    displayVideo.visibility = View.GONE
                    displayVideo.setVideoUrl("", getModel().playUrl)
                    displayVideo.startPlayback()
                    isVideoPlaying = true
                } else {
                    // Clearing the flag stops onResume from restarting the paused player while an
                    // image is shown.
                    isVideoPlaying = false
                    displayVideo.visibility = View.GONE
                    displayImg.visibility = View.VISIBLE
                    displayImg.bindUrl(getModel().playUrl)
                }
            }
        }
    }
}
