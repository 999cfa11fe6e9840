package com.velbeno.gifshow.valmedex.my.kmp;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;

import io.reactivex.functions.Consumer;

import valmedex.asset.WorkRef;

/**
 * A work was published: the profile and its counts are loaded again.
 */
public final class ValmeDexMyWorkEventObserver implements Consumer<WorkRef> {
    public final MyPageViewModel viewModel;

    public ValmeDexMyWorkEventObserver(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(WorkRef event) {
        this.viewModel.loadUserData();
    }
}
