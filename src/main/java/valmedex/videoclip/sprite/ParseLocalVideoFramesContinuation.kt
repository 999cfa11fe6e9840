package valmedex.videoclip.sprite

import android.media.MediaMetadataRetriever
import kotlin.coroutines.cancellation.CancellationException

import com.velbeno.gifshow.valmedex.create.videoclip.view.ValmeDexVideoClipSpriteView

internal suspend fun ValmeDexVideoClipSpriteView.parseLocalVideoFrames(localFile: String, frameCount: Int) {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(localFile)
        parseVideoFrames(retriever, frameCount)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Errors other than cancellation are only logged, so the caller gets no frames and no exception.
        e.printStackTrace()
    } finally {
        retriever.release()
    }
}
