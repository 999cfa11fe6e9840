package album.viewmodel2

import com.velbeno.gifshow.models.AlbumMedia
import java.io.File

object QMediaUtil {
  /**
   * Whether the media lies directly in the album folder at [albumPath]; with no folder chosen
   * every media matches.
   */
  @JvmStatic
  fun isMatchFilter(media: AlbumMedia, albumPath: String?): Boolean {
    if (albumPath.isNullOrEmpty()) {
      return true
    }
    val path = media.path ?: return false
    return path.substringBeforeLast(File.separator, "") == albumPath
  }
}
