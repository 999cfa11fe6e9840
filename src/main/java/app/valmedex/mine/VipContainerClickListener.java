/*
 * Handles taps on the membership container. It opens the recharge page with a page-source
 * parameter, reports a purchase-entry click tagged with the personal-page position, and then
 * disables the card's root view. The disable runs even when a patch replaces the navigation, and
 * onResume enables the root again.
 */
package app.valmedex.mine;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;


import kotlin.TuplesKt;

public final class VipContainerClickListener implements View.OnClickListener {
    public final MineVipComponent owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, VipContainerClickListener.class, "1")) {
            return;
        }
        MineVipComponent mineVipComponent = this.owner;
        // Fails with NullPointerException on a missing owner before any navigation or reporting
        // happens.
        Objects.requireNonNull(mineVipComponent);
        if (!PatchProxy.applyVoid(mineVipComponent, MineVipComponent.class, "4")) {
            ValmeDexPageJumper.INSTANCE.openVipRecharge(mineVipComponent.context(), MapsKt.hashMapOf(TuplesKt.to("pageSource", "PERSONAL_PAGE_MEMBERSHIP_ENTRY")));
            mineVipComponent.reportElementClick("MEMBERSHIP_PURCHASE_ENTRY", MapsKt.mutableMapOf(TuplesKt.to("position", "PERSONAL_PAGE")));
        }
        // Disabling the root blocks further taps while the recharge page is opening;
        // MineVipComponent.onResume re-enables it.
        this.owner.getRootView().setEnabled(false);
    }

    public VipContainerClickListener(MineVipComponent mineVipComponent) {
        this.owner = mineVipComponent;
    }
}
