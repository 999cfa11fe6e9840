package app.album.media

import com.velbeno.gifshow.models.AlbumMedia

/** Tells whether two album media show the same: the same file, unchanged, and the same pick state. */
object MediaDiffUtils {
  @JvmStatic
  fun areContentsTheSame(oldItem: AlbumMedia, newItem: AlbumMedia): Boolean =
    oldItem.path == newItem.path &&
      oldItem.mModified == newItem.mModified &&
      oldItem.size == newItem.size &&
      oldItem.duration == newItem.duration &&
      oldItem.selected == newItem.selected
}
