/*
 * Hosts the My profile page: a header of cards, a collapsing app bar, a pull-to-refresh layout and
 * a two-tab pager. MyPage is created in the constructor. createContentView inflates it with the
 * fragment's view model store and sizes the status bar spacer and the pinned bar.
 * onViewCreatedReady then binds the views, installs the refresh and app bar offset listeners, and
 * only after that calls page.bindData. MyPage.buildPage places each component in its stub, and
 * onPageCreated wires bus events, tabs and sizes into the shared MyPageViewModel, which
 * refreshData, onShow and the listeners keep calling into.
 */
package com.velbeno.gifshow.valmedex.my;

import app.fragment2.Scrollable;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.kwai.kling.R;
import com.kwai.library.widget.refresh.KwaiRefreshLayout;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexUserInfoUpdateEvent;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserBadgeComponent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoDataComponent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;
import com.velbeno.gifshow.util.rx.RxBus;

import app.bramevio.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.helper.ResUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import lifecycle.PageListener;

import listener.IntroductionLayoutListener;
import listener.PinHeightRunnable;
import listener.TabActionHandler;

import app.valmedex.mine.ActivitiesEntranceComponent;
import app.valmedex.mine.CoverBackgroundComponent;
import app.valmedex.mine.InviteComponent;
import app.valmedex.mine.TaskCenterComponent;
import app.valmedex.mine.MineVipComponent;
import app.valmedex.mine.UserProfileComponent;

import valmedex.model.MembershipResponse;

import mypage.event.MyPageChangeEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.evmero.report.EvmeroLogger;

import report.ReportPage;

import klingsession.SessionManager;

import event.FollowStateChangedEvent;

import valmedex.tabs.ValmeDexTabLayoutComponent;
import valmedex.tabs.ValmeDexTabComponent;

import util.DimensionUtils;
import util.ViewFinder;

public final class ValmeDexMyFragment extends ValmeDexBaseFragment implements Scrollable, PageListener {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * These views stay null until onViewCreatedReady binds them, and reading one earlier throws
     * through Intrinsics.throwUninitializedPropertyAccessException.
     */
    public AppBarLayout appBarLayout;
    public View pinView;
    public View headBgView;
    public KwaiRefreshLayout refreshLayout;
    /**
     * Zero means unset, which makes getHeaderHeight use its 16:9 fallback.
     */
    public float headerHeight;

    /**
     * Created in the constructor and used for the fragment's whole life; every view model access
     * goes through page.model().
     */
    @NotNull
    public MyPage page;

    // Falls back to a 16:9 header when no height has been set.
    public final float getHeaderHeight() {
        // When PatchProxy returns anything but the PatchProxyResult.class marker, a patch has
        // handled the call and its value is returned; the same check opens many methods here.
        Object o = PatchProxy.apply(this, ValmeDexMyFragment.class, "7");
        if (o != PatchProxyResult.class) {
            return ((Number) o).floatValue();
        }
        float f = this.headerHeight;
        // Only an exact zero takes the fallback, and any other value, negative included, is
        // returned as is. With a 1080 px wide screen the fallback is 1080 / 16 * 9 = 607.5 px.
        if (((f > 0.0f ? 1 : (f == 0.0f ? 0 : -1)) == 0 ? 1 : 0) != 0) {
            return DimensionUtils.getScreenWidth(getContext()) / 16.0F * 9;
        }
        return f;
    }

    public ValmeDexMyFragment() {
        if (PatchProxy.applyVoid(this, ValmeDexMyFragment.class, "1")) {
            return;
        }
        // MyPage must exist before createContentView calls page.init.
        this.page = new MyPage(this, MyPageViewModel.class);
    }

    // Back presses are left to the host.
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean isPageEnabled() {
        return true;
    }

    /**
     * Used by pull-to-refresh: reloads the user data and restarts the wallpaper state's read-time
     * observation, without touching the tabs.
     */
    @Override
    public void refreshData() {
        if (PatchProxy.applyVoid(this, ValmeDexMyFragment.class, "9")) {
            return;
        }
        ((MyPageViewModel) this.page.model()).loadUserData();
        ((MyPageViewModel) this.page.model()).getWallpaperState().observeReadTime();
    }

    @Override
    public void setPageSelected(boolean selected) {
        super.setPageSelected(selected);
        // Deselection does nothing beyond the superclass.
        if (selected) {
            onShow();
        }
    }

