/*
 * Hosts the profile page as a component page backed by MyPageViewModel. The constructor builds an
 * anonymous MyComponentPage that lays out the title, user info and tab components and subscribes
 * to events once the page is created. createContentView initializes the page and sizes the pinned
 * header. onViewCreatedReady then binds the app bar, background and refresh views, attaches the
 * pull-to-refresh and offset listeners, and calls page.bindData last. The offset listener fades
 * the title and header background, resets the tabs when the header starts to expand, and allows
 * refresh only at full expansion.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.kwai.kling.R;
import com.kwai.library.widget.refresh.KwaiRefreshLayout;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexUserInfoUpdateEvent;
import com.velbeno.gifshow.valmedex.my.MyPageViewModel;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoComponent;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import kotlin.jvm.internal.Intrinsics;

import app.evmero.report.EvmeroLogger;
import app.fragment2.Scrollable;
import app.valmedex.mine.UserProfileComponent;

import klingsession.SessionManager;

import lifecycle.PageListener;

import listener.PinHeightRunnable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import report.ReportPage;

import user.session.AccountHolder;

import util.DimensionUtils;
import util.ViewFinder;

import valmedex.asset.WorkRef;
import valmedex.model.MembershipResponse;
import valmedex.tabs.ValmeDexTabComponent;
import valmedex.tabs.ValmeDexTabLayoutComponent;

public final class ValmeDexMyKCMPFragment extends ValmeDexBaseFragment implements Scrollable, PageListener {

    /**
     * Empty holder with no fields or methods of its own.
     */
    @NotNull
    public static final ValmeDexMyKCMPFragment.Companion companion =
        new ValmeDexMyKCMPFragment.Companion(null);
    /**
     * Created once in the constructor. Every model() call on it is cast to MyPageViewModel, so the
     * page must stay built with that view model class.
     */
    @NotNull
    public MyComponentPage page;
    /**
     * Zero, the default, makes getHeadHeight fall back to a height derived from the screen width.
     */
    public float headHeight;
    /**
     * These views are bound in onViewCreatedReady, and reads before that go through
     * throwUninitializedPropertyAccessException instead of failing with a null dereference.
     */
    public AppBarLayout appBarLayout;
    public View pinView;
    public View headBgView;
    /**
     * RefreshFinishCallback also reads this field to stop the spinner when a tab fragment
     * finishes.
     */
    public KwaiRefreshLayout refreshLayout;

    public ValmeDexMyKCMPFragment() {
        // Throughout this class, PatchProxy can replace a method body, and the method then returns
        // at once. This happens when applyVoid returns true, or when another apply call returns
        // anything other than PatchProxyResult.class.
        if (PatchProxy.applyVoid(this, ValmeDexMyKCMPFragment.class, "1")) {
            return;
        }
        // Built before any view exists so that createContentView can initialize it. The anonymous
        // subclass supplies the layout, the components, the report event and the page-created
        // wiring.
        page = new MyComponentPage(this, MyPageViewModel.class) {

            @Override
            public int layoutId() {
                return R.layout.valmedex_fragment_my;
            }

            @Override
            public void buildPage(ValmeDexPageViewModel model) {
                // The cast holds because the constructor passes MyPageViewModel.class as the view
                // model class.
                MyPageViewModel viewModel = (MyPageViewModel) model;
                if (!PatchProxy.applyVoidOneRefs(viewModel, this, getClass(), "2")) {
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    UserProfileComponent.UserProfileModel titleModel = viewModel.getUserCardState();
                    // Each component goes into the view with the given id, so these ids must exist
                    // in valmedex_fragment_my.
                    addComponent(new UserProfileComponent(titleModel), R.id.valmedex_stub_my_page_tilte);
                    ValmeDexUserInfoComponent.UserInfoViewModel headModel = viewModel.getProfileState();
                    addComponent(new ValmeDexUserInfoComponent(headModel), R.id.top_half_container);
                    ValmeDexTabComponent tabModel = viewModel.getTabModel();
                    // The pager and this fragment's child FragmentManager go to the tab layout
                    // component, which is the same manager that getFragmentAt searches.
                    ValmeDexViewPager pager = (ValmeDexViewPager) bindView(R.id.valmedex_page_my_viewpage);
                    androidx.fragment.app.FragmentManager childFragmentManager = ValmeDexMyKCMPFragment.this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    addComponent(new ValmeDexTabLayoutComponent(tabModel, pager, childFragmentManager, false, 8, null), R.id.valmedex_stub_my_fragment_tablayout);
                }
            }

            @Override
            public ReportPage buildReportPage() {
                Object o = PatchProxy.apply(this, getClass(), "1");
                if (o != PatchProxyResult.class) {
                    return (ReportPage) o;
                }
                // Event name used to report this page when PatchProxy supplies none.
                return EvmeroLogger.createEvent("KLAPP_USER_PROFILE");
            }

            @Override
            public void onPageCreated(ValmeDexPageViewModel model) {
                MyPageViewModel viewModel = (MyPageViewModel) model;
                if (!PatchProxy.applyVoidOneRefs(viewModel, this, getClass(), "3")) {
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    // The base setup runs before the subscriptions and state wiring below.
                    super.onPageCreated(viewModel);
                    // Each observableRxEvent call ties one event class to an observer built on
                    // this view model. The page-event observer also receives the fragment.
                    observableRxEvent(MembershipResponse.MembershipInfo.class, new ValmeDexMyHomeEventObserver(viewModel));
                    observableRxEvent(AccountHolder.class, new ValmeDexMyAccountEventObserver(viewModel));
                    observableRxEvent(ValmeDexMyPageEvent.class, new ValmeDexMyPageEventObserver(viewModel, ValmeDexMyKCMPFragment.this));
                    observableRxEvent(ValmeDexMyPageInviteEvent.class, new ValmeDexMyInviteEventObserver(viewModel));
                    observableRxEvent(ValmeDexUserInfoUpdateEvent.class, new ValmeDexMyUserInfoEventObserver(viewModel));
                    observableRxEvent(WorkRef.class, new ValmeDexMyWorkEventObserver(viewModel));
                    viewModel.getUserCardState().loadState = new ValmeDexMyTitleListener(ValmeDexMyKCMPFragment.this);
                    // Outside ValmeDexHomeActivity, the title shows a back button and user info is
                    // loaded here. Inside it, setPageSelected does the loading.
                    if (!(activity() instanceof ValmeDexHomeActivity)) {
                        viewModel.getUserCardState().getBackVisible().setValue(true);
                        viewModel.loadUserData();
                    }
                    ValmeDexTabComponent componentModel = viewModel.getTabModel();
                    ValmeDexMyKCMPFragment fragment = ValmeDexMyKCMPFragment.this;
                    // Tab state changes go to ValmeDexMyTabStateListener and tab selections go to
                    // TabEventHandler, and both hold this fragment.
                    componentModel.updateUi(new ValmeDexMyTabStateListener(fragment));
                    ValmeDexTabComponent model1 = viewModel.getTabModel();
                    ValmeDexMyKCMPFragment fragment1 = ValmeDexMyKCMPFragment.this;
                    model1.onAction(ValmeDexTabComponent.TabSelectedAction.class, new myview.TabEventHandler(fragment1));
                    // Each onPageCreated call adds one more observer. On every resume it calls
                    // doPageShow only while the fragment is visible.
                    ValmeDexMyKCMPFragment.this.getLifecycle().addObserver(new ValmeDexMyKCMPFragment$PageResumeObserver(ValmeDexMyKCMPFragment.this, this));
                    // The invite card shows from ValmeDexInviteManager's current state when the page
                    // is created.
                    viewModel.getBottomState().getVisible().setValue(Boolean.valueOf(!ValmeDexInviteManager.instance.isInviteDisabled()));
                    if (!(activity() instanceof ValmeDexHomeActivity)) {
                        viewModel.loadUserData();
                    }
                    // Changes to the like-list privacy live data are handed to
                    // ValmeDexMyPageStateObserver, which is bound to this page.
                    onChange(((MyPageViewModel) model()).getLikeListPrivateLiveData(), new ValmeDexMyPageStateObserver<>(this));
                }
            }
        };
    }

    /**
     * Returns the header height that the offset listener uses for the background fade. For
     * example, with headHeight 0 and a screen width of 1080 px, 1080 / 16.0 * 9 gives 607.5.
     */
    public final float getHeadHeight() {
        float height;
        Object o = PatchProxy.apply(this, ValmeDexMyKCMPFragment.class, "7");
        if (o != PatchProxyResult.class) {
            return ((Number)o).floatValue();
        }
        // Falls back to a 16:9 area of the screen width
        if (headHeight == 0.0f) {
            Context context = getContext();
            height = DimensionUtils.getScreenWidth(context)/16.0f*9;
        } else {
            height = headHeight;
        }
        return height;
    }

    /**
     * Sends a TabPlaceholder lifecycle intent to the tab model. It is called from scrollToTop, and
     * from the offset listener the first time the header moves toward expanded after collapsing.
     */
    public final void resetComponents() {
        if (PatchProxy.applyVoid(this, ValmeDexMyKCMPFragment.class, "10")) {
            return;
        }
        MyPageViewModel viewModel = (MyPageViewModel) page.model();
        viewModel.getTabModel().dispatchLifecycleIntent(new ValmeDexTabComponent.TabPlaceholder());
    }

    @Override
    public boolean handleBackPressed() {
        // Returns false so that the back press is not consumed here.
        return false;
    }

    @Override
    public boolean isPageEnabled() {
        // The page is always reported as enabled.
        return true;
    }

    /**
     * Reloads user info and the campaign cards. The tabs' own fragments are refreshed separately
     * by the pull-to-refresh listener.
     */
    @Override
    public void refreshData() {
        if (PatchProxy.applyVoid(this, ValmeDexMyKCMPFragment.class, "9")) {
            return;
        }
        ((MyPageViewModel)page.model()).loadUserData();
        ((MyPageViewModel)page.model()).getWallpaperState().observeReadTime();
    }

    /**
     * Every selection reloads user info, page data and the cards, so returning to this tab always
     * fetches data again.
     */
    @Override
    public void setPageSelected(boolean selected) {
        if (PatchProxy.applyVoid(this, ValmeDexMyKCMPFragment.class, "2")) {
            return;
        }
        // super runs before the early return, so deselection still reaches the base fragment.
        super.setPageSelected(selected);
        if (!selected) {
            return;
        }
        // On each selection, the session check runs before the user data load, the page refresh
        // and the read-time observation.
        SessionManager.INSTANCE.checkSession();
        ((MyPageViewModel)page.model()).loadUserData();
        ((MyPageViewModel)page.model()).refreshOnShow();
        ((MyPageViewModel)page.model()).getWallpaperState().observeReadTime();
    }
    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexMyKCMPFragment.class, "3")) {
            return;
        }
        // Only forwards to super. The page-show on resume comes from the PageResumeObserver added
        // in onPageCreated.
        super.onResume();
    }

    @Override
    public boolean isLazyInit() {
        // Reports lazy initialization to the base fragment.
        return true;
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.applyVoid(this, ValmeDexMyKCMPFragment.class, "15")) {
            return;
        }
        try {
            // The tab component is reset first, and then the app bar expands with animation.
            // Reaching offset 0 makes the offset listener enable pull-to-refresh again.
            resetComponents();
            AppBarLayout appBarLayout = null;
            AppBarLayout appBarLayout2 = this.appBarLayout;
            if (appBarLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
            } else {
                appBarLayout = appBarLayout2;
            }
            appBarLayout.setExpanded(true, true);
        } catch (Exception e) {
            // Any Exception here is printed and not rethrown, including the uninitialized-property
            // error raised when appBarLayout is not yet bound. Callers such as the refresh
            // listener therefore carry on.
            e.printStackTrace();
        }
    }

    /**
     * Looks up a child fragment by the tag FragmentPagerAdapter builds from the container id and
     * the item id, for example android:switcher:<pager id>:2 for index 2. Returns null when no
     * such fragment exists, because casting null succeeds.
     */
    public final FenmeRexFragment getFragmentAt(int index) {
        Object o = PatchProxy.applyInt(ValmeDexMyKCMPFragment.class, "6", this, index);
        if (o != PatchProxyResult.class) {
            return (FenmeRexFragment)o;
        }
        return (FenmeRexFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.valmedex_page_my_viewpage + ":" + index);
    }

    public final View createTabView(String title, boolean hasNew) {
        Object o = PatchProxy.applyObjectBoolean(ValmeDexMyKCMPFragment.class, "11", this, title, hasNew);
        if (o != PatchProxyResult.class) {
            return (View)o;
        }
        // The tab is inflated without a parent, so the layout params of the valmedex_custom_tab root
        // are not applied until the tab is attached.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.valmedex_custom_tab, null, false);
        TextView textView = (TextView) tabView.findViewById(R.id.tv_title);
        textView.setText(title);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.iv_icon);
        // GONE, rather than INVISIBLE, means a tab without the icon reserves no space for it.
        imageView.setVisibility(hasNew ? View.VISIBLE : View.GONE);
        Intrinsics.checkNotNull(tabView);
        return tabView;
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexMyKCMPFragment.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // Each cast below needs the layout to use the matching widget type for that id, or it
        // throws ClassCastException.
        View viewE = ViewFinder.bindWidget(view, R.id.appBarLayout);
        Intrinsics.checkNotNullExpressionValue(viewE, "bindWidget(...)");
        appBarLayout = (AppBarLayout) viewE;
        View viewE2 = ViewFinder.bindWidget(view, R.id.pinView);
        Intrinsics.checkNotNullExpressionValue(viewE2, "bindWidget(...)");
        pinView = viewE2;
        View viewE3 = ViewFinder.bindWidget(view, R.id.bgView);
        Intrinsics.checkNotNullExpressionValue(viewE3, "bindWidget(...)");
        headBgView = viewE3;
        View viewE4 = ViewFinder.bindWidget(view, R.id.valmedex_my_swipe_refresh_layout);
        Intrinsics.checkNotNullExpressionValue(viewE4, "bindWidget(...)");
        refreshLayout = (KwaiRefreshLayout) viewE4;
        Activity activity = getActivity();
        AppBarLayout appBarLayout = null;
        // Without an activity, the header background keeps its inflated height.
        if (activity != null) {
            Context context = activity;
            int statusHeight = DimensionUtils.getStatusBarHeight(context);
            View view2 = headBgView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headBgView");
                view2 = null;
            }
            View view3 = headBgView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headBgView");
                view3 = null;
            }
            ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
            // The height is the status bar plus the toolbar dimension truncated to an int, for
            // example 72 px and 132.0 px give 204 px.
            layoutParams.height = statusHeight + ((int) context.getResources().getDimension(R.dimen.valmedex_component_custom_toolbar_height));
            // setLayoutParams is called with the modified params so that the view requests a new
            // layout.
            view2.setLayoutParams(layoutParams);
        }
        KwaiRefreshLayout view4 = refreshLayout;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            view4 = null;
        }
        // Reloads the page, scrolls to the top, then refreshes the current tab's fragment. That
        // fragment's RefreshFinishCallback turns the spinner off, or it is turned off here when
        // there is no such fragment.
        RefreshLayout.OnRefreshListener refreshListener = new RefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                // User data reloads first. scrollToTop then resets the tab component and expands
                // the header before the current tab is looked up.
                ValmeDexMyKCMPFragment.this.refreshData();
                ValmeDexTabComponent.TabState tabState = ((MyPageViewModel)page.model()).getTabModel().getUiData();
                ArrayList arrayList = tabState.getItems();
                ValmeDexMyKCMPFragment.this.scrollToTop();
                // getOrNull returns null for an index outside the list, for example selectedIndex
                // 2 when only 2 items exist.
                ValmeDexTabComponent.TabItem tabItem = (ValmeDexTabComponent.TabItem)kotlin.collections.CollectionsKt.getOrNull(arrayList, ((MyPageViewModel)page.model()).getTabModel().getUiData().getSelectedIndex());
                // If there is no tab at the current index, or the tab has no fragment yet, nothing
                // more is refreshed and the spinner is stopped.
                if (tabItem == null) {
                    ValmeDexMyKCMPFragment.this.refreshLayout.setRefreshing(false);
                    return;
                }
                ValmeDexBaseFragment childFragment = tabItem.getFragment();
                if (childFragment == null) {
                    ValmeDexMyKCMPFragment.this.refreshLayout.setRefreshing(false);
                    return;
                }
                // The spinner stays on until that fragment calls onFinish on this callback.
                childFragment.setFinishCallback(new ValmeDexMyKCMPFragment$RefreshFinishCallback(ValmeDexMyKCMPFragment.this));
            }
        };
        view4.setOnRefreshListener(refreshListener);
        AppBarLayout appBarLayout2 = this.appBarLayout;
        if (appBarLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
        } else {
            appBarLayout = appBarLayout2;
        }
        // The fields below belong to this listener instance and persist across offset callbacks.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Starts at 0, the offset of a fully expanded app bar. Offsets grow more negative as
            // the app bar collapses.
            public int lastVerticalOffset;
            public boolean scrollDownTriggered;
            // 80 dp in pixels, taken from getSafeContext when the listener is created, for example
            // 240 px at density 3.
            public final int collapseHeight = DimensionUtils.dp2px(getSafeContext(), 80.0F);

            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                if (PatchProxy.applyVoidObjectInt(getClass(), "1", this, layout, verticalOffset)) {
                    return;
                }
                // Title alpha follows the collapse: offset -120 with a collapseHeight of 240 gives
                // 0.5. Past collapseHeight + 20 px the value is no longer updated and keeps its
                // last setting.
                if (Math.abs(verticalOffset) <= collapseHeight + 20) {
                    ((MyPageViewModel)page.model()).getUserCardState().getAlpha().setValue((float)Math.abs(verticalOffset) / (float)this.collapseHeight);
                }
                // Background alpha runs from 0 when expanded to 1 at getHeadHeight. With a height
                // of 607.5, offset -300 gives about 0.49, and any offset beyond the height gives
                // 1.
                if (Math.abs(verticalOffset) <= getHeadHeight()) {
                    View view = headBgView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headBgView");
                        view = null;
                    }
                    view.setAlpha(Math.abs(verticalOffset) / getHeadHeight());
                } else {
                    View view2 = headBgView;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headBgView");
                        view2 = null;
                    }
                    view2.setAlpha(1.0f);
                }
                // A positive difference means the header is expanding. Offsets -100, -80 and -60
                // call resetComponents once, on the first step, and a later decrease such as -60
                // to -70 arms it again.
                int i = verticalOffset - this.lastVerticalOffset;
                boolean bl = false;
                if (i < 0) {
                    this.scrollDownTriggered = false;
                }
                if (verticalOffset - this.lastVerticalOffset > 0) {
                    if (!this.scrollDownTriggered) {
                        resetComponents();
                        this.scrollDownTriggered = true;
                    }
                }
                if (verticalOffset == 0) {
                    bl = true;
                }
                // Pull to refresh only works while the header is fully expanded
                KwaiRefreshLayout kwaiRefreshLayout = null;
                if (bl) {
                    kwaiRefreshLayout = refreshLayout;
                    if (kwaiRefreshLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    }
                    kwaiRefreshLayout.setEnabled(true);
                } else {
                    kwaiRefreshLayout = refreshLayout;
                    if (kwaiRefreshLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    }
                    kwaiRefreshLayout.setEnabled(false);
                }
                // Saved for the direction check in the next callback.
                this.lastVerticalOffset = verticalOffset;
            }
        });
        // Data is bound only after the views and both listeners are in place.
        page.bindData();
    }

    /**
     * Initializes the page with this fragment's ViewModelStore and returns the page's root view.
     * onViewCreatedReady later binds data on this same page.
     */
    @Override
    @NotNull
    public View createContentView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object o = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ValmeDexMyKCMPFragment.class, "4");
        if (o != PatchProxyResult.class) {
            return (View)o;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        FenmeRexPage page = this.page;
        LayoutInflater layoutinflater = inflater;
        page.init(layoutinflater, container, getViewModelStore());
        View rootView = page.rootView();
        // This PatchProxy check skips only the pin-height and introduction setup, and rootView is
        // returned either way.
        if (!PatchProxy.applyVoidOneRefs(rootView, this, ValmeDexMyKCMPFragment.class, "5")) {
            int statusBarHeight = DimensionUtils.getStatusBarHeight(rootView.getContext());
            View view = rootView.findViewById(R.id.pinView);
            View toolbarLayout = rootView.findViewById(R.id.collapsingToolbarLayout);
            // The pinned height is the toolbar dimension plus the status bar height, for example
            // 132 + 72 = 204 px.
            int pinHeight = DimensionUtils.getDimensionPixelSize(R.dimen.valmedex_component_custom_toolbar_height) + statusBarHeight;
            // view.post runs the runnable later on the UI thread once the view is attached, not
            // during this inflation.
            view.post(new PinHeightRunnable(view, pinHeight, toolbarLayout));
            View pageTitle = page.rootView().findViewById(R.id.valmedex_user_introduction);
            // The listener is added only when the page holds valmedex_user_introduction.
            if (pageTitle != null) {
                pageTitle.getViewTreeObserver().addOnGlobalLayoutListener(new myview.IntroductionLayoutListener(pageTitle, this));
            }
        }
        return rootView;
    }

    /**
     * Holds nothing, and the static field creates its only instance.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
