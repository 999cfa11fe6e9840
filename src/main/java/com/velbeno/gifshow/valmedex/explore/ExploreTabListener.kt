package com.velbeno.gifshow.valmedex.explore

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel

/**
 * The title's tab tap: the pager moves to the tapped tab's position.
 */
class ExploreTabListener(private val fragment: ValmeDexExploreFragment) : FenmeRexModel.Consumer<Int> {

    override fun accept(position: Int) {
        fragment.viewPager.setCurrentItem(position)
    }
}
