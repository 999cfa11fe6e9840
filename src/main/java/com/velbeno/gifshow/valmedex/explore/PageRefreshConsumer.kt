package com.velbeno.gifshow.valmedex.explore

import app.valmedex.explore.EmptyFinishListener
import exploreevent.PageRefreshEvent
import io.reactivex.functions.Consumer

/**
 * Reloads the tab the event names. Nothing happens before the pager has added that tab.
 */
class PageRefreshConsumer(private val fragment: ValmeDexExploreFragment) : Consumer<PageRefreshEvent> {

    override fun accept(event: PageRefreshEvent) {
        fragment.getTabFragment(event.pageType.value)?.refresh(EmptyFinishListener.INSTANCE)
    }
}
