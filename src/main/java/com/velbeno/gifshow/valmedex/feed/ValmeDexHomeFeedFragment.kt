/*
 * Hosts a vertical feed page whose view model class, report page name and tracking type are chosen
 * from the launch arguments and the activity's deep-link URI. onCreate copies the arguments into
 * fields before calling super.onCreate, and createPage and FeedPage.buildPage read those fields.
 * createPage picks a single-item model when the URI names a target, the list model for explore
 * tabs, or otherwise a class restored from saved state. buildPage then wires the model's state and
 * adapter, adds the pager component and, when preloadMaxCount is positive, a prefetch manager
 * driven by list actions. onDestroy releases that manager and unregisters any page-change
 * callback.
 */
package com.velbeno.gifshow.valmedex.feed

import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kwai.component.fpsrecorder.PageFpsRecorder
import com.kwai.component.fpsrecorder.biz.FpsSocialBizType
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.kwai.kling.R
import com.kwai.kling.track.GeneralTracker
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType
import com.velbeno.gifshow.valmedex.feed.item.VseParams
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.my.like.LikeViewModel
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.utility.KLogger
import app.insets.ValmeDexUtils
import app.valmedex.component.FenmeRex
import app.exception.AppContext
import app.valmedex.state.TrackInfo
import feedpage.FeedDeepLinkParser
import app.valmedex.feed.FeedPageListenerSetup
import app.valmedex.feed.FeedPrefetchHandler
import app.valmedex.feed.FeedPrefetchRangeHandler
import app.valmedex.feed.SingleItemFeedViewModel
import fps.FpsRecordConfig
import app.evmero.report.EvmeroLogger
import valmedex.ActivityBannerComponent
import prefetch.ImagePrefetcher
import report.ReportPage
import user.session.AccountHolder
import event.FollowStateChangedEvent
import event.PublishEvent
import app.upslide.UpSlideManager
import valmedex.base.viewpage2.ValmeDexViewPage2Component
import valmedex.base.viewpage2.ReferListModel

class ValmeDexHomeFeedFragment : FenmeRexFragment() {

    /**
     * Set by createPage only when the URI yields both a non-blank id and a non-blank type, and
     * passed with targetType to SingleItemFeedViewModel.loadItem in buildPage.
     */
    private var targetId: String? = null
    private var targetType: String? = null
    @JvmField
    var fromType: String = ""
    var socialMediaType: String = ""
    var socialMediaContentId: String = ""
    var entrySessionId: String = ""
    /**
     * Copied into the adapter's imageMaxWidth, but only on non-explore pages.
     */
    private var placeHolderSize = 0
    /**
     * Read from "fragment_lazy_init" in onCreate and returned as-is by handleBackPressed.
     */
    private var lazyInit = false
    private var recycleViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Overwritten by createPage on every path except the deep-link path with a non-clipboard
     * source, which keeps this default. FeedPage.buildReportPage hands the value to
     * EvmeroLogger.createEvent.
     */
    private var reportPageName: String? = "KLAPP_CREATIVITY_GUEST"
    private var sourceType: Int = 1
    @JvmField
    var prefetchManager: ValmeDexPrefetchManager? = null
    @JvmField
    var preloadMaxCount = ValmeDexSwitchManager.getFloat("video_preload_max_count", 0f).toInt()

    @JvmField
    var reported = false
    @JvmField
    var pendingReport = false
    @JvmField
    var viewPager: ViewPager2? = null

    /** The feed position last selected in the pager. */
    @JvmField
    var currentPosition = 0

    /**
     * Returns the lazy-init argument, which stays false until onCreate has read it.
     */
    override fun handleBackPressed(): Boolean {
        return lazyInit
    }

    fun setRecycledViewPool(recycleViewPool: RecyclerView.RecycledViewPool) {
        this.recycleViewPool = recycleViewPool
    }

    companion object {

    }


