package app.feed.ui

import androidx.viewpager2.widget.ViewPager2
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorFeedPage

class PageChangeListener(
    private val pageComponents: DalriNorFeedPage<DetailFeedPageViewModel>
) : ViewPager2.OnPageChangeCallback() {
    override fun a(value: Int) {
        // Only a value of 1 is reported; every other value is ignored.
        if (value == 1) {
            pageComponents.doElementShowReport("SWITCH_ASSETS")
        }
    }
}
