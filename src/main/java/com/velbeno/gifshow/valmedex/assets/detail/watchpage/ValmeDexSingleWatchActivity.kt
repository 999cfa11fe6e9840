/*
 * Shows one image or one video full screen, chosen by the intent extras. When video_url is set,
 * the cover image is shown first while a coroutine reads the video's width and height on the IO
 * dispatcher; then the image is hidden, the video view is sized to fit the screen and playback
 * starts, with a lifecycle observer pausing and resuming it. With no video, the image is shown,
 * plus a recolored mask bitmap when mask_url is given. The cover URL also loads a background view,
 * and SHRINK_ID selects the value passed to setSourceType.
 */
package com.velbeno.gifshow.valmedex.assets.detail.watchpage

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.kwai.kling.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil
import com.velbeno.gifshow.valmedex.view.ValmeDexZoomImageView2
import com.velbeno.gifshow.widget.PostCoverVideoView
import com.velbeno.gifshow.widget.VideoQualityScene
import app.exception.NavigationBarUtil
import app.insets.ImageRequestFactory
import app.insets.ImageViewUtilsKt
import app.bramevio.ValmeDexImageLoader
import util.DimensionUtils
import cover.CoverImageControllerBuilder
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import env.AppEnv
import imagehelper.ImageResetHelper
import mask.MaskBitmapHelper
import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValmeDexSingleWatchActivity : ValmeDexBaseActivity() {

    private lateinit var imageWatch : ValmeDexZoomImageView2
    private lateinit var videoWatch : PostCoverVideoView
    private lateinit var ivClose : ImageView
    /**
     * Cancelled in onDestroy, so a pending size lookup or mask download stops with the activity.
     */
    private val uiScope = MainScope()


    override fun getLayoutId(): Int {
        return R.layout.valmedex_activity_single_watch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        NavigationBarUtil.setNavigationBarColor(window, resources.getColor(R.color.valmedex_black))
        SystemUiHelper.setFullscreen(window)
        imageWatch = findViewById(R.id.valmedex_single_watch_image)
        videoWatch = findViewById(R.id.valmedex_single_watch_video)
        videoWatch.setVideoQualityScene(VideoQualityScene.AssetDetail)
        // This flag picks the image controller versus the profile controller for the photo view,
        // and the loader used for the background view.
        val isAssetResource = this.intent.getBooleanExtra("is_asset_resource" , false)
        videoWatch.setCoverImageControllerBuilder(CoverImageControllerBuilder(isAssetResource))

        ivClose = findViewById(R.id.iv_close)
        val layoutParam = ivClose.layoutParams as ConstraintLayout.LayoutParams
        // The activity is fullscreen, so the status bar height is used as the top margin to keep
        // the close button below the status bar area.
        layoutParam.topMargin = DimensionUtils.getStatusBarHeight(this)
        ivClose.layoutParams = layoutParam
        ivClose.setOnClickListener {
            finish()
        }
        val imageUrl = intent.getStringExtra("cover_url")
        val videoUrl = intent.getStringExtra("video_url")
        val maskUrl = intent.getStringExtra("mask_url")
        val maskColor = intent.getIntExtra("mask_color",0)

        // Only a non-null, non-empty video_url takes the video path; otherwise only the image path
        // runs.
        if (!videoUrl.isNullOrEmpty()){
            imageWatch.visibility = View.VISIBLE

            //加载封面图
            if(isAssetResource){
                val controller =   ImageRequestFactory.INSTANCE.createImageController(
                    imageUrl ?: "",
                    1440, 0
                ).setCallerContext(AppEnv.getCallerContext()) as PipelineDraweeControllerBuilder
               imageWatch.setPhotoControllerBuilder(controller)
            }else {
                val controllerBuilder = ImageRequestFactory.INSTANCE.createProfileController(imageUrl ?: "", 1440, 0)
                imageWatch.setPhotoControllerBuilder(controllerBuilder)
            }


            // The video view stays hidden until its size is known and it is resized in the
            // coroutine below.
            videoWatch.visibility = View.GONE
            // A tap toggles playback based on whether playback has started.
            videoWatch.setOnClickListener {
                if (videoWatch.isStarted) {
                    videoWatch.pausePlayback()

                } else {
                    videoWatch.startPlayback()
                }
            }
            uiScope.launch {
                // 在后台计算视频的尺寸
                val size = withContext(Dispatchers.IO) {
                    val retriever = MediaMetadataRetriever()
                    return@withContext try {
                        videoUrl?.let {
                            // An existing local file is opened by its absolute path; any other
                            // string is handed to the retriever as a remote URL with no extra
                            // headers.
                            val file = File(videoUrl)
                            if( file.exists()){
                                retriever.setDataSource(file.absolutePath)
                            }else{

                                retriever.setDataSource(videoUrl, HashMap<String, String>())
                            }
                        }
                        // 用MediaMetadataRetriever获取视频的宽高
                        val videoWidth =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        val videoHeight =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        // A missing width or height makes the !! throw, and a non-numeric value
                        // makes toInt throw; either case falls into the catch and yields 1x1.
                        intArrayOf(videoWidth!!.toInt(), videoHeight!!.toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // 如果获取失败，返回默认值 1x1
                        intArrayOf(1, 1)
                    } finally {
                        // Runs on success and on failure, so the retriever is released either way.
                        retriever.release()
                    }
                }

                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    videoWatch.visibility = View.VISIBLE
                    imageWatch.visibility = View.GONE
                    // 算出视频的宽高比
                    var aspectRatio = size[0].toFloat() / size[1].toFloat()
                    // 屏幕的宽高
                    val screenWidth = DimensionUtils.getScreenWidth(this@ValmeDexSingleWatchActivity)
                    val screenHeight = DimensionUtils.getScreenHeight(this@ValmeDexSingleWatchActivity)
                    // 宽高比
                    val screenRatio = screenWidth.toFloat() / screenHeight

                    var targetWidth = screenWidth
                    var targetHeight = screenHeight
                    // 计算显示的宽高，以宽高比小的为基准
                    if (aspectRatio < screenRatio) {
                        // 以高为准，让宽适应屏幕
                        targetWidth = (size[0] * targetHeight) / size[1]
                    } else {
                        // 以宽为准， 让高适应屏幕
                        targetHeight = (size[1] * targetWidth) / size[0]
                    }

                    // 更新视频 View 的布局参数
                    val params = videoWatch.layoutParams
                    // If the view has no layout params yet, the computed size is skipped and the
                    // view keeps its layout size.
                    params?.let {
                        it.width = targetWidth
                        it.height = targetHeight
                        videoWatch.layoutParams = it
                    }


                    // 设置视频参数
                    videoWatch.setVideoUrl(imageUrl, videoUrl)
                    // Playback starts here right after the URLs are set; the observer then handles
                    // later pause and resume events.
                    videoWatch.startPlayback()

                }
            }


            // Removing before adding keeps the observer from being registered twice.
            lifecycle.removeObserver(videoObserver)
            lifecycle.addObserver(videoObserver)
        }else{
            imageWatch.visibility = View.VISIBLE
            videoWatch.visibility = View.GONE

            if(isAssetResource){
                val controller =   ImageRequestFactory.INSTANCE.createImageController(
                    imageUrl ?: "",
                    1440, 0
                ).setCallerContext(AppEnv.getCallerContext()) as PipelineDraweeControllerBuilder
                imageWatch.setPhotoControllerBuilder(controller)
            }else {
                val controllerBuilder = ImageRequestFactory.INSTANCE.createProfileController(imageUrl ?: "", 1440, 0)
                imageWatch.setPhotoControllerBuilder(controllerBuilder)
            }
            // The mask applies only on the image path, and only when mask_url has non-blank text.
            if (!maskUrl.isNullOrBlank()) {
                // 解码蒙层并按 maskColor 染色
                uiScope.launch {
                    // When the download returns null, null is passed to the image view instead of
                    // a recolored bitmap.
                    imageWatch.setMaskBitMap(ValmeDexImageEditBitmapUtils.downloadBitmapFromUrl(maskUrl)?.let {
                        MaskBitmapHelper.recolor(it,maskColor)
                    })
                }
            }
        }
        // The background loads only when cover_url is non-empty. URLs starting with http go
        // through the network loaders, and any other string is converted to a Uri first.
        if (!imageUrl.isNullOrEmpty()) {
            val bgView = findViewById<KwaiImageView>(R.id.valmedex_root_bg_view)
            if (imageUrl.startsWith("http")) {
                if (isAssetResource){
                    ImageResetHelper.reset(bgView!!)
                    ImageViewUtilsKt.loadResizedImage(bgView , imageUrl , 1440, 0)
                } else {
                    ImageViewUtilsKt.loadImage(bgView!!, imageUrl,1440)
                }

            } else {
                ValmeDexUploadFileUtil.INSTANCE.toUri(imageUrl).let { uri ->
                    ValmeDexImageLoader.loadImage(ValmeDexImageLoader.INSTANCE, uri, bgView!!, 0, 4, null)
                }

            }
        }
        // A value of 0 means the extra was absent, and in that case 10000 is passed to
        // setSourceType instead.
        val shrinkStyleId = intent.getIntExtra("SHRINK_ID", 0)
        //当不为默认值时进行 setShrinkStyle 设置
        shrinkStyleId.takeIf { it != 0 }?.let { style ->
            setSourceType(style)
        }?: setSourceType(10000)

    }

    /**
     * This property is initialized when the activity is constructed, so it exists before onCreate
     * registers it. videoWatch is only read inside the callbacks, after onCreate has assigned it.
     */
    private val videoObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            videoWatch.pausePlayback()
        }

        override fun onResume(owner: LifecycleOwner) {
            videoWatch.startPlayback()
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first, so the size coroutine cannot resize or start the video
        // after the activity is gone.
        uiScope.cancel()
        super.onDestroy()
        // The video is paused before its resources are released.
        videoWatch.pausePlayback()
        //回收资源
        videoWatch.releaseKeepingSource()

    }



}
