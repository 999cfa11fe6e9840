/*
 * Binds one work item into a page of the detail pager and drives its playback. The item's status
 * picks a loading, failure or content view, and a switch-delivered config plus the item's task
 * type decide which actions the bottom bar offers. Selection controls the player: onSelected and
 * onResume start it through onSelectedInternal, while onUnselected, onPause and onRecycle pause
 * it, remember whether it was playing and detach its listeners. A first-frame listener and a data
 * reporter share two timing fields to measure the time from page entry to the first rendered
 * frame, reported once per play. Dialog, panel and compare-button events feed pause, resume and
 * visibility changes back into the same player.
 */
package app.valmedex.ui2

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import kxb.meta.BundleListType
import kxb.meta.TaskGroup
import app.viewpage.ViewPageItemComponent
import env.AppEnv
import app.valmedex.feedshare.BottomBarComponent
import bottombar.BottomBarModel
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.kwai.kling.R
import com.kwai.player.qos.KwaiPlayerResultQos
import com.kwai.video.player.IMediaPlayer
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener
import com.kwai.video.wayne.player.logreport.DataReporter
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexWatermarkSettingEvent
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedDebugInfoComponent
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedHodorDebugInfoComponent
import com.velbeno.gifshow.valmedex.feed.item.VseParams
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import com.velbeno.gifshow.valmedex.view.ValmeDexWorkLoadingView
import com.velbeno.gifshow.widget.PostCoverVideoView
import com.velbeno.utility.KLogger
import app.settings3.DebugSettings
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent.ViewModel2.ItemClickAction

import feedplay.AlphaAwareComponent
import feedplay.PlayControlEvent
import feedtrack.FeedSelectTracker
import imagehelper.ImageResetHelper
import app.insets.ImageViewUtilsKt
import json.JsonSerializer
import app.valmedex.videomask.AudioProgressComponent
import valmedex.model.VideoResource
import app.bramevio.ValmeDexWorkFlags
import app.bramevio.ValmeDexPageJumper
import route.RouteRequest
import app.router3.KrouterDispatcher
import storage.KeyValueStore
import app.evmero.report.EvmeroLogger
import app.valmedex.media.DialogEvent
import event.ItemInsertedEvent
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder

/**
 * 视频预览详情页内的页面播放封面
 */
