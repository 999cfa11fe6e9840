package com.velbeno.gifshow.valmedex.feed.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.valmedex.ValmeDexApiFactory
import app.valmedex.track.ValmeDexTracker
import callercontext.CallerContexts
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.kwai.kling.R
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import com.kwai.player.qos.KwaiPlayerResultQos
import com.kwai.video.cache.AcCallBackInfo
import com.kwai.video.cache.AwesomeCacheCallback
import com.kwai.video.player.IMediaPlayer
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener
import com.kwai.video.wayne.player.logreport.DataReporter
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.recycleview.item.BaseItemModel
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType
import com.velbeno.gifshow.valmedex.explore.reporter.ExploreFollowType
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType
import com.velbeno.gifshow.valmedex.feed.item.view.SeekbarGestureLayout
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeModel
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.model.PublishStatus
import com.velbeno.gifshow.valmedex.tarck.BehaviorType
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.widget.PostCoverVideoView
import com.velbeno.utility.KLogger
import com.velbeno.utility.SystemUtil
import app.timer.WorkConsumptionTimer
import debugswitch.DebugSwitches
import device.DeviceUtils
import device.LargeScreenInfo
import dimens.DimenUtils
import displayutil.ScreenUtils
import exposure.FeedExposeEvent
import feedevent.FeedActionEvent
import feeditem.KLingFeedItemDescModel
import feedutil.ExportFilterUtils
import feedutil.ImageControllerFactory
import feedutil.ImageUrlUtils
import followguide.FollowGuideEvent
import imagebuilder.KLingControllerBuilder
import java.util.LinkedHashMap
import json.JsonUtils
import kotlinx.coroutines.Job
import logconfig.LogConfig
import okhttp3.MediaType
import okhttp3.RequestBody
import playevent.FeedPauseEvent
import playevent.FeedResumeEvent
import report.ValmeDexReporter
import response.ResponseFunction
import schedulers.KLingSchedulers
import selectrecord.FeedSelectRecorder
import switchconfig.SwitchConfig
import app.viewpage.ViewPageItemComponent

/**
 * Pager item showing one work as a video or an image. It owns the player lifecycle, show and play
 * reporting, VSE first-frame timing and full-screen layout.
 */
class ValmeDexFeedItemComponent(model: ValmeDexFeedItemModel) : ViewPageItemComponent<ValmeDexSkitWorkMixData, ValmeDexFeedItemModel>(model) {
    private lateinit var workCoverView: KwaiImageView
    private var videoView: PostCoverVideoView? = null
    private var loadErrorContainer: View? = null
    private var followEndMask: View? = null
    private var lookMoreContainer: LinearLayout? = null
    private var bottomGradientView: View? = null
    private var isLandscape: Boolean = false

    private lateinit var fullPlayView: View

    //底部区域 fold 展开 箭头
    private lateinit var foldDetailView: View

    //底部按钮
    private lateinit var bottomBtnArea: View
    private lateinit var bottomUnfoldText: TextView
    private lateinit var bottomUnfoldIcon: ImageView
    private lateinit var topArea: View
    private lateinit var bottomArea: View
    private lateinit var showAreaBackground: View

    private lateinit var likeLottieView: LottieAnimationView
    private lateinit var doubleLikeArea: View

    private var isFirstBind: Boolean = false
    private var pageInitTimeStamp = 0L
    private var playerLogEnabled = false
    private var firstFrameTime = 0L

    private var refreshJob: Job? = null

    private var workTimer: WorkConsumptionTimer? = null

    //自曝光开始后播放时长
    private var playProgressMs = 0L
    private var watchedMs = 0L
    private var isPlayFinished = false
    private var isBehaviorReported: Boolean = false
    private var isVideo: Boolean = false

    private val rightActionsState = FeedRightComponent.RightActionsState().also {
        it.onMoreClickListener = { enterFullScreen() }
    }
    private val feedItemState: KLingFeedItemDescModel = pageModel().obtainModel(KLingFeedItemDescModel::class.java)
    private var progressState = FeedSeekBarComponent.ProgressState()
    private val debugInfoState = ValmeDexFeedDebugInfoComponent.DebugInfoModel()
    private val hodorInfoState = ValmeDexFeedHodorDebugInfoComponent.HodorDebugInfoModel()

    val bottomPlaceholderView: View by lazy { findView(R.id.valmedex_feed_bottom_placeholder) }

    private var isDebugInfoEnabled = DebugSwitches.isDebugInfoEnabled()
    private var isHodorInfoEnabled = DebugSwitches.isHodorInfoEnabled()

    /**
     * 播放进度监听
     */
    private var progressListener = OnProgressChangeListener { current, total ->
        progressState.progressLiveData.value = current
        // Only forward progress counts as watched time. Going from 2000 to 2500 adds 500. A jump
        // back to 1000 adds nothing and moves the baseline, so going on to 1500 adds another 500.
        if (current > playProgressMs) {
            watchedMs += current - playProgressMs
        }
        playProgressMs = current
        // 距离结束不足 500ms 视为播放完成
        if (total - current < 500L) {
            isPlayFinished = true
        }
    }

