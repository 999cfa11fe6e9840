/*
 * Observes a width/height pair and, when both values are positive, sets the video view's
 * constraint dimension ratio to "width:height" so the preview follows that aspect.
 */
package app.clip.sprite

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.kwai.robust.PatchProxy

class SizeLabelObserver<T>(
    val host: VideoPreviewComponent,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val pair = value as Pair<*, *>
        if (com.kwai.robust.PatchProxy.applyVoidOneRefs(
                pair, this, SizeLabelObserver::class.java, "1"
            )) return
        val width = (pair.first as Number).toInt()
        val height = (pair.second as Number).toInt()
        // For example, a 1920 by 1080 pair gives the ratio "1920:1080". A zero or negative side
        // leaves the layout as it is.
        if (width > 0 && height > 0) {
            host.videoView.layoutParams = (host.videoView.layoutParams as ConstraintLayout.LayoutParams)
                .apply { dimensionRatio = "${width}:${height}" }
        }
    }
}
