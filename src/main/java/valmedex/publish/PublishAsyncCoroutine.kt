/*
 * Acts as a suspend function over a CoroutineScope that publishes a video. It shows a loading
 * dialog, then downloads the cover and the video one after the other on the IO dispatcher. It then
 * passes both files to shareHelper.shareVideo. The outer finally dismisses the dialog on every
 * exit path.
 */
package valmedex.publish

import app.insets.CachedFileDownloader
import app.insets.NavigationBarHelper
import app.startup2.LogOptFlag
import com.velbeno.gifshow.activity.GifshowActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description: 异步发布协程类
 */
class PublishAsyncCoroutine(
    private val activity: GifshowActivity,
    private val coverUrl: String,
    private val url: String,
    private val shareHelper: KwaiShareHelper
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused, and the work runs in the caller's coroutine context.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        publishAsync()
    }

    suspend fun publishAsync() {
        // 展示 Loading 弹窗
        val progressDialog = NavigationBarHelper.showProgressFragment(activity, "")
        try {
        
        // 下载封面
        val coverFile = withContext(Dispatchers.IO) {
            // The cover is fetched before the video starts downloading. A null cover is still
            // passed on to shareVideo.
            CachedFileDownloader.INSTANCE.getOrDownloadFile(coverUrl)
        }
        
        // 下载 url 对应的文件
        val videoFile = withContext(Dispatchers.IO) {
            CachedFileDownloader.INSTANCE.getOrDownloadFile(url)
        }
        
        // 直接发布
        videoFile?.let {
            // 关闭 Loading 弹窗
            progressDialog.dismissAllowingStateLoss()
            
            // Exceptions from sharing are swallowed here, so publishAsync returns normally.
            try {
                shareHelper.shareVideo(
                    activity, videoFile, coverFile
                )
            } catch (e: Exception) {
                if (LogOptFlag.logOptFlag != 0) {
                    val tag = shareHelper.shareSource
                }
            }
        }
        } finally {
            // Runs after success, after a download exception and after coroutine cancellation. The
            // allowing-state-loss variant does not throw once the activity state is saved.
            progressDialog.dismissAllowingStateLoss()
        }
    }
}
