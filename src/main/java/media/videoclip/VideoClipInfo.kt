/*
 * Holds a video clip's source and clipped URLs, its clip range and its cover images, mapped to
 * JSON keys through Gson annotations and Serializable so it can be passed whole.
 */
package media.videoclip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoClipInfo : Serializable {

    @SerializedName("fromWorkId")
    var fromWorkId: Long = 0L

    // 原始URL
    @SerializedName("originVideoUrl")
    var url: String = ""

    @SerializedName("originalSound")
    var originalSound: Boolean = false

    // 裁剪后视频URL
    @SerializedName("clippedVideoUrl")
    var clipUrl: String = ""

    // 视频宽度
    var videoWidth = 0

    // 视频高度
    var videoHeight = 0

    @SerializedName("duration")
    var videoDuration = 0L

    @SerializedName("clipStart")
    var clipStart = 0L

    @SerializedName("clipEnd")
    var clipEnd = 0L

    @SerializedName("originVideoCover")
    var originVideoCover: Cover? = null

    @SerializedName("clipVideoCover")
    var clipVideoCover: Cover? = null

    /**
     * Cover's width and height have no SerializedName, so Gson uses the field names as keys, as it
     * does for videoWidth and videoHeight.
     */
    data class Cover(
        @SerializedName("url") val url: String,
        val width: Int,
        val height: Int
    ) : Serializable
}
