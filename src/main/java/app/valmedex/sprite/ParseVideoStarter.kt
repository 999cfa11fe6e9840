/*
 * Fills a sprite view with video frames once the view has been measured. The frame count comes
 * from the view's aspect ratio, placeholder bitmaps are added to the view's frame list at once,
 * and decoding runs in a coroutine stored as the view's parseJob so it can be cancelled. Decoding
 * reads the path directly on the IO dispatcher. If that throws, the file is fetched through
 * CachedFileDownloader and decoded again from its local path.
 */
package app.valmedex.sprite

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.create.audio.item.ValmeDexSpriteView
import app.insets.CachedFileDownloader
import kotlin.math.roundToInt
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParseVideoStarter(
    val view: ValmeDexSpriteView,
    val path: String
) : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, ParseVideoStarter::class.java, "1")) {
            return
        }
        val width = view.measuredWidth
        val height = view.measuredHeight
        // One frame per square of view height, rounded: a 300 by 50 view gives 6, and a 130 by 50
        // view gives 3 (2.6 rounded).
        val frameCount = (width / height.toFloat()).roundToInt()
        // Placeholder frames shown until the real ones are decoded
        view.frames.addAll(List(frameCount) {
            val patched = PatchProxy.apply(view, ValmeDexSpriteView::class.java, "12")
            if (patched != PatchProxyResult::class.java) {
                patched as Bitmap
            } else {
                Bitmap
                    .createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    .apply { eraseColor(0) }
            }
        })

        // Cancellation exceptions are rethrown so that cancelling parseJob stops decoding instead
        // of triggering the fallback download.
        view.parseJob = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    view.parseVideoFrames(retriever, frameCount)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Retry from a local copy of the video
                    val file = CachedFileDownloader.INSTANCE.getOrDownloadFile(path)
                    if (file != null && file.exists()) {
                        withContext(Dispatchers.IO) {
                            parseLocalFramesJob(view, file.absolutePath, frameCount)
                        }
                    }
                } finally {
                    // Runs only after any fallback finishes, so the first retriever stays open
                    // until parseLocalFramesJob returns.
                    retriever.release()
                }
            }
        }
    }
}
