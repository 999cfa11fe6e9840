/*
 * Binds one feed work, either a video or an image, into a paged item view, plays it, and reports
 * how it was viewed. setupViews looks up the views. onViewReady builds the child components and
 * then wires the listeners. bindItem loads each work into the views and sizes the show area.
 * onSelected and onShow start playback, the 3-second work timer and the exposure reports.
 * onUnselected, onHide, unbind and onDestroy release the player and report the play behavior. The
 * child components read and write the three shared state models: rightActionsState, feedItemState
 * and progressState. The player callbacks fill playProgressMs, isPlayFinished, pageInitTimeStamp
 * and firstFrameTime, which reportBehavior and dataReporter read later.
 */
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
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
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
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType
import com.velbeno.gifshow.valmedex.explore.reporter.ExploreFollowType
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType
import com.velbeno.gifshow.valmedex.feed.item.view.SeekbarGestureLayout
import com.velbeno.gifshow.valmedex.main.ValmeDexMainHomeViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.model.PublishStatus
import com.velbeno.gifshow.valmedex.tarck.BehaviorType
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.widget.PostCoverVideoView
import com.velbeno.utility.KLogger
import com.velbeno.utility.SystemUtil
import app.timer.WorkConsumptionTimer
import app.settings3.DebugSettings
import device.DeviceUtils
import device.LargeScreenInfo
import env.AppEnv
import statusbar.StatusBarUtils
import util.DimensionUtils
import exposure.FeedExposeEvent
import app.valmedex.user.UserContext
import valmedex.ComponentEventForwarder
import valmedex.ComponentEventHandler
import valmedex.FeedItemViewModel
import app.insets.ValmedexExportFilterUtils
import app.insets.ImageRequestFactory
import app.insets.ImageUrlHelper
import followguide.FollowGuideEvent
import java.util.LinkedHashMap
import json.JsonSerializer
import kotlinx.coroutines.Job
import logconfig.LogConfig
import okhttp3.MediaType
import okhttp3.RequestBody
import feedplay.PlayControlEvent
import app.evmero.report.EvmeroLogger
import network.ResponseMapper
import schedulers.AppSchedulers
import feedtrack.FeedSelectTracker
import switches.SwitchConfig
import app.viewpage.ViewPageItemComponent

/**
 * The first type argument is the item model and the second is the work type passed to bindItem.
 * data, position, page, activity and rootView are not declared here, so they come from the base
 * component.
 */
class ValmeDexFeedItemComponent(model: ValmeDexFeedItemModel) : ViewPageItemComponent<ValmeDexFeedItemComponent.ValmeDexFeedItemModel, ValmeDexSkitWorkMixData>(model) {
    /**
     * Assigned in setupViews. Shown for image works and set INVISIBLE for videos in bindItem.
     */
    private lateinit var workCoverView: KwaiImageView
    /**
     * Nulled in onDestroy, so every later player call through ?. does nothing.
     */
    private var videoView: PostCoverVideoView? = null
    /**
     * Hidden at the start of each bind. Shown when an image fails to load, or when a landscape
     * video's cover reports an error.
     */
    private var loadErrorContainer: View? = null
    /**
     * Shown only on the last work of the explore-follow feed. There it also hides the bottom
     * gradient.
     */
    private var followEndMask: View? = null
    private var lookMoreContainer: LinearLayout? = null
    private var bottomGradientView: View? = null
    /**
     * Set by updateShowAreaSize to true only for a video wider than it is tall. bindItem reads it
     * right after resetShowAreaSize to decide whether to attach the cover error listener.
     */
    private var isLandscape: Boolean = false

    /**
     * Landscape play button. It is visible only while isLandscape is true, and a click enters full
     * screen.
     */
    private lateinit var fullPlayView: View

    //底部区域 fold 展开 箭头
    private lateinit var foldDetailView: View

    //底部按钮
    private lateinit var bottomBtnArea: View
    /**
     * Its text is chosen per bind: the skit string for skits, the general string otherwise.
     */
    private lateinit var bottomUnfoldText: TextView
    private lateinit var bottomUnfoldIcon: ImageView
    /**
     * Padded for the status bar in initListeners and hidden on entering full screen.
     */
    private lateinit var topArea: View
    /**
     * Its height is set in resetShowAreaSize: 186dp for skits, 220dp otherwise.
     */
    private lateinit var bottomArea: View
    /**
     * Always matches the parent width and takes the media height from updateShowAreaSize.
     */
    private lateinit var showAreaBackground: View

    /**
     * Double-tap like animation. It is made visible for each run and hidden again when the
     * animation ends.
     */
    private lateinit var likeLottieView: LottieAnimationView
    /**
     * Touches here go to the gesture detector built in initListeners.
     */
    private lateinit var doubleLikeArea: View

    private var isFirstBind: Boolean = false
    /**
     * Start time in ms for the first-frame measurement. It is set in onSelected and cleared at
     * each bind and after each dataReporter report.
     */
    private var pageInitTimeStamp = 0L
    /**
     * Read from the switch at every bind. It gates both attaching and removing the reporter, the
     * cache callback and the first-frame listener.
     */
    private var playerLogEnabled = false
    /**
     * Wall-clock ms of the first rendered frame. It is kept at its first value until bindItem or
     * dataReporter sets it back to 0.
     */
    private var firstFrameTime = 0L

    /**
     * Only cancelled in this file, on unselect and on destroy.
     */
    private var refreshJob: Job? = null

    /**
     * 3-second timer created in startWorkTimer for published works. It is paused during seek drags
     * and on pause, and dropped on unselect.
     */
    private var workTimer: WorkConsumptionTimer? = null

