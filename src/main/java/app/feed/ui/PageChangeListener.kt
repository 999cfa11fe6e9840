/*
 * Reports a "SWITCH_ASSETS" element-show event to the feed page each time the user starts dragging
 * the ViewPager2; selections and scroll offsets are not reported.
 */
package app.feed.ui

import androidx.viewpager2.widget.ViewPager2
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage

class PageChangeListener(
    private val pageComponents: DalriNorFeedPage<DetailFeedPageViewModel>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(value: Int) {
        // Only SCROLL_STATE_DRAGGING (1) is reported; every other state is ignored.
        if (value == 1) {
            pageComponents.doElementShowReport("SWITCH_ASSETS")
        }
    }
}
