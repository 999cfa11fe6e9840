/*
 * Forwards album media events to an AlbumFragment: selection lists come from its viewModel, and
 * mode changes call the fragment's enter or exit methods. With no viewModel, getMediaList returns
 * an empty list and add or remove does nothing.
 */
package com.velbeno.gifshow.album.home

import app.media.AlbumItem
import listener.AlbumMediaListener

class AlbumMediaCallback(private val fragment: AlbumFragment) :
    AlbumMediaListener {

    override fun getMediaList(): List<AlbumItem> {
        return fragment.viewModel?.getSelectedList()
            ?: emptyList()
    }

    override fun onSelectionModeChanged(isSelecting: Boolean) {
        if (isSelecting) {
            fragment.enterSelectionMode()
        } else {
            fragment.exitSelectionMode()
        }
    }

    override fun onMediaAdded(item: AlbumItem) {
        fragment.viewModel?.toggleSelect(item)
    }

    override fun onMediaRemoved(item: AlbumItem) {
        fragment.viewModel?.let { viewModel ->
            item.setSelected(false)
            viewModel.toggleSelect(item)
        }
    }
}