class DetailPageFeedItemComponent(viewModel: DetailFeedItemViewModel, private val isGuiShowInPage: () -> Boolean) :
    ViewPageItemComponent<DetailFeedItemViewModel, ValmeDexWorkItem>(viewModel) {

    // 首帧渲染时间
    private var firstFrameTime = 0L
    // 页面初始化时间，用于计算首帧耗时
    private var pageInitTime = 0L

    // 缩略图视图
    val thumbnailView: KwaiImageView by lazy(FeedAssetsBgLazy(this))
    // 封面视图
    private val coverImageView: KwaiImageView by lazy(CoverImageProvider(this))
    // inputImageView是二次编辑时的原图，edit模式需要看到原图来对比
    private val inputImageView: KwaiImageView by lazy(SecondCoverImageProvider(this))
    // 对比按钮视图
    private val compareButtonView: View by lazy(CompareButtonProvider(this))
    // 视频视图
    private val videoViewLazy: PostCoverVideoView by lazy(PostCoverVideoViewLazy(this))
    // 音频封面
    private val audioCoverLazy: KwaiImageView by lazy(FeedAssetsBgLazy(this))
    // 卡片视图
    private val cardViewLazy: CardView by lazy(AssetsContainerLazy(this))

    // 加载容器视图
    private val loadingContainerLazy: View by lazy(FeedAssetLoadingLazy(this))
    // 加载视图
    private val loadingViewLazy: ValmeDexWorkLoadingView by lazy(WorkLoadingViewLazy(this))
    // 加载文本视图
    private val loadingTextLazy: TextView by lazy(LoadingTipViewSupplier(this))

    // 失败容器视图
    private val failureContainerLazy: View by lazy(FeedAssetFailViewProvider(this))
    // 失败图标视图
    private val failureIconLazy: ImageView by lazy(FailImageViewProvider(this))
    // 失败文本视图
    private val failureTextLazy: TextView by lazy(FailTipTextViewProvider(this))
    // 点击目标视图
    private val clickTargetLazy: View by lazy(DrawAreaViewProvider(this))

    // 视频遮罩视图
    @Suppress("UNCHECKED_CAST")
    private val videoMaskLazy: View by lazy(WaterMarkViewProvider(this) as () -> View)

    // 底部操作模型
    @JvmField
    val bottomBarModel: BottomBarModel = viewModel.getModel(BottomBarModel::class.java).apply {
        // The bottom bar model is given the view model's detail, download page and menu models
        // when this component is constructed, so it already carries them when bindModel builds the
        // BottomBarComponent from it.
        downloadInfoModel = viewModel.detailComponent
        downloadPageModel = viewModel.downloadPage
        menuModel = viewModel.menuComponent
        // Both the panel model and the dialog model can raise PlayControlEvent; each gets a
        // consumer built on this component, so either can pause or resume this item's player.
        panelModel.onAction(PlayControlEvent::class.java, PlayControlConsumer(this@DetailPageFeedItemComponent))
        dialogModel.onAction(PlayControlEvent::class.java, DialogPlayControlConsumer(this@DetailPageFeedItemComponent))
    }
    // 资产信息模型
    @JvmField
    val infoModel = viewModel.getModel(DetailFeedAssetInfoViewModel::class.java)
    // 资产信息模型2
    @JvmField
    val infoModel2 = viewModel.getModel(DetailFeedAssetInfoViewModel::class.java)
    // 音频进度模型
    private val audioProgressModel = viewModel.getModel(AudioProgressComponent.AudioProgressModel::class.java)
    // 调试信息模型
    private val debugInfoModel = viewModel.addModel(ValmeDexFeedDebugInfoComponent.DebugInfoModel())
    // Hodor调试信息模型
    private val hodorInfoModel = viewModel.addModel(ValmeDexFeedHodorDebugInfoComponent.HodorDebugInfoModel())

    /**
     * Whether the video was playing when the item last paused or lost selection; reselection and
     * Resume restart playback only while it is true. It starts true and bindItem sets it back to
     * true, so a freshly bound item plays once selected if its video view is visible.
     */
    private var wasPlayingOnDeselect = true

    /**
     * Debug flags are read once per component. The debug and Hodor child components are added only
     * if the flag was on at construction and the build is a debug build, and the Hodor model gets
     * the player only when its flag is on.
     */
    private var debugEnabled = DebugSettings.isDebugInfoEnabled()
    private var hodorEnabled = DebugSettings.isHodorInfoEnabled()

    // 播放结束时上报首帧耗时
    private val progressReporter: DataReporter = object : DataReporter {
        // Called by the player with its result QoS. A report is sent only when both a first-frame
        // time and a page-init time were recorded. After any call the shared view-model timestamp
        // may be cleared, the operation type may change, and both local times are zeroed so the
        // next play measures afresh.
        override fun report(qos: KwaiPlayerResultQos?) {
            KLogger.f(logTag(), "report before: $pageInitTime - $firstFrameTime")
            val firstFrame = firstFrameTime
            if (firstFrame != 0L) {
                val initTime = pageInitTime
                if (initTime != 0L) {
                    // Floored at zero so a page-init time later than the first frame cannot give a
                    // negative value. Example: init at 1000 ms and first frame at 1450 ms gives
                    // 450 ms.
                    val duration = (firstFrame - initTime).coerceAtLeast(0L)
                    val params = VseParams.newBuilder()
                        .setPageSource(viewModel.trackType.value)
                        .setWorkId(data?.workId?.toString())
                        .setTabName(viewModel.sourceId)
                        .setUserId(data?.userInfo?.userId)
                        .setTrackType(data?.trackType() ?: "")
                        .setDuration(duration)
                        .setVideoStatJson(qos?.videoStatJson ?: "")
                        .setOperationType(viewModel.operationType)
                        .setExtParams(data?.extParamsToString() ?: "")
                        .setTrackExtraInfo(data?.trackExtraInfoToString() ?: "")
                    EvmeroLogger.reportVseEvent(params.build().toEvent())
                    KLogger.f(logTag(), "report duration: $duration")
                }
            }
            // The view model's timestamp is consumed once. If it belongs to this item it is zeroed
            // here, so a later play of the same item falls back to the current time in
            // markPageInitTimeStamp.
            if (viewModel.assetInfo == data) {
                KLogger.f(logTag(), "pageInitTimeStamp reset to 0")
                viewModel.timestamp = 0L
            }
            // A CLICK operation type applies only to the first report after it is set; every later
            // report from this view model is tagged UP_DOWN.
            if (viewModel.operationType == VseParams.OperationType.CLICK) {
                viewModel.operationType = VseParams.OperationType.UP_DOWN
            }
            firstFrameTime = 0L
            pageInitTime = 0L
        }
    }
    /**
     * Only the first rendered frame after a reset is stamped. Later first-frame callbacks keep the
     * earlier value until the reporter or setupVseReporter clears it.
     */
    private val firstFrameListener = IMediaPlayer.OnFirstFrameRenderingStartListener { _, _, _ ->
        KLogger.f(logTag(), "OnFirstFrameRenderingStart-preTime:$firstFrameTime")
        if (firstFrameTime == 0L) {
            firstFrameTime = System.currentTimeMillis()
            KLogger.f(logTag(), "OnFirstFrameRenderingStart-set time : $firstFrameTime")
        }
    }

    /**
     * A recycled item is handled like a deselected one, so its player is paused and its listeners
     * are detached before the component is reused.
     */
    override fun onRecycle() {
        super.onRecycle()
        onUnselected()
    }

    fun getCardView(): CardView = cardViewLazy

    // The edit input shown over the result; the compare button hides it while pressed.
    fun getOverlayView(): View = inputImageView

    fun getPlayer(): PostCoverVideoView = videoViewLazy

    fun getItemData(): ValmeDexWorkItem? = data

    // Only the selected item takes a resource choice from the download info panel.
    fun isSelectable(): Boolean = isCurrentItem()

    /**
     * Forwards a scroll offset to every child that implements AlphaAwareComponent; children of
     * other types are skipped. onPageScrolled does the same from the pager callback.
     */
    fun propagateScrollOffset(offset: Float) {
        getChildComponents().forEach { (_, value) ->
            if (value is AlphaAwareComponent) {
                value.onPageScrollOffset(offset)
            }
        }
    }

    // A dialog opened over the item pauses it; closing the dialog resumes it.
    fun onPlayerEvent(event: DialogEvent) {
        // Any DialogEvent other than DialogShow counts as a close and resumes playback.
        // onPlayControlEvent ignores both unless this is the current item.
        val control = if (event is DialogEvent.DialogShow) PlayControlEvent.Pause else PlayControlEvent.Resume
        onPlayControlEvent(control)
    }

    fun updateWorkItem(item: ValmeDexWorkItem, position: Int) {
        bind(item, position)
    }

    /**
     * Releases the player without destroying it and removes the reporter and first-frame listener.
     * setupVseReporter attaches them again, for video items, on the next selection or successful
     * bind.
     */
    fun stopAndDetachListeners() {
        videoViewLazy.releaseWithoutDestroy()
        videoViewLazy.removeDataReporter(progressReporter)
        videoViewLazy.removeFirstFrameListener(firstFrameListener)
    }

    /**
     * Prepares views once: both image views are reset, taps on the video and the cover are routed
     * to the click target, and player progress is forwarded to the audio progress model.
     */
    override fun setupViews() {
        ImageResetHelper.reset(coverImageView)
        ImageResetHelper.reset(inputImageView)
        // Taps on the video or cover call performClick on the draw-area view, so the single
        // PanelToggleClickListener set on it in onBindModel handles all three.
        videoViewLazy.setOnClickListener { clickTargetLazy.performClick() }
        coverImageView.setOnClickListener { clickTargetLazy.performClick() }
        // A switch, on by default, sets a fixed representation value on the player before any
        // media is given to it.
        if (ValmeDexSwitchManager.getBoolean("asset_use_most_rep", true)) {
            videoViewLazy.setRepresentation(-101)
        }
        val view = videoViewLazy
        // The duration and current position feed the model behind the AudioProgressComponent added
        // in bindModel. The duration is asserted non-null with !!.
        val listener = OnProgressChangeListener { current, duration ->
            audioProgressModel.getDuration().value = duration!!
            audioProgressModel.getCurrentProgress().value = current
        }
        view.progressListeners.add(listener)
        // The debug model always gets the player; the Hodor model gets it only when its flag was
        // on.
        debugInfoModel.videoView = videoViewLazy
        if (hodorEnabled) {
            hodorInfoModel.videoView = videoViewLazy
        }
    }

    /**
     * Records whether the video was started before pausing it. This lets reselection tell a
     * stopped video from a playing one. It then detaches the listeners and clears the view model's
     * current video view.
     */
    override fun onUnselected() {
        super.onUnselected()
        KLogger.f(logTag(), "onUnSelected")
        wasPlayingOnDeselect = videoViewLazy.isStarted()
        videoViewLazy.pausePlayback()
        stopAndDetachListeners()
        viewModel.setCurrentVideoView(null)
    }

    /**
     * While the info model is loading, a back press only clears the loading flag and is consumed.
     * Otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (infoModel.loading.value == true) {
            infoModel.loading.value = false
            return true
        }
        return super.onBackPressed()
    }

    // The page offers a back press to its components as isBusy(); this item takes it in onBackPressed.
    override fun isBusy(): Boolean = onBackPressed() || super.isBusy()

    /**
     * Pauses and releases the player, detaches the listeners and resets the shared itemAlpha to 0,
     * which bindItem later passes to the children.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoViewLazy.pausePlayback()
        videoViewLazy.releaseWithoutDestroy()
        stopAndDetachListeners()
        viewModel.itemAlpha = 0.0f
        val bottomBar = bottomBarModel
        // If this item's bottom bar was in the template first-entry state, that state is stored as
        // false, so later items read it as already seen.
        if (bottomBar.isTemplateFirstIn) {
            KeyValueStore.put("omni_publish_template_first_in", false)
        }
    }

    /**
     * Pausing the host works like deselection, but only for the current item. onResume restarts
     * the current item through onSelectedInternal, without calling the bottom bar's onItemSelected
     * again.
     */
    override fun onPause() {
        super.onPause()
        if (isCurrentItem()) {
            onUnselected()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isCurrentItem()) {
            onSelectedInternal()
        }
    }

    /**
     * Attaches the first-frame listener and the data reporter only for video items. Both timing
     * fields are cleared in every case, so a measurement from an earlier play cannot be reported.
     */
    fun setupVseReporter() {
        val item = data
        if (item != null && item.isVideo()) {
            videoViewLazy.setFirstFrameListener(firstFrameListener)
            videoViewLazy.setDataReporter(progressReporter)
            KLogger.f(logTag(), "set VseDataReporter")
        }
        pageInitTime = 0L
        firstFrameTime = 0L
    }

    /**
     * The tag includes the page position, so log lines from neighbouring items can be told apart.
     */
    fun logTag(): String {
        return "valmedex_vse_log_assets_" + position
    }

    /**
     * Full selection also notifies the bottom bar; onResume calls only onSelectedInternal.
     */
    override fun onSelected() {
        super.onSelected()
        onSelectedInternal()
        bottomBarModel.onItemSelected()
    }

    /**
     * Reports the selection to FeedSelectTracker. The key is the hash of the work id or of the
     * item itself, depending on useWorkIdKey, and a missing item or id is keyed as 0. It then
     * re-arms the reporter and, if the video view is visible and the item was playing before,
     * stamps the page-init time and starts playback.
     */
    fun onSelectedInternal() {
        KLogger.f(logTag(), "onSelected")
        val useWorkIdKey = viewModel.useWorkIdKey
        if (useWorkIdKey) {
            val context = rootView.context
            val workId = data?.workId
            FeedSelectTracker.onSelect(context, workId?.hashCode() ?: 0)
        } else {
            val context = rootView.context
            val item = data
            FeedSelectTracker.onSelect(context, item?.hashCode() ?: 0)
        }
        setupVseReporter()
        // Image items keep the video view GONE after bindItem, so they never start playback here.
        if (videoViewLazy.visibility == View.VISIBLE && wasPlayingOnDeselect) {
            markPageInitTimeStamp()
            videoViewLazy.startPlayback()
            KLogger.f(logTag(), "startVideo")
        }
    }

    /**
     * Sets the page-init time for video items only. If the view model's timestamp belongs to this
     * item and is positive, it is taken as the start, so the measurement can begin before this
     * component was selected. Otherwise the current time is used.
     */
    private fun markPageInitTimeStamp() {
        val item = data
        if (item != null && item.isVideo()) {
            val timeStamp: Long
            if (viewModel.assetInfo == data && viewModel.timestamp > 0L) {
                KLogger.f(logTag(), "markPageInitTimeStamp initTimeStamp:" + viewModel.timestamp)
                timeStamp = viewModel.timestamp
            } else {
                KLogger.f(logTag(), "markPageInitTimeStamp curTimeStamp:" + System.currentTimeMillis())
                timeStamp = System.currentTimeMillis()
            }
            pageInitTime = timeStamp
        }
    }

    /**
     * bindItem calls this with the view model's itemAlpha, so a rebound page starts at the current
     * fade level. Only AlphaAwareComponent children receive it.
     */
    fun updateChildAlpha(alpha: Float) {
        getChildComponents().forEach { (_, value) ->
            if (value is AlphaAwareComponent) {
                value.onAlphaChanged(alpha)
            }
        }
    }

    /**
     * Ignored unless this is the current item. Pause records whether the video was started. Resume
     * restarts it only if the video view is visible and the video was started at that pause, so a
     * video that was stopped stays stopped after a dialog closes.
     */
    fun onPlayControlEvent(event: PlayControlEvent) {
        if (isCurrentItem()) {
            if (event is PlayControlEvent.Pause) {
                wasPlayingOnDeselect = videoViewLazy.isStarted()
                videoViewLazy.pausePlayback()
            } else if (event is PlayControlEvent.Resume && videoViewLazy.visibility == View.VISIBLE && wasPlayingOnDeselect) {
                videoViewLazy.startPlayback()
            }
        }
    }

    /**
     * Each child is attached to its stub id. The second info component starts fully transparent,
     * and the two debug children need both their flag and a debug build.
     */
    override fun bindModel(data: DetailFeedItemViewModel) {
        super.bindModel(data)
        // 注册各子组件
        addChildComponent(BottomBarComponent(bottomBarModel), R.id.valmedex_stub_detail_bottomBar)
        addChildComponent(FoldableInfoComponent(infoModel, false), R.id.valmedex_stub_asset_info)
        addChildComponent(FoldableInfoComponent(infoModel2, true), R.id.valmedex_stub_asset_info2).rootView.alpha = 0.0f
        addChildComponent(AudioProgressComponent(audioProgressModel), R.id.valmedex_asset_feed_audio_progress)
        if (debugEnabled && AppEnv.isDebug()) {
            addChildComponent(ValmeDexFeedDebugInfoComponent(debugInfoModel), R.id.photo_detail_debug_info)
        }
        if (hodorEnabled && AppEnv.isDebug()) {
            addChildComponent(ValmeDexFeedHodorDebugInfoComponent(hodorInfoModel), R.id.photo_detail_hodor_info)
        }
    }

    /**
     * Registers the handlers for side-size changes, item-click size actions, the compare button's
     * touches, inserted items, clicks on the draw area, seeks from the audio progress bar, dialog
     * events from the detail component and watermark setting changes. Each handler is built on
     * this component.
     */
    override fun onBindModel(data: DetailFeedItemViewModel) {
        observeEvent(DetailFeedItemViewModel.SideOpenSize::class.java, SideOpenSizeChangeHandler(this)::invoke)
        observeEvent(ItemClickAction::class.java, AssetSizeChangeHandler(this)::invoke)
        compareButtonView.setOnTouchListener(TouchVisibilityListener(this))
        viewModel.onInAction(this, ItemInsertedEvent::class.java, WorkStatusConsumer<Any>(this)::accept)
        clickTargetLazy.setOnClickListener(PanelToggleClickListener(this))
        audioProgressModel.seekCallback = ProgressEventHandler(this)
        viewModel.detailComponent.onAction(DialogEvent::class.java, DetailActionHandler(this)::invoke)
        observeEvent(ValmeDexWatermarkSettingEvent::class.java, WatermarkSettingConsumer<Any>(this))
    }

    /**
     * Rebuilds the bottom bar for the item, then hides every content view. It then shows one
     * state: loading while running, a failure message on failure, or otherwise the image or player
     * through bindSuccessContent.
     */
    override fun bindItem(data: ValmeDexWorkItem, position: Int) {
        updateChildAlpha(viewModel.itemAlpha)
        // A newly bound item is treated as if it had been playing, so it starts once selected.
        wasPlayingOnDeselect = true
        val bottomBar = bottomBarModel
        val guiShowInPage = isGuiShowInPage()
        bottomBar.workItem = data
        bottomBar.isGuiShowInPage = guiShowInPage
        // Creation actions are rebuilt only outside template mode; in template mode the existing
        // list is left as it is.
        if (!bottomBar.isTemplateMode) {
            bottomBar.creationItems.clear()
            // A motion-control item in progress gets no creation actions, because the list stays
            // empty after the clear.
            if (!data.isMotionControlMotionProgress()) {
                val taskInfo = data.taskInfo
                // 按开关下发的配置，根据任务类型筛选可用的操作
                val configJson = ValmeDexSwitchManager.getString(
                    "valmedex_asset_detail_tab_config",
                    "[{taskType=[mmu_txt2img_aiweb, mmu_img2img_aiweb, mmu_multi_img2img_aiweb, mmu_image_upscale_aiweb, mmu_img2img_aiweb_v15_outpainting, mmu_img2img_aiweb_v15_inpainting, mmu_img2img_aiweb_v15_eraser, mmu_img2img_aiweb_se, mmu_img2img_aiweb_se_polaroid, mmu_img2img_aiweb_se_yearbook, mmu_img2img_aiweb_se_jelly, mmu_img2img_aiweb_se_pixel], actions=[{id=REEDIT, minKrnVersion=1000.0, minAppVersion=2.6.50}, {id=REGENERATE}, {id=GENERATE_VIDEO}, {id=INPAINT}, {id=ADD_REFERENCE}, {id=IMAGE_EXPAND}, {id=REMOVE}]}, {taskType=[m2v_extend_video, m2v_img2video_hq, m2v_img2video, m2v_txt2video_hq, m2v_txt2video], actions=[{id=REEDIT}, {id=REGENERATE}, {id=EXTEND_5S}, {id=MULTI_ELEMENTS}, {id=SOUND_EFFECT_GENERATION}]}, {taskType=[m2v_img2video_se_hq, motion_control_imgs2video, m2v_video_lip_sync, multi_modal_video_edit], actions=[{id=REEDIT}, {id=REGENERATE}, {id=MULTI_ELEMENTS}, {id=SOUND_EFFECT_GENERATION}]}, {taskType=[kwave_video_add_audio, kwave_video2audio], actions=[{id=REEDIT}, {id=REGENERATE}, {id=MULTI_ELEMENTS}]}, {taskType=[kwave_txt2audio], actions=[{id=REEDIT}, {id=REGENERATE}]}]"
                )
                // The switch value is parsed with Gson into a list of TaskGroup. A parse failure
                // prints the stack trace and yields no actions, so the bind does not fail.
                val configs: ArrayList<TaskGroup>? = try {
                    val type = BundleListType().type
                    JsonSerializer.gson.fromJson(configJson, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val actionIds: List<String> = if (configs == null) {
                    emptyList()
                } else {
                    val ids = ArrayList<String>()
                    // Ids come from every group whose task types include this item's type, in
                    // config order and without duplicates. An action is skipped if the model
                    // version is on its blacklist or its own conditions fail. A missing model
                    // version is compared as empty text, and a null type matches only a group that
                    // lists null.
                    for (group in configs) {
                        if (group.taskType.contains(taskInfo?.type)) {
                            for (action in group.actions) {
                                val modelVersion = taskInfo?.modelVersion() ?: ""
                                val blackListVersions = action.blackListVersions
                                if (!(blackListVersions != null && blackListVersions.contains(modelVersion))
                                    && action.allConditionSatisfied() && !ids.contains(action.id)
                                ) {
                                    ids.add(action.id)
                                }
                            }
                        }
                    }
                    ids
                }
                // Ids with no entry in actionItemMap are dropped. Every action except REEDIT and
                // REGENERATE is first reset to enabled with no label, then given one disable
                // reason while running or another on failure; those two keep their previous state.
                for (actionId in actionIds) {
                    val actionItem = bottomBar.actionItemMap[actionId]
                    if (actionItem != null) {
                        if (actionItem.itemId != "REEDIT" && actionItem.itemId != "REGENERATE") {
                            actionItem.disableInfo = 0
                            actionItem.label = ""
                            if (data.isRunningStatus()) {
                                actionItem.disableInfo = 2131831256
                            }
                            if (data.isFailureStatus()) {
                                actionItem.disableInfo = 2131831226
                            }
                        }
                        // For this action only, a tip label is formatted from the task's version
                        // value when that value is in the supported list. A missing value passes
                        // the check as 1.0 but is formatted as empty text.
                        if (actionId == "KOLORS_SIMILAR_GENERATE") {
                            val supportedVersions = listOf("", "1.0", "1.5", "2.0")
                            val version = taskInfo?.getKolorVersionValue() ?: "1.0"
                            if (supportedVersions.contains(version)) {
                                val kolorVersionValue = taskInfo?.getKolorVersionValue() ?: ""
                                val tip = AppEnv.getAppContext().getString(2131831594, kolorVersionValue)
                                actionItem.label = tip
                            }
                        }
                        bottomBar.creationItems.add(actionItem)
                    }
                }
                // Video-only limits then trim the list. Multi elements needs a resource shorter
                // than 10.5 s: 10400 ms gives 10.4 s and stays, while 11000 ms is removed. A
                // missing resource also removes it.
                if (data.isVideo()) {
                    // 多元素仅支持较短的视频
                    val multiResource = data.resource
                    val supportMultiElements = data.isVideo() && multiResource != null &&
                        (multiResource.duration / 1000.0f) < 10.5f
                    if (!supportMultiElements) {
                        bottomBar.creationItems.remove(bottomBar.actionItemMap["MULTI_ELEMENTS"])
                    }
                    // Extend is kept only for the five listed video task types. The video model
                    // version must be non-blank and contained in the switch string (a substring
                    // check), and the resource must last under 180000 ms; a missing resource
                    // counts as 0.
                    var supportExtend = false
                    val extendTaskInfo = data.taskInfo
                    if (extendTaskInfo != null) {
                        val type = extendTaskInfo.type
                        if (type == ValmeDexTaskType.EXTENT_VIDEO.value
                            || type == ValmeDexTaskType.IMG_2_VIDEO_HQ.value
                            || type == ValmeDexTaskType.IMG_2_VIDEO.value
                            || type == ValmeDexTaskType.TXT_2_VIDEO_HQ.value
                            || type == ValmeDexTaskType.TXT_2_VIDEO.value
                        ) {
                            val videoModelVersion = extendTaskInfo.videoModelVersion()
                            val modelSupported = if (videoModelVersion == null || videoModelVersion.isBlank()) {
                                false
                            } else {
                                ValmeDexSwitchManager.getString("extend_video_support_model_list", "1.0")
                                    .contains(videoModelVersion)
                            }
                            if (modelSupported) {
                                val version = extendTaskInfo.videoModelVersion()
                                // While this switch is on, which is its default, versions 1.0 and
                                // 2.0 are refused even if supported. With the switch off, any
                                // supported version passes.
                                val versionAllowed = !ValmeDexSwitchManager.getBoolean("kl_offline_v10_v20master", true)
                                    || version != "1.0" && version != "2.0"
                                if (versionAllowed) {
                                    supportExtend = (data.resource?.duration ?: 0L) < 180000L
                                }
                            }
                        }
                    }
                    if (!supportExtend) {
                        bottomBar.creationItems.remove(bottomBar.actionItemMap["EXTEND_5S"])
                    }
                    // Sound effect generation needs at least 3000 ms. A missing resource counts as
                    // 0 and removes the action.
                    if ((data.resource?.duration ?: 0L) < 3000L) {
                        bottomBar.creationItems.remove(bottomBar.actionItemMap["SOUND_EFFECT_GENERATION"])
                    }
                }
            }
        }
        // With the work flag on and fission supported, the spring list is filled from
        // fissionButtonMap: publish-and-share, use in template mode only, publish except for
        // audio, and download. Otherwise the manipulation list is filled from buttonMap. Each bind
        // clears only the list of the chosen layout.
        if (ValmeDexWorkFlags.INSTANCE.isEnabled() && data.supportFission) {
            bottomBar.spring = true
            bottomBar.springItems.clear()
            if (!data.isMotionControlMotionProgress()) {
                val publishAndShare = bottomBar.fissionButtonMap["PUBLISH_AND_SHARE"]
                if (publishAndShare != null) {
                    publishAndShare.applyStatus(data)
                    bottomBar.springItems.add(publishAndShare)
                }
                if (bottomBar.isTemplateMode) {
                    val use = bottomBar.fissionButtonMap["USE"]
                    if (use != null) {
                        use.applyStatus(data)
                        bottomBar.springItems.add(use)
                    }
                }
                if (!data.isAudio()) {
                    val publish = bottomBar.fissionButtonMap["PUBLISH"]
                    if (publish != null) {
                        publish.applyStatus(data)
                        bottomBar.springItems.add(publish)
                    }
                }
                val download = bottomBar.fissionButtonMap["DOWNLOAD"]
                if (download != null) {
                    download.applyStatus(data)
                    bottomBar.springItems.add(download)
                }
            }
        } else {
            bottomBar.spring = false
            bottomBar.manipulationItems.clear()
            if (!data.isMotionControlMotionProgress()) {
                // Read once per bind. Until the publish guide has been seen, the template-mode
                // publish button gets the guide background and the bar's showPublishGuide flag is
                // set.
                val publishGuideShown = KeyValueStore.getBoolean("KEY_PUBLISH_GUIDE_O1", false)
                if (bottomBar.isTemplateMode) {
                    val use = bottomBar.buttonMap["USE"]
                    if (use != null) {
                        use.bindStatus(data)
                        bottomBar.manipulationItems.add(use)
                    }
                    val publish = bottomBar.buttonMap["PUBLISH"]
                    if (publish != null) {
                        publish.setSecondaryIconRes(2131232623)
                        publish.setSecondaryTextRes(-1)
                        val backgroundRes: Int
                        if (!publishGuideShown) {
                            bottomBar.showPublishGuide = true
                            backgroundRes = 2131233410
                        } else {
                            backgroundRes = 2131232217
                        }
                        publish.backgroundRes = backgroundRes
                        publish.setTextRes(2131841588)
                        publish.bindStatus(data)
                        bottomBar.manipulationItems.add(publish)
                    }
                } else if (bottomBar.canPublishTemplate()) {
                    val publishTemplate = bottomBar.buttonMap["PUBLISH_TEMPLATE"]
                    if (publishTemplate != null) {
                        publishTemplate.bindStatus(data)
                        publishTemplate.setPublishType(1)
                        bottomBar.manipulationItems.add(publishTemplate)
                    }
                } else {
                    val publish = bottomBar.buttonMap["PUBLISH"]
                    if (publish != null) {
                        publish.bindStatus(data)
                        publish.setPublishType(2)
                        publish.setTextRes(if (!bottomBar.isGuiShowInPage) 2131841574 else 2131841545)
                        bottomBar.manipulationItems.add(publish)
                    }
                }
                if (!data.isAudio()) {
                    val share = bottomBar.buttonMap["SHARE"]
                    if (share != null) {
                        share.bindStatus(data)
                        bottomBar.manipulationItems.add(share)
                    }
                }
                val download = bottomBar.buttonMap["DOWNLOAD"]
                if (download != null) {
                    download.bindStatus(data)
                    bottomBar.manipulationItems.add(download)
                }
            }
        }
        // Observers are notified once, after the action and button lists are final.
        bottomBar.notifyChanged()

        infoModel.bindWorkItem(data)
        infoModel2.bindWorkItem(data)
        // Every content view is hidden before a state is chosen, so nothing from the previous item
        // stays visible on a reused component.
        videoViewLazy.visibility = View.GONE
        coverImageView.visibility = View.GONE
        failureContainerLazy.visibility = View.GONE
        loadingContainerLazy.visibility = View.GONE
        inputImageView.visibility = View.GONE
        compareButtonView.visibility = View.GONE
        thumbnailView.visibility = View.GONE
        // Image-edit items show their first input image over the result, together with the compare
        // button. With no inputs, neither is shown.
        if (data.isImageEdit()) {
            val firstInput = data.taskInfo?.inputs?.firstOrNull()
            if (firstInput != null) {
                inputImageView.visibility = View.VISIBLE
                ImageViewUtilsKt.loadResizedImage(inputImageView, firstInput.url, 1440, data.resource?.width ?: 0)
                compareButtonView.visibility = View.VISIBLE
            }
        }
        // The card is reset to a square ratio. bindSuccessContent replaces it with the resource's
        // width:height, so only the loading and failure states stay square.
        val layoutParams = cardViewLazy.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "720:720"
        cardViewLazy.layoutParams = layoutParams
        audioProgressModel.setProgressVisible(false)
        // While running, the loading text shows the percentage from the loading view's callback; a
        // progress of 40 shows the base text followed by 40%...
        if (data.isRunningStatus()) {
            loadingContainerLazy.visibility = View.VISIBLE
            loadingTextLazy.text = getString(2131847781) + " ..."
            loadingViewLazy.startLoading(data.taskId, object : ValmeDexWorkLoadingView.ProgressListener {
                override fun onProgress(progress: Int) {
                    loadingTextLazy.text = getString(2131847781) + " " + progress + "%..."
                }
            })
        } else if (data.isFailureStatus()) {
            failureContainerLazy.visibility = View.VISIBLE
            if (data.isVideo()) {
                failureIconLazy.setImageResource(2131232805)
                val message = data.message
                // For motion-control videos with a message, the message is followed by a tip whose
                // <<<...>>> part becomes an underlined, clickable link to the guidelines bottom
                // sheet. Without a message, a fixed text is shown.
                if (ValmeDexTaskType.isMotionControl(data.type)) {
                    if (message.isNullOrEmpty()) {
                        failureTextLazy.setText(2131832136)
                    } else {
                        val (text, linkText) = parseLinkText(getString(2131831720))
                        failureTextLazy.text = buildSpannedString {
                            append(message)
                            append(text)
                            color(-1) {
                                inSpans(object : ClickableSpan() {
                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = true
                                    }

                                    override fun onClick(widget: View) {
                                        // 打开动作控制的使用指南弹窗
                                        val context = context()
                                        // When no context is available, the link click does
                                        // nothing.
                                        if (context != null) {
                                            KrouterDispatcher.route(
                                                RouteRequest.create(
                                                    context,
                                                    ValmeDexPageJumper.INSTANCE.buildUriWithParams(
                                                        "valmedex://kds/react/bottom_sheet",
                                                        "bundleId" to "ValmeDexReminderPopup",
                                                        "componentName" to "main",
                                                        "height" to "1.0h",
                                                        "cornerRadius" to 16,
                                                        "bgColor" to "%2323000000",
                                                        "useBottomSheetV2" to 1,
                                                        "bottomNavigationBarColor" to "%231F2124",
                                                        "isPresent" to 1,
                                                        "pushOrientation" to "vertical",
                                                        "useActivity" to 1,
                                                        "content_type" to "motion_control_guidelines"
                                                    )
                                                ),
                                                null
                                            )
                                        }
                                    }
                                }) {
                                    append(linkText)
                                }
                            }
                        }
                        // LinkMovementMethod is what lets the ClickableSpan receive taps in this
                        // TextView.
                        failureTextLazy.movementMethod = LinkMovementMethod.getInstance()
                    }
                } else {
                    // Non-motion-control videos show the item's message, or a fixed text when it
                    // is null.
                    failureTextLazy.text = message ?: getString(2131832136)
                }
            } else if (data.isAudio()) {
                failureIconLazy.setImageResource(2131232417)
                val view = failureTextLazy
                val message = data.message
                view.text = message ?: getString(2131832130)
            } else {
                failureIconLazy.setImageResource(2131232417)
                val view = failureTextLazy
                val message = data.message
                view.text = message ?: getString(2131832130)
            }
        } else {
            bindSuccessContent(data)
        }
        // Long-pressing the video or the cover hands this item to the action panel; returning true
        // consumes the press.
        videoViewLazy.setOnLongClickListener {
            viewModel.actionPanel.setWorkItem(data)
            true
        }
        coverImageView.setOnLongClickListener {
            viewModel.actionPanel.setWorkItem(data)
            true
        }
        // The player's cover image controller builder is created from this item.
        videoViewLazy.setCoverImageControllerBuilder(ImageRequestBuilder2(data) as (String) -> PipelineDraweeControllerBuilder)
    }

    /**
     * 拆出文案中 <<<...>>> 包裹的链接文字，返回 (正文, 链接文字)
     */
    private fun parseLinkText(text: String): Pair<String, String> {
        // Only the first <<<...>>> span is used. Its inner text becomes the link, every copy of
        // that exact marker is removed from the body, and the body is trimmed. Example: "Read more
        // <<<guide>>>" gives ("Read more", "guide"), and text without a marker gives (text, "").
        val match = Regex("<<<(.*?)>>>").find(text)
        return if (match != null) {
            val linkText = match.groupValues[1]
            text.replace(match.value, "").trim() to linkText
        } else {
            text to ""
        }
    }

    /**
     * Images show the cover view with the item's resource. Video and audio show the player, set
     * its manifest and use the item's cover as the resource. The chosen resource then sets the
     * card's ratio, so 1080 by 1920 gives "1080:1920". With no resource, the square ratio from
     * bindItem stays.
     */
    private fun bindSuccessContent(data: ValmeDexWorkItem) {
        val video = data.isVideo()
        val audio = data.isAudio()
        val resource: VideoResource?
        if (!video && !audio) {
            coverImageView.visibility = View.VISIBLE
            videoViewLazy.visibility = View.GONE
            videoMaskLazy.visibility = View.GONE
            resource = data.resource
        } else {
            coverImageView.visibility = View.GONE
            videoViewLazy.visibility = View.VISIBLE
            videoMaskLazy.visibility = View.VISIBLE
            // Re-arms the reporter for the new media. For items where isVideo is false, it only
            // clears the timing fields.
            setupVseReporter()
            val videoResource = data.resource
            if (videoResource != null) {
                KLogger.f(
                    logTag(),
                    "init player: url:" + videoResource.url + ", manifestContent:" + data.manifestContent()
                )
                val view = videoViewLazy
                val coverUrl = data.coverUrl()
                val manifestContent = data.manifestContent()
                // A missing manifest is passed as empty text.
                view.setManifestUrls(coverUrl, manifestContent ?: "", videoResource.url)
            }
            resource = data.cover
        }
        if (resource != null) {
            // Audio items get a fixed drawable in the background image view; others get the
            // resource image at 480. audioCoverLazy is built by the same provider type as
            // thumbnailView.
            if (audio) {
                audioCoverLazy.setImageResource(2131232073)
            } else {
                ImageViewUtilsKt.loadImage(audioCoverLazy, resource.url, 480)
            }
            // Only images load the progressive full-size image, because the video and audio branch
            // hid the cover view above.
            if (coverImageView.visibility == View.VISIBLE) {
                ImageViewUtilsKt.loadProgressiveImage(coverImageView, resource.url, 1440, 480, resource.width)
            }
            val layoutParams = cardViewLazy.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = resource.width.toString() + ":" + resource.height
            cardViewLazy.layoutParams = layoutParams
            // The blurred background is always on for audio and otherwise depends on the switch.
            // Its size is set by a task posted to the card, which runs after layout.
            if (ValmeDexSwitchManager.getBoolean("enableFeedBlurBackground", false) || audio) {
                thumbnailView.visibility = View.VISIBLE
                cardViewLazy.post(MeasureSizeTask(this, resource))
            }
            // The audio progress bar is shown only for AI sound tasks.
            if (data.taskInfo?.isAiSoundTask() == true) {
                audioProgressModel.setProgressVisible(true)
            } else {
                audioProgressModel.setProgressVisible(false)
            }
        }
    }

    /**
     * Pager scroll offsets reach AlphaAwareComponent children the same way propagateScrollOffset
     * delivers them.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        getChildComponents().forEach { (_, value) ->
            if (value is AlphaAwareComponent) {
                value.onPageScrollOffset(positionOffset)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return 2131558772
    }
}
