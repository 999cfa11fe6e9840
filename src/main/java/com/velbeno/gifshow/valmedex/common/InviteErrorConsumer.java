/*
 * Error handler for the invite-status request that ValmeDexInviteManager.fetchInviteStatus
 * subscribes: it marks the stored invite activity as ended with zero reward, then posts a default
 * ValmeDexMyPageInviteEvent.
 */
package com.velbeno.gifshow.valmedex.common;

import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.functions.Consumer;

public final class InviteErrorConsumer<T> implements Consumer {
    /**
     * Shared stateless instance passed as the error consumer of the invite request.
     */
    public static final InviteErrorConsumer instance = new InviteErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        ValmeDexInviteManager.instance.resetInviteActivity();
        RxBus.INSTANCE.post(new ValmeDexMyPageInviteEvent());
    }
}
