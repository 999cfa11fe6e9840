/*
 * Opens the VIP recharge page for the member state view and reports a purchase-entry page event;
 * MembershipClickListener hands it to requireLogin only when the user is already logged in.
 */
package com.velbeno.gifshow.valmedex.home.item;

import app.bramevio.ValmeDexPageJumper;

import com.kwai.robust.PatchProxy;

import app.evmero.report.EvmeroLogger;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

public final class MembershipRunnable implements Runnable {

    public final ValmeDexHomeTopUserMemberStateView stateView;

    public MembershipRunnable(ValmeDexHomeTopUserMemberStateView valmeDexHomeTopUserMemberStateView) {
        this.stateView = valmeDexHomeTopUserMemberStateView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, MembershipRunnable.class, "1")) {
            // pageSource tells the recharge page the jump came from the home membership entry; the
            // last argument is passed as an empty string.
            ValmeDexPageJumper.INSTANCE.openVipRechargeWithParams(this.stateView.context(), MapsKt.mapOf(TuplesKt.to("pageSource", "HOME_MEMBERSHIP_ENTRY")), "");
            // Reported after the jump is requested, with position HOMEPAGE in a mutable map.
            EvmeroLogger.reportPageEvent(this.stateView.getActivity(), "MEMBERSHIP_PURCHASE_ENTRY", MapsKt.mutableMapOf(TuplesKt.to("position", "HOMEPAGE")));
        }
    }
}
