/*
 * Turns each invite event into a boolean on the home page's invite model. The invite-end live
 * value becomes true only for INVITE_ACTIVITY_END and false for any other status, so later events
 * can clear it.
 */
package com.velbeno.gifshow.valmedex.home;

import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;

import viewmodel.HomeViewModel;

import io.reactivex.functions.Consumer;

public final class InviteEndConsumer<T> implements Consumer {
    public final ValmeDexHomeTabFragment.HomePage homePage;

    public InviteEndConsumer(ValmeDexHomeTabFragment.HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void accept(Object obj) {
        ((HomeViewModel) this.homePage.model()).getInviteModel().getInviteEndLive().setValue(Boolean.valueOf(((ValmeDexMyPageInviteEvent) obj).getStatus() == ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END));
    }
}
