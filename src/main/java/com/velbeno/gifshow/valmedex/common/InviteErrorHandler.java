/*
 * Handles a failed invite request by ignoring the error value, resetting the invite activity
 * state, and posting a default invite event on RxBus so listeners refresh.
 */
package com.velbeno.gifshow.valmedex.common;

import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.functions.Consumer;

public final class InviteErrorHandler<T> implements Consumer {
    public static final InviteErrorHandler INSTANCE = new InviteErrorHandler<>();

    @Override
    public void accept(Object x) {
        ValmeDexInviteManager.instance.resetInviteActivity();
        // 通知外层结果
        RxBus.INSTANCE.post(new ValmeDexMyPageInviteEvent());
    }
}
