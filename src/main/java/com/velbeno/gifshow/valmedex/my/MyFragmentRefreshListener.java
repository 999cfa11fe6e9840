/*
 * Opens the VIP recharge page with the fragment's safe context whenever the model fires this int
 * action; the int value itself is ignored.
 */
package com.velbeno.gifshow.valmedex.my;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.bramevio.ValmeDexPageJumper;

public final class MyFragmentRefreshListener implements FenmeRexModel.IntAction {
    public final ValmeDexMyFragment fragment;

    public MyFragmentRefreshListener(ValmeDexMyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.IntAction
    public final void acceptInt(int i4) {
        if (PatchProxy.applyVoidInt(MyFragmentRefreshListener.class, "1", this, i4)) {
            return;
        }
        // The second argument is passed as null.
        ValmeDexPageJumper.INSTANCE.openVipRecharge(this.fragment.getSafeContext(), null);
    }
}
