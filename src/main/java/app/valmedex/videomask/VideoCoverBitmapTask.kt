/*
 * Grabs a frame from the video via VideoFrameUtils and dispatches it as a thumbnail event at time
 * 0; a null frame dispatches nothing.
 */
package app.valmedex.videomask

import com.velbeno.gifshow.util.VideoFrameUtils

/**
 * 获取截取当前视频指定帧的Bitmap
 */
internal class VideoCoverBitmapTask(private val videoUrl: String, private val itemModel: VideoEditItemModel) {

    fun updateCoverBitmap() {
        val bitmap = VideoFrameUtils.getVideoFrame(videoUrl, 1)
        itemModel.dispatchLifecycleIntent(VideoEditItemModel.VideoEditEvent.VideoFrameThumbnailEvent(bitmap ?: return, 0L))
    }
}