    /**
     * 上报视频播放信息
     */
    private val dataReporter: DataReporter = object : DataReporter {
        override fun report(qos: KwaiPlayerResultQos?) {
            KLogger.info(logTag(), "report before: $pageInitTimeStamp - $firstFrameTime")
            // VSE is reported only when both the selection time and the first-frame time were set.
            // The duration is clamped at 0 in case the first frame was recorded before the
            // selection timestamp, for example init 1000 and first frame 1800 give 800.
            if (firstFrameTime != 0L && pageInitTimeStamp != 0L) {
                val duration = (firstFrameTime - pageInitTimeStamp).coerceAtLeast(0L)
                val builder = VseParams.newBuilder()
                builder.setTabType(pageModel().tabType.ifEmpty { pageModel().trackType.value })
                builder.setWorkId(data?.id() ?: "")
                builder.setVsePageId(pageModel().vsePageId)
                builder.setUserId(data?.getUserInfo()?.getUserId())
                builder.setTrackType(data?.trackType() ?: "")
                val paramsBuilder = builder.setDuration(duration).setOperationType(pageModel().operationType)
                paramsBuilder.setVideoStatJson(qos?.videoStatJson ?: "")
                paramsBuilder.setExtParams(data?.extParamsToString() ?: "")
                paramsBuilder.setTrackExtraInfo(data?.trackExtraInfoToString() ?: "")
                ValmeDexReporter.reportVse(paramsBuilder.build().toEvent())
                KLogger.info(logTag(), "report duration: $duration")
            }
            // The opener's timestamp is used only once. Once it is cleared, later selections of
            // the start page fall back to the current time.
            if (model.startIndex == getPageIndex()) {
                KLogger.info(logTag(), "pageInitTimeStamp reset to 0")
                model.pageInitTimeStamp = 0L
            }
            // CLICK applies to the first report only. Every later report is sent as UP_DOWN.
            if (model.operationType == VseParams.OperationType.CLICK) {
                model.operationType = VseParams.OperationType.UP_DOWN
            }
            // Both timestamps are cleared, so the next report needs a fresh selection and first
            // frame.
            firstFrameTime = 0L
            pageInitTimeStamp = 0L
        }
    }

    /**
     * 播放第一帧时逻辑
     */
    private val firstFrameListener = IMediaPlayer.OnFirstFrameRenderingStartListener { _, what, _ ->
        KLogger.info(logTag(), "OnFirstFrameRenderingStart-preTime:$firstFrameTime")
        // Only the first rendered frame after a reset is kept. Later first-frame callbacks, such
        // as after resuming, don't overwrite it.
        if (firstFrameTime == 0L) {
            firstFrameTime = System.currentTimeMillis()
            KLogger.info(logTag(), "OnFirstFrameRenderingStart-set time : $firstFrameTime")
        }
        KLogger.info("ValmeDexRenderingStart: ", what.toString())
    }

    private val cacheCallback = VideoCacheListener()

    // 播放满 3 秒后发送关注引导事件，只触发一次
    private val watchThreeSecondsListener: OnProgressChangeListener = object : OnProgressChangeListener {
        override fun onVideoProgressChanged(current: Long, total: Long) {
            // The listener removes itself after posting, so each registration posts the guide at
            // most once.
            if (current >= 3000L) {
                RxBus.INSTANCE.post(FollowGuideEvent(rightActionsState.currentData?.getWorkId() ?: ""))
                videoView?.removeProgressChangeListener(this)
            }
        }
    }

    override fun getLayoutRes() = R.layout.valmedex_feed_item

    companion object

    override fun onDetach() {
        super.onDetach()
        this.releasePlayer()
    }

