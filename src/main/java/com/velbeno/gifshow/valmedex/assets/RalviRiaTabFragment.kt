package com.velbeno.gifshow.valmedex.assets

import android.os.Bundle
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import app.fragment2.Scrollable

class RalviRiaTabFragment : FenmeRexFragment(), Scrollable {
    override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
        return RalviRiaTabPage(this, RalviRiaViewModel::class.java)
    }

    override fun isTabPage(): Boolean = true

    // Back presses are not consumed here; the page's tabs get them through handleBackEvent.
    override fun handleBackPressed(): Boolean = false

    override fun scrollToTop() {
        // This cast only holds because createPage always builds a RalviRiaTabPage. Any other
        // page type throws ClassCastException.
        val activeComponent = getPage() as RalviRiaTabPage<*>
        activeComponent.scrollToTop()
    }

    companion object
}
