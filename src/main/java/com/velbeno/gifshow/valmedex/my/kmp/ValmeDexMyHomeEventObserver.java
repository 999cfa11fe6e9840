package com.velbeno.gifshow.valmedex.my.kmp;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;

import app.bramevio.ValmeDexUserCenter;

import io.reactivex.functions.Consumer;

import valmedex.model.MembershipResponse;

/**
 * The membership info has come: the VIP card shows and the title's VIP mark follows the user
 * centre's state.
 */
public final class ValmeDexMyHomeEventObserver implements Consumer<MembershipResponse.MembershipInfo> {
    public final MyPageViewModel viewModel;

    public ValmeDexMyHomeEventObserver(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(MembershipResponse.MembershipInfo membershipInfo) {
        this.viewModel.getHeaderState().getVisible().setValue(Boolean.TRUE);
        this.viewModel.getUserCardState().vipStatus.setValue(ValmeDexUserCenter.INSTANCE.isVipActive());
    }
}
