/*
 * Switches the explore pager to the tab named by a PublishEvent, jumping without animation.
 */
package com.velbeno.gifshow.valmedex.explore

import event.PublishEvent
import io.reactivex.functions.Consumer

class PageSelectConsumer(private val fragment: ValmeDexExploreFragment) : Consumer<Any> {

    override fun accept(data: Any) {
        // The cast assumes only PublishEvent reaches this consumer; any other type throws
        // ClassCastException.
        fragment.viewPager.setCurrentItem((data as PublishEvent).pageType.value, false)
    }

}
