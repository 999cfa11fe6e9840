/*
 * Sizes the My page's VIP card header, task center menu and invite card from each invite event.
 * The invite card is shown only when the membership status is INVITE_ACTIVITY_END. For any other
 * status, the header height, the points menu height and the invite menu width all become 148 dp in
 * pixels. For the ended status, the header and the points menu share a size derived from the
 * screen width, and the invite menu width is set from 0 dp. That size needs the page's activity,
 * so it is skipped when there is none.
 */
package com.velbeno.gifshow.valmedex.my;

import util.DimensionUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;

public final class InviteStatusConsumer<T> implements io.reactivex.functions.Consumer {
    public final FenmeRexPage pageView;
    public final MyPageViewModel viewModel;

    public InviteStatusConsumer(MyPageViewModel myPageViewModel, FenmeRexPage valmeDexMyPage) {
        this.viewModel = myPageViewModel;
        this.pageView = valmeDexMyPage;
    }

    @Override // ph2.g_2
    public void accept(Object o) {
        ValmeDexMyPageInviteEvent valmeDexMyPageInviteEvent = (ValmeDexMyPageInviteEvent) o;
        // If PatchProxy handles the call, nothing on the page changes.
        if (PatchProxy.applyVoidOneRefs(valmeDexMyPageInviteEvent, this, InviteStatusConsumer.class, "1")) {
            return;
        }
        boolean z13 = valmeDexMyPageInviteEvent.getMembershipStatus() == ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END;
        this.viewModel.getBottomState().getVisible().setValue(Boolean.valueOf(z13));
        // Any status other than the ended one gives all three sizes the same fixed 148 dp value.
        if (!z13) {
            this.viewModel.getHeaderState().getHeight().setValue(Integer.valueOf(DimensionUtils.dip2px(this.pageView.context(), 148.0f)));
            this.viewModel.getPointsState().getMenuHeight().setValue(Integer.valueOf(DimensionUtils.dip2px(this.pageView.context(), 148.0f)));
            this.viewModel.getBottomState().getMenuWidth().setValue(Integer.valueOf(DimensionUtils.dip2px(this.pageView.context(), 148.0f)));
            return;
        }
        GifshowActivity activity = this.pageView.activity();
        if (activity == null) {
            // Visibility has already been set at this point; only the sizes keep their previous
            // values.
            return;
        }
        FenmeRexPage valmeDexMyPage = this.pageView;
        MyPageViewModel myPageViewModel = this.viewModel;
        // Half of the screen width minus the horizontal margins
        int menuSize = (DimensionUtils.getScreenWidth(activity) - DimensionUtils.dip2px(valmeDexMyPage.context(), 32.0f)) / 2;
        // For example, a 1080 px wide screen with 32 dp converting to 96 px gives (1080 - 96) / 2
        // = 492 px for both the header and the points menu.
        myPageViewModel.getHeaderState().getHeight().setValue(Integer.valueOf(menuSize));
        myPageViewModel.getPointsState().getMenuHeight().setValue(Integer.valueOf(menuSize));
        myPageViewModel.getBottomState().getMenuWidth().setValue(Integer.valueOf(DimensionUtils.dip2px(valmeDexMyPage.context(), 0.0f)));
    }
}
