package com.velbeno.gifshow.valmedex.explore

import event.PublishEvent
import rxfunction.RxConsumer

class PageSelectConsumer(private val fragment: ValmeDexExploreFragment) : RxConsumer<Any> {

    override fun accept(data: Any) {
        // The event's pageType value is used directly as the pager position, with no animation.
        // Data that is not a PublishEvent throws.
        fragment.viewPager.setCurrentItem((data as PublishEvent).pageType.value, false)
    }

}
