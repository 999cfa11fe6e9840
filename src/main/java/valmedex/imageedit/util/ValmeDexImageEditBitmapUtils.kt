package valmedex.imageedit.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.context.AppContextHolder
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the images the editor works on, from the network, a content uri or a file: their size,
 * or the whole bitmap. Both read off the main thread and give null for an image they cannot read.
 */
object ValmeDexImageEditBitmapUtils {
    @JvmField
    val instance: ValmeDexImageEditBitmapUtils = this

    /** The image's width and height, read from its header alone. */
    suspend fun getImageSizeFromUrl(url: String?): Pair<Int, Int>? = withContext(Dispatchers.IO) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val stream = open(url) ?: return@withContext null
        stream.use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth > 0 && options.outHeight > 0) Pair(options.outWidth, options.outHeight) else null
    }

    suspend fun downloadBitmapFromUrl(url: String?): Bitmap? = withContext(Dispatchers.IO) {
        open(url)?.use { BitmapFactory.decodeStream(it) }
    }

    private fun open(url: String?): InputStream? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            val uri = Uri.parse(url)
            when (uri.scheme) {
                "http", "https" -> URL(url).openStream()
                "content", "android.resource" -> AppContextHolder.getContext().contentResolver.openInputStream(uri)
                "file" -> uri.path?.let { File(it).inputStream() }
                else -> File(url).takeIf { it.exists() }?.inputStream()
            }
        } catch (e: Exception) {
            null
        }
    }
}
