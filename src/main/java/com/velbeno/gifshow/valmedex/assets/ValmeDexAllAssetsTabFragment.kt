package com.velbeno.gifshow.valmedex.assets

import android.os.Bundle
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import tab.TabRefreshable
import viewmodel.AssetsViewModel

/**
 * Refreshing is always allowed here; the real work is handed to whichever child tab is selected,
 * if that tab implements TabRefreshable.
 */
internal class ValmeDexAllAssetsTabFragment : FenmeRexFragment(), TabRefreshable {

    override fun createPage(arguments: Bundle?): FenmeRexPage<*> {
        return ValmeDexAllAssetsTabPage(this, AssetsViewModel::class.java)
    }

    // Back presses are not consumed here; the selected tab gets them through handleBackEvent.
    override fun handleBackPressed(): Boolean = false

    override fun isAllowRefresh(): Boolean = true

    override fun refreshCurrentTab() {
        val page = getPage()
        if (page is ValmeDexAllAssetsTabPage<*>) {
            // Forward the refresh to the fragment of the currently selected tab
            val state = (page.model() as AssetsViewModel).tabConfig().getUiData()
            // Assumes selectedIndex points inside tabs; an out-of-range index throws instead of
            // skipping the refresh.
            val fragment = state.items[state.selectedIndex].fragment
            if (fragment is TabRefreshable) {
                fragment.refreshCurrentTab()
            }
        }
    }
}
