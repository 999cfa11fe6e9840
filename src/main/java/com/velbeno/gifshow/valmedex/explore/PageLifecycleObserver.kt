/*
 * Runs on each resume of the explore page: shows the page if the fragment is visible, then, unless
 * the follow tab is current, checks at most once a day whether there are new followed creatives.
 * The check reads a stored timestamp, asks the server on a background scheduler, maps the response
 * with ResponseMapper and hands the result to InviteStatusConsumer on the main thread.
 */
package com.velbeno.gifshow.valmedex.explore

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.valmedex.ValmeDexApiFactory
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import exploredata.InviteStatusConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import storage.KeyValueStore
import network.ResponseMapper
import schedulers.AppSchedulers

class PageLifecycleObserver(
    private val fragment: ValmeDexExploreFragment,
    private val page: FenmeRexPage<*>
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        if (fragment.isVisible) {
            page.doPageShow()
        }

        // While the follow tab is current, the daily new-content check is skipped entirely.
        if (fragment.currentTabIndex == ValmeDexExploreFragment.PageType.FOLLOW.value) {
            return
        }

        // The default of 0 means a missing timestamp always counts as more than a day ago, so the
        // request is made.
        val lastCheckTime =
            KeyValueStore.getLong("SP_FOLLOW_DOT_TIME_KEY", 0L)

        // 距上次检查不足一天时不再请求
        if (System.currentTimeMillis() - lastCheckTime <= 86400000L) {
            return
        }

        ValmeDexApiFactory.getService().hasNewFollowedCreatives()
            .subscribeOn(AppSchedulers.background())
            .map(ResponseMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InviteStatusConsumer(fragment))
    }

}
