/*
 * Builds the profile page from MyPageViewModel: buildPage binds each sub-state of the model to a
 * component, and onPageCreated then registers bus consumers, the tab list and its selection
 * handler, a resume observer and a like-list observer, and sets card sizes. Every method casts the
 * given ValmeDexPageViewModel to MyPageViewModel, so another model type throws ClassCastException.
 * The fragment is shared by both steps: its child fragment manager hosts the tab pages, its
 * lifecycle drives PageVisibilityObserver, and several consumers receive it.
 */
package com.velbeno.gifshow.valmedex.my;

import androidx.fragment.app.FragmentManager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.component.UiDataComponentModel;
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexUserInfoUpdateEvent;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserBadgeComponent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoDataComponent;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import app.bramevio.ValmeDexWorkFlags;

import valmedex.model.MembershipResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.evmero.report.EvmeroLogger;

import app.valmedex.mine.ActivitiesEntranceComponent;
import app.valmedex.mine.CoverBackgroundComponent;
import app.valmedex.mine.InviteComponent;
import app.valmedex.mine.MineVipComponent;
import app.valmedex.mine.TaskCenterComponent;
import app.valmedex.mine.TaskMenuComponent;
import app.valmedex.mine.UserProfileComponent;

import listener.TabActionHandler;

import report.ReportPage;

import event.FollowStateChangedEvent;

import valmedex.tabs.ValmeDexTabComponent;
import valmedex.tabs.ValmeDexTabLayoutComponent;

import util.DimensionUtils;

/**
 * Component page behind ValmeDexMyFragment. It places each component in its stub, subscribes to bus
 * events and sizes the header cards.
 */
@SourceDebugExtension("SMAP\nValmeDexMyFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMyFragment.kt\ncom/velbeno/gifshow/valmedex/my/ValmeDexMyFragment$mPage$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,485:1\n1#2:486\n*E\n")
public final class ValmeDexMyPage extends FenmeRexPage {
    /**
     * The owning fragment is used for its child fragment manager and its lifecycle, and is passed
     * to the tab list, the tab action handler and the event consumers.
     */
    public final ValmeDexMyFragment fragment;

    public ValmeDexMyPage(ValmeDexMyFragment valmeDexMyFragment, Class<MyPageViewModel> cls) {
        super(valmeDexMyFragment, cls);
        this.fragment = valmeDexMyFragment;
    }

    @Override
    public ReportPage buildReportPage() {
        Object apply = PatchProxy.apply(this, ValmeDexMyPage.class, "1");
        // A patched result is returned unless the proxy answers with the PatchProxyResult.class
        // sentinel. Otherwise a fresh report event for the user profile page is created on each
        // call.
        return apply != PatchProxyResult.class ? (ReportPage) apply : EvmeroLogger.createEvent("KLAPP_USER_PROFILE");
    }

