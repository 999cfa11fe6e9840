/*
 * Requests a home feed refresh by posting a Refresh event.
 */
package com.velbeno.gifshow.valmedex.home.list

import com.velbeno.gifshow.valmedex.feed.ValmeDexFeedWorkEvent.FeedWorkEventType

fun refreshFeed(viewModel: ValmeDexHomeListViewModel) {
    viewModel.postEvent(FeedWorkEventType.Refresh)
}
