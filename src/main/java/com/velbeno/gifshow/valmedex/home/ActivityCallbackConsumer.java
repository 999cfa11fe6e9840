package com.velbeno.gifshow.valmedex.home;

import valmedex.reward.ValmeDexJumpPageUtil;

import h12.r1_2;

import pay.gateway.PayConstants;

import yz1.g_2;

@r1_2("SMAP\nValmeDexHomeTabFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeTabFragment.kt\ncom/velbeno/gifshow/valmedex/home/ValmeDexHomeTabFragment$mPage$1$onPageCreated$3\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,477:1\n1#2:478\n*E\n")
public final class ActivityCallbackConsumer<T> implements g_2 {
    public final ValmeDexHomeTabFragment fragment;

    public ActivityCallbackConsumer(ValmeDexHomeTabFragment valmeDexHomeTabFragment) {
        this.fragment = valmeDexHomeTabFragment;
    }

    @Override
    public void accept(Object obj) {
        PayConstants payConstants = (PayConstants) obj;
        b2.a_2 hostActivity = this.fragment.getActivity();
        // The invite page opens only when the fragment has a host activity at that moment.
        // Otherwise the event is dropped without retry.
        if (hostActivity != null) {
            ValmeDexJumpPageUtil.INSTANCE.openInvitePage(hostActivity);
        }
    }
}
