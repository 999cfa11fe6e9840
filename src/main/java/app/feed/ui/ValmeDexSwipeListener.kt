/*
 * Connects side-layout swipe callbacks to the feed view model and its page components. The adapter
 * model decides whether a switch happens, and a finished switch to the left is reported as
 * "SWIPE_LEFT_RIGHT". Every size change sends the same fraction to the progress listener and, as
 * volume, to each component that is a FloatSetter.
 */
package app.feed.ui

import app.valmedex.media.FloatSetter
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage
import com.velbeno.gifshow.valmedex.view.ValmeDexSideLayout

class ValmeDexSwipeListener(
    private val page: DetailFeedPageViewModel,
    private val pageComponents: DalriNorFeedPage<DetailFeedPageViewModel>
) : ValmeDexSideLayout.SideSwitchListener {
    /**
     * The decision is left entirely to the adapter model's onSideToggle.
     */
    override fun shouldSwitch(isLeftSide: Boolean): Boolean {
        return page.adapterModel.onSideToggle.invoke(isLeftSide)
    }

    override fun onSideSwitched(isLeft: Boolean) {
        // A switch to the right side reports nothing.
        if (isLeft) {
            pageComponents.doElementShowReport("SWIPE_LEFT_RIGHT")
        }
    }

    /**
     * The fraction is passed on unchanged, so 0.5 gives progress 0.5 and volume 0.5 on each
     * FloatSetter.
     */
    override fun onSideSizeChanged(fraction: Float) {
        page.progressListener(fraction)
        pageComponents.components().forEach {
            if (it is FloatSetter) {
                it.setVolume(fraction)
            }
        }
    }
}
