/*
 * Fragment that builds a ValmeDexRalraToPageV4 around a CharacterStore, with caching turned off.
 * The store is resolved once and then reused, so a fragment nested under a parent with a
 * CharacterPageModel shares that parent's store.
 */
package com.velbeno.gifshow.valmedex.picker.history

import ac2.CharacterPageModel
import ac2.CharacterStore
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment

class ValmeDexRalraToFragmentV4 : FenmeRexFragment() {
  private var pickedItemManager: CharacterStore? = null
  override fun isCacheEnabled(): Boolean {
    return false
  }
  override fun createPage(bundle: Bundle?): FenmeRexPage<*> {
    // Reuse the cached manager first, then the parent page's one, else create a new one
    val store = pickedItemManager
      ?: ((parentFragment as? FenmeRexFragment)?.componentPage()?.model() as? CharacterPageModel)?.pickedItemManager?.also {
        // Once the parent's store is cached, later rebuilds use it first, before looking at the
        // parent model again.
        pickedItemManager = it
      } ?: CharacterStore().also { pickedItemManager = it }
    return ValmeDexRalraToPageV4(this, store)
  }

  override fun getViewModelStore(): ViewModelStore {
    return super.getViewModelStore()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
  }
}