    //自曝光开始后播放时长
    private var playProgressMs = 0L
    /**
     * Adds up forward progress only. For example, progress moving 1000 → 4000 adds 3000, and a
     * seek back to 2000 adds nothing.
     */
    private var watchedMs = 0L
    /**
     * Set once playback gets within 500 ms of the end. Cleared only by resetBehaviorState.
     */
    private var isPlayFinished = false
    /**
     * Set before the report in onUnselected so that onDestroy does not report the same viewing
     * again. Cleared on each selection.
     */
    private var isBehaviorReported: Boolean = false
    /**
     * Taken from the work at each bind. Playback, progress listeners and the seek bar state all
     * depend on it.
     */
    private var isVideo: Boolean = false

    /**
     * Shared with ValmeDexFeedRightComponent. bindItem pushes the work into it.
     */
    private val rightActionsState = ValmeDexFeedRightComponent.FeedRightModel()
    /**
     * Created through the item model and shared with ValmeDexFeedBottomInfo.
     */
    private val feedItemState: FeedItemViewModel = model.createModel(FeedItemViewModel::class.java)
    /**
     * A var because initChildren swaps it for the home page's shared progress model on the home
     * activity. initListeners runs after that swap, so its observers attach to the instance in
     * use.
     */
    private var progressState = SeekBarComponent.ProgressViewModel()
    private val debugInfoState = ValmeDexFeedDebugInfoComponent.DebugInfoModel()
    private val hodorInfoState = ValmeDexFeedHodorDebugInfoComponent.HodorDebugInfoModel()

    /**
     * Resolved on first use. bindItem sets its height for each work.
     */
    val bottomPlaceholderView: View by lazy { findView(R.id.valmedex_feed_bottom_placeholder) }

    /**
     * Both flags are read once at construction, so changing the setting takes effect only for new
     * components.
     */
    private var isDebugInfoEnabled = DebugSettings.isDebugInfoEnabled()
    private var isHodorInfoEnabled = DebugSettings.isHodorInfoEnabled()

    /**
     * 播放进度监听
     */
    private var progressListener = OnProgressChangeListener { current, total ->
        progressState.progressLiveData.value = current
        // Only forward movement adds to watchedMs, so seeking back never subtracts watched time.
        if (current > playProgressMs) {
            watchedMs += current - playProgressMs
        }
        playProgressMs = current
        // 距离结束不足 500ms 视为播放完成
        if (total - current < 500L) {
            // For example, at total 60000 ms a current of 59600 leaves 400 ms, which counts as
            // finished.
            isPlayFinished = true
        }
    }

    /**
     * 上报视频播放信息
     */
    private val dataReporter: DataReporter = object : DataReporter {
        // The player calls this with its QoS result. The time to first frame is reported only when
        // both timestamps are set. For example, selected at 1000 and first frame at 1350 gives a
        // duration of 350.
        override fun report(qos: KwaiPlayerResultQos?) {
            KLogger.info(logTag(), "report before: $pageInitTimeStamp - $firstFrameTime")
            if (firstFrameTime != 0L && pageInitTimeStamp != 0L) {
                // Clamped so that a model start time later than the first frame reports 0 and not
                // a negative value.
                val duration = (firstFrameTime - pageInitTimeStamp).coerceAtLeast(0L)
                val builder = VseParams.newBuilder()
                // An empty tabType falls back to the track type's value, the same rule as
                // getEntrySource.
                builder.setTabType(model.tabType.ifEmpty { model.trackType.value })
                builder.setWorkId(data?.id() ?: "")
                builder.setVsePageId(model.vsePageId)
                builder.setUserId(data?.getUserInfo()?.userId)
                builder.setTrackType(data?.trackType() ?: "")
                val paramsBuilder = builder.setDuration(duration).setOperationType(model.operationType)
                paramsBuilder.setVideoStatJson(qos?.videoStatJson ?: "")
                paramsBuilder.setExtParams(data?.extParamsToString() ?: "")
                paramsBuilder.setTrackExtraInfo(data?.trackExtraInfoToString() ?: "")
                EvmeroLogger.reportVseEvent(paramsBuilder.build().toEvent())
                KLogger.info(logTag(), "report duration: $duration")
            }
            // The start item consumes the model's page-init time once. Later selections of it
            // measure from their own selection time.
            if (model.startIndex == position) {
                KLogger.info(logTag(), "pageInitTimeStamp reset to 0")
                model.pageInitTimeStamp = 0L
            }
            // CLICK applies only to the first report after entering. Every later report is tagged
            // UP_DOWN.
            if (model.operationType == VseParams.OperationType.CLICK) {
                model.operationType = VseParams.OperationType.UP_DOWN
            }
            // Both are cleared, so the next report needs a new selection and a new first frame.
            firstFrameTime = 0L
            pageInitTimeStamp = 0L
        }
    }

    /**
     * 播放第一帧时逻辑
     */
    private val firstFrameListener = IMediaPlayer.OnFirstFrameRenderingStartListener { _, what, _ ->
        KLogger.info(logTag(), "OnFirstFrameRenderingStart-preTime:$firstFrameTime")
        // Only the first frame after a reset is recorded. Later rendering-start callbacks keep the
        // original time.
        if (firstFrameTime == 0L) {
            firstFrameTime = System.currentTimeMillis()
            KLogger.info(logTag(), "OnFirstFrameRenderingStart-set time : $firstFrameTime")
        }
        KLogger.info("ValmeDexRenderingStart: ", what.toString())
    }

    /**
     * Both callbacks are empty. It is attached and detached together with the data reporter.
     */
    private val cacheCallback = VideoCacheListener()

