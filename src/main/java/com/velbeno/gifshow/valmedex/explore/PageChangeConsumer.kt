package com.velbeno.gifshow.valmedex.explore

import exploreevent.PageChangeEvent
import io.reactivex.functions.Consumer

/**
 * Shows the tab the event names, without animation; the pager listener then selects its tab.
 */
class PageChangeConsumer(private val fragment: ValmeDexExploreFragment) : Consumer<PageChangeEvent> {

    override fun accept(event: PageChangeEvent) {
        fragment.viewPager.setCurrentItem(event.pageType.value, false)
    }
}
