package com.velbeno.gifshow.album.selected

import app.media.AlbumItem

/**
 * The album page's panel listing the picked items. It may be opened over the whole screen;
 * isFullScreen tells whether it is.
 */
class SelectedAssetPanel {

    var isFullScreen: Boolean = false

    /** Whether picks may be made through the panel now (the current tab's media can be picked). */
    var isEnabled: Boolean = true

    /** The picked items the panel lists. */
    private var items: List<AlbumItem> = emptyList()

    fun setItems(items: List<AlbumItem>) {
        this.items = items
    }
}
