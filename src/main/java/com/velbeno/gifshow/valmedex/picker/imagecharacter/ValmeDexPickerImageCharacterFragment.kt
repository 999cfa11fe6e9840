/*
 * Hosts a CharacterPage inside a picker and hands it a selection store, preferring the parent
 * picker page's store so both pages share picked items.
 */
package com.velbeno.gifshow.valmedex.picker.imagecharacter

import android.os.Bundle
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import characterpage.CharacterPage
import valmedex.picker.PickedItemManager
import valmedex.picker.PickerPageModel

class ValmeDexPickerImageCharacterFragment : FenmeRexFragment() {

    private var store: PickedItemManager? = null

    /**
     * The store is looked up in this order: the cached value, then the parent's PickerPageModel
     * selectionModel, then a new manager. The first hit is cached.
     */
    override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
        // Reuse the parent page's store when available, otherwise create a new one
        val contentStore = store ?: (parentFragment as? FenmeRexFragment)?.getPage()
            ?.model()
            ?.let { (it as? PickerPageModel)?.selectionModel }
            ?.also { store = it }
            ?: PickedItemManager().also {
                store = it
            }
        return CharacterPage(this, contentStore)
    }

    /**
     * Back presses are never consumed here.
     */
    override fun handleBackPressed() = false
}
