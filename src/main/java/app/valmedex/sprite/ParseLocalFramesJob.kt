package app.valmedex.sprite

import android.media.MediaMetadataRetriever
import kotlin.coroutines.cancellation.CancellationException
import com.velbeno.gifshow.valmedex.create.audio.item.ValmeDexSpriteView

suspend fun parseLocalFramesJob(view: ValmeDexSpriteView, path: String, frameCount: Int) {
    val retriever = MediaMetadataRetriever()
    try {
        // Errors other than cancellation are only printed, not rethrown, and the retriever is
        // released whether or not extraction fails.
        try {
            retriever.setDataSource(path)
            view.parseVideoFrames(retriever, frameCount)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } finally {
        retriever.release()
    }
}
