package app.valmedex.mine;

import android.view.View;

import ci2.a1_2;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

import logger.EventLogger;

import zh2.h1_2;

/**
 * Opens recharge tagged with the page source and logs the purchase-entry event.
 */
public final class VipContainerClickListener implements View.OnClickListener {
    public final MineVipComponent owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, VipContainerClickListener.class, "1")) {
            return;
        }
        MineVipComponent mineVipComponent = this.owner;
        Objects.requireNonNull(mineVipComponent);
        if (!PatchProxy.applyVoid(mineVipComponent, MineVipComponent.class, "4")) {
            ValmeDexPageJumper.INSTANCE.openVipRecharge(mineVipComponent.getContext2(), a1_2.M(h1_2.a("pageSource", "PERSONAL_PAGE_MEMBERSHIP_ENTRY")));
            EventLogger.logEvent(mineVipComponent.getScope(), "MEMBERSHIP_PURCHASE_ENTRY", a1_2.j0(h1_2.a("position", "PERSONAL_PAGE")));
        }
        // This line runs even if PatchProxy handled step "4", so the root stays disabled until
        // onResume.
        this.owner.getRootView().setEnabled(false);
    }

    public VipContainerClickListener(MineVipComponent mineVipComponent) {
        this.owner = mineVipComponent;
    }
}
