/*
 * Hosts the home tab. createContentView has its ValmeDexHomeTabPage inflate the layout, pushes the
 * state bar below the system status bar and subscribes to reload and account events.
 * onViewCreatedReady then binds the views, attaches a pager adapter that reads the shared tabs
 * list, and wires app bar, tab, page and refresh listeners, asking the page to bind data along the
 * way. The page and the tabs list are shared with the adapter and the listener objects, which
 * receive this fragment. Each resume also requests invite status and, behind flags, a session sync
 * and unread works, and onDestroyView drops the view subscriptions.
 */
package com.velbeno.gifshow.valmedex.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.KwaiViewPager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.detail.view.ValmeDexTouchEventInterceptorLinearLayout;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;
import com.velbeno.gifshow.valmedex.home.ceiling.view.ValmeDexAppBarLayout;
import com.velbeno.gifshow.valmedex.home.ceiling.view.ValmeDexHomeEntranceAppbarBehavior;
import com.velbeno.gifshow.valmedex.view.HorizontalConflictRefreshLayout;
import com.velbeno.gifshow.util.rx.RxBus;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

import util.DimensionUtils;
import util.ViewFinder;

import app.valmedex.component.FenmeRex;

import app.valmedex.ValmeDexApiFactory;

import schedulers.AppSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import config.FeatureFlags;

import klingsession.SessionManager;

import event.AccountChangeEvent;

import user.session.ReloadEvent;

import app.cyvadex.CancelTaskRequester;
import app.bramevio.InAppPushConsumer;

import homeentrance.HomeTabLayoutHelper;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment2.Scrollable;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import klingconfig.CancelTaskConfig;
import app.appraise.EdgeToEdgeHelper;
import app.insets.HomeEntranceSwitch;

import hometab.AppBarOffsetListener;
import hometab.PinnedViewConsumer;
import hometab.PinnedViewEventConsumer;
import hometab.PageChangeListener;
import hometab.RefreshListener;
import hometab.AdjustRefreshPositionTask;
import hometab.ScrollPinPaddingTask;
import hometab.StatePaddingTask;
import hometab.TabSelectListener;

@SourceDebugExtension("SMAP\nValmeDexHomeTabFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeTabFragment.kt\ncom/velbeno/gifshow/valmedex/home/ValmeDexHomeTabFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,399:1\n1863#2,2:400\n*S KotlinDebug\n*F\n+ 1 ValmeDexHomeTabFragment.kt\ncom/velbeno/gifshow/valmedex/home/ValmeDexHomeTabFragment\n*L\n266#1:400,2\n*E\n")
public final class ValmeDexHomeTabFragment extends ValmeDexBaseFragment implements Scrollable {

    /**
     * Created in the constructor, before any view exists, because createContentView calls
     * page.init and page.rootView to build the layout.
     */
    @NotNull
    public ValmeDexHomeTabPage page;

    /**
     * Bound in onViewCreatedReady; scrollToTop expands it, and with the top entrance enabled its
     * behavior is replaced by ValmeDexHomeEntranceAppbarBehavior.
     */
    public ValmeDexAppBarLayout appBarLayout;

    /**
     * Title and fragment pairs in pager order: the adapter's count, pages and titles all come from
     * this list by index, so an empty list gives an empty pager and no tabs.
     */
    @NotNull
    public ArrayList<Pair<String, ValmeDexBaseFragment>> tabs;

    /**
     * Bound from valmedex_home_state_bar, the same view createContentView pushes down by the
     * status bar height.
     */
    public ValmeDexTouchEventInterceptorLinearLayout homeVipStatusBar;

    /**
     * Hidden in onViewCreatedReady when the top entrance is disabled.
     */
    public View pinTopContainer;

    public View topTitleBackground;

    public TabLayout tabLayout;

    public KwaiViewPager viewPage;

    /**
     * Holds the two RxBus subscriptions made in createContentView. onDestroyView calls clear,
     * which disposes them but keeps the container usable, so a recreated view can add new ones.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    @NotNull
    public static final ValmeDexHomeTabFragment.Companion Companion = new ValmeDexHomeTabFragment.Companion(null);

    /**
     * Throws UninitializedPropertyAccessException until onViewCreatedReady has bound the pager.
     * The other view getters below follow the same rule.
     */
    @NotNull
    public final KwaiViewPager getViewPage() {
        // A result other than PatchProxyResult.class from PatchProxy replaces the normal body;
        // most methods here start with the same early return.
        Object result = PatchProxy.apply(this, ValmeDexHomeTabFragment.class, "8");
        if (result != PatchProxyResult.class) {
            return (KwaiViewPager) result;
        }
        KwaiViewPager viewPage = this.viewPage;
        if (viewPage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            viewPage = null;
        }
        return viewPage;
    }

