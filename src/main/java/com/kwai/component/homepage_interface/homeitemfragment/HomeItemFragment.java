/*
 * Shows a home-page feed of QPhoto items in a vertical staggered grid and drives its refresh,
 * layout and lifecycle through a tree of presenters. The constructor collects extra presenters.
 * When the page view is created, initStreamState fills the shared StreamState, setupPresenters
 * builds the root presenter in a fixed order, and bindPresenters binds it with that state and this
 * fragment. Refreshes from back clicks, tab reselects and refresh policies all go through the
 * HomeRefreshController made in createRefreshController. Configuration changes recompute the span
 * count and rebuild the grid, and post that work as a task when the RecyclerView is in the middle
 * of a layout. Most methods first ask PatchProxy for a replacement result and return it whenever
 * the answer is not the PatchProxyResult.class sentinel.
 */
package com.kwai.component.homepage_interface.homeitemfragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kcmp.tag.TagEntry;

import com.kwai.component.homepage_interface.homeitemfragment.presenter.DefaultGridPresenter;
import com.kwai.component.homepage_interface.homeitemfragment.presenter.GridPresenter;
import com.kwai.component.homepage_interface.homeitemfragment.presenter.LoadingPresenter;
import com.kwai.component.homepage_interface.homeitemfragment.presenter.PageEventPresenter;
import com.kwai.component.homepage_interface.homeitemfragment.ui.HomeItemLayoutManager;
import com.kwai.component.homepage_interface.homeitemfragment.ui.InnerPageConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.PreloadHost;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.page.cost.RecyclerFragmentWithStageTrace;
import com.velbeno.gifshow.refresh.RefreshType;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.KLogger;

import common.DeviceUtils;
import resource.ResourceUtils;

import configevent.ConfigurationChangedEvent;

import feedevent.PageEventSource;

import feedsource.DefaultPageEventSource;

import foldscreen.HuaweiFoldScreenConfig;

import homeitem.DefaultPageConfig;
import homeitem.ItemHeightCache;
import homeitem.ItemLayoutHelper;

import homeowner.HomePageOwner;

import homepage.HomeFragmentHost;
import homepage.HomePageFlags;
import homepage.HomePageGlobalInfoHolder;
import homepage.HomePageKeys;

import homeplugin.HomeExtraPresenterPlugin;

import homepresenter.FoldScreenAdaptationPresenter;
import homepresenter.HomeActivityPresenter;
import homepresenter.InnerStylePresenter;

import homestream.ConfigurationRelayoutTask;
import homestream.HomeBottomTabHandler;
import homestream.HomeFragmentDelegate;
import homestream.HomeTagMatcher;
import homestream.PageCallback;
import homestream.ScrollToTopTask;
import homestream.StreamState;

import homestyle.HomeStyle;

import hometab.HomeTabPage;
import hometab.HomeTabPageHelper;
import hometab.HomeTabScrollable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import layoutmanager.LayoutPositionHelper;

import lifecycle.PageDisposable;

import pageconfig.RecyclerPageConfig;

import pageflag.PageFlagUtils;

import briverix.PageKey;
import briverix.BriveRixFactory;
import briverix.PageMonitors;

import pageparams.HomeItemPageParams;

import pagereport.PageReporter;

import photopresenter.PhotoRemovePresenter;
import photopresenter.PhotoUpdatePresenter;
import photopresenter.RealtimeHotPresenter;

import plugin.PluginManager;

import preload.PreloadTracker;
import preload.ViewPreloader;

import presenterregistry.HomePresenterRegistry;

import recycler.FragmentPresenter;
import recycler.RecyclerViewPresenter;
import recycler.RefreshPresenter;
import recycler.TipsPresenter;

import recyclerutil.RecyclerViewUtils;

import refresh.RefreshController;

import screen.ScreenAdaptation;

import service.ServiceLocator;

import statusbar.ImmersiveSwitch;

import statusbar.StatusBarUtils;

/**
 * Subclasses must supply the header presenter through createHeaderPresenter. It is added to the
 * root presenter between the grid layout presenter and the style and extra presenters.
 */
