package com.velbeno.gifshow.valmedex.picker.timbremagazinev4

import android.os.Bundle
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import magazine.TimbreMagazineV4Page
import valmedex.picker.PickedItemManager
import valmedex.picker.PickerPageModel

class ValmeDexPickerTimbreMagazineV4Fragment : FenmeRexFragment() {
    override fun handleBackPressed(): Boolean = false

    override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
        return TimbreMagazineV4Page(this, createComponentState())
    }

    private var componentState: PickedItemManager? = null

    // Reuses the store of the parent page when there is one, otherwise creates a new store.
    private fun createComponentState(): PickedItemManager {
        // Later calls return the cached store, so every page created by this fragment shares one
        // store instance.
        componentState?.let { return it }
        val parentPage = (parentFragment as? FenmeRexFragment)
            ?.getPage()
            ?.model() as? PickerPageModel
        // A new store is used when the parent is not a FenmeRexFragment or its page model is
        // not a PickerPageModel.
        val state = parentPage?.selectionModel ?: PickedItemManager()

        componentState = state
        return state
    }

}