    @NotNull
    public final TabLayout getTabLayout() {
        Object result = PatchProxy.apply(this, ValmeDexHomeTabFragment.class, "10");
        if (result != PatchProxyResult.class) {
            return (TabLayout) result;
        }
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
            tabLayout = null;
        }
        return tabLayout;
    }

    @NotNull
    public final ValmeDexAppBarLayout getAppBarLayout() {
        Object result = PatchProxy.apply(this, ValmeDexHomeTabFragment.class, "9");
        if (result != PatchProxyResult.class) {
            return (ValmeDexAppBarLayout) result;
        }
        ValmeDexAppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
            appBarLayout = null;
        }
        return appBarLayout;
    }

    @NotNull
    public final View getTopTitleBackground() {
        Object result = PatchProxy.apply(this, ValmeDexHomeTabFragment.class, "11");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        View topTitleBackground = this.topTitleBackground;
        if (topTitleBackground == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopTitleBackground");
            topTitleBackground = null;
        }
        return topTitleBackground;
    }

    @NotNull
    public final View getPinTopContainer() {
        Object result = PatchProxy.apply(this, ValmeDexHomeTabFragment.class, "12");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        View pinTopContainer = this.pinTopContainer;
        if (pinTopContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPinTopContainer");
            pinTopContainer = null;
        }
        return pinTopContainer;
    }

    @NotNull
    public final ValmeDexTouchEventInterceptorLinearLayout getHomeVipStatusBar() {
        Object result = PatchProxy.apply(this, ValmeDexHomeTabFragment.class, "13");
        if (result != PatchProxyResult.class) {
            return (ValmeDexTouchEventInterceptorLinearLayout) result;
        }
        ValmeDexTouchEventInterceptorLinearLayout homeVipStatusBar = this.homeVipStatusBar;
        if (homeVipStatusBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHomeVipStatusBar");
            homeVipStatusBar = null;
        }
        return homeVipStatusBar;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * The home tab consumes no back press, so the main page falls back to its default.
     */
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    @Nullable
    public String getPageName() {
        // A fixed name, the same whichever inner tab is selected.
        return "KL_HOME";
    }

    @NotNull
    public final ArrayList<Pair<String, ValmeDexBaseFragment>> getTabs() {
        return this.tabs;
    }

    @NotNull
    public final ValmeDexHomeTabPage getPage() {
        return this.page;
    }

    public ValmeDexHomeTabFragment() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeTabFragment.class, "1")) {
            return;
        }
        this.page = new ValmeDexHomeTabPage(this);
        this.tabs = new ArrayList<>();
    }

    /**
     * Returns null when the fragment at that position is not added, for example a
     * page that has not been instantiated yet.
     */
    @Nullable
    public final ValmeDexBaseFragment findChildFragment(int i) {
        Object result = PatchProxy.applyInt(ValmeDexHomeTabFragment.class, "3", this, i);
        if (result != PatchProxyResult.class) {
            return (ValmeDexBaseFragment) result;
        }
        // The fragment at position i, if the pager adapter has added it
        if (i < 0 || i >= this.tabs.size()) {
            return null;
        }
        // Example: with three tabs, i = 1 returns the second pair's fragment if it is added, while
        // i = 3 or i = -1 fails the bounds check and gives null.
        ValmeDexBaseFragment fragment = this.tabs.get(i).getSecond();
        return fragment.isAdded() ? fragment : null;
    }

    /**
     * Only tab fragments that implement Scrollable are scrolled; the rest are skipped.
     */
    public final void scrollChildrenToTop() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeTabFragment.class, "14")) {
            return;
        }
        // Walks every tab in pager order with no isAdded check, so fragments whose pages have not
        // been created are asked to scroll too.
        Iterator<Pair<String, ValmeDexBaseFragment>> iterator = this.tabs.iterator();
        while (iterator.hasNext()) {
            ValmeDexBaseFragment secondValue = iterator.next().getSecond();
            if (secondValue instanceof Scrollable) {
                ((Scrollable) secondValue).scrollToTop();
            }
        }
    }

    public void onPageShow() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeTabFragment.class, "7")) {
            return;
        }
        // Page show work first, then a session refresh, the same refresh HomeTabResumeObserver
        // makes on resume.
        this.page.doPageShow();
        SessionManager.INSTANCE.refresh();
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeTabFragment.class, "15")) {
            return;
        }
        // Inner lists scroll first; then the app bar is expanded with animation, so header and
        // content both return to the top.
        scrollChildrenToTop();
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
            appBarLayout = null;
        }
        appBarLayout.setExpanded(true, true);
    }

    public final void updateViewVisibility(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ValmeDexHomeTabFragment.class, "18")) {
            return;
        }
        // Visible only for a logged-in user when the QuavoZa style is 2, the style for which
        // buildPage adds HomeEntranceV2; a logged-out user or any other style gives GONE.
        view.setVisibility((QCurrentUser.me().isLogined() && HomeEntranceSwitch.instance.getQuavoZaStyle() == 2) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeTabFragment.class, "6")) {
            return;
        }
        super.onResume();
        if (FeatureFlags.isEnabled("homeSessionSync")) {
            SessionManager.INSTANCE.sync();
        }
        CancelTaskRequester cancelTaskRequester = CancelTaskRequester.INSTANCE;
        // Unread works are requested only when PatchProxy does not take over CancelTaskRequester,
        // the cancel-task config is enabled and the user is logged in; the request runs on the
        // async scheduler and its result reaches InAppPushConsumer on the main thread.
        if (!PatchProxy.applyVoid(cancelTaskRequester, CancelTaskRequester.class, "1") && CancelTaskConfig.INSTANCE.isEnabled() && QCurrentUser.ME.isLogined()) {
            ValmeDexApiFactory.getService().getUnreadWorks().subscribeOn(AppSchedulers.async()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InAppPushConsumer.instance);
        }
        // Invite status is requested on every resume that reaches this line, with no login check.
        ValmeDexInviteManager.instance.fetchInviteStatus();
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexHomeTabFragment.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // Each id is looked up in the given view and cast; a missing id fails the null check and a
        // wrong view type fails the cast, both before any listener is attached.
        View viewE = ViewFinder.bindWidget(view, R.id.valmedex_page_viewpage);
        Intrinsics.checkNotNullExpressionValue(viewE, "bindWidget(...)");
        this.viewPage = (KwaiViewPager) viewE;
        View viewE2 = ViewFinder.bindWidget(view, R.id.valmedex_home_tab_layout);
        Intrinsics.checkNotNullExpressionValue(viewE2, "bindWidget(...)");
        this.tabLayout = (TabLayout) viewE2;
        View viewE3 = ViewFinder.bindWidget(view, R.id.appBarLayout);
        Intrinsics.checkNotNullExpressionValue(viewE3, "bindWidget(...)");
        this.appBarLayout = (ValmeDexAppBarLayout) viewE3;
        View viewE4 = ViewFinder.bindWidget(view, R.id.valmedex_home_state_bar_bg);
        Intrinsics.checkNotNullExpressionValue(viewE4, "bindWidget(...)");
        this.topTitleBackground = viewE4;
        View viewE5 = ViewFinder.bindWidget(view, R.id.valmedex_home_state_bar);
        Intrinsics.checkNotNullExpressionValue(viewE5, "bindWidget(...)");
        this.homeVipStatusBar = (ValmeDexTouchEventInterceptorLinearLayout) viewE5;
        View viewE6 = ViewFinder.bindWidget(view, R.id.pin_top_container);
        Intrinsics.checkNotNullExpressionValue(viewE6, "bindWidget(...)");
        this.pinTopContainer = viewE6;
        ViewPager viewPager = this.viewPage;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            viewPager = null;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the current page's fragment is resumed; the tab fragments live in this fragment's child
        // manager.
        viewPager.setAdapter(new HomeTabPagerAdapter(childFragmentManager, 1));
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
            tabLayout = null;
        }
        KwaiViewPager view3 = this.viewPage;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            view3 = null;
        }
        // TabLayout builds one tab per adapter page, using getPageTitle, the first element of each
        // pair, as the text.
        tabLayout.setupWithViewPager(view3);
        // Unless PatchProxy takes over, the refresh layout, app bar, tab and page listeners are
        // wired here, and the page binds its data between them.
        if (!PatchProxy.applyVoidOneRefs(view, this, ValmeDexHomeTabFragment.class, "5")) {
            View viewFindViewById = view.findViewById(R.id.valmedex_home_refresh_layout);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            HorizontalConflictRefreshLayout horizontalConflictRefreshLayout = (HorizontalConflictRefreshLayout) viewFindViewById;
            // The offset is 100 dp in pixels, so on a screen with density 3 it is 300 px.
            horizontalConflictRefreshLayout.setRefreshTargetOffset(DimensionUtils.dpToPx(getContext(), 100.0F));
            ValmeDexAppBarLayout appBarLayout = this.appBarLayout;
            if (appBarLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
                appBarLayout = null;
            }
            // The listener gets the refresh layout and this fragment, linking app bar offset
            // changes to the refresh layout.
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(horizontalConflictRefreshLayout, this));
            TabLayout tabLayout2 = this.tabLayout;
            if (tabLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                tabLayout2 = null;
            }
            // Must follow setupWithViewPager: clearing removes every tab selection listener,
            // including the one setupWithViewPager added, so TabSelectListener alone handles tab
            // selection from here on.
            tabLayout2.clearOnTabSelectedListeners();
            // One shared int holder, starting at 0, passed to both TabSelectListener and
            // RefreshListener so they read and write the same index.
            Ref.IntRef indexRef = new Ref.IntRef();
            TabLayout tabLayout3 = this.tabLayout;
            if (tabLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                tabLayout3 = null;
            }
            tabLayout3.addOnTabSelectedListener(new TabSelectListener(indexRef, this));
            ViewPager view4 = this.viewPage;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
                view4 = null;
            }
            view4.addOnPageChangeListener(new PageChangeListener(this));
            this.page.bindData();
            horizontalConflictRefreshLayout.setOnRefreshListener(new RefreshListener(this, indexRef, horizontalConflictRefreshLayout));
        }
        // Unless PatchProxy takes over HomeTabLayoutHelper, the app bar is set up for the entrance
        // layout chosen by HomeEntranceSwitch; with the top entrance disabled only the pinned
        // container is hidden.
        if (!PatchProxy.applyVoidOneRefs(this, null, HomeTabLayoutHelper.class, "2")) {
            Intrinsics.checkNotNullParameter(this, "<this>");
            if (HomeEntranceSwitch.instance.isTopEntranceEnabled()) {
                getAppBarLayout().setBehavior(new ValmeDexHomeEntranceAppbarBehavior(null, null));
                // buildPage adds one entrance component to this stub, so with the top entrance on
                // it is QuavoZaEntrance, or HomeEntranceV2 when the QuavoZa style is 2; the null
                // checks cover a missing component or root view.
                FenmeRex component = getPage().getComponent(R.id.valmedex_stub_entrance);
                if (component != null) {
                    View view5 = component.getRootView();
                    if (view5 != null && !PatchProxy.applyVoidOneRefs(view5, null, HomeTabLayoutHelper.class, "3")) {
                        ViewGroup.LayoutParams layoutParams = view5.getLayoutParams();
                        // Scroll flags only take effect on AppBarLayout.LayoutParams, that is,
                        // when the root's parent is an AppBarLayout; any other params leave the
                        // view unchanged.
                        if (layoutParams instanceof AppBarLayout.LayoutParams) {
                            // Scroll the entrance with the app bar and snap it
                            ((AppBarLayout.LayoutParams) layoutParams).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                            // Setting the params back makes the view pick up the changed flags.
                            view5.setLayoutParams(layoutParams);
                        }
                    }
                }
            } else {
                getPinTopContainer().setVisibility(View.GONE);
            }
        }
        // Unless PatchProxy takes over, the shoot refresh view is adjusted in a posted task so it
        // runs after this setup returns; a layout without that view skips the step.
        if (!PatchProxy.applyVoidOneRefs(view, this, ValmeDexHomeTabFragment.class, "20")) {
            View viewFindViewById2 = view.findViewById(R.id.valmedex_home_refresh_layout);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            View viewFindViewById3 = ((HorizontalConflictRefreshLayout) viewFindViewById2).findViewById(R.id.shoot_refresh_view);
            if (viewFindViewById3 != null) {
                viewFindViewById3.post(new AdjustRefreshPositionTask(this, viewFindViewById3));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing before super stops RxBus events reaching views that are being torn down.
        this.viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    @NotNull
    public View createContentView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle bundle) {
        Object result = PatchProxy.applyThreeRefs(inflater, container, bundle, this, ValmeDexHomeTabFragment.class, "2");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The page inflates its own layout and gets this fragment's ViewModelStore, so its view
        // model is scoped to this fragment; rootView then returns the inflated tree.
        this.page.init(inflater, container, getViewModelStore());
        View viewRootView = this.page.rootView();
        // Unless PatchProxy takes over, status bar insets and the pinned header are set up here,
        // before the view is returned.
        if (!PatchProxy.applyVoidOneRefs(viewRootView, this, ValmeDexHomeTabFragment.class, "17")) {
            View viewFindViewById = viewRootView.findViewById(R.id.valmedex_home_state_bar);
            View viewFindViewById2 = viewRootView.findViewById(R.id.valmedex_home_state_bar_bg);
            View viewFindViewById3 = viewRootView.findViewById(R.id.pin_top_container);
            int statusBarHeight = DimensionUtils.getStatusBarHeight(viewRootView.getContext());
            View viewFindViewById4 = viewRootView.findViewById(R.id.valmedex_tab_layout_title_content);
            View viewFindViewById5 = viewRootView.findViewById(R.id.divider_white);
            // The divider is required; checkNotNull throws if the layout lacks divider_white.
            Intrinsics.checkNotNull(viewFindViewById5);
            updateViewVisibility(viewFindViewById5);
            RxBus rxBus = RxBus.INSTANCE;
            RxBus.ThreadMode mode = RxBus.ThreadMode.MAIN;
            // Both subscriptions deliver on the main thread and get the divider, so reload and
            // account change events can act on it after its first visibility is set.
            this.viewDisposables.add(rxBus.toObservable(ReloadEvent.class, mode).subscribe(new PinnedViewConsumer(this, viewFindViewById5)));
            this.viewDisposables.add(rxBus.toObservable(AccountChangeEvent.class, mode).subscribe(new PinnedViewEventConsumer(this, viewFindViewById5)));
            EdgeToEdgeHelper edgeToEdgeHelper = EdgeToEdgeHelper.INSTANCE;
            Intrinsics.checkNotNull(viewFindViewById);
            if (!PatchProxy.applyVoidObjectInt(EdgeToEdgeHelper.class, "8", edgeToEdgeHelper, viewFindViewById, statusBarHeight)) {
                Intrinsics.checkNotNullParameter(viewFindViewById, "view");
                // Move the state bar below the system status bar
                ViewGroup.LayoutParams layoutParams = viewFindViewById.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginLayoutParams = null;
                }
                if (marginLayoutParams != null) {
                    // Additive, not absolute: a 16 px top margin with a 72 px status bar becomes
                    // 88 px.
                    marginLayoutParams.topMargin += statusBarHeight;
                    viewFindViewById.setLayoutParams(marginLayoutParams);
                }
            }
            // Both branches post a task with the status bar height and the header views, so it
            // runs after this method has returned the root; the top entrance uses the pinned
            // container's queue, otherwise the state bar's.
            if (HomeEntranceSwitch.instance.isTopEntranceEnabled()) {
                viewFindViewById3.post(new StatePaddingTask(viewFindViewById3, statusBarHeight, viewFindViewById2, viewFindViewById4, viewRootView, this));
            } else {
                viewFindViewById.post(new ScrollPinPaddingTask(statusBarHeight, viewFindViewById2, viewFindViewById3, viewFindViewById4, this));
            }
        }
        return viewRootView;
    }

    /**
     * Inner class reading the outer fragment's tabs on each call instead of copying it; since
     * ViewPager requires notifyDataSetChanged after the count changes, any change to tabs after
     * the pager is set up needs that call.
     */
    public final class HomeTabPagerAdapter extends FragmentStatePagerAdapter {
        public HomeTabPagerAdapter(FragmentManager fragmentManager, int i) {
            super(fragmentManager, i);
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        }

        @Override
        @NotNull
        public Fragment getItem(int i) {
            Object result = PatchProxy.applyInt(HomeTabPagerAdapter.class, "2", this, i);
            if (result != PatchProxyResult.class) {
                return (Fragment) result;
            }
            // Returns the stored fragment instead of creating one, so the same instance comes back
            // whenever the adapter instantiates that page; an index past the list throws
            // IndexOutOfBoundsException.
            return ValmeDexHomeTabFragment.this.getTabs().get(i).getSecond();
        }

        @Override
        public int getCount() {
            Object result = PatchProxy.apply(this, HomeTabPagerAdapter.class, "1");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            return ValmeDexHomeTabFragment.this.getTabs().size();
        }

        @Override
        @NotNull
        public CharSequence getPageTitle(int i) {
            Object result = PatchProxy.applyInt(HomeTabPagerAdapter.class, "3", this, i);
            if (result != PatchProxyResult.class) {
                return (CharSequence) result;
            }
            // The pair's first element, used by TabLayout as the tab text.
            return ValmeDexHomeTabFragment.this.getTabs().get(i).getFirst();
        }
    }

    /**
     * Has no fields or methods of its own.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
