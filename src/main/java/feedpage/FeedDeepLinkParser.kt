package feedpage

import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType

/**
 * Feed sources whose host activity's intent data is not a link to one item: the explore tabs sit
 * inside the home activity, so its launch link is not theirs to open.
 */
object FeedDeepLinkParser {
    val excludedFromTypes: Set<String> = setOf(
        ValmeDexFeedTrackType.EXPLORE_FOLLOW.value,
        ValmeDexFeedTrackType.EXPLORE_RECO.value,
        ValmeDexFeedTrackType.EXPLORE_MATERIAL.value,
        ValmeDexFeedTrackType.EXPLORE_SKIT.value
    )
}
