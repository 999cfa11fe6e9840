/*
 * Reacts to membership info by showing the VIP card header and setting the user card's VIP status.
 * The status is read from ValmeDexUserCenter, and no field of the received info is used.
 */
package com.velbeno.gifshow.valmedex.my;

import com.kwai.robust.PatchProxy;

import valmedex.model.MembershipResponse;

import app.bramevio.ValmeDexUserCenter;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileLoadConsumer<T> implements io.reactivex.functions.Consumer {
    public final MyPageViewModel viewModel;

    public MyProfileLoadConsumer(MyPageViewModel myPageViewModel) {
        this.viewModel = myPageViewModel;
    }

    @Override // ph2.g_2
    public void accept(Object o) {
        MembershipResponse.MembershipInfo membershipInfo = (MembershipResponse.MembershipInfo) o;
        if (PatchProxy.applyVoidOneRefs(membershipInfo, this, MyProfileLoadConsumer.class, "1")) {
            return;
        }
        MyPageViewModel myPageViewModel = this.viewModel;
        // A null membership info throws here, so the header is never shown for it.
        Intrinsics.checkNotNull(membershipInfo);
        // There is a second PatchProxy check, keyed to MyPageViewModel, before any state changes.
        if (PatchProxy.applyVoidOneRefs(membershipInfo, myPageViewModel, MyPageViewModel.class, "4")) {
            return;
        }
        myPageViewModel.headerState.getVisible().setValue(Boolean.TRUE);
        // The VIP status comes from ValmeDexUserCenter, not from the received membership info.
        myPageViewModel.userCardState.vipStatus.setValue(ValmeDexUserCenter.INSTANCE.isVipActive());
    }
}
