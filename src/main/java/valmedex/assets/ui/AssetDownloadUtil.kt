package valmedex.assets.ui

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.context.AppContextHolder
import java.io.File
import java.io.InputStream
import java.net.URL

/**
 * Saves the user's assets to the phone's shared media: an image or video from its url into the
 * gallery, a downloaded audio file into the music folder. Each runs on the calling thread and
 * says whether the asset was saved.
 */
object AssetDownloadUtil {

    /** Downloads the asset at that url into the gallery; false for an empty url or a failed save. */
    @JvmStatic
    fun checkAssetExists(url: String?, isVideo: Boolean): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        val name = "valmedex_" + System.currentTimeMillis() + "." + extensionOf(url, if (isVideo) "mp4" else "jpg")
        return try {
            URL(url).openStream().use { input ->
                if (isVideo) {
                    save(input, name, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES)
                } else {
                    save(input, name, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES)
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    /** Copies a downloaded audio file into the music folder. */
    @JvmStatic
    fun saveAudioFile(context: Context, file: File): Boolean {
        if (!file.isFile) {
            return false
        }
        return try {
            file.inputStream().use {
                save(it, file.name, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC, context)
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun save(input: InputStream, name: String, collection: Uri, directory: String,
                     context: Context = AppContextHolder.getContext()): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(collection, values) ?: return false
            val written = try {
                resolver.openOutputStream(uri)?.use { input.copyTo(it); true } ?: false
            } catch (e: Exception) {
                false
            }
            if (!written) {
                resolver.delete(uri, null, null)
                return false
            }
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
            return true
        }
        val dir = Environment.getExternalStoragePublicDirectory(directory)
        if (!dir.exists() && !dir.mkdirs()) {
            return false
        }
        val target = File(dir, name)
        target.outputStream().use { input.copyTo(it) }
        context.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)))
        return true
    }

    private fun extensionOf(url: String, fallback: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension.isNullOrEmpty()) fallback else extension
    }
}
