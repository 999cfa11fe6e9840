package exploredata

import android.view.View
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment
import io.reactivex.functions.Consumer
import valmedex.model.FollowHasNewWrapper

/**
 * Hides the badge on the Follow tab once the server has marked follow updates as seen. Only
 * status 200 counts; any other response changes nothing.
 */
class FeedRefreshConsumer(private val fragment: ValmeDexExploreFragment) : Consumer<FollowHasNewWrapper> {

    override fun accept(data: FollowHasNewWrapper) {
        if (data.status != 200) {
            return
        }
        fragment.tabLayout.getTabAt(ValmeDexExploreFragment.PageType.FOLLOW.value)?.customView
            ?.findViewById<View>(R.id.explore_tab_badge)
            ?.visibility = View.INVISIBLE
    }
}
