package exploredata

import android.view.View
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment
import io.reactivex.functions.Consumer
import storage.KeyValueStore
import valmedex.model.FollowHasNewWrapper

/**
 * Shows or hides the badge on the Follow tab from a has-new response, then records when the check
 * last succeeded. Only status 200 counts; any other response changes nothing.
 */
class InviteStatusConsumer(private val fragment: ValmeDexExploreFragment) : Consumer<FollowHasNewWrapper> {

    override fun accept(data: FollowHasNewWrapper) {
        if (data.status != 200) {
            return
        }
        fragment.tabLayout.getTabAt(ValmeDexExploreFragment.PageType.FOLLOW.value)?.customView
            ?.findViewById<View>(R.id.explore_tab_badge)
            ?.visibility = if (data.data == true) View.VISIBLE else View.INVISIBLE
        KeyValueStore.putLong("SP_FOLLOW_DOT_TIME_KEY", System.currentTimeMillis())
    }
}
