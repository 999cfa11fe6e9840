/*
 * Reacts to account-holder emissions by having the profile view model reload the user data. The
 * event itself is never read, so every emission, whatever it carries, causes one reload.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;

import io.reactivex.functions.Consumer;

import user.session.AccountHolder;

/**
 * The signed-in account changed: the profile is loaded again.
 */
public final class ValmeDexMyAccountEventObserver implements Consumer<AccountHolder> {
    public final MyPageViewModel viewModel;

    public ValmeDexMyAccountEventObserver(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(AccountHolder event) {
        this.viewModel.loadUserData();
    }
}
