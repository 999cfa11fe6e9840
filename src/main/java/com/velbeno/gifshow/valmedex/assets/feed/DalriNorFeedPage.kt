/*
 * Hosts an asset detail feed page made of a title bar, a swipeable pager of assets, a thumbnail
 * grid and a slide-in side panel, all driven by one DetailFeedPageViewModel. buildPage restores
 * state from the arguments and mounts the three components into their layout stubs. It also wires
 * the adapter model's dialog models so that a DialogResult from one of them opens its sheet.
 * onPageCreated then sizes the side panel, plays a one-time guide and subscribes to scroll,
 * selection, unselection and loading events. The image prefetch manager lives from construction
 * until onDestroy, and page pause and resume are passed on to the view model's running works.
 */
package com.velbeno.gifshow.valmedex.assets.feed

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.valmedex.media.ValmeDexAsset
import com.airbnb.lottie.LottieAnimationView
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.kwai.kling.R
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory
import com.velbeno.gifshow.valmedex.assets.detail.component.DownloadDialogComponent
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType
import com.velbeno.gifshow.valmedex.feed.item.VseParams
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager
import com.velbeno.gifshow.valmedex.view.ValmeDexSideLayout
import com.velbeno.utility.KLogger
import app.valmedex.feedshare.DetailFeedShareDialog
import app.valmedex.feedshare.DalriNorFeedMoreDialog
import app.feed.ui.GuideVisibilityObserver
import app.feed.ui.HideGuideAnimatorListener
import app.feed.ui.ItemClickAction
import app.feed.ui.ItemComponentFactory
import app.feed.ui.ValmeDexSwipeListener
import app.feed.ui.ListenerRegistrar
import app.feed.ui.PrefetchNeighborsAction
import app.feed.ui.ScrollListenerBinder
import app.feed.ui.ShowAddFolderSheetAction
import app.feed.ui.ShowBottomSheetAction
import app.feed.ui.ShowComponentSheetAction
import app.feed.ui.ShowDetailDownloadSheetAction
import app.feed.ui.ShowModelSheetAction
import app.feed.ui.SideLayoutSupplier
import valmedex.feed.title.DetailPageComponent
import dialogresult.DialogResult
import util.DimensionUtils
import com.facebook.imagepipeline.request.ImageRequest
import app.exception.AppContext
import java.util.UUID
import storage.KeyValueStore
import prefetch.ImagePrefetcher
import report.ReportPage
import app.evmero.report.EvmeroLogger
import valmedex.base.viewpage2.ValmeDexViewPage2Component
import valmedex.base.viewpage2.ReferListModel

/**
 * The arguments bundle is read in two places: buildPage uses it for restoreState and the track
 * type, and buildReportPage uses it for the report event name. A null bundle skips both and keeps
 * the defaults.
 */
