package com.velbeno.gifshow.valmedex.my;

import com.kwai.robust.PatchProxy;

import event.FollowStateChangedEvent;

/**
 * Any follow change triggers a full reload through loadUserData. The payload itself is
 * ignored.
 */
public final class MyRefreshConsumer<T> implements io.reactivex.functions.Consumer {
    public final MyPageViewModel viewModel;

    public MyRefreshConsumer(MyPageViewModel myPageViewModel) {
        this.viewModel = myPageViewModel;
    }

    @Override // ph2.g_2
    public void accept(Object o) {
        // If PatchProxy handles the call, no reload happens.
        if (PatchProxy.applyVoidOneRefs((FollowStateChangedEvent) o, this, MyRefreshConsumer.class, "1")) {
            return;
        }
        this.viewModel.loadUserData();
    }
}
