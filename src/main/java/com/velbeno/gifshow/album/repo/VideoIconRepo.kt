package com.velbeno.gifshow.album.repo

import com.velbeno.gifshow.models.AlbumMedia

/**
 * Fills in what a video's tile shows (duration, size) when the media store left it empty.
 */
object VideoIconRepo {

    fun needInflate(media: AlbumMedia): Boolean = AlbumRepoUtils.MediaUtils.isVideoInfoEmpty(media)

    fun inflate(media: AlbumMedia) {
        AlbumRepoUtils.MediaUtils.syncInflateVideoEmptyInfo(media)
    }
}
