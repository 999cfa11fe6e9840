package app.media

import com.velbeno.gifshow.album.vm.viewdata.DataType
import java.io.Serializable

/**
 * A selected slot whose media is not in the album: it keeps the duration asked for and, when it
 * stands for a removed pick, that pick's path, position and type code (0 image, 1 video, -1 other).
 * The preview and the picked list leave it out.
 */
class UnavailableMedia @JvmOverloads constructor(private val duration: Long = 0L) : AlbumItem, Serializable {
  @JvmField
  var path: String? = null

  @JvmField
  var position: Int = -1

  @JvmField
  var type: Int = -1

  private var clipDuration: Long = duration

  override fun getPath(): String? = path

  override fun getDuration(): Long = duration

  override fun getClipDuration(): Long = clipDuration

  override fun setClipDuration(clipDuration: Long) {
    this.clipDuration = clipDuration
  }

  override fun isVideoType(): Boolean = getDataType() == DataType.VIDEO

  override fun getDataType(): DataType =
    if (type == 1 || (type == -1 && duration > 0)) DataType.VIDEO else DataType.IMAGE

  override fun getPosition(): Int = position

  override fun getWidth(): Int = 0

  override fun getHeight(): Int = 0

  override fun setSelected(selected: Boolean) {
  }
}
