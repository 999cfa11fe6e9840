/*
 * Reloads the profile's user data through the shared view model on each user-info update event.
 * The event is not read, so one emission always leads to exactly one loadUserData call.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;

import io.reactivex.functions.Consumer;

import com.velbeno.gifshow.valmedex.common.event.ValmeDexUserInfoUpdateEvent;

/**
 * The user's profile was edited: it is loaded again.
 */
public final class ValmeDexMyUserInfoEventObserver implements Consumer<ValmeDexUserInfoUpdateEvent> {
    public final MyPageViewModel viewModel;

    public ValmeDexMyUserInfoEventObserver(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ValmeDexUserInfoUpdateEvent event) {
        this.viewModel.loadUserData();
    }
}
