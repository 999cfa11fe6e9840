package com.velbeno.gifshow.valmedex.explore

import app.valmedex.explore.EmptyFinishListener
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel

/**
 * The title's tab reselect: the tab already shown reloads its feed.
 */
class ExploreTabCallback(private val fragment: ValmeDexExploreFragment) : FenmeRexModel.Callback<Int> {

    override fun onCallback(position: Int) {
        fragment.getTabFragment(position)?.refresh(EmptyFinishListener.INSTANCE)
    }
}
