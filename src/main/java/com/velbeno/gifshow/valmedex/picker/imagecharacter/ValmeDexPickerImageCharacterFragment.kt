package com.velbeno.gifshow.valmedex.picker.imagecharacter

import android.os.Bundle
import characterstore.CharacterPageModel
import characterstore.CharacterStore
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import characterpage.CharacterPage

class ValmeDexPickerImageCharacterFragment : FenmeRexFragment() {

    /**
     * Cached after the first createPage, so recreating the page keeps the same store.
     */
    private var store: CharacterStore? = null

    override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
        // Reuse the parent page's store when available, otherwise create a new one
        val contentStore = store ?: (parentFragment as? FenmeRexFragment)?.page()
            ?.model()
            ?.let { (it as? CharacterPageModel)?.characterStore()}
            ?.also { store = it }
            ?: CharacterStore().also {
                // The fallback store is cached too, so later calls keep it even if a parent store
                // appears.
                store = it
            }
        return CharacterPage(this, contentStore)
    }

    override fun isFullScreenPage() = false
}