    fun reportBehavior() {
        val itemId = data?.id() ?: return
        // Integer seconds of the last reported position, not of watchedMs. 5999 ms gives 5, which
        // reports PLAY_3S. PLAY_5S needs 6 s or more. Under 3 s and not finished, nothing is
        // reported.
        val seconds = playProgressMs / 1000
        if (seconds >= 3L || isPlayFinished) {
            ValmeDexTracker.report(
                itemId,
                if (isPlayFinished) BehaviorType.PLAY_FINISH else if (seconds > 5L) BehaviorType.PLAY_5S else BehaviorType.PLAY_3S
            )
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Reattaching resumes playback only for the selected video.
        if (isVideo && isSelected()) {
            videoView?.play()
        }
    }

    override fun onUnselected() {
        super.onUnselected()
        refreshJob?.cancel()
        workTimer?.pause()
        // The timer is dropped on unselect, so onResume has nothing to restart. A new timer is
        // created only by startWorkTimer when the item is shown.
        workTimer = null
        releasePlayer()

        videoView?.removeProgressChangeListener(progressListener)
        progressState.setActive(false)

        // The flag is set before reporting, so onDestroy doesn't report a second time. onSelected
        // clears it again.
        isBehaviorReported = true

        reportBehavior()
    }

    override fun unbind() {
        super.unbind()
        workCoverView.clearImage()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        refreshJob?.cancel()
        workTimer?.cancel()
        workTimer = null
        // Clearing the view makes later ?. calls on it do nothing.
        videoView = null

        if (!isBehaviorReported) {
            reportBehavior()
        }
    }

    override fun onPause() {
        super.onPause()
        workTimer?.pause()
        videoView?.pause()
        KLogger.info(logTag(), "onPause")
    }

    override fun onResume() {
        super.onResume()
        if (isVideo && isSelected()) {
            workTimer?.let {
                // A finished timer is left alone, so the PLAY operation is not reported again on
                // resume. An unfinished one is cancelled and started again.
                if (!it.isFinished) {
                    if (LogConfig.logOptFlag != 0) {
                        KLogger.debug("WorkConsumptionTimer", "resumeTimer")
                    }
                    it.cancel()
                    it.start()
                } else if (LogConfig.logOptFlag != 0) {
                    KLogger.debug("WorkConsumptionTimer", "resumeTimer_finished")
                }
            }
            videoView?.play()
            progressState.statusLiveData.value = SeekBarStatusType.PLAYING
        }
    }

    fun logTag(): String {
        return "valmedex_vse_log_explore_${getPageIndex()}"
    }

    fun releasePlayer() {
        videoView?.let {
            it.pause()
            it.release()
            // Listeners are removed only when logging is on, matching the condition under which
            // bindData and onSelected added them.
            if (playerLogEnabled) {
                it.removeDataReporter(dataReporter)
                it.awesomeCacheCallback = null
                it.player?.playerListener?.removeAwesomeCallBack(cacheCallback)
                it.removeFirstFrameRenderingStartListener(firstFrameListener)
            }
        }
    }

    override fun initListeners(model: ValmeDexFeedItemModel) {
        feedItemState.fromType = model.fromType
        ScreenUtils.fitStatusBar(topArea)
        fullPlayView.setOnClickListener { enterFullScreen() }
        registerEvent(FeedPauseEvent::class.java) { videoView?.pause() }
        registerEvent(FeedResumeEvent::class.java) { videoView?.play() }
        rightActionsState.onLikeListener = { playLikeAnimation() }
        val mGestureDetector = GestureDetector(
            viewContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown is needed for GestureDetector to keep receiving the
                // events that make up a double tap.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    playLikeAnimation()
                    return true
                }
            })
        doubleLikeArea.setOnTouchListener { _: View, event: MotionEvent? ->
            return@setOnTouchListener mGestureDetector.onTouchEvent(
                event
            )
        }
        observe(model.refreshLayoutLiveData) { resetShowAreaSize() }
        observe(progressState.statusLiveData) { status ->
            if (status == SeekBarStatusType.PLAYING) videoView?.play() else videoView?.pause()
        }
        observe(progressState.fullScreenClickLiveData) { enterFullScreen() }

