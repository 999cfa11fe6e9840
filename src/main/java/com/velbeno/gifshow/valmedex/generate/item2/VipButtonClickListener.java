package com.velbeno.gifshow.valmedex.generate.item2;

import android.view.View;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.bramevio.ValmeDexPageJumper;

/**
 * The VIP button of the result page header: opens the VIP recharge page. A paid result comes back
 * through VipRechargeResultConsumer.
 */
public final class VipButtonClickListener implements View.OnClickListener {
    public final ValmeDexUiComponent<?> component;

    public VipButtonClickListener(ValmeDexUiComponent<?> component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        ValmeDexPageJumper.openVipRechargeDefault$default(ValmeDexPageJumper.INSTANCE, this.component.context(), null, 2, null);
    }
}
