/*
 * Callback that takes two flags. It reports loading to mainEventListener only when
 * preSelectedDataCount is positive, and copies the viewModel's selected items into the selected
 * panel when asked. It then always refreshes the selection UI.
 */
package com.velbeno.gifshow.album.home

import kotlin.jvm.internal.Ref

class PreSelectedUpdater(
    private val preSelectedDataCount: Ref.IntRef,
    private val fragment: AlbumFragment
) : Function2<Boolean, Boolean, Unit> {

    override fun invoke(isLoadingPreselectedData: Boolean, shouldUpdateSelectedItems: Boolean) {
        if (preSelectedDataCount.element > 0) {
            fragment.mainEventListener?.onRefreshChanged(isLoadingPreselectedData)
        }
        if (shouldUpdateSelectedItems) {
            fragment.viewModel?.getSelectedItems()?.let { selectedList ->
                fragment.getSelectedPanel()?.setItems(selectedList)
            }
        }
        fragment.updateSelectionUi()
    }
}
