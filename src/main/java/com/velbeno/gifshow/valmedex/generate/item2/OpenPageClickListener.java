package com.velbeno.gifshow.valmedex.generate.item2;

import android.view.View;

import ci2.z0_2;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

import zh2.h1_2;

/**
 * Opens the VIP recharge page from the loading header.
 */
public final class OpenPageClickListener implements View.OnClickListener {
    public final ValmeDexResultPageTopInfoOnLoading topInfo;

    public OpenPageClickListener(ValmeDexResultPageTopInfoOnLoading topInfo) {
        this.topInfo = topInfo;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, OpenPageClickListener.class, "1")) return;

        androidx.fragment.app.c_2 activity = topInfo.getActivity();
        // A null activity, for example after detach, makes the click do nothing.
        if (activity != null) {
            // mask 4: the third argument falls back to its default
            ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, z0_2.k(h1_2.a("entry_point", "1")), null, 4, null);
        }
    }
}