    /**
     * All conditions must hold in the same call: an explore fromType, an idle pager and the item
     * at index 1 selected. For example, a call made while the pager is still settling on item 1
     * posts nothing, and a later call once the pager is idle posts TrackInfo(fromType) on RxBus.
     */
    fun reportPendingPage() {
        if (pendingReport && !reported && ValmeDexFeedTrackType.isExploreTrack(fromType)) {
            viewPager?.apply {
                if (scrollState == ViewPager2.SCROLL_STATE_IDLE && currentItem == 1) {
                    pendingReport = false
                    reported = true
                    RxBus.INSTANCE.post(TrackInfo(fromType))
                }
            }
        }
    }

    override val viewModelStore: ViewModelStore get() {
        // A missing activity, intent or extra becomes "" through orEmpty, which takes the
        // fragment's own store.
        val sharedKey = activity?.intent?.getStringExtra("shared_view_model").orEmpty()
        if (sharedKey.isNotEmpty()) {
            // Uses the store registered under the shared key and falls back to the fragment's own
            // store when the lookup returns null.
            return findViewModelStore(sharedKey) ?: super.viewModelStore
        }
        return super.viewModelStore
    }

    @JvmField
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Only a ValmeDexHomeListViewModel page takes part. It is marked invisible, and the finish
     * callback fires when the pager model reports a result. For any other model the callback is
     * never invoked.
     */
    override fun setFinishCallback(callback: ValmeDexBaseFragment.FinishCallback) {
        val page = page
        val feedViewModel = page?.model()
        if (feedViewModel is ValmeDexHomeListViewModel) {
            val vm = feedViewModel as ValmeDexHomeListViewModel
            vm.workListModel.visibleState.value = false
            // onResult ignores its Boolean, so onFinish fires for any result the refresh reports.
            vm.workListModel.addOnceRefreshCallback(object : FenmeRexModel.ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    callback.onFinish()
                }
            })
        }
    }

    /**
     * Reloads the work list; the callback runs once the refresh result comes back. Before the page
     * exists nothing is loaded and the callback is not called.
     */
    override fun refresh(callback: ValmeDexBaseFragment.FinishCallback) {
        // The safe cast also returns early when the model is not a ValmeDexHomeFeedViewModel, and
        // the callback is then dropped.
        val feedViewModel = page?.model() as? ValmeDexHomeFeedViewModel ?: return
        // The callback is registered before the refresh is triggered, so a result delivered during
        // accept still reaches it.
        feedViewModel.workListModel.addOnceRefreshCallback(CompletionCallbackAdapter<Boolean>(callback))
        feedViewModel.workListModel.refreshCallback.accept(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The page always gets the change. The padding below is only adjusted for explore tabs.
        page?.onConfigurationChanged(newConfig)
        if (ValmeDexFeedTrackType.isExploreTrack(fromType).not()) return

        // Landscape clears all four paddings. Portrait also zeroes left, top and right but
        // restores the 69dp bottom inset that buildPage sets.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            page?.rootView()?.setPadding(0, 0, 0, 0)
        } else {
            page?.rootView()?.setPadding(0, 0, 0, AppContext.dpToPx(69f))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lazyInit = arguments?.getBoolean("fragment_lazy_init", false) ?: false
        fromType = arguments?.getString("from_type") ?: ""
        entrySessionId = arguments?.getString("entry_session_id") ?: ""
        // getInt already returns 0 for a missing key. The elvis covers a null arguments bundle.
        placeHolderSize = arguments?.getInt("place_holder_size") ?: 0
        socialMediaType = arguments?.getString("social_media_type") ?: ""
        socialMediaContentId =
            arguments?.getString("social_media_content_id") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun createPage(savedInstanceState: Bundle?): FenmeRexPage<*> {
        val intentData =
            if (FeedDeepLinkParser.excludedFromTypes.contains(fromType)) {
                null
            } else {
                // Any exception thrown while reading the URI turns intentData into null, so the
                // page falls through to the non-deep-link branches.
                kotlin.runCatching {
                    val uri = activity?.intent?.data
                    val workId = uri?.getQueryParameter("work_id")
                    val skitId = uri?.getQueryParameter("skit_id")
                    val creativeId = uri?.getQueryParameter("creative_id")
                    val templateId = uri?.getQueryParameter("template_creative_id")

                    var id: String?
                    val type: String?
                    when {
                        ValmeDexUtils.isBlankOrNull(workId).not() -> {
                            id = workId
                            type = ValmeDexSkitWorkMixData.Type.WORK.value
                        }
                        ValmeDexUtils.isBlankOrNull(skitId).not() -> {
                            id = skitId
                            type = ValmeDexSkitWorkMixData.Type.SKIT.value
                        }
                        ValmeDexUtils.isBlankOrNull(templateId).not() -> {
                            id = templateId
                            type = ValmeDexSkitWorkMixData.Type.TEMPLATE.value
                        }
                        else -> {
                            id = creativeId
                            type = uri?.getQueryParameter("creative_type")
                        }
                    }
                    Pair(id, type)
                }.getOrNull()
            }
        // Both halves must be non-blank. Otherwise this call ignores the deep link and chooses the
        // model below.
        if (intentData != null && ValmeDexUtils.isBlankOrNull(intentData.first).not() && ValmeDexUtils.isBlankOrNull(
                intentData.second
            ).not()
        ) {
            // The return inside run leaves createPage itself, so none of the branches below run
            // for a deep link.
            kotlin.run {
                targetId = intentData.first
                targetType = intentData.second
                // Only the clipboard source renames the page. Other deep-link sources keep the
                // report name the field already holds.
                if (fromType == ValmeDexFeedTrackType.CLIPBOARD_PICK.value) {
                    reportPageName = "KLAPP_CREATIVITY"
                }
                return FeedPage(SingleItemFeedViewModel::class.java)
            }
        }
        // Explore tabs always use ValmeDexHomeListViewModel and never the class restored from
        // savedInstanceState.
        if (ValmeDexFeedTrackType.isExploreTrack(fromType)) {
            // The follow tab gets its own report name, and reco, material and skit share one. Any
            // other explore fromType gets the guest name.
            if (fromType == ValmeDexFeedTrackType.EXPLORE_FOLLOW.value) {
                reportPageName = "KLAPP_CREATIVE_CIRCLE_FOLLOW"
            } else if (fromType == ValmeDexFeedTrackType.EXPLORE_RECO.value) {
                reportPageName = "KLAPP_CREATIVE_CIRCLE"
            } else if (fromType == ValmeDexFeedTrackType.EXPLORE_MATERIAL.value) {
                reportPageName = "KLAPP_CREATIVE_CIRCLE"
            } else if (fromType == ValmeDexFeedTrackType.EXPLORE_SKIT.value) {
                reportPageName = "KLAPP_CREATIVE_CIRCLE"
            } else {
                reportPageName = "KLAPP_CREATIVITY_GUEST"
            }
            return FeedPage(ValmeDexHomeListViewModel::class.java)
        }
        // Only APP_PROFILE_SLIDE gets the guest name here. The listed sources and every unlisted
        // one report as KLAPP_CREATIVITY.
        if (fromType == ValmeDexFeedTrackType.HOME_RECO.value
            || fromType == ValmeDexFeedTrackType.HOME_VIDEO.value
            || fromType == ValmeDexFeedTrackType.HOME_IMAGE.value
            || fromType == ValmeDexFeedTrackType.HOME_SKIT.value
            || fromType == ValmeDexFeedTrackType.GENERATE_FINISH.value
            || fromType == ValmeDexFeedTrackType.MY_PUBILSH.value
        ) {
            reportPageName = "KLAPP_CREATIVITY"
        } else if (fromType == ValmeDexFeedTrackType.APP_PROFILE_SLIDE.value) {
            reportPageName = "KLAPP_CREATIVITY_GUEST"
        } else {
            reportPageName = "KLAPP_CREATIVITY"
        }

        // 自定义传入ViewModel
        val cachedViewModelClass: Class<out ValmeDexHomeFeedViewModel> =
            if (savedInstanceState?.containsKey("shared_view_model_class") == true) {
                // The class stored under this key in the saved bundle is reused as-is through an
                // unchecked cast, and a bundle without the key selects the list model.
                savedInstanceState.getSerializable("shared_view_model_class") as Class<out ValmeDexHomeFeedViewModel>
            } else {
                ValmeDexHomeListViewModel::class.java
            }

        return FeedPage(cachedViewModelClass)
    }

    /**
     * Explore tabs report through GeneralTracker and the home, video, image, skit and
     * generate-finish sources report through EvmeroLogger. Every other fromType reports nothing.
     * Either path is skipped when the activity, the item type or the workId is null.
     */
    fun trackOperation(viewModel: ValmeDexHomeFeedViewModel, actionType: OperationType) {
        // Each value casts currentItem to a nullable ValmeDexSkitWorkMixData, so a null item gives
        // a null workId and type, and both report paths are then skipped.
        val workId = (viewModel.workListModel.currentItem as ValmeDexSkitWorkMixData?)?.workId
        val type = (viewModel.workListModel.currentItem as ValmeDexSkitWorkMixData?)?.trackType()
        // May be null. The string template then sends the text "null" as the position.
        val position = viewModel.workListModel.currentPosition.value
        val extParams = (viewModel.workListModel.currentItem as ValmeDexSkitWorkMixData?)?.extParamsToString() ?: ""
        val trackExtraInfo =
            (viewModel.workListModel.currentItem as ValmeDexSkitWorkMixData?)?.trackExtraInfoToString() ?: ""

        // Explore tabs report through the general tracker with their tab name
        val exploreTab = when (fromType) {
            ValmeDexFeedTrackType.EXPLORE_FOLLOW.value -> "FOLLOW"
            ValmeDexFeedTrackType.EXPLORE_RECO.value -> "RECO"
            ValmeDexFeedTrackType.EXPLORE_MATERIAL.value -> "MATERIAL"
            ValmeDexFeedTrackType.EXPLORE_SKIT.value -> "SKIT"
            else -> null
        }
        // The explore values and the home values below are distinct, so each call reports through
        // at most one of the two paths.
        if (exploreTab != null) {
            val currentActivity = activity
            if (currentActivity != null && type != null && workId != null) {
                GeneralTracker.reportExploreOperation(
                    currentActivity,
                    workId,
                    exploreTab,
                    type,
                    actionType.value,
                    "$position",
                    extParams,
                    trackExtraInfo
                )
            }
        }
        // MY_PUBILSH is not in this list, so that source reports no operation even though it
        // shares the KLAPP_CREATIVITY report name.
        if (fromType == ValmeDexFeedTrackType.HOME_RECO.value
            || fromType == ValmeDexFeedTrackType.HOME_VIDEO.value
            || fromType == ValmeDexFeedTrackType.HOME_IMAGE.value
            || fromType == ValmeDexFeedTrackType.HOME_SKIT.value
            || fromType == ValmeDexFeedTrackType.GENERATE_FINISH.value
        ) {
            val currentActivity = activity
            if (currentActivity != null && type != null && workId != null) {
                EvmeroLogger.reportElementEvent(
                    currentActivity,
                    "OPERATION",
                    mapOf(
                        "work_id" to workId,
                        "type" to type,
                        "operation_type" to actionType.value,
                        "valmedex_reco_params" to extParams,
                        "track_extra_info" to trackExtraInfo
                    )
                )
            }
        }
    }

    /**
     * As an inner class, the page reads the fragment's fromType, reportPageName, target and
     * argument fields, which are all set before createPage constructs it.
     */
    inner class FeedPage<T : ValmeDexHomeFeedViewModel>(viewModelClazz: Class<T>) :
        FenmeRexPage<T>(this@ValmeDexHomeFeedFragment, viewModelClazz) {

        override fun layoutId(): Int {
            return R.layout.valmedex_stub_page_feed
        }

        /**
         * reportPageName is assigned before each FeedPage constructor call in createPage, so this
         * reads the value chosen for this page.
         */
        override fun buildReportPage(): ReportPage? {
            return EvmeroLogger.createEvent(reportPageName)
        }

        override fun onPageCreated(model: T) {
            super.onPageCreated(model)
            // Gives the state model a provider built on this model, alongside the FPS recorder
            // started next.
            model.stateModel.dataGetter = CurrentWorkProvider(model)
            startFPSRecorder()
        }

        override fun buildPage(model: T) {
            model.stateModel.secondaryClick = BackClickHandler(this@ValmeDexHomeFeedFragment, model)
            model.stateModel.setToggleCallback(SearchClickHandler(this@ValmeDexHomeFeedFragment, model))
            // The adapters of these three model classes are reset from the list's current
            // position, with a null position read as 0. A log line is written before and after the
            // reset.
            if (model is ValmeDexHomeListViewModel || model is ValmeDexMyPublishedPageViewModel || model is LikeViewModel) {
                KLogger.f("valmedex_vse_log_explore", "initPage time : ${model.adapter.pageInitTimeStamp}")
                model.adapter.also {
                    it.pageInitTimeStamp = System.currentTimeMillis()
                    it.startIndex = model.workListModel.currentPosition.value ?: 0
                }
                KLogger.f("valmedex_vse_log_explore", "initPage position : ${model.adapter.startIndex}")
                model.adapter.operationType = VseParams.OperationType.CLICK
                // Only the list model also seeds lastPosition from the start index.
                when (model) {
                    is ValmeDexHomeListViewModel -> model.adapter.lastPosition = model.adapter.startIndex
                }
            }
            if (ValmeDexFeedTrackType.isExploreTrack(fromType)) {
                if (model is ValmeDexHomeListViewModel) {
                    val vm = model as ValmeDexHomeListViewModel

                    // Explore list setup: the recycle view model is disabled, the work list is
                    // flagged as in explore, and the session id from the arguments becomes the
                    // page id.
                    vm.recycleViewModel.setEnabled(false)
                    vm.workListModel.setInExplore(true)
                    vm.adapter.vsePageId = entrySessionId
                    KLogger.f("valmedex_mSessionId", "isInExplore:$entrySessionId")
                    // Material maps to EXPLORE_WORK, and any unlisted explore value falls back to
                    // EXPLORE_RECOMMEND.
                    val type = when {
                        fromType == ValmeDexFeedTrackType.EXPLORE_FOLLOW.value -> {
                            ValmeDexHomeListViewModel.ListType.EXPLORE_FOLLOW
                        }
                        fromType == ValmeDexFeedTrackType.EXPLORE_RECO.value -> {
                            ValmeDexHomeListViewModel.ListType.EXPLORE_RECOMMEND
                        }
                        fromType == ValmeDexFeedTrackType.EXPLORE_MATERIAL.value -> {
                            ValmeDexHomeListViewModel.ListType.EXPLORE_WORK
                        }
                        fromType == ValmeDexFeedTrackType.EXPLORE_SKIT.value -> {
                            ValmeDexHomeListViewModel.ListType.EXPLORE_SKIT
                        }
                        else -> ValmeDexHomeListViewModel.ListType.EXPLORE_RECOMMEND
                    }
                    vm.switchListType(type)
                    // Only the follow tab installs the follow handler and subscribes to
                    // follow-state, account and publish events. The publish subscription is
                    // delivered on the main thread.
                    if (fromType == ValmeDexFeedTrackType.EXPLORE_FOLLOW.value) {
                        vm.workListModel.setFollowHandler(ValmeDexFollowHelper(vm))
                        observableRxEvent(
                            FollowStateChangedEvent::class.java,
                            UserWorksRemovalConsumer(vm, this)
                        )
                        observableRxEvent(
                            AccountHolder::class.java,
                            RefreshConsumer<AccountHolder>(this@ValmeDexHomeFeedFragment)
                        )
                        observableRxEvent(
                            PublishEvent::class.java,
                            RxBus.ThreadMode.MAIN,
                            true,
                            ExploreStateConsumer(vm, this@ValmeDexHomeFeedFragment, this)
                        )
                    }
                }
                model.stateModel.setSearchActive(true)
                // Keeps the existing side and top padding and sets only the bottom, matching the
                // portrait value that onConfigurationChanged restores.
                rootView().setPadding(
                    rootView().paddingLeft,
                    rootView().paddingTop,
                    rootView().paddingRight,
                    AppContext.dpToPx(69f)
                )
                // Unlisted explore values fall back to EXPLORE_RECO. The reco card component then
                // receives the same track type as the adapter.
                model.adapter.trackType = when {
                    fromType == ValmeDexFeedTrackType.EXPLORE_FOLLOW.value -> {
                        ValmeDexFeedTrackType.EXPLORE_FOLLOW
                    }
                    fromType == ValmeDexFeedTrackType.EXPLORE_RECO.value -> {
                        ValmeDexFeedTrackType.EXPLORE_RECO
                    }
                    fromType == ValmeDexFeedTrackType.EXPLORE_MATERIAL.value -> {
                        ValmeDexFeedTrackType.EXPLORE_MATERIAL
                    }
                    fromType == ValmeDexFeedTrackType.EXPLORE_SKIT.value -> {
                        ValmeDexFeedTrackType.EXPLORE_SKIT
                    }
                    fromType == ValmeDexFeedTrackType.CLIPBOARD_PICK.value -> {
                        ValmeDexFeedTrackType.CLIPBOARD_PICK
                    }
                    else -> {
                        ValmeDexFeedTrackType.EXPLORE_RECO
                    }
                }
                (model.recoCardComponent).trackType = model.adapter.trackType
            } else {
                // Non-explore pages pass the entry session, placeholder size and social-media
                // arguments straight to the adapter.
                model.adapter.vsePageId = entrySessionId
                model.adapter.imageMaxWidth = placeHolderSize
                model.adapter.socialMediaContentId = socialMediaContentId
                model.adapter.socialMediaType = socialMediaType
                // Every recognised source maps to its own track type.
                model.adapter.trackType = when {
                    fromType == ValmeDexFeedTrackType.HOME_RECO.value -> {
                        ValmeDexFeedTrackType.HOME_RECO
                    }
                    fromType == ValmeDexFeedTrackType.HOME_VIDEO.value -> {
                        ValmeDexFeedTrackType.HOME_VIDEO
                    }
                    fromType == ValmeDexFeedTrackType.HOME_IMAGE.value -> {
                        ValmeDexFeedTrackType.HOME_IMAGE
                    }
                    fromType == ValmeDexFeedTrackType.HOME_SKIT.value -> {
                        ValmeDexFeedTrackType.HOME_SKIT
                    }
                    fromType == ValmeDexFeedTrackType.GENERATE_FINISH.value -> {
                        ValmeDexFeedTrackType.GENERATE_FINISH
                    }
                    fromType == ValmeDexFeedTrackType.APP_PROFILE_SLIDE.value -> {
                        ValmeDexFeedTrackType.APP_PROFILE_SLIDE
                    }
                    fromType == ValmeDexFeedTrackType.MY_LIKE.value -> {
                        ValmeDexFeedTrackType.MY_LIKE
                    }
                    fromType == ValmeDexFeedTrackType.MY_PUBILSH.value -> {
                        ValmeDexFeedTrackType.MY_PUBILSH
                    }
                    fromType == ValmeDexFeedTrackType.SEARCH_RESULT_ALL.value -> {
                        ValmeDexFeedTrackType.SEARCH_RESULT_ALL
                    }
                    fromType == ValmeDexFeedTrackType.SEARCH_RESULT_SKIT.value -> {
                        ValmeDexFeedTrackType.SEARCH_RESULT_SKIT
                    }
                    fromType == ValmeDexFeedTrackType.SEARCH_RESULT_MATERIAL.value -> {
                        ValmeDexFeedTrackType.SEARCH_RESULT_MATERIAL
                    }
                    fromType == ValmeDexFeedTrackType.SEARCH_RESULT_USER.value -> {
                        ValmeDexFeedTrackType.SEARCH_RESULT_USER
                    }
                    fromType == ValmeDexFeedTrackType.CLIPBOARD_PICK.value -> {
                        ValmeDexFeedTrackType.CLIPBOARD_PICK
                    }
                    else -> {
                        // Any other source is treated as a category tab named by fromType, so an
                        // empty fromType gives an empty tabType.
                        model.adapter.tabType = fromType
                        ValmeDexFeedTrackType.APP_CATEGORY_TAB
                    }
                }
            }
            // The pager component is added for every model and every source, inside the home feed
            // stub.
            addComponent(
                ValmeDexViewPage2Component(
                    model.workListModel,
                    CardTypeFactory(model, this@ValmeDexHomeFeedFragment)
                ),
                R.id.valmedex_stub_home_feed
            )
            // Explore tabs get neither the activity banner nor the play-state callback.
            if (ValmeDexFeedTrackType.isExploreTrack(fromType).not()) {
                addComponent(ActivityBannerComponent(model.stateModel), R.id.valmedex_stub_page_title)
                model.adapter.playStateCallback = VideoFileLimit(model)
            }

            // Loads the target that createPage stored when it chose this model class.
            if (model is SingleItemFeedViewModel) {
                (model as SingleItemFeedViewModel).loadItem(targetId, targetType)
            }

            // 预加载
            preloadMaxCount.takeIf { it > 0 }?.let {
                // Kept on the fragment so that onDestroy can release it. The thumbnail creator is
                // installed only when the image prefetcher has the expected type.
                prefetchManager = ValmeDexPrefetchManager().also { manager ->
                    val imagePrefetcher = manager.getPrefetcher(ValmeDexPrefetchManager.Type.Image) as? ImagePrefetcher
                    imagePrefetcher?.setCreator(ThumbnailRequestCreator.INSTANCE)
                }

                // Scroll, selected and unselected list actions are routed to the handlers through
                // the page lifecycle. Each handler receives the fragment so it can reach
                // prefetchManager and its other fields.
                model.workListModel
                    .onOutActionWithLifecycle(
                        lifecycle,
                        ReferListModel.FeedScrollEvent::class.java,
                        FeedPageListenerSetup(this@ValmeDexHomeFeedFragment)
                    )
                model.workListModel
                    .onOutActionWithLifecycle(
                        lifecycle,
                        ValmeDexRecycleViewModel.OnSelectedAction::class.java,
                        FeedPrefetchRangeHandler(model, this@ValmeDexHomeFeedFragment)
                    )
                model.workListModel
                    .onOutActionWithLifecycle(
                        lifecycle,
                        ValmeDexRecycleViewModel.OnUnselectedAction::class.java,
                        FeedPrefetchHandler(model, this@ValmeDexHomeFeedFragment)
                    )
            }
        }

        private fun startFPSRecorder() {
            // Recording is not tied to resume. It starts immediately, once, when the page is
            // created.
            val builder = FpsRecordConfig.Builder(FpsSocialBizType.SLIDE, "PAGE")
            builder.setAutoRecordOnResume(false)
            PageFpsRecorder(this@ValmeDexHomeFeedFragment, builder.build()).start()
        }

        override fun onBackEvent(): Boolean {
            val currentModel = model()
            // In full screen, back is consumed after the loading state is reset. Otherwise the
            // base page decides.
            if (currentModel.adapter.isFullScreen) {
                currentModel.resetLoadingState()
                return true
            }

            return super.onBackEvent()
        }

        override fun onConfigurationChanged(configuration: Configuration) {
            // Only tablets forward configuration changes to child components. Every component is
            // cast to FenmeRex.
            if (UpSlideManager.isTablet().not()) return
            for (component in components()) {
                (component as FenmeRex).onConfigurationChanged(configuration)
            }
        }
    }

    override fun onDestroy() {
        // The prefetch manager is released first. The callback is unregistered only when both it
        // and the pager are non-null.
        prefetchManager?.release()
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        super.onDestroy()
    }
}