public abstract class HomeItemFragment extends RecyclerFragmentWithStageTrace<QPhoto> implements HomeTabPage, HomePageOwner, HomeBottomTabHandler, HomeTabScrollable, HomeFragmentHost {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Set only by createRefreshController and null until then, so every refresh entry point checks
     * it before use.
     */
    public HomeRefreshController refreshController;
    public final PageEventSource<QPhoto> pageEventSource = new DefaultPageEventSource();
    public PresenterV2 presenter;
    /**
     * Filled by the constructor and addPresenter. setupPresenters copies the list into the root
     * presenter when the view is created, so presenters added after that point are not picked up
     * for the current view.
     */
    public List<PresenterV2> extraPresenters = new ArrayList<>();
    /**
     * Shared state handed to the root presenter in bindPresenters and to the recycler presenters
     * through getBindingObjects.
     */
    public final StreamState streamState = new StreamState();
    public PageDisposable disposable;
    /**
     * Guard that limits the body of initStreamState to one run, whether onPageViewCreated or
     * getBindingObjects reaches it first.
     */
    public boolean initialized = false;
    /**
     * Kept by buildLayoutManager so relayoutForConfiguration can change the span count on the live
     * layout manager.
     */
    public HomeItemLayoutManager layoutManager;
    /**
     * Assigned only when ScreenAdaptation is enabled and no patch supplies the layout presenter.
     * While it is null, relayoutForConfiguration skips the grid rebuild.
     */
    public GridPresenter gridPresenter;
    /**
     * Relayout task posted while the RecyclerView was computing a layout. It is removed on the
     * next configuration change and in onDestroyView, so a stale configuration is never applied
     * late.
     */
    public Runnable pendingLayoutTask;

    public HomeItemFragment() {
        // Unless either patch hook intercepts, registers the photo update, photo removal and
        // realtime-hot presenters, followed by the plugin's presenters. All of them are only
        // recorded here and join the presenter tree later in setupPresenters.
        if (!PatchProxy.applyVoid(null, this, HomeItemFragment.class, "1")
                && !PatchProxy.applyVoidOneRefsWithListener(this, null, HomePresenterRegistry.class, "1")) {
            addPresenter(new PhotoUpdatePresenter());
            addPresenter(new PhotoRemovePresenter());
            addPresenter(new RealtimeHotPresenter());
            // The plugin is looked up by a fixed numeric id, and its presenters are appended in
            // the order it returns them.
            for (PresenterV2 processor : ((HomeExtraPresenterPlugin) PluginManager.get(-1694791652)).getExtraPresenters()) {
                addPresenter(processor);
            }
            PatchProxy.onMethodExit(HomePresenterRegistry.class, "1");
        }
    }

    public void addPresenter(PresenterV2 presenter) {
        // Only records the presenter. It takes effect when setupPresenters next builds the root
        // presenter.
        if (PatchProxy.applyVoidOneRefsWithListener(presenter, this, HomeItemFragment.class, "2")) {
            return;
        }
        extraPresenters.add(presenter);
        PatchProxy.onMethodExit(HomeItemFragment.class, "2");
    }

    public abstract PresenterV2 createHeaderPresenter();

    public static int getSpanCount() {
        Object applyResult = PatchProxy.apply(null, null, HomeItemFragment.class, "44");
        if (applyResult != PatchProxyResult.class) {
            return ((Number) applyResult).intValue();
        }
        // Base value: 4 columns on a wide screen with adaptation enabled, otherwise 2.
        int spanCount;
        if (ScreenAdaptation.isEnabled() && ScreenAdaptation.isWideScreen()) {
            spanCount = 4;
        } else {
            spanCount = 2;
        }
        // Checked last, so it overrides the wide-screen value. A wide-screen fold device with the
        // fold-screen config enabled gets 3 columns, not 4.
        if (DeviceUtils.isFoldScreenDevice() && HuaweiFoldScreenConfig.INSTANCE.isEnabled()) {
            spanCount = 3;
        }
        KLogger.info("HomeItemFragment", "getSpanCount: " + spanCount);
        return spanCount;
    }

