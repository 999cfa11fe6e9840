package app.album.media

import com.velbeno.gifshow.models.AlbumMedia

object AlbumMediaUtils {

    /** Two reads of one store item show the same content: same file, change time, size and dimensions. */
    fun areContentsTheSame(a: AlbumMedia, b: AlbumMedia): Boolean =
        a == b && a.mModified == b.mModified && a.size == b.size &&
            a.duration == b.duration && a.mWidth == b.mWidth && a.mHeight == b.mHeight
}
