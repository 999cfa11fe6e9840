package mask

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Masks are black marks on white: recolor turns the dark pixels into the given colour and the
 * light ones transparent, off the main thread.
 */
object MaskBitmapHelper {
  suspend fun recolor(source: Bitmap, color: Int): Bitmap = withContext(Dispatchers.Default) {
    val width = source.width
    val height = source.height
    val pixels = IntArray(width * height)
    source.getPixels(pixels, 0, width, 0, 0, width, height)
    for (i in pixels.indices) {
      val p = pixels[i]
      val luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000
      pixels[i] = if (Color.alpha(p) >= 128 && luminance < 128) color else Color.TRANSPARENT
    }
    Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
  }
}
