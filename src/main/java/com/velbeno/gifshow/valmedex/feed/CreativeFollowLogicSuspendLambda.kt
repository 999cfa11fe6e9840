/*
 * Opens the publish copy dialog for a feed item. A null item or null fields become empty strings,
 * and nothing happens while the page has no activity.
 */
package com.velbeno.gifshow.valmedex.feed

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import app.valmedex.publish2.PublishHelper

suspend fun ValmeDexHomeFeedFragment.Page<Any>.creativeFollowLogic(
    sData: ValmeDexSkitWorkMixData?
) {
    activity()?.let { activity ->
        val creativeType = sData?.creativeType.orEmpty()
        val creativeId = sData?.creativeId.orEmpty()
        val cover = sData?.coverUrl() ?: ""

        PublishHelper.showCopyDialog(
            creativeType,
            creativeId,
            activity,
            cover
        )
    }
}
