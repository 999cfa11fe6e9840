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

    // Back goes to the page (FenmeRexFragment's handleBackEvent, the base's form of this method):
    // the selected tab takes it first, e.g. to leave selecting.
    override fun handleBackPressed(): Boolean = handleBackEvent()

    override fun scrollToTop() {
        // This cast only holds because createPage always builds a RalviRiaTabPage. Any other
        // page type throws ClassCastException.
        val activeComponent = getPage() as RalviRiaTabPage<*>
        activeComponent.scrollToTop()
    }

    companion object
}
