package com.kwai.feature.post.api.feature.localalbum

/**
 * Do nothing
 */
class NoOpLocalAlbumCallback : LocalAlbumCallback
