package com.velbeno.gifshow.valmedex.picker.timbremagazinev4

import android.os.Bundle
import character.CharacterPageModel
import character.CharacterStore
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import magazine.TimbreMagazineV4Page

class ValmeDexPickerTimbreMagazineV4Fragment : FenmeRexFragment() {
    override fun isFlagEnabled(): Boolean = false

    override fun createComponentPage(bundle: Bundle?): FenmeRexPage<*> {
        return TimbreMagazineV4Page(this, createComponentState())
    }

    private var componentState: CharacterStore? = null

    // Reuses the store of the parent page when there is one, otherwise creates a new store.
    private fun createComponentState(): CharacterStore {
        // Later calls return the cached store, so every page created by this fragment shares one
        // store instance.
        componentState?.let { return it }
        val parentPage = (parentFragment as? FenmeRexFragment)
            ?.getComponentPage()
            ?.model() as? CharacterPageModel
        // A new store is used when the parent is not a FenmeRexFragment or its page model is
        // not a CharacterPageModel.
        val state = parentPage?.getCharacterStore() ?: CharacterStore()

        componentState = state
        return state
    }

}