    // 播放满 3 秒后发送关注引导事件，只触发一次
    private val watchThreeSecondsListener: OnProgressChangeListener = object : OnProgressChangeListener {
        override fun onVideoProgressChanged(current: Long, total: Long) {
            // Fires at 3000 ms or later and then removes itself, so the follow guide event is
            // posted once per registration, carrying the work id or an empty id.
            if (current >= 3000L) {
                RxBus.INSTANCE.post(FollowGuideEvent(rightActionsState.workData?.getWorkId() ?: ""))
                videoView?.removeProgressChangeListener(this)
            }
        }
    }

    override fun getLayoutRes() = R.layout.valmedex_feed_item

    companion object {}

    /**
     * Leaving the visible set releases the player without touching the behavior report.
     */
    override fun onHide() {
        super.onHide()
        this.releasePlayer()
    }

    /**
     * Reports at most one behavior, judged from the last progress position rather than watchedMs.
     * seconds uses integer division. For example, 5999 ms gives 5 and reports PLAY_3S, while 6000
     * ms gives 6 and reports PLAY_5S. Below 3000 ms with no finish, nothing is reported. A finish
     * always reports PLAY_FINISH.
     */
    fun reportBehavior() {
        val itemId = data?.id() ?: return
        val seconds = playProgressMs / 1000
        if (seconds >= 3L || isPlayFinished) {
            ValmeDexTracker.INSTANCE.trackBehavior(
                itemId,
                if (isPlayFinished) BehaviorType.PLAY_FINISH else if (seconds > 5L) BehaviorType.PLAY_5S else BehaviorType.PLAY_3S
            )
        }
    }

    /**
     * Reattaching resumes playback only for the current video item.
     */
    override fun onAttach() {
        super.onAttach()
        if (isVideo && isCurrentItem()) {
            videoView?.startPlayback()
        }
    }

    /**
     * Stops the timer and player, detaches progress tracking, then reports. The flag is set before
     * reportBehavior so that onDestroy skips a second report.
     */
    override fun onUnselected() {
        super.onUnselected()
        refreshJob?.cancel()
        workTimer?.pause()
        workTimer = null
        releasePlayer()

        videoView?.removeProgressChangeListener(progressListener)
        videoView?.removeProgressChangeListener(watchThreeSecondsListener)
        // Lets the shared progress model know this item no longer drives it.
        progressState.setActive(false)

        isBehaviorReported = true

        reportBehavior()
    }

    /**
     * Clears the cover's binding so a recycled view does not keep the old image.
     */
    override fun unbind() {
        super.unbind()
        workCoverView.clearBinding()
        releasePlayer()
    }

    /**
     * The player is released before videoView is nulled; in the other order releasePlayer would
     * find no view. A behavior report is sent only if onUnselected has not already sent one.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        refreshJob?.cancel()
        workTimer?.cancel()
        workTimer = null
        videoView = null

        if (!isBehaviorReported) {
            reportBehavior()
        }
    }

    /**
     * Pauses both the work timer and playback. onResume restarts them only for the current video.
     */
    override fun onPause() {
        super.onPause()
        workTimer?.pause()
        videoView?.pausePlayback()
        KLogger.info(logTag(), "onPause")
    }

    /**
     * Only the current video item resumes. An unfinished timer is cancelled and started again
     * rather than resumed, and a finished one is left alone.
     */
    override fun onResume() {
        super.onResume()
        if (isVideo && isCurrentItem()) {
            workTimer?.let {
                if (!it.finished) {
                    // A non-zero logOptFlag only enables the debug logs. The timer handling runs
                    // either way.
                    if (LogConfig.logOptFlag != 0) {
                        KLogger.debug("WorkConsumptionTimer", "resumeTimer")
                    }
                    it.cancel()
                    it.start()
                } else if (LogConfig.logOptFlag != 0) {
                    KLogger.debug("WorkConsumptionTimer", "resumeTimer_finished")
                }
            }
            videoView?.startPlayback()
            progressState.statusLiveData.value = SeekBarStatusType.PLAYING
        }
    }

    /**
     * Includes the position, so each item's logs can be told apart.
     */
    fun logTag(): String {
        return "valmedex_vse_log_explore_${position}"
    }

    /**
     * Pauses and releases the player while keeping the view for reuse. Listeners are detached only
     * under the same flag that attached them in bindItem or onSelected.
     */
    override fun releasePlayer() {
        videoView?.let {
            it.pausePlayback()
            it.releaseWithoutDestroy()
            if (playerLogEnabled) {
                it.removeDataReporter(dataReporter)
                it.awesomeCacheCallback = null
                it.player?.removeAwesomeCacheCallback(cacheCallback)
                it.removeFirstFrameListener(firstFrameListener)
            }
        }
    }

    /**
     * Children come before listeners because initChildren may replace progressState, and
     * initListeners must observe the replacement.
     */
    override fun onViewReady() {
        super.onViewReady()
        initChildren(model)
        initListeners(model)
    }

    override fun onBindModel(model: ValmeDexFeedItemModel) {
    }

    /**
     * Wires this item's views and shared models. The observers and event subscriptions go through
     * the base component's observe and subscribeEvent.
     */
    fun initListeners(model: ValmeDexFeedItemModel) {
        feedItemState.fromType = model.fromType
        StatusBarUtils.fitStatusBar(topArea)
        fullPlayView.setOnClickListener { enterFullScreen() }
        // Global pause and resume events act on this item's player, whether or not it is the
        // current item.
        subscribeEvent(PlayControlEvent.Pause::class.java) { videoView?.pausePlayback() }
        subscribeEvent(PlayControlEvent.Resume::class.java) { videoView?.startPlayback() }
        rightActionsState.likeCallback = DualBooleanObserver<Boolean, Boolean>(this) as FenmeRexModel.DeprecatedBiAction<Boolean, Boolean>
        // onDown returns true so the detector keeps getting the rest of the gesture and can
        // recognize a double tap.
        val mGestureDetector = GestureDetector(
            context(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    playLikeAnimation()
                    return true
                }
            })
        // The detector's result is returned, so the area consumes every touch the detector
        // accepts.
        doubleLikeArea.setOnTouchListener { _: View, event: MotionEvent? ->
            return@setOnTouchListener mGestureDetector.onTouchEvent(
                event
            )
        }
        // Any change to the model's refresh flag recomputes the show area size.
        observe(model.refreshLayoutLiveData) { resetShowAreaSize() }
        // The seek bar's status drives the player: PLAYING starts it and any other status pauses
        // it.
        observe(progressState.statusLiveData) { status ->
            if (status == SeekBarStatusType.PLAYING) videoView?.startPlayback() else videoView?.pausePlayback()
        }
        observe(progressState.fullScreenClickLiveData) { enterFullScreen() }
        // Seeks apply only to the current item, so a seek on the shared home progress model moves
        // only the item on screen.
        observe(progressState.seekLiveData) { if (isCurrentItem()) videoView?.seekTo(it) }

