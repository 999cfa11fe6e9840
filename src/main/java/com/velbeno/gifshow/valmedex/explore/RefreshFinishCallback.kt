/*
 * One callback is made per tab on pull-to-refresh; only the callback for the tab shown now stops
 * the spinner, so background tabs finishing never hide it.
 */
package com.velbeno.gifshow.valmedex.explore

import com.kwai.library.widget.refresh.KwaiRefreshLayout
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment

class RefreshFinishCallback(
    private val index: Int,
    private val fragment: ValmeDexExploreFragment,
    private val refreshLayout: KwaiRefreshLayout
) : ValmeDexBaseFragment.FinishCallback {
    override fun onFinish() {
        if (index == fragment.currentTabIndex) {
            refreshLayout.setRefreshing(false)
        }
    }

}
