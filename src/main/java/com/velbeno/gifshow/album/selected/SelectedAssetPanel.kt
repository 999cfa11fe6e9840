package com.velbeno.gifshow.album.selected

/**
 * The album page's panel listing the picked items. It may be opened over the whole screen;
 * isFullScreen tells whether it is.
 */
class SelectedAssetPanel {

    var isFullScreen: Boolean = false

    /** Whether picks may be made through the panel now (the current tab's media can be picked). */
    var isEnabled: Boolean = true
}
