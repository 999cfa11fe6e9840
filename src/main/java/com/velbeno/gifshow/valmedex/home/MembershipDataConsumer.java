/*
 * Copies membership info into the home view model's main model, updating the formatted user point
 * and then the membership type.
 */
package com.velbeno.gifshow.valmedex.home;

import app.bramevio.ValmeDexUserCenter;

import valmedex.model.MembershipResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import viewmodel.HomeViewModel;

import io.reactivex.functions.Consumer;

public final class MembershipDataConsumer<T> implements Consumer {
    public final HomeViewModel viewModel;

    public MembershipDataConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object obj) {
        MembershipResponse.MembershipInfo membershipInfo = (MembershipResponse.MembershipInfo) obj;
        HomeViewModel homeViewModel = this.viewModel;
        // A null info fails here with a null-check exception before either live value is written,
        // so observers never see only one of the two updates.
        Intrinsics.checkNotNull(membershipInfo);
        Objects.requireNonNull(homeViewModel);
        Intrinsics.checkNotNullParameter(membershipInfo, "data");
        // The point text comes from ValmeDexUserCenter, not from the incoming membership info. It
        // shows whatever the user center holds when this runs.
        homeViewModel.mainModel.userPoint.setValue(ValmeDexUserCenter.INSTANCE.getFormattedUserPoint());
        // Set after the point text, so an observer reacting to the membership type already finds
        // the refreshed point value in place.
        homeViewModel.mainModel.getMembershipTypeLive().setValue(membershipInfo.getMembershipType());
    }
}
