/*
 * Reports "THUMBNAIL_SWIPE" to the feed page each time the user starts dragging the thumbnail
 * RecyclerView.
 */
package app.feed.ui

import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage

class ThumbnailScrollListener(
    private val pageComponents: DalriNorFeedPage<DetailFeedPageViewModel>
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Settling and idle states send nothing, so one drag gesture gives one report.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            pageComponents.doElementShowReport("THUMBNAIL_SWIPE")
        }
    }
}
