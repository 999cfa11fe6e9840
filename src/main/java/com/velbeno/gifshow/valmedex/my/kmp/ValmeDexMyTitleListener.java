/*
 * Handles the action from the profile title by opening the VIP recharge page in the host
 * fragment's context. The int passed in is ignored, so every action value opens that page.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.bramevio.ValmeDexPageJumper;

/**
 * The title's VIP mark was tapped: opens the VIP recharge page.
 */
public final class ValmeDexMyTitleListener implements FenmeRexModel.IntAction {
    public final ValmeDexMyKCMPFragment fragment;

    public ValmeDexMyTitleListener(ValmeDexMyKCMPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void acceptInt(int action) {
        ValmeDexPageJumper.INSTANCE.openVipRecharge(this.fragment.getSafeContext(), null);
    }
}
