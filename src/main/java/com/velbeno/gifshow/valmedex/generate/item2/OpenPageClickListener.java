/*
 * Opens the VIP recharge page from the loading top-info section of the result page, sending an
 * entry_point parameter of "1".
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

import kotlin.TuplesKt;

public final class OpenPageClickListener implements View.OnClickListener {
    public final ValmeDexResultPageTopInfoOnLoading topInfo;

    public OpenPageClickListener(ValmeDexResultPageTopInfoOnLoading topInfo) {
        this.topInfo = topInfo;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, OpenPageClickListener.class, "1")) return;

        // The component may not be attached to an activity. Without one, the click does nothing.
        androidx.fragment.app.FragmentActivity activity = topInfo.getActivity();
        if (activity != null) {
            // mask 4: the third argument falls back to its default
            ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, MapsKt.mapOf(TuplesKt.to("entry_point", "1")), null, 4, null);
        }
    }
}