        rightActionsState.subscribe(FeedActionEvent::class.java) {

        }
        feedItemState.subscribe(FeedActionEvent::class.java) {

        }
        // Debug info gets whatever videoView holds at this point, which is null if the layout has
        // no video view.
        debugInfoState.attachVideoView(videoView)
        if (isHodorInfoEnabled) {
            hodorInfoState.attachVideoView(videoView)
        }
    }

    override fun initChildren(model: ValmeDexFeedItemModel) {
        super.initChildren(model)

        feedItemState.pageIndex = model.startIndex
        feedItemState.trackType = model.trackType
        feedItemState.social_media_type = model.socialMediaType
        feedItemState.social_media_content = model.socialMediaContentId
        feedItemState.IP = model.tabType

        rightActionsState.trackType = model.trackType
        rightActionsState.pageId = model.tabType

        addChild(ValmeDexFeedItemDescComponent(feedItemState), R.id.valmedex_stub_feed_item_bottom)
        addChild(FeedRightComponent(rightActionsState), R.id.valmedex_stub_feed_item_right)

        // The seek bar and drag gesture layout are added only outside home page track types.
        if (!ValmeDexFeedTrackType.isHomePage(model.trackType.value)) {
            addChild(
                FeedSeekBarComponent(
                    progressState
                ), R.id.valmedex_stub_feed_progress
            )
            initGestureLayout()
        }

        // On the home activity, the home's shared progress state replaces this item's own state.
        // Later observers and updates here use the shared one, while a seek bar child added above
        // keeps the instance it was given.
        val activity = activity()
        if (activity is ValmeDexHomeActivity) {
            val homeProgressState = (activity.getHomeComponent().model() as ValmeDexHomeModel).progressState
            progressState = homeProgressState
            homeProgressState.trackType = model.trackType
        }

        if (isDebugInfoEnabled) {
            addChild(
                ValmeDexFeedDebugInfoComponent(
                    debugInfoState
                ), R.id.photo_detail_debug_info
            )
        }
        if (isHodorInfoEnabled) {
            addChild(
                ValmeDexFeedHodorDebugInfoComponent(
                    hodorInfoState
                ), R.id.photo_detail_hodor_info
            )
        }
    }

    override fun bindItem(data: ValmeDexSkitWorkMixData, index: Int) {
        // The logging switch is read on every bind. It decides whether the VSE listeners are added
        // here and in onSelected, and removed in releasePlayer.
        playerLogEnabled = ValmeDexSwitchManager.getBoolean("valmedexAppPlayerLog", false)
        // isVideo must be set before resetShowAreaSize, because updateShowAreaSize reads it to
        // compute isLandscape.
        isVideo = data.isVideo()
        showAreaBackground.setBackgroundColor(viewContext().resources.getColor(R.color.color_background_secondary))
        rightActionsState.bind(data)
        rightActionsState.update()
        feedItemState.data = data
        feedItemState.index = index
        feedItemState.update()
        progressState.update()
        // This runs before the video branch, so isLandscape is current when the load error
        // listener below is decided.
        resetShowAreaSize()
        if (data.isVideo()) {
            videoView?.visibility = View.VISIBLE
            workCoverView.visibility = View.INVISIBLE
            // The first-frame cover is skipped only for templates on large screens. There
            // setVideoPath also gets no cover URL.
            val showImage = !DeviceUtils.isLargeScreen() || !data.isTemplate()

            if (playerLogEnabled) {
                videoView?.addDataReporter(dataReporter)
                videoView?.addAwesomeCacheCallback(cacheCallback)
                videoView?.addFirstFrameRenderingStartListener(firstFrameListener)
                KLogger.info(logTag(), "set VseDataReporter")
            }
            if (showImage) videoView?.setCoverImageControllerBuilder {
                ImageControllerFactory.create(
                    data.getFirstFrame()?.getUrl() ?: "",
                    720,
                    data.getResource()?.getWidth() ?: 0
                )
            }
            KLogger.info(
                logTag(),
                "init player: url:${data.getResource()?.getUrl()}, manifestContent:${data.manifestContent()}"
            )
            videoView?.setVideoPath(
                if (showImage) (data.getFirstFrame()?.getUrl() ?: data.getCover()?.getUrl()) else null,
                data.manifestContent() ?: "",
                data.getResource()?.getUrl()
            )
            if (isLandscape) videoView?.setOnLoadErrorListener {
                loadErrorContainer?.visibility = View.VISIBLE
            }
        } else {
            videoView?.visibility = View.INVISIBLE
            workCoverView.visibility = View.VISIBLE
            workCoverView.setScaleType(ImageView.ScaleType.FIT_CENTER)

            var supportImageProcess = false
            // imageMaxWidth is used only when it is in 1..719. 0 or anything of 720 and above
            // falls back to 720, so 480 stays 480 and 1080 becomes 720.
            if (itemModel().imageMaxWidth in 1..719) {
                supportImageProcess = true
            }
            val maxWidth = if (supportImageProcess) itemModel().imageMaxWidth else 720
            val listener = object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String, throwable: Throwable) {
                    loadErrorContainer?.visibility = View.VISIBLE
                }
            }
            // The page's provider takes precedence. If it is absent or returns null, the factory
            // builder with the feed caller context is used.
            val builder = pageModel().imageControllerProvider?.invoke(data.getResource()?.getUrl() ?: "")
                ?: (ImageControllerFactory.create(
                    data.getResource()?.getUrl() ?: "",
                    maxWidth,
                    data.getResource()?.getWidth() ?: 0
                ).setCallerContext(CallerContexts.feed()) as KLingControllerBuilder)
            builder.setControllerListener(listener)
            workCoverView.setController(builder.build())
            // The resized 720x720 URL is bound only when a custom smaller width applies.
            if (supportImageProcess) {
                workCoverView.bindUri(
                    Uri.parse(data.getResource()?.getUrl()?.let { ImageUrlUtils.resize(it, 720, 720) }),
                    720, 720, builder.imageRequest as ImageRequest
                )
            }
        }
        // Views are reused across binds, so the else branch must restore the mask and gradient
        // that the last follow item changed.
        if (itemModel().trackType == ValmeDexFeedTrackType.EXPLORE_FOLLOW && data.isLastElement()) {
            followEndMask?.visibility = View.VISIBLE
            bottomGradientView?.visibility = View.GONE
            lookMoreContainer?.setOnClickListener { _: View? ->
                itemModel().lookMoreNotifier?.notify(true)
            }
        } else {
            followEndMask?.visibility = View.GONE
            bottomGradientView?.visibility = View.VISIBLE
        }

        val isSkit = data.isSkit()
        bottomUnfoldText.text = getString(if (isSkit) R.string.valmedex_short_text_all else R.string.valmedex_text_all)
        bottomBtnArea.alpha = 1f
        fullPlayView.alpha = 1f
        // Timestamps left over from the previous item bound to this view are dropped, so they
        // can't reach the VSE report.
        pageInitTimeStamp = 0L
        firstFrameTime = 0L

        bottomPlaceholderView.let {
            it.layoutParams = bottomPlaceholderView.layoutParams.apply {
                // Skits get a 1 px placeholder. Other works get 120 dp when they have activities
                // and 84 dp otherwise.
                height =
                    if (isSkit) {
                        1
                    } else {
                        if (data.getActivityList().isNotEmpty()) DimenUtils.dp2px(120f) else DimenUtils.dp2px(84f)
                    }
            }
        }
    }

    private fun initGestureLayout() {
        val seekbarGestureLayout =
            findView(R.id.gesture_layout) as SeekbarGestureLayout
        seekbarGestureLayout.setEnableGestureDetect(true)
        seekbarGestureLayout.setDragListener(object : SeekbarGestureLayout.DragListener {
            override fun onTouchBegin() {
                workTimer?.pause()
            }

            override fun onTouchEnd() {
                workTimer?.start()
            }
        })
    }

    override fun setupViews() {
        workCoverView = findView(R.id.valmedex_work_item_cover) as KwaiImageView
        videoView = findView(R.id.valmedex_post_cover_video_view) as PostCoverVideoView?
        fullPlayView = findView(R.id.valmedex_btn_landscape_play)
        foldDetailView = findView(R.id.valmedex_view_fold_detail)
        bottomBtnArea = findView(R.id.valmedex_feed_bottom_btn_area)
        bottomUnfoldText = findView(R.id.valmedex_bottom_unfold) as TextView
        bottomUnfoldIcon = findView(R.id.valmedex_bottom_unfold_icon) as ImageView
        topArea = findView(R.id.header_top_area)
        bottomArea = findView(R.id.footer_bottom_area)
        showAreaBackground = findView(R.id.valmedex_detail_show_area_bg)
        likeLottieView = findView(R.id.double_like_anim_view) as LottieAnimationView
        doubleLikeArea = findView(R.id.valmedex_feed_double_like_area)
        loadErrorContainer = findView(R.id.valmedex_img_load_error_container)
        followEndMask = findView(R.id.valmedex_explore_follow_end_mask)
        lookMoreContainer = findView(R.id.valmedex_explore_look_more) as LinearLayout?
        bottomGradientView = findView(R.id.valmedex_feed_bottom_gradient_view)
    }

    fun playLikeAnimation() {
        likeLottieView.visibility = View.VISIBLE
        // The animation plays once at 1.3x speed and hides itself when it ends.
        likeLottieView.speed = 1.3f
        likeLottieView.repeatCount = 0
        likeLottieView.setRenderMode(RenderMode.HARDWARE)
        AnimationOptimizer.playAnimation(likeLottieView)
        likeLottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                likeLottieView.visibility = View.GONE
            }
        })
    }

    fun enterFullScreen() {
        // The guard makes repeated calls a no-op once the item is in full screen.
        if (itemModel().isFullScreen) return
        rightActionsState.fullScreenLiveData.value = true
        itemModel().isFullScreen = true
        val activity: Activity? = activity()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        topArea.visibility = View.GONE
        bottomBtnArea.visibility = View.GONE
        fullPlayView.visibility = View.GONE
        bottomArea.visibility = View.GONE
        fullPlayView.visibility = View.GONE
        followEndMask?.visibility = View.GONE
        val bottom = findChildComponent(R.id.valmedex_stub_feed_item_bottom)
        bottom?.rootView()?.visibility = View.GONE

        data?.getResource()?.let {
            val fragmentActivity = activity()
            // The target orientation is landscape, so the current activity height is used as the
            // width and the screen width as the height.
            var width =
                if (fragmentActivity != null) ScreenUtils.getActivityHeight(fragmentActivity)
                else ScreenUtils.getScreenHeight(viewContext())

            var height = ScreenUtils.getScreenWidth(viewContext())
            // This letterboxes the media inside the landscape area using integer math. With a
            // 2000x1000 area, 1280x720 media (1.78 < 2.0) gets width 1280 * 1000 / 720 = 1777.
            // 4000x1000 media (4 > 2) gets height 1000 * 2000 / 4000 = 500.
            if (it.getWidth()
                    .toFloat() / it.getHeight() < width.toFloat() / height
            ) {
                width = it.getWidth() * height / it.getHeight()
            } else {
                height = it.getHeight() * width / it.getWidth()
            }
            updateShowAreaSize(width, height)
        }
    }

    /**
     * 根据图片/视频宽高设置大小
     */
    fun updateShowAreaSize(width: Int, height: Int) {
        data?.let {
            if (it.isVideo()) {
                val layoutParams: ViewGroup.LayoutParams? = videoView?.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = width
                    layoutParams.height = height
                    videoView?.setLayoutParams(layoutParams)
                }
            } else {
                val layoutParams: ViewGroup.LayoutParams = workCoverView.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                workCoverView.setLayoutParams(layoutParams)

            }
        }
        val layoutParams: ViewGroup.LayoutParams = showAreaBackground.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The background spans the full width but follows the media height.
        layoutParams.height = height
        showAreaBackground.layoutParams = layoutParams
        // Only videos whose display area is wider than tall count as landscape. This flag drives
        // the full-play button and the load error listener in bindData.
        isLandscape = width > height && isVideo
        fullPlayView.visibility = if (isLandscape) View.VISIBLE else View.GONE
    }

    fun reportPlayOperation() {
        data?.let {
            val id = it.id()
            logEvent(
                "OPERATION", mapOf(
                    "work_id" to id,
                    "tab_type" to itemModel().tabType.ifEmpty {
                        itemModel().trackType.value
                    },
                    "type" to it.trackType(),
                    "operation_type" to OperationType.PLAY.value,
                    "index" to getPageIndex(),
                    "valmedex_reco_params" to it.extParamsToString().orEmpty(),
                    "track_extra_info" to it.trackExtraInfoToString().orEmpty(),
                    "entry_source" to itemModel().getEntrySource()
                )
            )
        }
    }

    fun resetShowAreaSize() {
        data?.let {
            val params = bottomArea.layoutParams
            // Skits get a 186 dp bottom area, and everything else 220 dp.
            params.height =
                if (it.isSkit()) ScreenUtils.dip2px(viewContext(), 186f) else ScreenUtils.dip2px(
                    viewContext(),
                    220f
                )
            bottomArea.layoutParams = params
        }

        data?.getResource()?.let {
            var maxWidth = if (DeviceUtils.isLargeScreen()) LargeScreenInfo.screenWidth() else ScreenUtils.getScreenWidth(viewContext())
            var maxHeight = if (DeviceUtils.isLargeScreen()) {
                LargeScreenInfo.screenHeight()
            } else {
                val activity = activity()
                if (activity != null) ScreenUtils.getActivityHeight(activity) else ScreenUtils.getScreenHeight(context())
            }
            // maxWidth and maxHeight are swapped so that this sizing always works on portrait
            // dimensions, even when the screen reports a landscape size.
            if (maxWidth > maxHeight) {
                val tmp = maxWidth
                maxWidth = maxHeight
                maxHeight = tmp
            }
            var width = maxWidth
            var height = maxHeight

            // Media whose width/height ratio is within 0.562 to 0.575 (9:16 is 0.5625) fills the
            // full height, and its width is derived from it. With a 1080x2340 area and 720x1280
            // media, width = 720 * 2340 / 1280 = 1316, which is wider than the area. All other
            // media fits the width instead, so 1080x1080 media gets height 1080.
            if (it.getWidth()
                    .toFloat() / it.getHeight() <= 0.575f  //比例容差范围
                && it.getWidth().toFloat() / it.getHeight() >= 0.562f

            ) {
                width = it.getWidth() * height / it.getHeight()
            } else {
                height = it.getHeight() * width / it.getWidth()
            }

            updateShowAreaSize(width, height)
        }

    }

    override fun onShow() {
        dealReport()
        data?.let { data ->
            val filterEnabled = SwitchConfig.getBoolean("ValmedexExportFilterUtils_filter", false)
            if (SystemUtil.isDebugBuild() && filterEnabled) {
                if (ExportFilterUtils.reportedIds.add(data.id())) {
                    ExportFilterUtils.recordId(data.id())
                    ExportFilterUtils.exportList.add(data)
                    ExportFilterUtils.export(mutableListOf(data))
                }
            } else {
                val extParams = data.getExtParams()
                if (extParams?.get("reco_source") == "normal" && ExportFilterUtils.reportedIds.add(data.id())) {
                    ExportFilterUtils.recordId(data.id())
                    ExportFilterUtils.exportList.add(data)
                    ExportFilterUtils.export(mutableListOf(data))
                }
            }
        }
    }

    private fun dealReport() {
        reportWorkView()
        startWorkTimer()
        // Track types outside these three groups report no page show.
        when (itemModel().trackType) {
            ValmeDexFeedTrackType.EXPLORE_FOLLOW -> {
                reportFollowShow()
            }
            ValmeDexFeedTrackType.EXPLORE_RECO, ValmeDexFeedTrackType.EXPLORE_MATERIAL, ValmeDexFeedTrackType.EXPLORE_SKIT -> {
                reportExploreShow(itemModel().trackType)
            }
            ValmeDexFeedTrackType.HOME_RECO,
            ValmeDexFeedTrackType.HOME_VIDEO,
            ValmeDexFeedTrackType.HOME_IMAGE,
            ValmeDexFeedTrackType.HOME_SKIT,
            ValmeDexFeedTrackType.GENERATE_FINISH,
            ValmeDexFeedTrackType.APP_CATEGORY_TAB,
            ValmeDexFeedTrackType.CLIPBOARD_PICK -> {
                val entry =
                    itemModel().tabType.ifEmpty {
                        itemModel().trackType.value
                    }
                reportHomeShow(entry)
            }
            else -> {}
        }
    }

    private fun reportWorkView() {
        // Only published works send the view report and start the 3 s work timer. The result and
        // errors of the request are ignored.
        if (data?.getPublishStatus() == PublishStatus.PUBLISHED.desc) {
            data?.let {
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["creativeId"] = it.id()
                map["creativeType"] = it.getCreativeType()
                val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
                ValmeDexApiFactory.getService().recordCreativeView(body).subscribeOn(KLingSchedulers.io()).map(ResponseFunction())
                    .subscribe({ }, { })
            }
        }
    }

    private fun startWorkTimer() {
        if (data?.getPublishStatus() == PublishStatus.PUBLISHED.desc) {
            workTimer?.cancel()
            // After 3000 ms, the PLAY operation is logged. The timer pauses during seek-bar drags,
            // on pause and on unselect.
            val timer = WorkConsumptionTimer(3000L) { reportPlayOperation() }
            timer.start()
            this.workTimer = timer
        }
    }

    private fun reportFollowShow() {
        val isComplete = data?.isLastElement()
        // A null item gives an empty status.
        val stateValue = when (isComplete) {
            false -> ExploreFollowType.NORMAL_CONTENT.value
            true -> ExploreFollowType.FOLLOWING_VIEWED.value
            else -> ""
        }
        if (getPageReportPage()?.reportPage() != null) {
            (getPageReportPage()?.buildReportPage()?.newBuilder())?.params(
                ValmeDexReporter.toParamsJson(
                    mapOf(
                        "status" to stateValue,
                        "entry_source" to itemModel().getEntrySource(),
                        "valmedex_reco_params" to data?.extParamsToString().orEmpty(),
                        "track_extra_info" to data?.trackExtraInfoToString().orEmpty()
                    )
                )
            )?.build()?.let {
                reportPageShow(it)
            }
        }
    }

    private fun reportExploreShow(type: ValmeDexFeedTrackType) {
        // The tab is the second "_" segment of the track value, so "explore_reco" gives "reco". A
        // value without "_" gives "".
        val tab = type.value.split("_").getOrNull(1) ?: ""
        if (getPageReportPage()?.reportPage() != null) {
            val mixData = data
            val index = getPageIndex()
            val id = mixData?.id()
            (getPageReportPage()?.buildReportPage()?.newBuilder())?.params(
                ValmeDexReporter.toParamsJson(
                    mapOf(
                        "entry_source" to type.value,
                        "work_id" to id,
                        "type" to mixData?.trackType().orEmpty(),
                        "tab_type" to tab,
                        "index" to index,
                        "scroll_index" to getPageIndex() - pageModel().startIndex + 1,
                        "valmedex_reco_params" to mixData?.extParamsToString().orEmpty(),
                        "track_extra_info" to mixData?.trackExtraInfoToString().orEmpty()
                    )
                )
            )?.build()?.let {
                reportPageShow(it)
            }
        }
    }

    private fun reportHomeShow(entry: String) {
        val mixData = data ?: return
        val workId = mixData.id()
        if (getPageReportPage()?.reportPage() != null) {
            var reportPage = getPageReportPage()?.buildReportPage()
            val params = mapOf(
                "work_id" to workId,
                "type" to data?.trackType().orEmpty(),
                "entry_source" to entry,
                "index" to getPageIndex(),
                "scroll_index" to getPageIndex() - pageModel().startIndex + 1,
                "valmedex_reco_params" to data?.extParamsToString().orEmpty(),
                "track_extra_info" to data?.trackExtraInfoToString().orEmpty(),
                "social_media_content_id" to pageModel().socialMediaContentId.orEmpty(),
                "social_media_type" to pageModel().socialMediaType.orEmpty()
            )
            if (reportPage != null && params.isNotEmpty()) {
                val builder = reportPage.newBuilder()
                builder.params(ValmeDexReporter.toParamsJson(params))
                reportPage = builder.build()
            }
            reportPageShow(reportPage!!)
        }
    }

    private fun resetBehaviorState() {
        ValmeDexTracker.trackType = itemModel().trackType.value
        isPlayFinished = false
        playProgressMs = 0L
        watchedMs = 0L
        isBehaviorReported = false
    }

    override fun onSelected() {
        super.onSelected()
        KLogger.info(logTag(), "onSelected")
        resetBehaviorState()

        // 标记曝光离开
        if (itemModel().trackType == ValmeDexFeedTrackType.EXPLORE_RECO) {
            val reportData = FeedExposeEvent()
            data?.let {
                reportData.setExposed(false)
                reportData.setViewType(it.recycleViewType())
                RxBus.INSTANCE.post(reportData)
            }
        }
        if (isVideo) {
            if (playerLogEnabled) {
                videoView?.addDataReporter(dataReporter)
                videoView?.addAwesomeCacheCallback(cacheCallback)
                videoView?.addFirstFrameRenderingStartListener(firstFrameListener)
                KLogger.info(logTag(), "set VseDataReporter")
            }
            // The start page uses the model's timestamp when one was set (> 0), so the measured
            // duration begins when the page opened. Every other selection starts measuring now.
            pageInitTimeStamp = if (itemModel().startIndex == getPageIndex() && itemModel().pageInitTimeStamp > 0L) {
                KLogger.info(logTag(), "markPageInitTimeStamp initTimeStamp:${itemModel().pageInitTimeStamp}")
                itemModel().pageInitTimeStamp
            } else {
                KLogger.info(logTag(), "markPageInitTimeStamp curTimeStamp:${System.currentTimeMillis()}")
                System.currentTimeMillis()
            }

            KLogger.info(
                "valmedex_vse_log",
                "onSelected: pageInitTimeStamp:${pageInitTimeStamp}"
            )
            KLogger.info(logTag(), "startVideo")
            val currentState = getPageReportPage()?.getLifecycleOwner()?.lifecycle?.currentState
            // Playback starts here only if the page is resumed. Otherwise onResume starts it once
            // the item is selected.
            if (currentState == Lifecycle.State.RESUMED) {
                videoView?.play()
                progressState.statusLiveData.value = SeekBarStatusType.PLAYING
            }
            // The progress listener is added after resetBehaviorState, so the counters start from
            // zero for this selection.
            videoView?.addProgressChangeListener(progressListener)
        }

        FeedSelectRecorder.onSelected(workCoverView.context, feedItemState.currentData?.hashCode())
        rightActionsState.currentData?.let {
            showFollowGuide(it)
        }

        if (isVideo) {
            progressState.dataLiveData.value = data
            progressState.setActive(true)
            if (ValmeDexFeedTrackType.isHomePage(pageModel().trackType.value)) {
                // This is posted so the view is attached before its grandparent is read. A missing
                // parent throws, and the error is caught and logged.
                rootView.post(Runnable {
                    try {
                        val parent = rootView.parent.parent
                        if (parent is ViewPager2) {
                            progressState.homeViewPager = parent
                        }
                    } catch (e: Exception) {
                        KLogger.error("ValmeDexFeedItemComponent", "get homeViewPager error", e)
                    }
                })
            }
        } else {
            progressState.setActive(false)
        }
    }

    private fun showFollowGuide(data: ValmeDexSkitWorkMixData) {
        // The follow guide applies only to the profile slide feed, and only when the author is not
        // the viewer and not already followed. A null relation also skips it.
        if (pageModel().trackType != ValmeDexFeedTrackType.APP_PROFILE_SLIDE) return
        val followRelation = data.getUserInfo()?.getFollowRelation()
        if (followRelation != null
            && followRelation != ValmeDexFollowType.SELF.value
            && followRelation != ValmeDexFollowType.FOLLOW_FORWARD.value
            && followRelation != ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.value
        ) {
            // Plain images post the guide at once. Videos and skits wait for 3 s of playback
            // through watchThreeSecondsListener.
            if (!data.isVideo() && !data.isSkit()) {
                RxBus.INSTANCE.post(FollowGuideEvent(rightActionsState.currentData?.getWorkId() ?: ""))
            } else {
                videoView?.addProgressChangeListener(watchThreeSecondsListener)
            }
        }
    }

    fun reportSwitchPhoto(operation: String) {
        data?.let {
            val workId = it.id()
            val params = mapOf(
                "work_id" to workId,
                "type" to data?.trackType().orEmpty(),
                "operation_type" to operation
            )
            logEvent("SWITCH_PHOTO", params)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (pageModel().isFullScreen) enterFullScreen() else resetShowAreaSize()
    }

    override fun onPageScrolled(position: Int, alpha: Float, offsetPixels: Int) {
        super.onPageScrolled(position, alpha, offsetPixels)
        // The bottom buttons fade with scroll offset down to a floor of 0.4. Alpha 0.2 gives 0.75,
        // and 0.48 or more gives 0.4.
        val max = kotlin.math.max(
            0.4f,
            1f - alpha * 1.25f
        )
        bottomBtnArea.alpha = max
        fullPlayView.alpha = max

        // 如果position比上一次position大，说明上滑了
        if (pageModel().lastPosition < position) {
            reportSwitchPhoto("UP")
        } else if (pageModel().lastPosition > position) reportSwitchPhoto("DOWN")
        pageModel().lastPosition = position
    }

    class ValmeDexFeedItemModel : BaseItemModel() {
        init {
            registerEventType(FeedActionEvent::class.java)
        }

        val refreshLayoutLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
        var isFullScreen: Boolean = false
        private var stateNotifier: FenmeRexModel.Notifier<Boolean>? = null
        var fromType: ValmeDexFeedFromType = ValmeDexFeedFromType.NONE
        var vsePageId: String = ""
        var trackType: ValmeDexFeedTrackType = ValmeDexFeedTrackType.NONE
        var tabType: String = ""
        var imageMaxWidth: Int = 0
        var pageInitTimeStamp: Long = 0
        var startIndex: Int = 0
        var operationType: VseParams.OperationType = VseParams.OperationType.UP_DOWN
        var lastPosition: Int = 0
        var enterType: String = "CLICK"
        var lookMoreNotifier: FenmeRexModel.Notifier<Boolean>? = null
        var imageControllerProvider: ((String) -> KLingControllerBuilder?)? = null
        var socialMediaContentId: String? = null
        var socialMediaType: String? = null

        /**
         * An empty tabType falls back to the track type value.
         */
        fun getEntrySource(): String = tabType.ifEmpty { trackType.value }
    }

    /**
     * Both hooks ignore their info. The instance is added and removed together with the other
     * logging listeners.
     */
    class VideoCacheListener : AwesomeCacheCallback() {
        override fun onDownloadFinish(info: AcCallBackInfo?) {}

        override fun onSessionProgress(info: AcCallBackInfo?) {}
    }
}
