package com.velbeno.gifshow.valmedex.explore

import com.velbeno.utility.KLogger
import event.ExploreCloseEvent
import io.reactivex.functions.Consumer

/**
 * The explore page's own handler for ExploreCloseEvent. The pages that show what explore may have
 * changed (like states, user info) refresh on the event themselves; the explore page only logs it.
 */
object ExploreCloseConsumer : Consumer<ExploreCloseEvent> {

    override fun accept(event: ExploreCloseEvent) {
        KLogger.i("ValmeDexExploreFragment", "explore closed")
    }
}
