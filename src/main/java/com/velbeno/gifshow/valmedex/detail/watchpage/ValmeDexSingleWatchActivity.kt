/*
 * Full-screen viewer that shows either a video or a still image, chosen by intent extras. With a
 * video URL, the cover image is shown first while a coroutine reads the video's size off the main
 * thread. The video view then replaces the cover, is sized to fit the screen with its aspect ratio
 * kept, and starts playing. A lifecycle observer pauses and resumes playback, and onDestroy
 * cancels the work and releases the player. Without a video URL, the cover is shown with an
 * optional mask bitmap.
 */
package com.velbeno.gifshow.valmedex.detail.watchpage

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import base.FeedItemModel
import app.support.NavigationBarUtils
import utils.ScreenUtils
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper
import com.velbeno.gifshow.valmedex.view.ValmeDexZoomImageView2
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.widget.PostCoverVideoView
import valmedex.edit.util.ValmeDexImageEditBitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValmeDexSingleWatchActivity : FeedItemModel() {

  private lateinit var imageWatch: ValmeDexZoomImageView2
  private lateinit var videoWatch: PostCoverVideoView
  private lateinit var ivClose: ImageView
  /**
   * Cancelled in onDestroy, so a size lookup still running then never goes on to configure the
   * player.
   */
  private val videoScope = MainScope()


  override fun getLayoutId(): Int {
    return 2131558629
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    NavigationBarUtils.setNavigationBarColor(window, resources.getColor(2131099750))
    SystemUiHelper.enterFullscreenMode(window)
    imageWatch = findViewById(R.id.valmedex_single_watch_image)
    videoWatch = findViewById(R.id.valmedex_single_watch_video)
    ivClose = findViewById(R.id.iv_close)
    ivClose.setOnClickListener{
      finish()
    }
    val coverUrl = intent.getStringExtra("cover_url")
    val videoUrl = intent.getStringExtra("video_url")
    val maskUrl = intent.getStringExtra("mask_url")

    // Only a non-empty video URL picks video mode; null or empty falls through to image mode.
    if (!videoUrl.isNullOrEmpty()) {
      imageWatch.visibility = View.VISIBLE
      imageWatch.setPhotoUri(Uri.parse(coverUrl))
      videoWatch.visibility = View.GONE
      val coverCdnUrl = CDNUrl(null,coverUrl)
      val videoCdnUrl = CDNUrl(null,videoUrl)
      videoWatch.setOnClickListener {
        if(videoWatch.isPlaying) {
          videoWatch.pause()
        }
        else {
          videoWatch.play()
        }
      }
      videoScope.launch {
        val (videoWidth, videoHeight) = withContext(Dispatchers.IO) {
          val retriever = MediaMetadataRetriever()
          try {
            // Reads the remote URL with no extra request headers.
            retriever.setDataSource(videoUrl, HashMap<String, String>())
            // A missing metadata value makes the non-null assertion throw, which the catch below
            // handles.
            val width = Integer.parseInt(
              retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
              )!!
            )
            val height = Integer.parseInt(
              retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
              )!!
            )
            intArrayOf(width, height)
          } catch(e:Exception) {
            e.printStackTrace()
            // Any failure gives a square 1x1 size, so the fit below still yields a square box.
            intArrayOf(1, 1)
          } finally {
            // Runs on both the success and the failure path.
            retriever.release()
          }
        }
        withContext(Dispatchers.Main) {
          videoWatch.visibility = View.VISIBLE
          imageWatch.visibility = View.GONE
          // fit the video into the screen while keeping its aspect ratio
          var vpWidth = ScreenUtils.getScreenWidth(this@ValmeDexSingleWatchActivity)
          var vpHeight = ScreenUtils.getScreenHeight(this@ValmeDexSingleWatchActivity)
          // Compares aspect ratios. For a 1080x1920 video on a 2340x1080 screen, 0.56 < 2.17, so
          // width = 1080*1080/1920 = 607 with integer truncation. For a 1920x1080 video on a
          // 1080x2340 screen, height = 1080*1080/1920 = 607.
          if (videoWidth.toFloat() / videoHeight < vpWidth.toFloat() / vpHeight) {
            vpWidth = videoWidth * vpHeight / videoHeight
          } else {
            vpHeight = videoHeight * vpWidth / videoWidth
          }
          val lp = videoWatch.layoutParams
          // Without layout params, the view keeps its layout size.
          if (lp != null) {
            lp.width = vpWidth
            lp.height = vpHeight
            videoWatch.layoutParams = lp
          }
          videoWatch.setSources(listOf(coverCdnUrl),
            listOf(videoCdnUrl))
          videoWatch.play()
        }
      }
      // Removing first leaves at most one registration of the observer.
      lifecycle.removeObserver(videoObserver)
      lifecycle.addObserver(videoObserver)
    }
    else {
      imageWatch.visibility = View.VISIBLE
      videoWatch.visibility = View.GONE
      imageWatch.setPhotoUri(Uri.parse(coverUrl))
      // A failed download gives a null mask instead of a converted bitmap.
      if (!maskUrl.isNullOrBlank()) {
        MainScope().launch {
          imageWatch.setMaskBitMap(ValmeDexImageEditBitmapUtils.downloadBitmapFromUrl(maskUrl)?.let {
            ValmeDexImageEditBitmapUtils.convertToValmeDexMask(it)
          })
        }
      }
    }
    // A missing or zero extra falls back to 10000.
    val shrinkId = intent.getIntExtra("SHRINK_ID", 0)
    if (shrinkId != 0) {
      setShrinkId(shrinkId)
    } else {
      setShrinkId(10000)
    }
  }

  /**
   * Registered only in video mode, so playback follows the activity's resume and pause.
   */
  private val videoObserver = object : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
      videoWatch.play()
    }

    override fun onPause(owner: LifecycleOwner) {
      videoWatch.pause()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling before release keeps a pending lookup from setting sources on a released player.
    videoScope.cancel()
    videoWatch.pause()
    videoWatch.release()
  }

}
