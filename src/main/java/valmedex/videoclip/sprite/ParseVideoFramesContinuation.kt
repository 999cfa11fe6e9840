package valmedex.videoclip.sprite

import android.media.MediaMetadataRetriever
import kotlin.coroutines.cancellation.CancellationException

import app.insets.CachedFileDownloader
import com.velbeno.gifshow.valmedex.create.videoclip.view.ValmeDexVideoClipSpriteView

// 读取远程视频失败时，改用本地缓存文件解析
internal suspend fun ValmeDexVideoClipSpriteView.parseVideoFramesOrFallback(videoUrl: String, frameCount: Int) {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(videoUrl)
        parseVideoFrames(retriever, frameCount)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // Reached if the remote read or frame extraction fails other than by cancellation; a null or missing local file
        // silently yields no frames.
        val videoLocalFile = CachedFileDownloader.INSTANCE.getOrDownloadFile(videoUrl)
        videoLocalFile?.takeIf { it.exists() }?.let {
            parseLocalVideoFrames(it.absolutePath, frameCount)
        }
    } finally {
        // Runs on every path, after any fallback.
        retriever.release()
    }
}