    @Override
    public void buildPage(final ValmeDexPageViewModel valmeDexPageViewModel) {
        if (PatchProxy.applyVoidOneRefs(valmeDexPageViewModel, this, ValmeDexMyPage.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexPageViewModel, "viewModel");
        addComponent(new UserProfileComponent(((MyPageViewModel) valmeDexPageViewModel).getUserCardState()), R.id.valmedex_stub_my_page_tilte);
        addComponent(new MineVipComponent(((MyPageViewModel) valmeDexPageViewModel).getHeaderState()), R.id.valmedex_stub_user_vip);
        addComponent(new TaskCenterComponent(((MyPageViewModel) valmeDexPageViewModel).getPointsState()), R.id.valmedex_stub_user_task);
        // Exactly one of the two entries is added. With the flag on, TaskMenuComponent goes into
        // the share-entry stub and the invite stub gets no component. With it off, InviteComponent
        // uses the bottom state.
        if (ValmeDexWorkFlags.INSTANCE.isEnabled()) {
            addComponent(new TaskMenuComponent(), R.id.valmedex_spring_share_entry);
        } else {
            addComponent(new InviteComponent(((MyPageViewModel) valmeDexPageViewModel).getBottomState()), R.id.valmedex_stub_user_invite);
        }
        addComponent(new ActivitiesEntranceComponent(((MyPageViewModel) valmeDexPageViewModel).getWallpaperState()), R.id.valmedex_stub_campaign_center);
        addComponent(new ValmeDexUserInfoComponent(((MyPageViewModel) valmeDexPageViewModel).getProfileState()), R.id.valmedex_stub_user_info);
        addComponent(new ValmeDexUserBadgeComponent(((MyPageViewModel) valmeDexPageViewModel).getBadgeState(), ValmeDexUserBadgeComponent.Style.MINE), R.id.valmedex_stub_user_badge_data);
        addComponent(new ValmeDexUserInfoDataComponent(((MyPageViewModel) valmeDexPageViewModel).getUserInfoState(), ValmeDexUserInfoDataComponent.Style.MINE), R.id.valmedex_stub_user_info_data);
        ValmeDexTabComponent tabModel = ((MyPageViewModel) valmeDexPageViewModel).getTabModel();
        // The view pager is bound before the tab layout component is made, since that component
        // takes it together with the tab model.
        ValmeDexViewPager viewPager = (ValmeDexViewPager) bindView(R.id.valmedex_page_my_viewpage);
        // The child fragment manager is used so the tab pages are nested inside this fragment
        // rather than its activity.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        addComponent(new ValmeDexTabLayoutComponent(tabModel, viewPager, childFragmentManager, false, 8, null), R.id.valmedex_stub_my_fragment_tablayout);
        addComponent(new CoverBackgroundComponent(((MyPageViewModel) valmeDexPageViewModel).getWallpaperCardState(), true), R.id.valmedex_stub_my_page_head_bg);
    }

    @Override
    public void onPageCreated(ValmeDexPageViewModel valmeDexPageViewModel) {
        if (PatchProxy.applyVoidOneRefs(valmeDexPageViewModel, this, ValmeDexMyPage.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexPageViewModel, "viewModel");
        // The base setup runs before any consumer below is registered.
        super.onPageCreated(valmeDexPageViewModel);
        // Each bus event type gets its own consumer holding the cast view model. The page switch
        // and invite consumers also receive this page, and the page switch consumer receives the
        // fragment too.
        observableRxEvent(MembershipResponse.MembershipInfo.class, new MyProfileLoadConsumer((MyPageViewModel) valmeDexPageViewModel));
        observableRxEvent(FollowStateChangedEvent.class, new MyRefreshConsumer((MyPageViewModel) valmeDexPageViewModel));
        observableRxEvent(ValmeDexMyPageEvent.class, new PageSwitchConsumer((MyPageViewModel) valmeDexPageViewModel, this, this.fragment));
        observableRxEvent(ValmeDexMyPageInviteEvent.class, new InviteStatusConsumer((MyPageViewModel) valmeDexPageViewModel, this));
        observableRxEvent(ValmeDexUserInfoUpdateEvent.class, new UserInfoUpdateConsumer((MyPageViewModel) valmeDexPageViewModel));
        ((MyPageViewModel) valmeDexPageViewModel).getUserCardState().loadState = new MyFragmentRefreshListener(this.fragment);
        // Outside ValmeDexHomeActivity the back button is shown and user data is loaded at once.
        if (!(activity() instanceof ValmeDexHomeActivity)) {
            ((MyPageViewModel) valmeDexPageViewModel).getUserCardState().getBackVisible().setValue(Boolean.TRUE);
            ((MyPageViewModel) valmeDexPageViewModel).loadUserData();
        }
        // The tab list is set before the like-list observer is added at the end, since that
        // observer searches these tab items for the like fragment's position.
        UiDataComponentModel tabModel = ((MyPageViewModel) valmeDexPageViewModel).getTabModel();
        ValmeDexMyFragment valmeDexMyFragment = this.fragment;
        tabModel.updateUi(new TabListBuilder(valmeDexMyFragment));
        ((MyPageViewModel) valmeDexPageViewModel).getTabModel().onAction(ValmeDexTabComponent.TabSelectedAction.class, new TabActionHandler(valmeDexMyFragment));
        // Re-shows the page on each resume while the fragment is visible.
        this.fragment.getLifecycle().addObserver(new PageVisibilityObserver(this.fragment, this));
        ((MyPageViewModel) valmeDexPageViewModel).getBottomState().getVisible().setValue(Boolean.valueOf(!ValmeDexInviteManager.instance.isInviteDisabled()));
        // With invites disabled, the bottom entry was just hidden, and the header height, the
        // points menu height and the bottom menu width all get a fixed 148 dp.
        if (ValmeDexInviteManager.instance.isInviteDisabled()) {
            ((MyPageViewModel) valmeDexPageViewModel).getHeaderState().getHeight().setValue(Integer.valueOf(DimensionUtils.dip2px(context(), 148.0f)));
            ((MyPageViewModel) valmeDexPageViewModel).getPointsState().getMenuHeight().setValue(Integer.valueOf(DimensionUtils.dip2px(context(), 148.0f)));
            ((MyPageViewModel) valmeDexPageViewModel).getBottomState().getMenuWidth().setValue(Integer.valueOf(DimensionUtils.dip2px(context(), 148.0f)));
        } else {
            GifshowActivity gifshowActivity = activity();
            // Without an activity the window width can't be read, so no sizes are set in this
            // branch.
            if (gifshowActivity != null) {
                // Two cards share the row after 32 dp of margins. On a 1080 px window at density
                // 3, (1080 - 96) / 2 gives 492 px for each card, and the bottom menu width is set
                // to 0 px.
                int itemWidth = (DimensionUtils.getWindowWidth(gifshowActivity) - DimensionUtils.dip2px(context(), 32.0f)) / 2;
                ((MyPageViewModel) valmeDexPageViewModel).getHeaderState().getHeight().setValue(Integer.valueOf(itemWidth));
                ((MyPageViewModel) valmeDexPageViewModel).getPointsState().getMenuHeight().setValue(Integer.valueOf(itemWidth));
                ((MyPageViewModel) valmeDexPageViewModel).getBottomState().getMenuWidth().setValue(Integer.valueOf(DimensionUtils.dip2px(context(), 0.0f)));
            }
        }
        // Outside ValmeDexHomeActivity user data is loaded again, now after the card sizes are set.
        if (!(activity() instanceof ValmeDexHomeActivity)) {
            ((MyPageViewModel) valmeDexPageViewModel).loadUserData();
        }
        // Each change of the private like-list flag posts the like tab's index with the flag,
        // through LikeTabObserver.
        onChange(((MyPageViewModel) model()).getLikeListPrivateLiveData(), new LikeTabObserver<>(this));
    }

    @Override
    public int layoutId() {
        return 2131558823;
    }
}
