/*
 * Reloads all user data through loadUserData whenever a ValmeDexUserInfoUpdateEvent arrives; the
 * event's contents are not read.
 */
package com.velbeno.gifshow.valmedex.my;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexUserInfoUpdateEvent;

public final class UserInfoUpdateConsumer<T> implements io.reactivex.functions.Consumer {
    public final MyPageViewModel viewModel;

    public UserInfoUpdateConsumer(MyPageViewModel myPageViewModel) {
        this.viewModel = myPageViewModel;
    }

    @Override // ph2.g_2
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((ValmeDexUserInfoUpdateEvent) o, this, UserInfoUpdateConsumer.class, "1")) {
            return;
        }
        this.viewModel.loadUserData();
    }
}
