/*
 * Sizes a cover video view to fill the screen width, crops it by offsetting, then starts muted
 * playback. The aspect ratio is read on the IO dispatcher; if it can't be found, sizing is skipped
 * but playback still starts.
 */
package app.valmedex.mine

import android.view.View
import util.DimensionUtils
import com.velbeno.gifshow.widget.PostCoverVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoLoadCoroutine(
    component: CoverBackgroundComponent,
    videoUrl: String,
    coverVideoView: PostCoverVideoView,
    percent: Double
) {
    // 在 IO 线程提取目标视频的宽高比
    val videoRatio: Float? = withContext(Dispatchers.IO) {
        VideoAspectRatioFunction(component, videoUrl)
    }

    // 仅当宽高比有效时，调整尺寸与位置以实现裁切效果
    videoRatio?.let { ratio ->
        val isH16to9 = ratio > 16f / 9f
        val screenWidth = DimensionUtils.getScreenWidth(component.context())
        // Example: on a 1080 px screen a 2.0 ratio is wider than 16:9, giving height 607 and width
        // 1214; a 0.5625 video gets 1080 by 1920.
        val (targetWidth, targetHeight) = if (isH16to9) {
            // 高度按 16:9 计算，宽度按视频比例放大
            val height = (screenWidth / (16f / 9f)).toInt()
            (height * ratio).toInt() to height
        } else {
            screenWidth to (screenWidth / ratio).toInt()
        }

        // 设置新尺寸
        coverVideoView.layoutParams = coverVideoView.layoutParams.apply {
            height = targetHeight
            width = targetWidth
        }

        // 等待布局生效后调整位置
        coverVideoView.post {
            // With the wide example, translationX is -67, centring the 134 px overflow; otherwise
            // percent scales the new height, so 0.1 of 1920 lifts it 192 px.
            if (isH16to9) {
                // 宽于 16:9 的视频：向左移动超出屏幕部分的一半
                coverVideoView.translationX = -0.5f * (targetWidth - screenWidth)
                coverVideoView.translationY = 0f
            } else {
                // 其他比例：按 percent 向上移动
                coverVideoView.translationX = 0f
                coverVideoView.translationY = -(targetHeight * percent).toFloat()
            }
        }
    }

    // 设置并播放视频
    coverVideoView.setVideoUrl("", videoUrl)
    coverVideoView.setVolume(0f, 0f)
    coverVideoView.startPlayback()
    coverVideoView.visibility = View.VISIBLE
}