        // A user's page asked for by the right column (the avatar) or the bottom info (the name)
        // goes on to the item model, whose listener (the feed view model's) opens it.
        rightActionsState.onAction(UserContext::class.java) { ComponentEventHandler(model).invoke(it) }
        feedItemState.onAction(UserContext::class.java) { ComponentEventForwarder(model).invoke(it) }
        // The debug panels read the player through their models; the Hodor panel gets it only when
        // enabled.
        debugInfoState.videoView = videoView
        if (isHodorInfoEnabled) {
            hodorInfoState.videoView = videoView
        }
    }

    /**
     * Copies tracking context from the item model into the child models, then attaches the child
     * components into their stubs.
     */
    fun initChildren(model: ValmeDexFeedItemModel) {

        feedItemState.cursor = model.startIndex
        feedItemState.trackType = model.trackType
        feedItemState.subPageId = model.socialMediaType
        feedItemState.pageId = model.socialMediaContentId
        feedItemState.entrySource = model.tabType

        rightActionsState.trackType = model.trackType
        rightActionsState.entrySource = model.tabType

        addChildComponent(ValmeDexFeedBottomInfo(feedItemState), R.id.valmedex_stub_feed_item_bottom)
        addChildComponent(ValmeDexFeedRightComponent(rightActionsState), R.id.valmedex_stub_feed_item_right)

        // The seek bar and drag gesture layout are added only outside the home page's own feeds.
        if (!ValmeDexFeedTrackType.isHomePage(model.trackType.value)) {
            // Outside the home page this item owns its seek bar, built on the progressState in
            // place at this point.
            addChildComponent(
                SeekBarComponent(
                    progressState
                ), R.id.valmedex_stub_feed_progress
            )
            initGestureLayout()
        }

        // On the home activity, progress goes through the home page's own progress bar model,
        // which is tagged with this feed's track type.
        val activity = activity
        if (activity is ValmeDexHomeActivity) {
            val homeProgressState = (activity.getHomePage().model() as ValmeDexMainHomeViewModel).progressBar
            progressState = homeProgressState
            homeProgressState.trackType = model.trackType
        }

        // The debug panels are added only when their settings were on at construction.
        if (isDebugInfoEnabled) {
            addChildComponent(
                ValmeDexFeedDebugInfoComponent(
                    debugInfoState
                ), R.id.photo_detail_debug_info
            )
        }
        if (isHodorInfoEnabled) {
            addChildComponent(
                ValmeDexFeedHodorDebugInfoComponent(
                    hodorInfoState
                ), R.id.photo_detail_hodor_info
            )
        }
    }

    /**
     * Runs for each work bound to this view. It clears the previous work's state, fills the child
     * models, then loads either the video or the image.
     */
    override fun bindItem(data: ValmeDexSkitWorkMixData, index: Int) {
        playerLogEnabled = ValmeDexSwitchManager.getBoolean("valmedexAppPlayerLog", false)
        isVideo = data.isVideo()
        showAreaBackground.setBackgroundColor(context().resources.getColor(R.color.color_background_secondary))
        loadErrorContainer?.visibility = View.GONE
        rightActionsState.setWorkData(data)
        rightActionsState.startLoading()
        feedItemState.workMixData = data
        feedItemState.position = index
        feedItemState.startLoading()
        progressState.startLoading()
        // Sizes the show area before the branches below, which read isLandscape.
        resetShowAreaSize()
        if (data.isVideo()) {
            videoView?.visibility = View.VISIBLE
            workCoverView.visibility = View.INVISIBLE
            // The cover image is skipped only for template works on large screens. Everywhere else
            // it is shown.
            val showImage = !DeviceUtils.isLargeScreen() || !data.isTemplate()

            // The player log hooks are attached only while the switch is on. releasePlayer removes
            // them under the same flag.
            if (playerLogEnabled) {
                videoView?.setDataReporter(dataReporter)
                videoView?.setAwesomeCacheCallback(cacheCallback)
                videoView?.setFirstFrameListener(firstFrameListener)
                KLogger.info(logTag(), "set VseDataReporter")
            }
            // The cover controller uses the first-frame URL, with 720 and the resource width
            // passed to the factory.
            if (showImage) videoView?.setCoverImageControllerBuilder {
                ImageRequestFactory.INSTANCE.createImageController(
                    data.getFirstFrame()?.getUrl() ?: "",
                    720,
                    data.getResource()?.getWidth() ?: 0
                )
            }
            KLogger.info(
                logTag(),
                "init player: url:${data.getResource()?.getUrl()}, manifestContent:${data.manifestContent()}"
            )
            // The first URL is the first frame, falling back to the cover, or null when no cover
            // image is shown.
            videoView?.setManifestUrls(
                if (showImage) (data.getFirstFrame()?.getUrl() ?: data.getCover()?.getUrl()) else null,
                data.manifestContent() ?: "",
                data.getResource()?.getUrl()
            )
            // The load error listener is attached only to landscape videos; others never show the
            // error container from here.
            if (isLandscape) videoView?.setOnLoadErrorListener(object : PostCoverVideoView.CoverLoadListener {
                override fun onError() {
                    loadErrorContainer?.visibility = View.VISIBLE
                }

                override fun onSuccess() {}
            })
        } else {
            videoView?.visibility = View.INVISIBLE
            workCoverView.visibility = View.VISIBLE
            workCoverView.setScaleType(ImageView.ScaleType.FIT_CENTER)

            var supportImageProcess = false
            // Only widths from 1 to 719 turn on image processing. For example, 480 loads at 480
            // and binds the 720×720 URL, while 0 or 1080 loads at 720 with no extra binding.
            if (model.imageMaxWidth in 1..719) {
                supportImageProcess = true
            }
            val maxWidth = if (supportImageProcess) model.imageMaxWidth else 720
            val listener = object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String, throwable: Throwable) {
                    loadErrorContainer?.visibility = View.VISIBLE
                }
            }
            // A controller from the model's provider takes precedence. Without one, the factory
            // builds it with the image width limit.
            val builder = model.imageControllerProvider?.invoke(data.getResource()?.getUrl() ?: "")
                ?: (ImageRequestFactory.INSTANCE.createImageController(
                    data.getResource()?.getUrl() ?: "",
                    maxWidth,
                    data.getResource()?.getWidth() ?: 0
                ).setCallerContext(AppEnv.getCallerContext()) as PipelineDraweeControllerBuilder)
            // Any failure shows the load error container.
            builder.setControllerListener(listener)
            workCoverView.setController(builder.build())
            if (supportImageProcess) {
                // Binds the URL that getCroppedUrl returns for 720×720, using the controller's
                // image request.
                workCoverView.bindUri(
                    Uri.parse(data.getResource()?.getUrl()?.let { ImageUrlHelper.INSTANCE.getCroppedUrl(it, 720, 720) }),
                    720, 720, builder.imageRequest as ImageRequest
                )
            }
        }
        // The last work of the explore-follow feed shows the end mask; tapping "look more" sends
        // true to the model's notifier.
        if (model.trackType == ValmeDexFeedTrackType.EXPLORE_FOLLOW && data.isLastElement()) {
            followEndMask?.visibility = View.VISIBLE
            bottomGradientView?.visibility = View.GONE
            lookMoreContainer?.setOnClickListener { _: View? ->
                model.lookMoreNotifier?.accept(true)
            }
        } else {
            followEndMask?.visibility = View.GONE
            bottomGradientView?.visibility = View.VISIBLE
        }

        val isSkit = data.isSkit()
        bottomUnfoldText.text = getString(if (isSkit) R.string.valmedex_short_text_all else R.string.valmedex_text_all)
        // Restores full opacity, because onPageScrolled dims these during a swipe.
        bottomBtnArea.alpha = 1f
        fullPlayView.alpha = 1f
        // Both timestamps are cleared so a report cannot pair times from the previous work.
        pageInitTimeStamp = 0L
        firstFrameTime = 0L

        // Skits get a 1 px placeholder. Other works get 120dp when they have activities and 84dp
        // otherwise.
        bottomPlaceholderView.let {
            it.layoutParams = bottomPlaceholderView.layoutParams.apply {
                height =
                    if (isSkit) {
                        1
                    } else {
                        if (data.getActivityList().isNotEmpty()) DimensionUtils.dpToPx(120f) else DimensionUtils.dpToPx(84f)
                    }
            }
        }
    }

    /**
     * While the user drags the seek bar gesture area, the work timer is paused, and it starts
     * again when the touch ends.
     */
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

    /**
     * Must run before any use of the lateinit views. Views that may be missing from the layout are
     * kept nullable.
     */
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

    /**
     * Plays once at 1.3x speed on the hardware renderer. Each call adds a listener that hides the
     * view and removes itself when the animation ends.
     */
    fun playLikeAnimation() {
        likeLottieView.visibility = View.VISIBLE
        likeLottieView.speed = 1.3f
        likeLottieView.repeatCount = 0
        likeLottieView.setRenderMode(RenderMode.HARDWARE)
        AnimationOptimizer.playAnimation(likeLottieView)
        likeLottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                likeLottieView.removeAnimatorListener(this)
                likeLottieView.visibility = View.GONE
            }
        })
    }

    /**
     * Runs once until isFullScreen is cleared. It hides the overlays, requests landscape, and fits
     * the media into the landscape area. Width starts from the window height and height from the
     * screen width. For example, on a 1080×2340 portrait screen a 1080×1920 video gives 1080/1920
     * = 0.5625 < 2340/1080 ≈ 2.17, so the width becomes 1080×1080/1920 = 607 and the height stays
     * 1080.
     */
    fun enterFullScreen() {
        if (model.isFullScreen) return
        rightActionsState.setVisible(false)
        model.isFullScreen = true
        // Tells the page, through its callback, that the item went full screen.
        model.playStateCallback?.accept(true)
        val activity: Activity? = activity
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        topArea.visibility = View.GONE
        bottomBtnArea.visibility = View.GONE
        fullPlayView.visibility = View.GONE
        bottomArea.visibility = View.GONE
        fullPlayView.visibility = View.GONE
        followEndMask?.visibility = View.GONE
        val bottom = getComponent(R.id.valmedex_stub_feed_item_bottom)
        // The bottom info child is hidden through its root view, since it lives in its own
        // component.
        bottom?.rootView?.visibility = View.GONE

        data?.getResource()?.let {
            val fragmentActivity = activity
            var width =
                if (fragmentActivity != null) DimensionUtils.getWindowHeight(fragmentActivity)
                else DimensionUtils.getScreenHeight(context())

            var height = DimensionUtils.getScreenWidth(context())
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
        // Only the view that shows this work's type is resized. The background then takes the same
        // height at full width.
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
        layoutParams.height = height
        showAreaBackground.layoutParams = layoutParams
        // Only a video can be landscape. The play button's visibility follows the result.
        isLandscape = width > height && isVideo
        fullPlayView.visibility = if (isLandscape) View.VISIBLE else View.GONE
    }

    /**
     * Sent when the 3-second work timer finishes. Entry and tab fall back to the track type's
     * value when tabType is empty.
     */
    fun reportPlayOperation() {
        data?.let {
            val id = it.id()
            sendAction(
                "OPERATION", mapOf(
                    "work_id" to id,
                    "tab_type" to model.tabType.ifEmpty {
                        model.trackType.value
                    },
                    "type" to it.trackType(),
                    "operation_type" to OperationType.PLAY.value,
                    "index" to position,
                    "valmedex_reco_params" to it.extParamsToString().orEmpty(),
                    "track_extra_info" to it.trackExtraInfoToString().orEmpty(),
                    "entry_source" to model.getEntrySource()
                )
            )
        }
    }

    /**
     * Sets the bottom area height, then fits the media into a portrait-ordered screen box. Ratios
     * from 0.562 to 0.575 fill the height; any other ratio fills the width. For example, on
     * 1080×2340, a 1080×1920 work gets height 2340 and width 1080×2340/1920 = 1316, while a
     * 1080×1080 work gets 1080×1080.
     */
    fun resetShowAreaSize() {
        data?.let {
            val params = bottomArea.layoutParams
            params.height =
                if (it.isSkit()) DimensionUtils.dip2px(context(), 186f) else DimensionUtils.dip2px(
                    context(),
                    220f
                )
            bottomArea.layoutParams = params
        }

        data?.getResource()?.let {
            // Large screens use the sizes from LargeScreenInfo. Otherwise the screen width and the
            // window height are used, falling back to the screen height when there is no activity.
            var maxWidth = if (DeviceUtils.isLargeScreen()) LargeScreenInfo.screenWidth() else DimensionUtils.getScreenWidth(context())
            var maxHeight = if (DeviceUtils.isLargeScreen()) {
                LargeScreenInfo.screenHeight()
            } else {
                val activity = activity
                if (activity != null) DimensionUtils.getWindowHeight(activity) else DimensionUtils.getScreenHeight(context())
            }
            // Swapped so the box is always portrait, even when the device is currently landscape.
            if (maxWidth > maxHeight) {
                val tmp = maxWidth
                maxWidth = maxHeight
                maxHeight = tmp
            }
            var width = maxWidth
            var height = maxHeight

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

    /**
     * Sends the show reports, then queues the work's id for the export filter. In a debug build
     * with the switch on, any id is queued; otherwise only works whose reco_source is "normal".
     * Nothing is queued when add on exportedIds returns false.
     */
    override fun onShow() {
        dealReport()
        data?.let { data ->
            val filterEnabled = SwitchConfig.getBoolean("ValmedexExportFilterUtils_filter", false)
            if (SystemUtil.isDebugBuild() && filterEnabled) {
                if (ValmedexExportFilterUtils.exportedIds.add(data.id())) {
                    ValmedexExportFilterUtils.saveId(data.id())
                    ValmedexExportFilterUtils.pendingReports.add(data)
                    ValmedexExportFilterUtils.startReportIds()
                }
            } else {
                val extParams = data.getExtParams()
                if (extParams?.get("reco_source") == "normal" && ValmedexExportFilterUtils.exportedIds.add(data.id())) {
                    ValmedexExportFilterUtils.saveId(data.id())
                    ValmedexExportFilterUtils.pendingReports.add(data)
                    ValmedexExportFilterUtils.startReportIds()
                }
            }
        }
    }

    /**
     * Always records the view and starts the work timer. The page show report then depends on the
     * track type, and other track types send none.
     */
    private fun dealReport() {
        reportWorkView()
        startWorkTimer()
        when (model.trackType) {
            ValmeDexFeedTrackType.EXPLORE_FOLLOW -> {
                reportFollowShow()
            }
            ValmeDexFeedTrackType.EXPLORE_RECO, ValmeDexFeedTrackType.EXPLORE_MATERIAL, ValmeDexFeedTrackType.EXPLORE_SKIT -> {
                reportExploreShow(model.trackType)
            }
            ValmeDexFeedTrackType.HOME_RECO,
            ValmeDexFeedTrackType.HOME_VIDEO,
            ValmeDexFeedTrackType.HOME_IMAGE,
            ValmeDexFeedTrackType.HOME_SKIT,
            ValmeDexFeedTrackType.GENERATE_FINISH,
            ValmeDexFeedTrackType.APP_CATEGORY_TAB,
            ValmeDexFeedTrackType.CLIPBOARD_PICK -> {
                val entry =
                    model.tabType.ifEmpty {
                        model.trackType.value
                    }
                reportHomeShow(entry)
            }
            else -> {}
        }
    }

    /**
     * Only published works are recorded. The request is sent and both its result and its errors
     * are ignored.
     */
    private fun reportWorkView() {
        if (data?.getPublishStatus() == PublishStatus.PUBLISHED.desc) {
            data?.let {
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["creativeId"] = it.id()
                map["creativeType"] = it.getCreativeType()
                val body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.toJson(map))
                ValmeDexApiFactory.getService().recordCreativeView(body).subscribeOn(AppSchedulers.BACKGROUND).map(ResponseMapper())
                    .subscribe({ }, { })
            }
        }
    }

    /**
     * Any earlier timer is cancelled first, so a repeated show keeps a single 3000 ms timer. When
     * it finishes, the play operation is reported.
     */
    private fun startWorkTimer() {
        if (data?.getPublishStatus() == PublishStatus.PUBLISHED.desc) {
            workTimer?.cancel()
            val timer = WorkConsumptionTimer(3000L, object : WorkConsumptionTimer.TimerListener {
                override fun onFinish2() {
                    reportPlayOperation()
                }

                override fun onTick2(millisUntilFinished: Long) {}
            })
            timer.start()
            this.workTimer = timer
        }
    }

    /**
     * A last element maps to FOLLOWING_VIEWED and any other work to NORMAL_CONTENT. With no data
     * the status is empty. The page is shown only when the page has a report page.
     */
    private fun reportFollowShow() {
        val isComplete = data?.isLastElement()
        val stateValue = when (isComplete) {
            false -> ExploreFollowType.NORMAL_CONTENT.value
            true -> ExploreFollowType.FOLLOWING_VIEWED.value
            else -> ""
        }
        if (page?.reportPage() != null) {
            (page?.buildReportPage()?.toBuilder())?.params(
                EvmeroLogger.toParamsString(
                    mapOf(
                        "status" to stateValue,
                        "entry_source" to model.getEntrySource(),
                        "valmedex_reco_params" to data?.extParamsToString().orEmpty(),
                        "track_extra_info" to data?.trackExtraInfoToString().orEmpty()
                    )
                )
            )?.build()?.let {
                showPage(it)
            }
        }
    }

    private fun reportExploreShow(type: ValmeDexFeedTrackType) {
        // The tab is the second underscore-separated part of the track type's value. For example,
        // "x_y" gives "y", and a value with no underscore gives "".
        val tab = type.value.split("_").getOrNull(1) ?: ""
        if (page?.reportPage() != null) {
            val mixData = data
            val index = position
            val id = mixData?.id()
            (page?.buildReportPage()?.toBuilder())?.params(
                EvmeroLogger.toParamsString(
                    mapOf(
                        "entry_source" to type.value,
                        "work_id" to id,
                        "type" to mixData?.trackType().orEmpty(),
                        "tab_type" to tab,
                        "index" to index,
                        "scroll_index" to position - model.startIndex + 1,
                        "valmedex_reco_params" to mixData?.extParamsToString().orEmpty(),
                        "track_extra_info" to mixData?.trackExtraInfoToString().orEmpty()
                    )
                )
            )?.build()?.let {
                showPage(it)
            }
        }
    }

    /**
     * Nothing is reported when there is no data or no report page. The map below always has
     * entries, so the built report page always carries these params.
     */
    private fun reportHomeShow(entry: String) {
        val mixData = data ?: return
        val workId = mixData.id()
        if (page?.reportPage() != null) {
            var reportPage = page?.buildReportPage()
            val params = mapOf(
                "work_id" to workId,
                "type" to data?.trackType().orEmpty(),
                "entry_source" to entry,
                "index" to position,
                "scroll_index" to position - model.startIndex + 1,
                "valmedex_reco_params" to data?.extParamsToString().orEmpty(),
                "track_extra_info" to data?.trackExtraInfoToString().orEmpty(),
                "social_media_content_id" to model.socialMediaContentId.orEmpty(),
                "social_media_type" to model.socialMediaType.orEmpty()
            )
            if (reportPage != null && params.isNotEmpty()) {
                val builder = reportPage.toBuilder()
                builder.params(EvmeroLogger.toParamsString(params))
                reportPage = builder.build()
            }
            showPage(reportPage!!)
        }
    }

    /**
     * Stores the track type's value in ValmeDexTracker.currentUserId and clears the play tracking
     * for a new viewing.
     */
    private fun resetBehaviorState() {
        ValmeDexTracker.currentUserId = model.trackType.value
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
        if (model.trackType == ValmeDexFeedTrackType.EXPLORE_RECO) {
            // Posts an exposure event marked not exposed, with the work's view type, only on the
            // explore-reco feed.
            val reportData = FeedExposeEvent()
            data?.let {
                reportData.setExposed(false)
                reportData.setViewType(it.recycleViewType())
                RxBus.INSTANCE.post(reportData)
            }
        }
        // Attaches the log hooks for this selection, then picks the time to measure the first
        // frame from.
        if (isVideo) {
            if (playerLogEnabled) {
                videoView?.setDataReporter(dataReporter)
                videoView?.setAwesomeCacheCallback(cacheCallback)
                videoView?.setFirstFrameListener(firstFrameListener)
                KLogger.info(logTag(), "set VseDataReporter")
            }
            // The start item uses the model's page-init time when it is set; every other selection
            // uses the current time.
            pageInitTimeStamp = if (model.startIndex == position && model.pageInitTimeStamp > 0L) {
                KLogger.info(logTag(), "markPageInitTimeStamp initTimeStamp:${model.pageInitTimeStamp}")
                model.pageInitTimeStamp
            } else {
                KLogger.info(logTag(), "markPageInitTimeStamp curTimeStamp:${System.currentTimeMillis()}")
                System.currentTimeMillis()
            }

            KLogger.info(
                "valmedex_vse_log",
                "onSelected: pageInitTimeStamp:${pageInitTimeStamp}"
            )
            KLogger.info(logTag(), "startVideo")
            val currentState = page?.lifecycleOwner?.lifecycle?.currentState
            // Playback starts only when the page is resumed; otherwise onResume starts it later.
            if (currentState == Lifecycle.State.RESUMED) {
                videoView?.startPlayback()
                progressState.statusLiveData.value = SeekBarStatusType.PLAYING
            }
            // Progress tracking is attached even when playback has not started yet. onUnselected
            // removes it.
            videoView?.addProgressChangeListener(progressListener)
        }

        // With no bound work, 0 is passed instead of the hash.
        FeedSelectTracker.onSelect(workCoverView.context, feedItemState.workMixData?.hashCode() ?: 0)
        rightActionsState.workData?.let {
            showFollowGuide(it)
        }

        // Video items feed the seek bar model and mark it active; image items mark it inactive.
        if (isVideo) {
            progressState.dataLiveData.value = data
            progressState.setActive(true)
            if (ValmeDexFeedTrackType.isHomePage(model.trackType.value)) {
                // Posted to run later on the UI thread, where the item's grandparent is kept as
                // the home pager only if it is a ViewPager2. Any exception is logged and ignored.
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

    /**
     * Only on the profile slide feed, and only when a follow relation exists that is not self,
     * forward or bidirectional. Images post the guide at once; videos and skits wait for 3 seconds
     * of playback.
     */
    private fun showFollowGuide(data: ValmeDexSkitWorkMixData) {
        if (model.trackType != ValmeDexFeedTrackType.APP_PROFILE_SLIDE) return
        val followRelation = data.getUserInfo()?.followRelation
        if (followRelation != null
            && followRelation != ValmeDexFollowType.SELF.value
            && followRelation != ValmeDexFollowType.FOLLOW_FORWARD.value
            && followRelation != ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.value
        ) {
            if (!data.isVideo() && !data.isSkit()) {
                RxBus.INSTANCE.post(FollowGuideEvent(rightActionsState.workData?.getWorkId() ?: ""))
            } else {
                videoView?.addProgressChangeListener(watchThreeSecondsListener)
            }
        }
    }

    /**
     * Reports a swipe direction for the current work, only when data is bound.
     */
    fun reportSwitchPhoto(operation: String) {
        data?.let {
            val workId = it.id()
            val params = mapOf(
                "work_id" to workId,
                "type" to data?.trackType().orEmpty(),
                "operation_type" to operation
            )
            sendAction("SWITCH_PHOTO", params)
        }
    }

    /**
     * In full screen the landscape layout is rebuilt; otherwise the normal show area is
     * recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (model.isFullScreen) enterFullScreen() else resetShowAreaSize()
    }

    override fun onPageScrolled(position: Int, alpha: Float, offsetPixels: Int) {
        super.onPageScrolled(position, alpha, offsetPixels)
        // Fades the buttons while swiping, clamped at 0.4. For example, alpha 0.2 gives 0.75, and
        // alpha 0.6 gives 0.25, which is raised to 0.4.
        val max = kotlin.math.max(
            0.4f,
            1f - alpha * 1.25f
        )
        bottomBtnArea.alpha = max
        fullPlayView.alpha = max

        // 如果position比上一次position大，说明上滑了
        if (model.lastPosition < position) {
            reportSwitchPhoto("UP")
        } else if (model.lastPosition > position) reportSwitchPhoto("DOWN")
        model.lastPosition = position
    }

    /**
     * Per-feed settings and callbacks that the page sets and all items of the feed read.
     */
    class ValmeDexFeedItemModel : ValmeDexRecycleItemViewModel() {
        init {
            // Registers UserContext, so this model can handle the user-page requests forwarded
            // from the child components.
            registerIntentType(UserContext::class.java)
        }

        /**
         * Any value set here makes an observing item recompute its show area.
         */
        val refreshLayoutLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
        /** Whether the feed's video is playing; the page sets it back to false when it resets. */
        val playStatus: MutableLiveData<Boolean> = MutableLiveData(false)
        /** Set by the page; takes true when loading finished with an error. */
        @JvmField
        var finishCallback: FenmeRexModel.Consumer<Boolean>? = null
        /**
         * Set by enterFullScreen. This file never clears it.
         */
        var isFullScreen: Boolean = false
        /** Set by the page outside the explore tabs; told true when the item goes full screen. */
        @JvmField
        var playStateCallback: FenmeRexModel.Consumer<Boolean>? = null
        private var stateNotifier: FenmeRexModel.Consumer<Boolean>? = null
        var fromType: ValmeDexFeedFromType = ValmeDexFeedFromType.NONE
        var vsePageId: String = ""
        var trackType: ValmeDexFeedTrackType = ValmeDexFeedTrackType.NONE
        var tabType: String = ""
        /**
         * Only values from 1 to 719 change image loading; see bindItem.
         */
        var imageMaxWidth: Int = 0
        /**
         * Page-init time used for the start item's first-frame measurement. dataReporter sets it
         * back to 0 after the first report.
         */
        var pageInitTimeStamp: Long = 0
        /**
         * Position the feed was entered at. It is used for scroll_index and the page-init time.
         */
        var startIndex: Int = 0
        /**
         * Switched from CLICK to UP_DOWN by the first report.
         */
        var operationType: VseParams.OperationType = VseParams.OperationType.UP_DOWN
        /**
         * Last position seen by onPageScrolled, shared across items to tell swipe direction.
         */
        var lastPosition: Int = 0
        var enterType: String = "CLICK"
        var lookMoreNotifier: FenmeRexModel.Consumer<Boolean>? = null
        /**
         * When set and it returns a builder, it replaces the default image controller for image
         * works.
         */
        var imageControllerProvider: ((String) -> PipelineDraweeControllerBuilder?)? = null
        var socialMediaContentId: String? = null
        var socialMediaType: String? = null

        /**
         * Returns tabType, or the track type's value when tabType is empty.
         */
        fun getEntrySource(): String = tabType.ifEmpty { trackType.value }
    }

    /**
     * Both callbacks ignore their info.
     */
    class VideoCacheListener : AwesomeCacheCallback() {
        override fun onDownloadFinish(info: AcCallBackInfo?) {}

        override fun onSessionProgress(info: AcCallBackInfo?) {}
    }
}
