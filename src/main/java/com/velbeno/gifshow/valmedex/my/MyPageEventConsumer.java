/*
 * Reacts to any event, whose value it ignores, by flagging the page's member info for refresh and
 * pushing the user center's current user into the page's user data.
 */
package com.velbeno.gifshow.valmedex.my;

import io.reactivex.functions.Consumer;

import mypage.MyPageViewModel;

import app.bramevio.ValmeDexUserCenter;

public final class MyPageEventConsumer<T> implements Consumer {

    public final MyPageViewModel viewModel;

    public MyPageEventConsumer(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object event) {
        MyPageViewModel viewModel = this.viewModel;
        // Both updates run for every event.
        viewModel.memberInfo.getNeedRefresh().setValue(Boolean.TRUE);
        viewModel.userData.getUser().setValue(ValmeDexUserCenter.Companion.getCurrentUser());

    }
}
