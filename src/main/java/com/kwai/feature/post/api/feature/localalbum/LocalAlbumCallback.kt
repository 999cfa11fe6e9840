package com.kwai.feature.post.api.feature.localalbum

/**
 * A callback for the local album module
 */
interface LocalAlbumCallback {

    /**
     * Hooks default to no-ops, so implementations override only what they need.
     */
    fun onShow() {}

    fun onHide() {}

    /**
     * Returns true unless an implementation overrides it.
     */
    fun isAllowed(): Boolean = true
}
