/*
 * Supplies a LocalAlbumCallback, defaulting to the no-op implementation.
 */
package com.kwai.feature.post.api.feature.localalbum

interface LocalAlbumCallbackProvider {
    fun createCallback(): LocalAlbumCallback = NoOpLocalAlbumCallback()
}
