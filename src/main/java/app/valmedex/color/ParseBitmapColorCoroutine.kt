/*
 * Derives a background tint for the row component from a loaded image. It picks a dark muted color
 * from the bottom 30% of the bitmap off the main thread, then blends it with a resource color. The
 * result is cached under the image URL, both persistently and in the component's map. The
 * background is repainted only when that URL is the current banner.
 */
package app.valmedex.color

import android.graphics.Bitmap
import android.graphics.Color
import cache.ColorCache
import com.kwai.kling.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ValmeDexRowsComponent.parseBitmapColor(
	imageUrl: String,
	bitmap: Bitmap
) {

	val darkColor = withContext(Dispatchers.Default) {
		var scaleBitmap: Bitmap? = null
		try {
			// Palette works on, and later recycles, its own mutable ARGB_8888 copy rather than the
			// caller's bitmap; if the copy fails, scaleBitmap stays null and the default color is
			// used.
			scaleBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
		} catch (e: Exception) {
		}
		try {
			if (scaleBitmap != null) {
				androidx.palette.graphics.Palette.from(scaleBitmap).apply {
					// The region starts at 70% of the height; a 200px-tall bitmap is sampled from
					// row 140 to 200.
					setRegion(
						// left
						0,
						// top
						(scaleBitmap.height * 0.7f).toInt(),
						// right
						scaleBitmap.width,
						// bottom
						scaleBitmap.height
					)
				}.generate().getDarkMutedColor(getDefaultColor())
			} else {
				getDefaultColor()
			}
		} catch (e: Exception) {
			getDefaultColor()
		} finally {
			// Runs on every path, so the copy's memory is freed even when Palette throws.
			if (scaleBitmap != null && !scaleBitmap.isRecycled) {
				scaleBitmap.recycle()
			}
		}
	}

	// For each channel, a dark red of 100 and a light red of 200 give (100 + 80) / 2 = 90; alpha
	// is always 255.
	val lightColor = getColorValue(R.color.game_hub_scroll_grid_bg)
	// Average the color sampled from the bottom part with 40% of the resource color
	val newColor = Color.argb(
		255,
		(Color.red(darkColor) + (Color.red(lightColor) * 0.4f).toInt()) / 2,
		(Color.green(darkColor) + (Color.green(lightColor) * 0.4f).toInt()) / 2,
		(Color.blue(darkColor) + (Color.blue(lightColor) * 0.4f).toInt()) / 2
	)
	ColorCache.INSTANCE.saveColor(imageUrl, newColor)
	getColorMap()[imageUrl] = newColor
	// A result for an image that is no longer the banner is cached but does not repaint the
	// background.
	if (bannerKey == imageUrl) {
		applyBackgroundColor()
	}
}
