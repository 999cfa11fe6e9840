package album.preview

/**
 * Where a shared item sits on screen (content coordinates), for the enter and exit transition of
 * the album preview.
 */
data class ShareViewInfo @JvmOverloads constructor(
  val left: Int,
  val top: Int,
  val width: Int,
  val height: Int,
  val ratio: Float? = null,
)
