package com.velbeno.gifshow.valmedex.search.result

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel

/**
 * Keeps the list enabled only between onResume and onPause of the observed owner.
 */
class PageLifecycleObserver(private val model: ValmeDexHomeListViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        model.recycleViewModel.setEnabled(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        model.recycleViewModel.setEnabled(false)
    }
}
