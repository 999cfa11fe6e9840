package app.preview

import app.media.AlbumItem
import java.io.Serializable

/**
 * One media of the album preview and its rank among the selected ones, or -1 when it is not
 * selected.
 */
class MediaPreviewInfo(val media: AlbumItem, val selectIndex: Int) : Serializable