class DalriNorFeedPage<ViewModel : DetailFeedPageViewModel>(
    lifecycleOwner: LifecycleOwner,
    viewModelClass: Class<ViewModel>,
    val arguments: Bundle?
) : FenmeRexPage<ViewModel>(lifecycleOwner, viewModelClass) {

    /**
     * Built on the first read of sideLayout, so onBackEvent and onPageCreated work on the same
     * panel instance.
     */
    val sideLayoutDelegate: Lazy<ValmeDexSideLayout> = lazy(SideLayoutSupplier(this) as () -> ValmeDexSideLayout)
    @JvmField
    val hasInitLazy = lazy(PublishGuideChecker.instance as () -> Boolean)
    @JvmField
    var prefetchManager: ValmeDexPrefetchManager

    /**
     * Only an Image prefetcher that is an ImagePrefetcher gets the preview request creator; any
     * other result is left alone, and the manager is kept in either case.
     */
    init {
        val manager = ValmeDexPrefetchManager()
        val prefetcher = manager.getPrefetcher(ValmeDexPrefetchManager.Type.Image)
        val imagePrefetcher: ImagePrefetcher? = if (prefetcher is ImagePrefetcher) prefetcher else null
        imagePrefetcher?.setCreator(ImagePreviewRequestFactory.INSTANCE as (String, Int) -> Pair<ImageRequest, Any>)
        prefetchManager = manager
    }

    override fun layoutId(): Int {
        return R.layout.valmedex_page_detail_feed
    }

    val sideLayout: ValmeDexSideLayout
        get() {
            return sideLayoutDelegate.value
        }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown; prefetchManager is never reassigned, so this releases the
        // manager built in init.
        prefetchManager.release()
    }

    override fun buildReportPage(): ReportPage? {
        // Only a from_page_name equal to the HISTORY_ASSETS page type switches the event, so any
        // other or absent value keeps this default.
        var eventName = "KLAPP_ASSETS_DETAIL"
        if (arguments != null) {
            val fromPage = arguments.getString("from_page_name", "")
            if (fromPage != null && fromPage == RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS.value) {
                eventName = "HISTORY_UPLOAD_DETAILS"
            }
        }
        return EvmeroLogger.createEvent(eventName)
    }

    override fun onBackEvent(): Boolean {
        val backEvent: ValmeDexSideLayout = sideLayout
        // The side panel is open while its width is positive
        if (backEvent.sideLayout.layoutParams.width > 0) {
            val valmeDexSideLayout: ValmeDexSideLayout = sideLayout
            // Returning true consumes the back press, so the page stays open while the panel
            // slides shut; once the width is no longer positive, back goes to the base handling.
            valmeDexSideLayout.animateSide(false)
            return true
        }
        return super.onBackEvent()
    }

    override fun onPagePause() {
        super.onPagePause()
        // A null view model skips the pause, and onPageResume below skips the resume the same way.
        val host: DetailFeedPageViewModel? = safeGetPageViewModel()
        if (host != null) {
            host.pauseRunningWorks()
        }
    }

    override fun onPageResume() {
        super.onPageResume()
        val host: DetailFeedPageViewModel? = safeGetPageViewModel()
        if (host != null) {
            host.resumeRunningWorks()
        }
    }

    /**
     * restoreState runs before any component is built, so the title, pager and grid all read the
     * restored models.
     */
    override fun buildPage(viewModel: ViewModel) {
        if (arguments != null) {
            viewModel.restoreState(arguments)
        }
        addComponent(
            DetailPageComponent(viewModel.getDecorationModel()),
            R.id.valmedex_stub_detail_feed_title
        )
        addComponent(
            ValmeDexViewPage2Component(viewModel.getPagedListModel(), ItemViewModelFactory(viewModel, this as DalriNorFeedPage<DetailFeedPageViewModel>)),
            R.id.valmedex_stub_detail_feed
        )
        addComponent(
            ValmeDexRecycleViewComponent(viewModel.getGridListModel(), ItemComponentFactory(viewModel)),
            R.id.valmedex_stub_detail_feed_thumb
        )
        // With no activity, all five sheet bindings below are skipped.
        val activity = activity()
        if (activity != null) {
            // Each dialog model is hidden first and then bound, so a DialogResult it emits opens
            // the matching sheet. The subscription follows the activity's lifecycle rather than
            // the page's.
            val detailComponent = viewModel.getAdapterModel().getDetailComponent()
            detailComponent.setVisible(false)
            detailComponent.onOutActionWithLifecycle(
                activity.lifecycle,
                DialogResult::class.java,
                ShowComponentSheetAction(ValmeDexDownloadInfoComponent::class.java, detailComponent, activity) as (Any) -> Unit
            )
            val downloadPage = viewModel.getAdapterModel().getDownloadPage()
            downloadPage.setVisible(false)
            downloadPage.onOutActionWithLifecycle(
                activity.lifecycle,
                DialogResult::class.java,
                ShowDetailDownloadSheetAction(DownloadDialogComponent::class.java, downloadPage, activity) as (Any) -> Unit
            )
            val actionPanel = viewModel.getAdapterModel().getActionPanel()
            actionPanel.setVisible(false)
            actionPanel.onOutActionWithLifecycle(
                activity.lifecycle,
                DialogResult::class.java,
                ShowModelSheetAction(DalriNorFeedMoreDialog::class.java, actionPanel, activity) as (Any) -> Unit
            )
            val menuComponent = viewModel.getAdapterModel().getMenuComponent()
            menuComponent.setVisible(false)
            menuComponent.onOutActionWithLifecycle(
                activity.lifecycle,
                DialogResult::class.java,
                ShowBottomSheetAction(DetailFeedShareDialog::class.java, menuComponent, activity) as (Any) -> Unit
            )
            // The add-folder sheet is bound to the action panel's own view model, not to a
            // separate adapter-model getter.
            val addFolderModel = viewModel.getAdapterModel().getActionPanel().viewModel
            addFolderModel.setVisible(false)
            addFolderModel.onOutActionWithLifecycle(
                activity.lifecycle,
                DialogResult::class.java,
                ShowAddFolderSheetAction(RalviRiaOfAddFolderComponent::class.java, addFolderModel, activity) as (Any) -> Unit
            )
        }
        // Stamps the time the page was set up; the same value is logged on the next line.
        viewModel.getAdapterModel().setTimestamp(System.currentTimeMillis())
        KLogger.f("valmedex_vse_log_assets", "initPage time : " + viewModel.getAdapterModel().getTimestamp())
        // Records the asset shown on entry, a fresh random sourceId for this page instance, and
        // CLICK as the way the page was entered.
        viewModel.getAdapterModel().assetInfo = viewModel.getPagedListModel().getCurrentItem() as ValmeDexAsset?
        viewModel.getAdapterModel().sourceId = UUID.randomUUID().toString()
        viewModel.getAdapterModel().setOperationType(VseParams.OperationType.CLICK)
        // Maps from_page_name to a track type: HISTORY_ASSETS gives HISTORY_UPLOAD,
        // MOTION_CONTROL_ASSETS gives MOTION, and OMNI_LIST gives OMNI. Any other value leaves the
        // track type as it was.
        if (arguments != null) {
            val fromPage = arguments.getString("from_page_name", "")
            if (fromPage != null) {
                if (fromPage == RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS.value) {
                    viewModel.getAdapterModel().setTrackType(ValmeDexFeedTrackType.HISTORY_UPLOAD)
                } else if (fromPage == RalviRiaPageCreatorFactory.PageType.MOTION_CONTROL_ASSETS.value) {
                    viewModel.getAdapterModel().setTrackType(ValmeDexFeedTrackType.MOTION)
                } else if (fromPage == RalviRiaPageCreatorFactory.PageType.OMNI_LIST.value) {
                    viewModel.getAdapterModel().setTrackType(ValmeDexFeedTrackType.OMNI)
                }
            }
        }
    }

    override fun onPageCreated(viewModel: ViewModel) {
        super.onPageCreated(viewModel)
        doPageShow()
        // For the page's lifecycle, FeedAction events from the view model go through
        // SelectedItemFilter.
        viewModel.onOutAction(
            lifecycleOwner.lifecycle,
            DetailFeedPageViewModel.FeedAction::class.java,
            SelectedItemFilter.instance as (Any) -> Unit
        )
        val statusBarHeight = DimensionUtils.getStatusBarHeight(context())
        val navigationBarHeight = DimensionUtils.getNavigationBarHeight(context())
        val layout: ValmeDexSideLayout = sideLayout
        // Example: a 72 px status bar plus 30 dp at density 3 (90 px) gives a topMargin of 162 px.
        // The bottom margin adds 48 dp above the navigation bar, the start margin is 6 dp and the
        // end margin is none.
        val topMargin = statusBarHeight + AppContext.dpToPx(30.0f)
        val bottomMargin = navigationBarHeight + AppContext.dpToPx(48.0f)
        val startMargin = AppContext.dpToPx(6.0f)
        val endMargin = 0
        // Keep the side panel clear of the status bar and the navigation bar
        layout.topMargin = topMargin
        layout.bottomMargin = bottomMargin
        layout.leftMargin = startMargin
        layout.rightMargin = endMargin
        // The inner panel gets the same top and bottom margins on its LinearLayout params.
        // Assigning the params back makes the view lay out again with them.
        val layoutParams = layout.sideLayout.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = topMargin
        layoutParams.bottomMargin = bottomMargin
        layout.sideLayout.layoutParams = layoutParams
        sideLayout.setOnSideSwitchListener(ValmeDexSwipeListener(viewModel, this as DalriNorFeedPage<DetailFeedPageViewModel>))
        // The guide shows only when the stored flag is unset and the view model reports
        // initialized. The flag is written as soon as playback starts, so the guide will not show
        // again even if the page closes mid-animation.
        if (!KeyValueStore.getBoolean("feed_asset_guide_show", false) && viewModel.initialized) {
            bindView<View>(R.id.valmedex_layout_guide).visibility = View.VISIBLE
            val guideLottie: LottieAnimationView =
                bindView<LottieAnimationView>(R.id.valmedex_feed_asset_guide_lottie)
            guideLottie.visibility = View.VISIBLE
            // A repeatCount of 1 plays the animation twice in total; HideGuideAnimatorListener
            // receives its animator events.
            guideLottie.repeatCount = 1
            AnimationOptimizer.playAnimation(guideLottie)
            guideLottie.addAnimatorListener(HideGuideAnimatorListener(guideLottie, this as DalriNorFeedPage<DetailFeedPageViewModel>))
            KeyValueStore.put("feed_asset_guide_show", true)
        }
        // ScrollListenerBinder runs only when the grid reports OnRecycleViewCreated, that is, once
        // its RecyclerView exists.
        viewModel.getGridListModel().onOutActionWithLifecycle(
            lifecycleOwner.lifecycle,
            ValmeDexRecycleViewModel.OnRecycleViewCreated::class.java,
            ScrollListenerBinder(this) as (Any) -> Unit
        )
        viewModel.getPagedListModel().onOutActionWithLifecycle(
            lifecycleOwner.lifecycle,
            ReferListModel.FeedScrollEvent::class.java,
            ListenerRegistrar(this) as (Any) -> Unit
        )
        // The value is 10 when the switch is unset. It is read once here, so a later change to the
        // switch does not reach the PrefetchNeighborsAction that runs on each OnSelectedAction.
        val videoPreloadMaxCount: Int =
            ValmeDexSwitchManager.getInt("video_preload_max_count", 10)
        viewModel.getPagedListModel().onOutActionWithLifecycle(
            lifecycleOwner.lifecycle,
            ValmeDexRecycleViewModel.OnSelectedAction::class.java,
            PrefetchNeighborsAction(viewModel, videoPreloadMaxCount, this) as (Any) -> Unit
        )
        // Each unselection of a pager item runs ItemClickAction.
        viewModel.getPagedListModel().onOutActionWithLifecycle(
            lifecycleOwner.lifecycle,
            ValmeDexRecycleViewModel.OnUnselectedAction::class.java,
            ItemClickAction(viewModel, this) as (Any) -> Unit
        )
        // GuideVisibilityObserver receives every change of the loading flag.
        viewModel.getLoadingFlag().onChange(GuideVisibilityObserver<Boolean>(this as DalriNorFeedPage<DetailFeedPageViewModel>) as Observer<Boolean>)
    }
}