    @Override
    public boolean handleScrollToTop() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "3");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }

        // A second patch slot decides whether scroll-to-top applies. By default only the inner
        // style handles it. Other styles return false so the caller can handle the tap itself.
        Object styleResult = PatchProxy.apply(null, this, HomeItemFragment.class, "4");
        boolean scrollEnabled = styleResult != PatchProxyResult.class
                ? ((Boolean) styleResult).booleanValue()
                : HomeStyle.isInnerStyle();
        if (!scrollEnabled) {
            return false;
        }
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return false;
        }
        // -1 means nothing is visible, for example an empty list. In that case nothing scrolls,
        // but the method still reports the event as handled.
        int firstVisibleItem = RecyclerViewUtils.findFirstVisiblePosition(recyclerView);
        if (firstVisibleItem != -1) {
            recyclerView.scrollToPosition(0);
            // After jumping to the top, a ScrollToTopTask runs 500 ms later on the fragment's
            // view, but only if a refresh is ready. The getView null check skips this when the
            // view is already gone.
            if (isReadyToRefresh() && getView() != null) {
                getView().postDelayed(new ScrollToTopTask(this), 500L);
            }
        }
        return true;
    }

    @Override
    public void onPageViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, HomeItemFragment.class, "6")) {
            return;
        }
        // Order matters: initStreamState must fill streamState before bindPresenters passes it to
        // the presenter tree.
        super.onPageViewCreated(view, savedInstanceState);
        attachPageTrace();
        initStreamState();
        KLogger.info("HomeItemFragment", "onViewCreated:" + getPageKey());
        // A fresh root presenter is built each time the view is created. onDestroyView destroys
        // it.
        presenter = new PresenterV2();
        setupPresenters(view);
        bindPresenters();
    }

    public void bindPresenters() {
        if (PatchProxy.applyVoid(null, this, HomeItemFragment.class, "8")) {
            return;
        }
        if (!PatchProxy.applyVoid(null, this, HomeItemFragment.class, "9")) {
            // Presenters receive the stream state, this fragment, and the fragment again under the
            // "FRAGMENT" tag.
            presenter.bind(streamState, this, new TagEntry("FRAGMENT", this));
        }
    }

    public void setupPresenters(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, HomeItemFragment.class, "7")) {
            return;
        }
        // Patch slot "23" can replace the whole build. create still runs on the root presenter
        // either way.
        if (!PatchProxy.applyVoid(null, this, HomeItemFragment.class, "23")) {
            Object loadingResult = PatchProxy.applyWithListener(null, this, HomeItemFragment.class, "25");
            PresenterV2 loadingPresenter;
            if (loadingResult != PatchProxyResult.class) {
                loadingPresenter = (PresenterV2) loadingResult;
            } else {
                loadingPresenter = new LoadingPresenter(false);
                PatchProxy.onMethodExit(HomeItemFragment.class, "25");
            }
            // Presenters are added in a fixed order: loading, activity, page events, grid layout,
            // header, inner style, extras, then fold screen. This is also the order they are
            // created and bound.
            presenter.add(loadingPresenter);
            PageKey pageKey = getPageKey();
            presenter.add(new HomeActivityPresenter());

            Object eventResult = PatchProxy.applyOneRefsWithListener(pageKey, this, HomeItemFragment.class, "24");
            PresenterV2 pageEventPresenter;
            if (eventResult != PatchProxyResult.class) {
                pageEventPresenter = (PresenterV2) eventResult;
            } else {
                // The page-event presenter is named after the page name derived from the current
                // page key.
                pageEventPresenter = new PageEventPresenter(HomePageKeys.getPageName(pageKey));
                PatchProxy.onMethodExit(HomeItemFragment.class, "24");
            }
            presenter.add(pageEventPresenter);

            Object layoutResult = PatchProxy.applyWithListener(null, this, HomeItemFragment.class, "26");
            PresenterV2 layoutPresenter;
            if (layoutResult != PatchProxyResult.class) {
                layoutPresenter = (PresenterV2) layoutResult;
            } else if (ScreenAdaptation.isEnabled()) {
                GridPresenter grid = new GridPresenter(false);
                layoutPresenter = grid;
                gridPresenter = grid;
                PatchProxy.onMethodExit(HomeItemFragment.class, "26");
            } else {
                layoutPresenter = new DefaultGridPresenter(false);
                PatchProxy.onMethodExit(HomeItemFragment.class, "26");
            }
            presenter.add(layoutPresenter);
            presenter.add(createHeaderPresenter());
            if (HomeStyle.isInnerStyle()) {
                presenter.add(new InnerStylePresenter());
            }
            // Extra presenters from the constructor and addPresenter come after the built-in ones
            // and the header.
            for (PresenterV2 extra : extraPresenters) {
                presenter.add(extra);
            }

            if (HuaweiFoldScreenConfig.INSTANCE.isEnabled()) {
                // 华为折叠屏适配相关
                presenter.add(new FoldScreenAdaptationPresenter());
            }
        }
        // Runs whether or not the build above was intercepted, and inflates the tree against the
        // page view.
        presenter.create(view);
    }

    @Override
    public RefreshPresenter.Callback createPageCallback() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "29");
        if (applyResult != PatchProxyResult.class) {
            return (RefreshPresenter.Callback) applyResult;
        }
        // Used by createPresenter as the RefreshPresenter callback, so overriding this method
        // changes pull-to-refresh handling.
        return new PageCallback(this);
    }

    @Override
    public PresenterV2 createPresenter() {
        Object applyResult = PatchProxy.applyWithListener(null, this, HomeItemFragment.class, "27");
        if (applyResult != PatchProxyResult.class) {
            return (PresenterV2)applyResult;
        }
        // Builds the recycler-level presenter: recycler view, fragment (unless patch "28"
        // intercepts), refresh, then tips.
        PresenterV2 presenterV2 = new PresenterV2();
        presenterV2.add(new RecyclerViewPresenter());
        if(!PatchProxy.applyVoidOneRefsWithListener(presenterV2, this, HomeItemFragment.class, "28")){
            presenterV2.add(new FragmentPresenter(this));
            PatchProxy.onMethodExit(HomeItemFragment.class, "28");
        }
        // Wraps the superclass's refreshLayout. The delegate routes refresh decisions back to this
        // fragment.
        RefreshPresenter refreshPresenter = new RefreshPresenter(refreshLayout, true, false);
        refreshPresenter.setCallback(createPageCallback());
        refreshPresenter.delegate = new HomeFragmentDelegate(this);
        presenterV2.add(refreshPresenter);
        presenterV2.add(new TipsPresenter());
        PatchProxy.onMethodExit(HomeItemFragment.class, "27");
        return presenterV2;
    }

    @Override
    public RefreshController createRefreshController() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "31");
        if (applyResult != PatchProxyResult.class) {
            return (RefreshController) applyResult;
        }
        // Wraps the base controller and stores the wrapper, so every refresh entry point here goes
        // through the home-specific controller.
        RefreshController controller = super.createRefreshController();
        return refreshController = new HomeRefreshController(controller, this, getPageParams());
    }

    @Override
    public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object applyResult = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, HomeItemFragment.class, "5");
        if (applyResult != PatchProxyResult.class) {
            return (View) applyResult;
        }
        // Reuse a preloaded view for this layout when one is available
        ViewPreloader preloader = (ViewPreloader) ServiceLocator.get(-1519540672);
        int layoutId = getLayoutResId();
        Object preloadResult;
        View view;
        // ViewPreloader has its own patch slot, which may hand back a view directly.
        if (PatchProxy.isSupport(ViewPreloader.class)
                && (preloadResult = PatchProxy.applyOneRefs(layoutId, preloader, ViewPreloader.class, "3")) != PatchProxyResult.class) {
            view = (View) preloadResult;
        } else {
            // Removing the entry means each preloaded view is handed out at most once. The tracker
            // is told only when a view was found, its layout is tracked, and the host still exists
            // and is not destroyed.
            view = preloader.preloadedViews.remove(Integer.valueOf(layoutId));
            PreloadTracker tracker = preloader.tracker;
            PreloadHost host = preloader.host;
            if (view != null && tracker != null && tracker.isTracked(layoutId) && host != null && !host.isDestroyed()) {
                tracker.onViewUsed(layoutId);
            }
        }
        // With no preloaded view, the superclass inflates normally.
        if (view != null) {
            return view;
        }
        return super.onCreatePageView(inflater, container, savedInstanceState);
    }

    @Override
    public HomeItemPageParams getPageParams() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "32");
        if (applyResult != PatchProxyResult.class) {
            return (HomeItemPageParams) applyResult;
        }
        // Assumes the superclass holds HomeItemPageParams; any other type would fail the cast.
        return ((HomeItemPageParams)super.getPageParams());
    }

    @Override
    public boolean isPageFlagSet() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "33");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        return getPageParams().pageFlag;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        if (PatchProxy.isSupport(HomeItemFragment.class) && PatchProxy.applyVoidOneRefs(isInMultiWindowMode, this, HomeItemFragment.class, "34")) {
            return;
        }
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Publishes the new multi-window state on the stream state's subject so presenters can
        // react.
        streamState.multiWindowModeSubject.onNext(isInMultiWindowMode);
    }

    @Override
    public String getUrl() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "35");
        if (applyResult != PatchProxyResult.class) {
            return (String) applyResult;
        }
        // The URL is a fixed home-scheme prefix plus the path mapped from this page key.
        return "ks://home/" + HomePageKeys.getUrlPath(getPageKey());
    }

    @Override
    public boolean isRefreshing() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "36");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        return getRefreshStatus().isReady();
    }

    @Override
    public boolean handleBackClick() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "19");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean)applyResult;
        }

        // Back clicks refresh with BACK_CLICK. The click is reported as handled even when no
        // controller exists yet.
        HomeRefreshController controller = refreshController;
        if (controller != null) {
            controller.refresh(RefreshType.BACK_CLICK);
        }
        return true;
    }

    @Override
    public void requestRefresh() {
        if (PatchProxy.applyVoid(null, this, HomeItemFragment.class, "37")) {
            return;
        }
        // Goes through refreshContent, which also logs the page key.
        refreshContent();
    }

    @Override
    public void onBackClick() {
        if (PatchProxy.applyVoid(null, this, HomeItemFragment.class, "38")) {
            return;
        }
        // The boolean result of handleBackClick is discarded here.
        handleBackClick();
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager buildLayoutManager() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "13");
        if (applyResult != PatchProxyResult.class) {
            return (RecyclerView.LayoutManager) applyResult;
        }

        // The span count is read once here. relayoutForConfiguration updates it later on the same
        // instance.
        HomeItemLayoutManager lm = new HomeItemLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
        // Lets the staggered grid move items between spans to close gaps, instead of leaving them
        // in place.
        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        lm.setRecyclerView(getRecyclerView());
        layoutManager = lm;
        return lm;
    }

    @Override
    public RecyclerPageConfig createFeedAdapter() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "14");
        if (applyResult != PatchProxyResult.class) {
            return (RecyclerPageConfig) applyResult;
        }

        // The page config follows the style: InnerPageConfig for the inner style,
        // DefaultPageConfig otherwise.
        if (HomeStyle.isInnerStyle()) {
            return new InnerPageConfig(this);
        }
        return new DefaultPageConfig(this);
    }

    @Override
    public void onPageSelected() {
        if (PatchProxy.applyVoid(null, this, HomeItemFragment.class, "20")) {
            return;
        }
        super.onPageSelected();
        KLogger.info("HomeItemFragment", "onPageSelect:" + getPageKey());
    }

    @Override
    public boolean isAutoRefreshEnabled() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "39");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        // Auto refresh is enabled exactly when the home tab should be shown.
        return shouldShowHomeTab();
    }

    @Override
    public boolean shouldShowHomeTab() {
        return HomeTabPageHelper.shouldShowHomeTab(this);
    }

    @Override
    public boolean onBackKeyPressed() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "40");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        // The back key is treated as a bottom-tab reselect, which triggers a BOTTOM_TAB_CLICK
        // refresh and consumes the key.
        return onBottomTabReselect();
    }

    @Override
    public int getLayoutResId() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "15");
        if (applyResult != PatchProxyResult.class) {
            return ((Number) applyResult).intValue();
        }
        // This id also keys the preloaded-view lookup in onCreatePageView, so the style decides
        // which preloaded view can be reused.
        if(HomeStyle.isInnerStyle()) {
            return R.layout.home_item_fragment_inner;
        }
        return R.layout.home_item_fragment;
    }

    @Override
    public boolean isLoadingDisabled() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "16");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        return getPageParams().isLoadingDisabled();
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "17");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        // Pull-to-refresh is turned off in the inner style.
        return !HomeStyle.isInnerStyle();
    }

    @Override
    public boolean isPageVisible() {
        return HomePageGlobalInfoHolder.isPageVisible(this);
    }

    @Override
    public boolean isReadyToRefresh() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "18");
        if (applyResult != PatchProxyResult.class) {
            return (Boolean) applyResult;
        }
        // Logs on every call, including the scroll-to-top check.
        final boolean ready = getRefreshStatus().isReady();
        KLogger.info("HomeItemFragment", getPageKey() + " isReadyRefreshing:" + ready);
        return ready;
    }

    public void initStreamState() {
        if (PatchProxy.applyVoid(null, this, HomeItemFragment.class, "10")) {
            return;
        }

        // The flag is set before patch "11" is consulted, so even an intercepted first call blocks
        // later runs.
        if (!initialized) {
            initialized = true;
            if (PatchProxy.applyVoid(null, this, HomeItemFragment.class, "11")) {
                return;
            }
            StreamState state = streamState;
            // StreamState has its own patch slot, which can replace the offset and helper setup.
            if (!PatchProxy.applyVoidOneRefs(this, state, StreamState.class, "1")) {
                int offset = ResourceUtils.getDimensionPixelSize(R.dimen.home_window_top_padding_height);
                // topOffset is set only for the inner style without the NO_TOP_PADDING flag;
                // otherwise it keeps its default. For example, a 100 px padding plus a 72 px
                // status bar gives 172 when immersive, and 100 when not.
                if (HomeStyle.isInnerStyle() && !PageFlagUtils.hasFlag(this, HomePageFlags.NO_TOP_PADDING)) {
                    Object immersiveResult = PatchProxy.apply(null, null, ImmersiveSwitch.class, "1");
                    boolean isTransparentTitleBar = immersiveResult != PatchProxyResult.class
                            ? ((Boolean) immersiveResult).booleanValue()
                            : StatusBarUtils.isImmersiveEnabled();
                    state.topOffset = offset + (isTransparentTitleBar ? StatusBarUtils.getStatusBarHeight(ResourceUtils.getContext()) : 0);
                }
                // Needs the RecyclerView and adapter to exist, so this must run after the page
                // view is created.
                state.itemLayoutHelper = new ItemLayoutHelper(getRecyclerView(), getPageAdapter());
            }
            // Copies whatever refreshController holds at this moment into the shared state.
            streamState.refreshController = refreshController;
        }
    }

    @Override
    public int getScrollOffset() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "41");
        if (applyResult != PatchProxyResult.class) {
            return ((Number) applyResult).intValue();
        }

        // ItemHeightCache has its own patch slot, which can supply the whole offset.
        Object offsetResult = PatchProxy.applyOneRefs(this, null, ItemHeightCache.class, "1");
        if (offsetResult != PatchProxyResult.class) {
            return ((Number) offsetResult).intValue();
        }
        int offset = 0;
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return offset;
        }
        View firstChild = recyclerView.getChildAt(0);
        if (firstChild == null) {
            return offset;
        }
        LayoutPositionHelper positionHelper = LayoutPositionHelper.of(recyclerView);
        // Starts from how far the first attached child has scrolled above the list's top edge.
        offset = -firstChild.getTop();
        // Adds the cached heights of every second earlier position
        for (int position = positionHelper.findFirstVisiblePosition() - 2; position >= 0; position -= 2) {
            // Positions without a cached height add nothing. For example, with first visible
            // position 5, positions 3 and 1 are checked; if only 3 has 400 cached and the child
            // top is -50, the result is 450.
            if (ItemHeightCache.HEIGHTS.get(position) != null) {
                offset += ItemHeightCache.HEIGHTS.get(position).intValue();
            }
        }
        return offset;
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        if (PatchProxy.applyVoidOneRefs(newConfig, this, HomeItemFragment.class, "42")) {
            return;
        }

        super.onConfigurationChanged(newConfig);
        // Only under screen adaptation: cancel any relayout still queued, so only the newest
        // configuration gets applied.
        if (ScreenAdaptation.isEnabled()) {
            RecyclerView rv = getRecyclerView();
            if (rv != null && pendingLayoutTask != null) {
                rv.removeCallbacks(pendingLayoutTask);
            }
            relayoutForConfiguration(newConfig);
        }

        boolean enableHuaweiFoldScreenAdaptation = HuaweiFoldScreenConfig.INSTANCE.isEnabled();
        KLogger.info(
                "HomeItemFragment",
                "onConfigurationChanged enableHuaweiFoldScreenAdaptation: " + enableHuaweiFoldScreenAdaptation +
                        " screenWidthDp: " + newConfig.screenWidthDp +
                        " screenHeightDp: " + newConfig.screenHeightDp
        );
        // With the fold-screen config enabled, the new configuration is also broadcast on RxBus.
        // The log line above is written either way.
        if (enableHuaweiFoldScreenAdaptation) {
            RxBus.INSTANCE.post(new ConfigurationChangedEvent(newConfig));
        }
    }

    public final void relayoutForConfiguration(final Configuration newConfig) {
        if (PatchProxy.applyVoidOneRefs(newConfig, this, HomeItemFragment.class, "43")) {
            return;
        }
        final RecyclerView rv = getRecyclerView();
        if (rv == null) {
            return;
        }

        // The field is cleared first, so it only ever refers to the task posted by the latest
        // call.
        pendingLayoutTask = null;
        // RecyclerView rejects adapter change notifications while it computes a layout, so the
        // work is retried from a posted ConfigurationRelayoutTask carrying the same configuration.
        if (rv.isComputingLayout()) {
            pendingLayoutTask = new ConfigurationRelayoutTask(this, newConfig);
            rv.post(pendingLayoutTask);
        } else {
            // Recalculate spanCount and layout
            if (layoutManager != null) {
                // Recomputes the columns for the new screen, for example going from 2 to 4 when
                // the window becomes wide.
                layoutManager.setSpanCount(getSpanCount());
            }
            GridPresenter grid = gridPresenter;
            // The grid is rebuilt only when it is bound and patch "15" does not intercept. It is
            // reset, both views are detached, secondaryView is cleared, and then the views and
            // layout are set up again.
            if (grid != null
                    && !PatchProxy.applyVoidOneRefs(newConfig, grid, GridPresenter.class, "15")
                    && grid.isBound) {
                grid.reset();
                grid.detachView(grid.primaryView);
                grid.detachView(grid.secondaryView);
                grid.secondaryView = null;
                grid.initViews();
                grid.updateLayout();
            }
            if (getPageAdapter() != null) {
                // Rebinds every item so each one measures against the new column width.
                getPageAdapter().notifyAllChanged();
            }
        }
    }

    @Override
    public void handleRefresh(RefreshType refreshType) {
        if (PatchProxy.applyVoidOneRefs(refreshType, this, HomeItemFragment.class, "21")) {
            return;
        }
        if (refreshController != null) {
            // A FOREGROUND2 refresh first signals foregroundRefreshSubject and then refreshes.
            // Nothing happens while no controller exists.
            if (refreshType == RefreshType.FOREGROUND2) {
                streamState.foregroundRefreshSubject.onNext(Boolean.TRUE);
            }

            refreshController.refresh(refreshType);
        }
    }

    @Override
    public void refreshWithPolicy(RefreshType refreshType, boolean needUpdateHomeTab) {
        if (PatchProxy.isSupport(HomeItemFragment.class) && PatchProxy.applyVoidTwoRefs(refreshType, needUpdateHomeTab, this, HomeItemFragment.class, "22")) {
            return;
        }
        if (refreshController != null) {
            if (refreshType == RefreshType.FOREGROUND2) {
                streamState.foregroundRefreshSubject.onNext(Boolean.TRUE);
            }
            // Same as handleRefresh, but passes needUpdateHomeTab through refreshWithFlag.
            refreshController.refreshWithFlag(refreshType, needUpdateHomeTab);
        }
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Object applyResult = PatchProxy.applyOneRefs(tag, this, HomeItemFragment.class, "45");
        if (applyResult != PatchProxyResult.class) {
            return (Map)applyResult;
        }
        // Adds HomeItemFragment.class, mapped to null, to the map returned by the superclass.
        Map<Class, Object> dependencies = super.getObjectsByTag(tag);
        dependencies.put(HomeItemFragment.class, null);
        return dependencies;
    }

    @Deprecated
    @Override
    public void refreshContent() {
        // Has no patch hook. It refreshes through the superclass and then logs the page key.
        super.refreshContent();
        KLogger.info("HomeItemFragment", "refresh:" + getPageKey());
    }

    @Deprecated
    @Override
    public boolean onBottomTabReselect() {
        // A tab reselect refreshes with BOTTOM_TAB_CLICK and is always reported as handled.
        HomeRefreshController controller = refreshController;
        if (controller != null) {
            controller.refresh(RefreshType.BOTTOM_TAB_CLICK);
        }
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public PageReporter getPageReporter() {
        // Each call asks the factory for a reporter; no result is stored in this fragment.
        return BriveRixFactory.createReporter(this);
    }

    @Override
    public PageMonitors getBriveRix() {
        return BriveRixFactory.createMonitor(this);
    }

    @Override
    public PageMonitors getPageStatisticsLogger() {
        return BriveRixFactory.createStatisticsLogger(this);
    }

    @Override
    public void setUserVisible(boolean userVisible) {
        HomePageGlobalInfoHolder.setUserVisible(this, userVisible);
    }

    @Override
    public boolean handleVisibilityChange(boolean isUserVisible) {
        return HomePageGlobalInfoHolder.handleVisibilityChange(this, isUserVisible);
    }

    @Override
    public void onPageHidden() {
        HomePageGlobalInfoHolder.onPageHidden(this);
    }

    @Override
    public void attachPageTrace() {
        HomePageGlobalInfoHolder.attachPageTrace(this);
    }

    @Override
    public boolean matchesTag(String tag) {
        return HomeTagMatcher.matches(this, tag);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public List<Object> getBindingObjects() {
        Object applyResult = PatchProxy.apply(null, this, HomeItemFragment.class, "30");
        if (applyResult != PatchProxyResult.class) {
            return (List)applyResult;
        }
        // Fills streamState before handing it out, whichever of this method and onPageViewCreated
        // runs first.
        initStreamState();
        List<Object> bindings = super.getBindingObjects();
        bindings.add(streamState);
        return bindings;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.applyVoid(null, this, HomeItemFragment.class, "12")) {
            return;
        }

        // Teardown order: cancel a pending relayout, destroy the presenter tree, dispose
        // subscriptions, then let the superclass release the view.
        if (mRecyclerView != null && getRecyclerView() != null && pendingLayoutTask != null) {
            getRecyclerView().removeCallbacks(pendingLayoutTask);
        }
        if (presenter != null) {
            presenter.destroy();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

}