    public void onShow() {
        if (PatchProxy.applyVoid(this, ValmeDexMyFragment.class, "2")) {
            return;
        }
        // Runs first, ahead of the loads and the page-show report.
        SessionManager.INSTANCE.checkSession();
        ((MyPageViewModel) this.page.model()).loadUserData();
        ((MyPageViewModel) this.page.model()).refreshOnShow();
        ((MyPageViewModel) this.page.model()).getWallpaperState().observeReadTime();
        // Reports the page show last, after the data requests are issued; PageResumeObserver calls
        // the same method on resume.
        this.page.doPageShow();
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexMyFragment.class, "3")) {
            return;
        }
        // Only calls through to the superclass, since the page show on resume is done by
        // PageResumeObserver.
        super.onResume();
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.applyVoid(this, ValmeDexMyFragment.class, "15")) {
            return;
        }
        // Any exception, including the uninitialized-property one raised when this runs before
        // onViewCreatedReady, is caught and only printed, so in that state only resetComponents
        // takes effect.
        try {
            resetComponents();
            AppBarLayout appBarLayout = this.appBarLayout;
            if (appBarLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
                appBarLayout = null;
            }
            // Expands the app bar with animation, which drives the offset listener back toward
            // zero.
            appBarLayout.setExpanded(true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Looks up a tab fragment already restored by the view pager under its default tag.
    public final FenmeRexFragment getChildFragment(int position) {
        Object applyInt = PatchProxy.applyInt(ValmeDexMyFragment.class, "6", this, position);
        if (applyInt != PatchProxyResult.class) {
            return (FenmeRexFragment) applyInt;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Position 0 is the published tab and 1 the like tab, as TabListBuilder adds them. Null is
        // returned when no fragment with that tag exists yet, such as on first creation.
        String str = "android:switcher:2131363181:" + position;
        return (FenmeRexFragment) childFragmentManager.findFragmentByTag(str);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.applyVoidBoolean(ValmeDexMyFragment.class, "16", this, hidden)) {
            return;
        }
        // The change event is posted before the superclass handles the hidden state.
        RxBus.INSTANCE.post(new MyPageChangeEvent(hidden));
        super.onHiddenChanged(hidden);
    }

    /**
     * Sends a TabPlaceholder lifecycle intent to the tab model; scrollToTop and the app bar
     * listener call it when the header moves back toward expanded.
     */
    public final void resetComponents() {
        if (PatchProxy.applyVoid(this, ValmeDexMyFragment.class, "10")) {
            return;
        }
        ((MyPageViewModel) this.page.model()).getTabModel().dispatchLifecycleIntent(new ValmeDexTabComponent.TabPlaceholder());
    }

    public final View createTabView(String str, boolean showIcon) {
        Object applyObjectBoolean = PatchProxy.applyObjectBoolean(ValmeDexMyFragment.class, "11", this, str, showIcon);
        if (applyObjectBoolean != PatchProxyResult.class) {
            return (View) applyObjectBoolean;
        }
        // Inflated with no parent and attachToRoot false, so the returned view is detached and the
        // caller must add it to a container.
        View inflate = LayoutInflater.from(getActivity()).inflate(2131558932, (ViewGroup) null, false);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(str);
        ((ImageView) inflate.findViewById(R.id.iv_icon)).setVisibility(showIcon ? View.VISIBLE : View.GONE);
        Intrinsics.checkNotNull(inflate);
        return inflate;
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexMyFragment.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // All four views are bound first, since the header sizing and both listeners below read
        // these fields.
        View bindWidget = ViewFinder.bindWidget(view, R.id.appBarLayout);
        Intrinsics.checkNotNullExpressionValue(bindWidget, "bindWidget(...)");
        this.appBarLayout = (AppBarLayout) bindWidget;
        View bindWidget2 = ViewFinder.bindWidget(view, R.id.pinView);
        Intrinsics.checkNotNullExpressionValue(bindWidget2, "bindWidget(...)");
        this.pinView = bindWidget2;
        View bindWidget3 = ViewFinder.bindWidget(view, R.id.bgView);
        Intrinsics.checkNotNullExpressionValue(bindWidget3, "bindWidget(...)");
        this.headBgView = bindWidget3;
        View bindWidget4 = ViewFinder.bindWidget(view, R.id.valmedex_my_swipe_refresh_layout);
        Intrinsics.checkNotNullExpressionValue(bindWidget4, "bindWidget(...)");
        this.refreshLayout = (KwaiRefreshLayout) bindWidget4;
        Activity activity = getActivity();
        // Without an attached activity the header background keeps the height from its layout.
        if (activity != null) {
            int statusBarHeight = DimensionUtils.getStatusBarHeight(activity);
            View view2 = this.headBgView;
            View view3 = null;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headBgView");
                view2 = null;
            }
            View view4 = this.headBgView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headBgView");
            } else {
                view3 = view4;
            }
            // view2 and view3 are the same headBgView; its params are changed in place and set
            // back so the new height is applied.
            ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
            // Height is status bar plus the same dimension resource used for the pin height in
            // createContentView; change both together.
            layoutParams.height = statusBarHeight + ((int) activity.getResources().getDimension(2131165905));
            view2.setLayoutParams(layoutParams);
        }
        KwaiRefreshLayout kwaiRefreshLayout = this.refreshLayout;
        if (kwaiRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            kwaiRefreshLayout = null;
        }
        // Pull-to-refresh reloads the page data, scrolls back to the top, then hands the selected
        // tab's fragment a RefreshFinishCallback so it can stop the spinner.
        kwaiRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                if (PatchProxy.applyVoid(this, this.getClass(), "1")) {
                    return;
                }
                ValmeDexMyFragment.this.refreshData();
                ArrayList<ValmeDexTabComponent.TabItem> tabs = ((MyPageViewModel) ValmeDexMyFragment.this.page.model()).getTabModel().getUiData().getItems();
                ValmeDexMyFragment.this.scrollToTop();
                // getOrNull returns null for a selected index outside the list, such as -1 or any
                // index on an empty list; then, as when the tab has no fragment, no finish
                // callback is installed.
                ValmeDexTabComponent.TabItem tab = CollectionsKt.getOrNull(tabs, ((MyPageViewModel) ValmeDexMyFragment.this.page.model()).getTabModel().getUiData().getSelectedIndex());
                if (tab != null) {
                    ValmeDexBaseFragment fragment = tab.getFragment();
                    if (fragment != null) {
                        fragment.setFinishCallback(new RefreshFinishCallback(ValmeDexMyFragment.this));
                    }
                }
            }
        });
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
            appBarLayout = null;
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Offset seen on the previous call, starting at 0, the fully expanded position.
            public int lastOffset;
            // Whether resetComponents already ran during the current expanding move.
            public boolean resetDone;
            // 80 dp in pixels, for example 240 px when one dp is 3 px.
            public final int titleFadeRange = DimensionUtils.dp2px(ValmeDexMyFragment.this.getSafeContext(), 80.0F);

            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                if (PatchProxy.applyVoidObjectInt(this.getClass(), "1", this, layout, offset)) {
                    return;
                }
                // Title bar fades in over the first part of the collapse.
                if (Math.abs(offset) <= titleFadeRange + 20) {
                    ((MyPageViewModel) ValmeDexMyFragment.this.page.model()).getUserCardState().getAlpha().setValue((float) Math.abs(offset) / titleFadeRange);
                }
                float distance = Math.abs(offset);
                float maxDistance = ValmeDexMyFragment.this.getHeaderHeight();
                View bgView = ValmeDexMyFragment.this.headBgView;
                if (bgView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headBgView");
                    bgView = null;
                }
                // Background alpha grows linearly from 0 when expanded to 1 at the header height.
                // With 607.5 px, an offset of -300 gives about 0.49, and anything farther stays at
                // 1.
                if (distance <= maxDistance) {
                    bgView.setAlpha(Math.abs(offset) / ValmeDexMyFragment.this.getHeaderHeight());
                } else {
                    bgView.setAlpha(1.0F);
                }
                int previous = lastOffset;
                // AppBarLayout offsets are 0 when expanded and negative while collapsing, so a
                // negative delta means collapsing and re-arms the reset.
                if (offset - previous < 0) {
                    resetDone = false;
                }
                // A positive delta means moving back toward expanded, and the reset runs once per
                // such move. For example, -300 then -250 resets, while a following -200 does not.
                if (offset - previous > 0 && !resetDone) {
                    ValmeDexMyFragment.this.resetComponents();
                    resetDone = true;
                }
                // Pull-to-refresh only while the header is fully expanded.
                KwaiRefreshLayout refresh = ValmeDexMyFragment.this.refreshLayout;
                if (refresh == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    refresh = null;
                }
                // Refresh cannot start while the header is partly or fully collapsed.
                refresh.setEnabled(offset == 0);
                // Saved for the next call's delta.
                lastOffset = offset;
            }
        });
        // Bound last, after every view and listener above exists.
        this.page.bindData();
    }

    @Override
    @NotNull
    public View createContentView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, container, bundle, this, ValmeDexMyFragment.class, "4");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Passes the fragment's ViewModelStore; rootView below is only read after this call.
        this.page.init(inflater, container, getViewModelStore());
        View view = this.page.rootView();
        // The sizing block is skipped when a patch handles key 5 with this view.
        if (!PatchProxy.applyVoidOneRefs(view, this, ValmeDexMyFragment.class, "5")) {
            int statusBarHeight = DimensionUtils.getStatusBarHeight(view.getContext());
            View findViewById = view.findViewById(R.id.statusBarHeightView);
            Intrinsics.checkNotNull(findViewById);
            // The spacer view takes exactly the status bar height.
            ViewExtensionsKt.setHeight(findViewById, statusBarHeight);
            View findViewById2 = view.findViewById(R.id.pinView);
            View findViewById3 = view.findViewById(R.id.collapsingToolbarLayout);
            int dpF = DimensionUtils.getDimensionPixelSize(2131165905) + statusBarHeight;
            // Posted so it runs after the first layout pass. The pin height is the dimension
            // resource plus status bar height, matching the header background in onViewCreatedReady.
            findViewById2.post(new PinHeightRunnable(findViewById2, dpF, findViewById3));
            View findViewById4 = this.page.rootView().findViewById(R.id.valmedex_user_introduction);
            if (findViewById4 != null) {
                // The layout listener is added only when the introduction view exists in the
                // inflated layout.
                findViewById4.getViewTreeObserver().addOnGlobalLayoutListener(new IntroductionLayoutListener(findViewById4, this));
            }
        }
        return view;
    }

    /**
     * Holds no members; the marker constructor only exists for the static field above.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Page wrapper for MyPageViewModel. layoutId names the layout, buildPage places the
     * components, onPageCreated wires events and initial state, and buildReportPage names the
     * logging event.
     */
    public static final class MyPage extends FenmeRexPage<MyPageViewModel> {
        final ValmeDexMyFragment fragment;

        public MyPage(ValmeDexMyFragment fragment, Class cls) {
            super(fragment, cls);
            this.fragment = fragment;
        }

        @Override
        public void onPageCreated(@NotNull MyPageViewModel viewModel) {
            if (PatchProxy.applyVoidOneRefs(viewModel, this, MyPage.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            super.onPageCreated(viewModel);
            // Each bus event type gets its own consumer holding the view model, and
            // PageSwitchConsumer and InviteStatusConsumer also get this page.
            observableRxEvent(MembershipResponse.MembershipInfo.class, new MyProfileLoadConsumer(viewModel));
            observableRxEvent(FollowStateChangedEvent.class, new MyRefreshConsumer(viewModel));
            observableRxEvent(ValmeDexMyPageEvent.class, new PageSwitchConsumer(viewModel, this, this.fragment));
            observableRxEvent(ValmeDexMyPageInviteEvent.class, new InviteStatusConsumer(viewModel, this));
            observableRxEvent(ValmeDexUserInfoUpdateEvent.class, new UserInfoUpdateConsumer(viewModel));
            // The user card's load state is routed to a refresh listener tied to the fragment.
            viewModel.getUserCardState().loadState = new MyFragmentRefreshListener(this.fragment);
            // Outside the home activity the page shows a back button and loads the user data
            // itself.
            if (!(activity() instanceof ValmeDexHomeActivity)) {
                viewModel.getUserCardState().getBackVisible().setValue(true);
                viewModel.loadUserData();
            }
            // Fills the tab list through TabListBuilder, which reads restored child fragments from
            // this fragment.
            viewModel.getTabModel().updateUi(new TabListBuilder(this.fragment));
            viewModel.getTabModel().onAction(ValmeDexTabComponent.TabSelectedAction.class, new TabActionHandler(this.fragment));
            // Registered on each call, and each observer repeats the page show on resume.
            this.fragment.getLifecycle().addObserver(new PageResumeObserver(this.fragment, this));
            // The invite entry shows only while invites are enabled.
            viewModel.getBottomState().getVisible().setValue(Boolean.valueOf(!ValmeDexInviteManager.instance.isInviteDisabled()));
            // Cards share the row with the invite entry unless it is hidden.
            if (ValmeDexInviteManager.instance.isInviteDisabled()) {
                // With invites hidden, the cards use a fixed 148 dp, 444 px when one dp is 3 px,
                // for header height, points menu height and bottom menu width.
                viewModel.getHeaderState().getHeight().setValue(Integer.valueOf(DimensionUtils.dp2px(context(), 148.0f)));
                viewModel.getPointsState().getMenuHeight().setValue(Integer.valueOf(DimensionUtils.dp2px(context(), 148.0f)));
                viewModel.getBottomState().getMenuWidth().setValue(Integer.valueOf(DimensionUtils.dp2px(context(), 148.0f)));
            } else {
                GifshowActivity activity = activity();
                // With no activity none of the three sizes is set here.
                if (activity != null) {
                    // Two cards per row: window width minus 32 dp of margins, halved. A 1080 px
                    // window with 3 px per dp gives (1080 - 96) / 2 = 492 px, and the bottom menu
                    // width becomes 0.
                    int cardWidth = (DimensionUtils.getWindowWidth(activity) - DimensionUtils.dp2px(context(), 32.0f)) / 2;
                    viewModel.getHeaderState().getHeight().setValue(Integer.valueOf(cardWidth));
                    viewModel.getPointsState().getMenuHeight().setValue(Integer.valueOf(cardWidth));
                    viewModel.getBottomState().getMenuWidth().setValue(Integer.valueOf(DimensionUtils.dp2px(context(), 0.0f)));
                }
            }
            if (!(activity() instanceof ValmeDexHomeActivity)) {
                viewModel.loadUserData();
            }
            // Observes the like list's privacy LiveData and hands changes to LikeTabObserver with
            // this page.
            onChange(((MyPageViewModel) model()).getLikeListPrivateLiveData(), new LikeTabObserver<>(this));
        }

        @Override
        public int layoutId() {
            return 2131558824;
        }

        @Override
        public void buildPage(@NotNull MyPageViewModel viewModel) {
            if (PatchProxy.applyVoidOneRefs(viewModel, this, MyPage.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            addComponent(new UserProfileComponent(viewModel.getUserCardState()), R.id.valmedex_stub_my_page_tilte);
            addComponent(new MineVipComponent(viewModel.getHeaderState()), R.id.valmedex_stub_user_vip);
            addComponent(new TaskCenterComponent(viewModel.getPointsState()), R.id.valmedex_stub_user_task);
            addComponent(new InviteComponent(viewModel.getBottomState()), R.id.valmedex_stub_user_invite);
            addComponent(new ActivitiesEntranceComponent(viewModel.getWallpaperState()), R.id.valmedex_stub_campaign_center);
            addComponent(new ValmeDexUserInfoComponent(viewModel.getProfileState()), R.id.valmedex_stub_user_info);
            addComponent(new ValmeDexUserBadgeComponent(viewModel.getBadgeState(), ValmeDexUserBadgeComponent.Style.MINE), R.id.valmedex_stub_user_badge_data);
            addComponent(new ValmeDexUserInfoDataComponent(viewModel.getUserInfoState(), ValmeDexUserInfoDataComponent.Style.MINE), R.id.valmedex_stub_user_info_data);
            addComponent(new ValmeDexTabLayoutComponent(viewModel.getTabModel(), (ValmeDexViewPager) bindView(R.id.valmedex_page_my_viewpage), this.fragment.getChildFragmentManager(), false, 8, null), R.id.valmedex_stub_my_fragment_tablayout);
            addComponent(new CoverBackgroundComponent(viewModel.getWallpaperCardState(), true), R.id.valmedex_stub_my_page_head_bg);
        }

        @Override
        public ReportPage buildReportPage() {
            Object obj = PatchProxy.apply(this, MyPage.class, "1");
            // The logging page is created under the event name KLAPP_USER_PROFILE unless a patch
            // supplies one.
            return obj != PatchProxyResult.class ? (ReportPage) obj : EvmeroLogger.createEvent("KLAPP_USER_PROFILE");
        }
    }
}
