/*
 * Reacts to VIP recharge events on the result page. When a payment reports result 1 and its
 * payload carries a membership type that VipTextStyler.isVipType accepts, it sets the top-info
 * show status to LOADING_VIP. That is the status TopInfoStatusObserver draws as the VIP loading
 * state.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexRechargeVipEvent;

import app.bramevio.VipTextStyler;

import io.reactivex.functions.Consumer;

public final class VipRechargeResultConsumer<T> implements Consumer {

    public final ValmeDexResultPageHeaderViewModel model;

    public VipRechargeResultConsumer(ValmeDexResultPageHeaderViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        // The event is cast before the patch check, so an event of any other type throws
        // ClassCastException here.
        ValmeDexRechargeVipEvent valmeDexRechargeVipEvent = (ValmeDexRechargeVipEvent) o;
        if (PatchProxy.applyVoidOneRefs(valmeDexRechargeVipEvent, this, VipRechargeResultConsumer.class, "1")) return;

        boolean isPaid = false;
        ValmeDexRechargeVipEvent.VipPayResult payResult = valmeDexRechargeVipEvent.getPayResult();
        // Only result code 1 counts as paid. A null pay result or any other code leaves the show
        // status unchanged.
        if (payResult != null && payResult.getResult() == 1) {
            isPaid = true;
        }
        if (isPaid) {
            ValmeDexRechargeVipEvent.VipPayload payload = valmeDexRechargeVipEvent.getPayload();
            // A paid event with no payload, or with a membership type that isVipType rejects, is
            // ignored.
            if (payload != null) {
                ValmeDexResultPageHeaderViewModel valmeDexResultPageHeaderViewModel = model;
                if (VipTextStyler.INSTANCE.isVipType(payload.getMembershipType())) {
                    valmeDexResultPageHeaderViewModel.getTopInfoViewModel().getShowStatus().setValue(ValmeDexResultPageTopInfoOnLoading.ShowStatus.LOADING_VIP);
                }
            }
        }
    }
}
